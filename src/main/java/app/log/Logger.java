/*
 * Gives the app one static entry point for logging. Each method passes its arguments straight to
 * the LogPrinter held in one static field. setPrinter swaps that field, so every later call
 * reaches the new printer. addPrinter hands a LogRecord destination to the current printer through
 * log. Logger keeps no other state and formats nothing itself.
 */
package app.log;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Static facade that forwards every call to the current {@link LogPrinter}.
 */
public final class Logger {
  /** Priority constant for the println method. */
  public static final int VERBOSE = Log.VERBOSE;

  /** Priority constant for the println method. */
  public static final int DEBUG = Log.DEBUG;

  /** Priority constant for the println method. */
  public static final int INFO = Log.INFO;

  /** Priority constant for the println method. */
  public static final int WARN = Log.WARN;

  /** Priority constant for the println method. */
  public static final int ERROR = Log.ERROR;

  /** Priority constant for the println method. */
  public static final int ASSERT = Log.ASSERT;

  /**
   * Swapped by setPrinter; never null because setPrinter rejects null.
   */
  @NonNull
  private static LogPrinter printer = new DefaultLogPrinter();

  // Not instantiable.
  private Logger() {}

  /** @see LogPrinter#log(LogRecord) */
  public static void log(@NonNull LogRecord record) {
    // A null record is rejected here before reaching the printer.
    printer.log(Utils.checkNotNull(record));
  }

  /** Adds a destination for log lines, e.g. {@code new LogcatPrinter()}. */
  public static void addPrinter(@NonNull LogRecord destination) {
    // Goes through log, so a null destination fails the same checkNotNull. The destination reaches
    // only the printer that is current at the moment of this call.
    log(destination);
  }

  /** @see LogPrinter#clear */
  public static void clear() {
    // What clear removes is up to the printer, since Logger holds nothing to reset.
    printer.clear();
  }

  /** @see LogPrinter#object */
  public static void object(@Nullable Object object) {
    // A null object is passed on unchanged. There is no check here, unlike in log and setPrinter.
    printer.object(object);
  }

  /** @see LogPrinter#info(String, Object...) */
  public static void info(@NonNull String message, @Nullable Object... args) {
    // The varargs array is passed on unchanged, so formatting and a null array are left to the
    // printer.
    printer.info(message, args);
  }

  /** @see LogPrinter#logThrowable(Throwable, String, Object...) */
  public static void logMessage(@NonNull String message, @Nullable Object... args) {
    // Goes through logThrowable with no throwable, so the printer decides the level used for plain
    // messages.
    printer.logThrowable(null, message, args);
  }

  /** @see LogPrinter#logThrowable(Throwable, String, Object...) */
  public static void logThrowable(@Nullable Throwable t, @NonNull String message, @Nullable Object... args) {
    printer.logThrowable(t, message, args);
  }

  /** @see LogPrinter#debug(String, Object...) */
  public static void debug(@NonNull String message, @Nullable Object... args) {
    printer.debug(message, args);
  }

  /** @see LogPrinter#setTag(String) */
  public static void setTag(@Nullable String tag) {
    // Logger does not store the tag itself, so it is not reapplied to a printer installed later
    // with setPrinter.
    printer.setTag(tag);
  }

  /** @see LogPrinter#println(int, String, String, Throwable) */
  public static void println(int priority, @Nullable String tag, @Nullable String message, @Nullable Throwable t) {
    // The only entry that takes an explicit priority, such as DEBUG or ERROR above. Helpers like
    // info and warn leave the level to the printer.
    printer.println(priority, tag, message, t);
  }

  /** Replaces the printer that all calls are forwarded to. */
  public static void setPrinter(@NonNull LogPrinter printer) {
    // The new printer applies to every later call from any thread that sees the field; calls in
    // flight keep the old one.
    Logger.printer = Utils.checkNotNull(printer);
  }

  /** @see LogPrinter#tag */
  public static LogPrinter tag(@Nullable String tag) {
    // Returns the printer's result as is, so the tag applies only to that returned printer, as the
    // printer defines it.
    return printer.tag(tag);
  }

  /** @see LogPrinter#warn(String, Object...) */
  public static void warn(@NonNull String message, @Nullable Object... args) {
    printer.warn(message, args);
  }

  /** @see LogPrinter#json(String, Object...) */
  public static void json(@NonNull String json, @Nullable Object... args) {
    printer.json(json, args);
  }

  /** @see LogPrinter#verbose(String, Object...) */
  public static void verbose(@NonNull String message, @Nullable Object... args) {
    printer.verbose(message, args);
  }

  /** @see LogPrinter#xml */
  public static void xml(@Nullable String xml) {
    printer.xml(xml);
  }
}
