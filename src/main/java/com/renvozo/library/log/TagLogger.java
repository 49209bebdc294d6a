/*
 * Formats messages and forwards them to a LogDelegate, using a default tag when a call gives none.
 * Each level has five overloads: message only, tag and message, message and throwable, throwable
 * only, and tag, message and throwable. The first four all lead into the three-argument form. That
 * form replaces a null message, appends any stack trace after a newline and makes a single
 * delegate call. When no delegate is set, calls are dropped silently, and level filtering is left
 * to the delegate.
 */
package com.renvozo.library.log;

import com.renvozo.library.log.core.delegate.LogDelegate;
import com.res.ANRTrace;

import java.io.PrintWriter;
import java.io.StringWriter;

public class TagLogger {
    /**
     * Null means logging is off; both constructors start with it null.
     */
    private LogDelegate logger;
    /**
     * Used as the tag by every overload that takes no tag; setTag changes it for all later calls.
     */
    private String tag;

    public TagLogger() {
        this.tag = "Meitu";
        this.logger = null;
    }

    /**
     * Goes through setLogger, so passing null gives the same disabled logger as the no-argument
     * constructor.
     */
    public TagLogger(LogDelegate logger) {
        this.tag = "Meitu";
        this.logger = null;
        setLogger(logger);
    }

    /**
     * Renders the trace in memory. The writer is flushed before it is read, and 256 is only the
     * starting size of the buffer.
     */
    private String stackTraceToString(Throwable th) {
        ANRTrace.enter(61799);
        StringWriter stringWriter = new StringWriter(256);
        PrintWriter printWriter = new PrintWriter(stringWriter, false);
        th.printStackTrace(printWriter);
        printWriter.flush();
        String stackTrace = stringWriter.toString();
        ANRTrace.exit(61799);
        return stackTrace;
    }

    /**
     * True only when a delegate is set. It does not tell whether a given level will print, because
     * the delegate's own threshold decides that.
     */
    public boolean isEnabled() {
        ANRTrace.enter(61766);
        boolean enabled = this.logger != null;
        ANRTrace.exit(61766);
        return enabled;
    }

    /**
     * Takes effect on the next log call, and null turns logging off again.
     */
    public void setLogger(LogDelegate logger) {
        ANRTrace.enter(61765);
        this.logger = logger;
        ANRTrace.exit(61765);
    }

    /**
     * A null tag is stored as is and passed on to the delegate by every default-tag call.
     */
    public void setTag(String str) {
        ANRTrace.enter(61767);
        this.tag = str;
        ANRTrace.exit(61767);
    }

    public String getTag() {
        ANRTrace.enter(61768);
        String str = this.tag;
        ANRTrace.exit(61768);
        return str;
    }

    public void verbose(String str) {
        ANRTrace.enter(61769);
        verbose(this.tag, str);
        ANRTrace.exit(61769);
    }

    /**
     * Here the first string is the tag and the second is the message, unlike verbose(String,
     * Throwable), where the string is the message. A literal null as the second argument matches
     * both two-argument overloads and will not compile without a cast.
     */
    public void verbose(String str, String str2) {
        ANRTrace.enter(61770);
        verbose(str, str2, null);
        ANRTrace.exit(61770);
    }

    public void verbose(String str, Throwable th) {
        ANRTrace.enter(61771);
        verbose(this.tag, str, th);
        ANRTrace.exit(61771);
    }

    /**
     * Resolves to verbose(String, Throwable) with the default tag as the message, so the line
     * reads as the tag text, a newline and the trace.
     */
    public void verbose(Throwable th) {
        ANRTrace.enter(61772);
        verbose(this.tag, th);
        ANRTrace.exit(61772);
    }

    public void verbose(String str, String str2, Throwable th) {
        ANRTrace.enter(61773);
        // A null message is sent as "noMsg"; a null tag is passed through unchanged.
        if (str2 == null) {
            str2 = "noMsg";
        }
        if (this.logger != null) {
            StringBuilder stringBuilder;
            // With a throwable, the message and trace go out as one string. For example, "fail"
            // with an exception gives "fail", a newline and the printStackTrace text, all in one
            // delegate call.
            if (th == null) {
                this.logger.verbose(str, str2);
            } else {
                stringBuilder = new StringBuilder();
                stringBuilder.append(str2);
                stringBuilder.append("\n");
                stringBuilder.append(stackTraceToString(th));
                this.logger.verbose(str, stringBuilder.toString());
            }
        }
        ANRTrace.exit(61773);
    }

    public void info(String str) {
        ANRTrace.enter(61774);
        info(this.tag, str);
        ANRTrace.exit(61774);
    }

    public void info(String str, String str2) {
        ANRTrace.enter(61775);
        info(str, str2, null);
        ANRTrace.exit(61775);
    }

    /**
     * The string is the message, and the default tag is used.
     */
    public void info(String str, Throwable th) {
        ANRTrace.enter(61776);
        info(this.tag, str, th);
        ANRTrace.exit(61776);
    }

    public void info(Throwable th) {
        ANRTrace.enter(61777);
        info(this.tag, th);
        ANRTrace.exit(61777);
    }

    /**
     * Same steps as the verbose form, sent to the delegate's info.
     */
    public void info(String str, String str2, Throwable th) {
        ANRTrace.enter(61778);
        if (str2 == null) {
            str2 = "noMsg";
        }
        if (this.logger != null) {
            StringBuilder stringBuilder;
            if (th == null) {
                this.logger.info(str, str2);
            } else {
                stringBuilder = new StringBuilder();
                stringBuilder.append(str2);
                stringBuilder.append("\n");
                stringBuilder.append(stackTraceToString(th));
                this.logger.info(str, stringBuilder.toString());
            }
        }
        ANRTrace.exit(61778);
    }

