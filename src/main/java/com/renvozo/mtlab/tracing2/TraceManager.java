/*
 * Keeps the current tracing spans of the process in a lazily created singleton: a main span, an
 * active span, and an independent secondary span. Every active span is started as a child of the
 * main span. initTracer must run first to register a Jaeger tracer with GlobalTracer; before that,
 * GlobalTracer.get() returns a no-op tracer. Each start and finish is skipped while the rate
 * stored under SAMPLER_DATA is not positive, and a main span must be open before any active span
 * can start. Starting a main or secondary span finishes the one it replaces.
 */
package com.renvozo.mtlab.tracing2;

import com.renvozo.mtlab.imaging.PrefsHelper;

import io.opentracing.Span;
import io.opentracing.util.GlobalTracer;

import io.jaegertracing.Configuration;

import java.util.HashMap;
import java.util.Map;

public class TraceManager {

    private static TraceManager instance = null;

    private Span secondarySpan;
    private Span mainSpan;
    private Span activeSpan;

    private TraceManager(){}

    /**
     * The instance is created on the first call, and the class lock is taken only while it is
     * still null.
     */
    public static TraceManager getInstance() {
        if (instance == null) {
            synchronized (TraceManager.class) {
                if (instance == null) {
                    instance = new TraceManager();
                }
            }
        }
        return instance;
    }

    private boolean isSamplerEnabled() {
        // Read on every call, so changing the stored rate toggles tracing at once, while the
        // tracer's own sampling rate stays fixed from initTracer.
        return PrefsHelper.getFloat("SAMPLER_DATA", 0.f) > 0;
    }

    public void tagActiveSpan(String key, String value) {
        // Tagging is not gated by sampling, and it does nothing when no span is open.
        if (activeSpan != null) {
            activeSpan.setTag(key, value);
        }
    }

    public void tagMainSpan(String key, String value) {
        if (mainSpan != null) {
            mainSpan.setTag(key, value);
        }
    }

    public void finishActiveSpan() {
        // While sampling is off the span is neither finished nor cleared, so it stays referenced.
        if (!isSamplerEnabled()) return;
        if (activeSpan != null) {
            activeSpan.finish();
            activeSpan = null;
        }
    }

    public void finishMainSpan() {
        if (!isSamplerEnabled()) return;
        if (mainSpan != null) {
            mainSpan.finish();
            mainSpan = null;
        }
    }

    /**
     * Registers a tracer only once. If GlobalTracer.isRegistered() reports one already registered, the call returns
     * without touching the config.
     */
    public void initTracer(String service) {
        if(GlobalTracer.isRegistered()){
            return;
        }
        Configuration config = new Configuration(service);

        Configuration.SenderConfiguration sender = new Configuration.SenderConfiguration();
        // Spans go to this agent host and port; the reporter queues at most 100 spans and does not
        // log them.
        sender.withAgentHost("trace.collector.example");
        sender.withAgentPort(30728);

        Configuration.ReporterConfiguration reporter =
                new Configuration.ReporterConfiguration()
                        .withSender(sender)
                        .withMaxQueueSize(100)
                        .withLogSpans(false);
        config.withReporter(reporter);

        // Probabilistic sampling uses the same stored value as its rate, so 0.25 keeps about a
        // quarter of traces; with 0, isSamplerEnabled already blocks every span.
        Configuration.SamplerConfiguration sampler =
                new Configuration.SamplerConfiguration()
                        .withType("probabilistic")
                        .withParam(PrefsHelper.getFloat("SAMPLER_DATA", 0.f));
        config.withSampler(sampler);

        GlobalTracer.register(config.getTracer());
    }

    /**
     * Returns an empty map when the sampler is off or there is no active span. Otherwise it
     * injects the active span's context into the map through GlobalTracer.get().inject.
     */
    public Map<String, String> getTraceHeaders() {
        // A fresh map on each call; when filled, it holds the active span's context as text
        // entries under the tracer's propagation keys.
        Map<String, String> headers = new HashMap<>();
        if (isSamplerEnabled() && activeSpan != null) {
            GlobalTracer.get().inject(
                    activeSpan.context(),
                    io.opentracing.propagation.Format.Builtin.TEXT_MAP,
                    new io.opentracing.propagation.TextMapAdapter(headers)
            );
        }
        return headers;
    }

    public void startActiveSpan(String operateName) {
        if (!isSamplerEnabled()) return;
        if (mainSpan == null) {
            return;
        }
        // An earlier active span is overwritten here without being finished, so each start should
        // be matched by finishActiveSpan before the next one.
        activeSpan = GlobalTracer.get().buildSpan(operateName).asChildOf(mainSpan).start();
    }

    public void startActiveSpanWithTag(String operateName, String url) {
        if (!isSamplerEnabled()) return;
        if (mainSpan == null) {
            return;
        }
        activeSpan = GlobalTracer.get().buildSpan(operateName).asChildOf(mainSpan).start();
        if (activeSpan == null) {return;}
        // The operation name doubles as the tag key, so startActiveSpanWithTag("upload", url) tags
        // key "upload" with the url.
        activeSpan.setTag(operateName, url);
    }

    public void startActiveSpanWithTags(String operateName, Map<String, String> params) {
        if (!isSamplerEnabled()) return;
        if (mainSpan == null) {
            return;
        }
        activeSpan = GlobalTracer.get().buildSpan(operateName).asChildOf(mainSpan).start();
        if (activeSpan == null) {return;}
        // Null params leave the span untagged.
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                activeSpan.setTag(entry.getKey(), entry.getValue());
            }
        }
    }

    public void startSecondarySpan(String operateName) {
        if (!isSamplerEnabled()) return;
        if (secondarySpan != null) {
            secondarySpan.finish();
            secondarySpan = null;
        }
        // Built without a parent, so it starts a trace of its own.
        secondarySpan = GlobalTracer.get().buildSpan(operateName).start();
    }

    public void startMainSpan(String operateName) {
        if (!isSamplerEnabled()) return;
        if (mainSpan != null) {
            mainSpan.finish();
            mainSpan = null;
        }
        mainSpan = GlobalTracer.get().buildSpan(operateName).start();
    }

    public void startPictureSpan(String operateName, String gid, String uid, int pictureSource) {
        if (!isSamplerEnabled()) return;
        if (mainSpan != null) {
            mainSpan.finish();
            mainSpan = null;
        }
        mainSpan = GlobalTracer.get().buildSpan(operateName).start();
        if (mainSpan != null) {
            // String concatenation turns a null gid or uid into the text "null" rather than
            // throwing.
            mainSpan.setTag("gid", "" + gid);
            mainSpan.setTag("uid", "" + uid);
            mainSpan.setTag("picSource", "" + pictureSource);
        }
    }

    public void startMainSpanWithTags(String operateName, Map<String, String> params) {
        if (!isSamplerEnabled()) return;
        if (mainSpan != null) {
            mainSpan.finish();
            mainSpan = null;
        }
        mainSpan = GlobalTracer.get().buildSpan(operateName).start();
        if (mainSpan == null) {return;}
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                mainSpan.setTag(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * Opens a main span to record a failure on when none is open; an open one is kept.
     */
    public void startRecord() {
        // startMainSpan applies the sampling gate itself, so this does nothing while sampling is
        // off.
        if (mainSpan == null) {
            startMainSpan("record");
        }
    }
}
