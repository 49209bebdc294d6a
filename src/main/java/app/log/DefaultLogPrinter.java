/*
 * Every logging call ends in write, which picks the tag and applies String.format, then passes the
 * text to println. println adds any throwable's trace and delivers the line to a copy of the
 * destination list. json and xml reformat their input and go back through debug, and they report
 * bad input through error.
 */
package app.log;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

/**
 * The standard {@link LogPrinter}: formats messages (String.format arguments, pretty JSON and
 * XML, throwables) and writes each line to every registered {@link LogRecord} destination that
 * accepts it. Nothing is written until a destination has been added. A tag set with
 * {@link #tag} applies to the next line only.
 */
public class DefaultLogPrinter implements LogPrinter {

    private static final int JSON_INDENT = 2;

    /**
     * Held per thread, so a one-time tag set on one thread is used only by that thread's next line
     * and never reaches another thread.
     */
    private final ThreadLocal<String> oneTimeTag = new ThreadLocal<>();
    private final List<LogRecord> destinations = new ArrayList<>();
    /**
     * Shared by all threads; volatile so that a setTag on one thread is seen by the next write on
     * any other.
     */
    @Nullable
    private volatile String defaultTag;

    @Override
    public void setTag(@Nullable String tag) {
        defaultTag = tag;
    }

    @Override
    public LogPrinter tag(@Nullable String tag) {
        // A null tag leaves any pending one-time tag in place; it does not clear it.
        if (tag != null) {
            oneTimeTag.set(tag);
        }
        return this;
    }

    @Override
    public void log(@NonNull LogRecord destination) {
        synchronized (destinations) {
            destinations.add(Utils.checkNotNull(destination));
        }
    }

    @Override
    public void object(@Nullable Object object) {
        write(Log.DEBUG, null, Utils.toString(object));
    }

    @Override
    public void verbose(@NonNull String message, @Nullable Object... args) {
        write(Log.VERBOSE, null, message, args);
    }

    @Override
    public void info(@NonNull String message, @Nullable Object... args) {
        write(Log.INFO, null, message, args);
    }

    @Override
    public void debug(@NonNull String message, @Nullable Object... args) {
        write(Log.DEBUG, null, message, args);
    }

    @Override
    public void warn(@NonNull String message, @Nullable Object... args) {
        write(Log.WARN, null, message, args);
    }

    @Override
    public void error(@NonNull String message, @Nullable Object... args) {
        write(Log.ERROR, null, message, args);
    }

    @Override
    public void logThrowable(@Nullable Throwable throwable, @NonNull String message, @Nullable Object... args) {
        write(Log.ERROR, throwable, message, args);
    }

    @Override
    public void json(@NonNull String json, @Nullable Object... args) {
        if (Utils.isEmpty(json)) {
            // debug goes through write, so this message uses up any pending one-time tag.
            debug("Empty/Null json content");
            return;
        }
        String trimmed = json.trim();
        try {
            // Only the first non-space character decides: '{' is parsed as an object and '[' as an
            // array. Anything else, or text that fails to parse, logs "Invalid Json" at error
            // level.
            if (trimmed.startsWith("{")) {
                debug(new JSONObject(trimmed).toString(JSON_INDENT));
                return;
            }
            if (trimmed.startsWith("[")) {
                debug(new JSONArray(trimmed).toString(JSON_INDENT));
                return;
            }
            error("Invalid Json");
        } catch (JSONException e) {
            error("Invalid Json");
        }
    }

    @Override
    public void xml(@Nullable String xml) {
        if (Utils.isEmpty(xml)) {
            debug("Empty/Null xml content");
            return;
        }
        try {
            Source input = new StreamSource(new StringReader(xml));
            StreamResult output = new StreamResult(new StringWriter());
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
            transformer.transform(input, output);
            // Inserts a line break after only the first '>' of the indented output.
            debug(output.getWriter().toString().replaceFirst(">", ">\n"));
        } catch (TransformerException e) {
            error("Invalid xml");
        }
    }

    @Override
    public void println(int priority, @Nullable String tag, @Nullable String message, @Nullable Throwable throwable) {
        String text = message == null ? "" : message;
        if (throwable != null) {
            // With both a message and a throwable the text is "message : trace"; with no message
            // it is the trace alone.
            text = text.isEmpty() ? Utils.getStackTraceString(throwable)
                    : text + " : " + Utils.getStackTraceString(throwable);
        }
        // A null message with no throwable still writes a line, using this placeholder text.
        if (text.isEmpty()) {
            text = "Empty/NULL log message";
        }
        // The copy is taken under the lock and iterated outside it, so a slow destination does not
        // hold up log or clear on other threads.
        List<LogRecord> copy;
        synchronized (destinations) {
            copy = new ArrayList<>(destinations);
        }
        for (LogRecord destination : copy) {
            // Each destination filters on its own, so one may accept a line that another rejects.
            if (destination.isLoggable(priority, tag)) {
                destination.log(priority, tag, text);
            }
        }
    }

    @Override
    public void clear() {
        synchronized (destinations) {
            destinations.clear();
        }
    }

    private void write(int priority, @Nullable Throwable throwable, @NonNull String message, @Nullable Object... args) {
        // The one-time tag wins over defaultTag and is removed as soon as it is used, so only one
        // line carries it.
        String tag = oneTimeTag.get();
        if (tag != null) {
            oneTimeTag.remove();
        } else {
            tag = defaultTag;
        }
        String text = message;
        // Without args the message is written as it is, so debug("100%") writes "100%" and is not
        // read as a format.
        if (args != null && args.length > 0) {
            try {
                text = String.format(message, args);
            } catch (java.util.IllegalFormatException e) {
                text = message;
            }
        }
        println(priority, tag, text, throwable);
    }
}