    /**
     * A debug line, see {@link #debug(String)}.
     */
    public void log(String msg) {
        debug(msg);
    }

    /**
     * A debug line with the throwable, see {@link #debug(String, Throwable)}.
     */
    public void d(String msg, Throwable th) {
        debug(msg, th);
    }

    /**
     * An info line with the throwable, see {@link #info(String, Throwable)}.
     */
    public void i(String msg, Throwable th) {
        info(msg, th);
    }

    public void debug(String str) {
        ANRTrace.enter(61779);
        debug(this.tag, str);
        ANRTrace.exit(61779);
    }

    public void debug(String str, String str2) {
        ANRTrace.enter(61780);
        debug(str, str2, null);
        ANRTrace.exit(61780);
    }

    /**
     * Same argument roles as verbose(String, Throwable): the string is the message, not the tag.
     */
    public void debug(String str, Throwable th) {
        ANRTrace.enter(61781);
        debug(this.tag, str, th);
        ANRTrace.exit(61781);
    }

    public void debug(Throwable th) {
        ANRTrace.enter(61782);
        debug(this.tag, th);
        ANRTrace.exit(61782);
    }

    /**
     * Same steps as the verbose form, sent to the delegate's debug.
     */
    public void debug(String str, String str2, Throwable th) {
        ANRTrace.enter(61783);
        if (str2 == null) {
            str2 = "noMsg";
        }
        if (this.logger != null) {
            StringBuilder stringBuilder;
            if (th == null) {
                this.logger.debug(str, str2);
            } else {
                stringBuilder = new StringBuilder();
                stringBuilder.append(str2);
                stringBuilder.append("\n");
                stringBuilder.append(stackTraceToString(th));
                this.logger.debug(str, stringBuilder.toString());
            }
        }
        ANRTrace.exit(61783);
    }

    public void warn(String str) {
        ANRTrace.enter(61784);
        warn(this.tag, str);
        ANRTrace.exit(61784);
    }

    public void warn(String str, String str2) {
        ANRTrace.enter(61785);
        warn(str, str2, null);
        ANRTrace.exit(61785);
    }

    public void warn(String str, Throwable th) {
        ANRTrace.enter(61786);
        warn(this.tag, str, th);
        ANRTrace.exit(61786);
    }

    public void warn(Throwable th) {
        ANRTrace.enter(61787);
        warn(this.tag, th);
        ANRTrace.exit(61787);
    }

    /**
     * Same steps as the verbose form, sent to the delegate's warn.
     */
    public void warn(String str, String str2, Throwable th) {
        ANRTrace.enter(61788);
        if (str2 == null) {
            str2 = "noMsg";
        }
        if (this.logger != null) {
            StringBuilder stringBuilder;
            if (th == null) {
                this.logger.warn(str, str2);
            } else {
                stringBuilder = new StringBuilder();
                stringBuilder.append(str2);
                stringBuilder.append("\n");
                stringBuilder.append(stackTraceToString(th));
                this.logger.warn(str, stringBuilder.toString());
            }
        }
        ANRTrace.exit(61788);
    }

    public void error(String str) {
        ANRTrace.enter(61789);
        error(this.tag, str);
        ANRTrace.exit(61789);
    }

    public void error(String str, String str2) {
        ANRTrace.enter(61790);
        error(str, str2, null);
        ANRTrace.exit(61790);
    }

    public void error(String str, Throwable th) {
        ANRTrace.enter(61791);
        error(this.tag, str, th);
        ANRTrace.exit(61791);
    }

    public void error(Throwable th) {
        ANRTrace.enter(61792);
        error(this.tag, th);
        ANRTrace.exit(61792);
    }

    /**
     * Same steps as the verbose form, sent to the delegate's error.
     */
    public void error(String str, String str2, Throwable th) {
        ANRTrace.enter(61793);
        if (str2 == null) {
            str2 = "noMsg";
        }
        if (this.logger != null) {
            StringBuilder stringBuilder;
            if (th == null) {
                this.logger.error(str, str2);
            } else {
                stringBuilder = new StringBuilder();
                stringBuilder.append(str2);
                stringBuilder.append("\n");
                stringBuilder.append(stackTraceToString(th));
                this.logger.error(str, stringBuilder.toString());
            }
        }
        ANRTrace.exit(61793);
    }

    public void fatal(String str) {
        ANRTrace.enter(61794);
        fatal(this.tag, str);
        ANRTrace.exit(61794);
    }

    public void fatal(String str, String str2) {
        ANRTrace.enter(61795);
        fatal(str, str2, null);
        ANRTrace.exit(61795);
    }

    public void fatal(String str, Throwable th) {
        ANRTrace.enter(61796);
        fatal(this.tag, str, th);
        ANRTrace.exit(61796);
    }

    /**
     * As with the other throwable-only overloads, the default tag also becomes the message text in
     * front of the trace.
     */
    public void fatal(Throwable th) {
        ANRTrace.enter(61797);
        fatal(this.tag, th);
        ANRTrace.exit(61797);
    }

    /**
     * Same steps as the verbose form, sent to the delegate's fatal. Whether fatal differs from
     * error in output is up to the delegate.
     */
    public void fatal(String str, String str2, Throwable th) {
        ANRTrace.enter(61798);
        if (str2 == null) {
            str2 = "noMsg";
        }
        if (this.logger != null) {
            StringBuilder stringBuilder;
            if (th == null) {
                this.logger.fatal(str, str2);
            } else {
                stringBuilder = new StringBuilder();
                stringBuilder.append(str2);
                stringBuilder.append("\n");
                stringBuilder.append(stackTraceToString(th));
                this.logger.fatal(str, stringBuilder.toString());
            }
        }
        ANRTrace.exit(61798);
    }
}
