package app.log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 日志打印处理接口
 */
public interface LogPrinter {

  /**
   * 设置这个Logger使用的TAG
   *
   * @param tag 使用的TAG.
   */
  void setTag(@Nullable String tag);

  /**
   * 使用指定的TAG进行打印
   *
   * @param tag 使用的TAG.
   */
  LogPrinter tag(@Nullable String tag);

  /**
   * 记录一条日志.
   *
   * @param message 需要记录的日志
   */
  void log(@NonNull LogRecord message);

  /**
   * 记录可空的对象
   *
   * @param object 需要打印的对象
   */
  void object(@Nullable Object object);

  /**
   * 记录VERBOSE等级的消息.
   *
   * @param message 需要打印的消息.
   */
  void verbose(@NonNull String message, @Nullable Object... args);

  /**
   * 记录INFO等级的消息.
   *
   * @param message 需要打印的消息.
   */
  void info(@NonNull String message, @Nullable Object... args);

  /**
   * 记录DEBUG等级的消息.
   *
   * @param message 需要打印的消息.
   */
  void debug(@NonNull String message, @Nullable Object... args);

  /**
   * 记录WARN等级的消息.
   *
   * @param message 需要打印的消息.
   */
  void warn(@NonNull String message, @Nullable Object... args);

  /**
   * 记录ERROR等级的消息.
   *
   * @param message 需要打印的消息.
   */
  void error(@NonNull String message, @Nullable Object... args);

  /**
   * 记录Throwable和Message.
   *
   * @param throwable 需要打印的异常.
   * @param message  需要打印的消息.
   */
  void logThrowable(@Nullable Throwable throwable, @NonNull String message, @Nullable Object... args);

  /**
   * 记录JSON字符串.
   *
   * @param json 需要打印的消息.
   */
  void json(@NonNull String json, @Nullable Object... args);

  /**
   * 记录XML字符串.
   *
   * @param xml 需要打印的消息
   */
  void xml(@Nullable String xml);

  /**
   * Low level output that every other method may reduce to; priority uses the Logger constants.
   */
  void println(int priority, @Nullable String tag, @Nullable String message, @Nullable Throwable throwable);

  /**
   * Clears whatever state the printer keeps, such as a tag set for one call.
   */
  void clear();
}
