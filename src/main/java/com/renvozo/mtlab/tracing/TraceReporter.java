/*
 * Reports spans through the global OpenTracing tracer, built from a Jaeger configuration. The
 * Builder collects settings with defaults, and build passes them to the constructor. The
 * constructor copies them, sets TraceLog's shared debug flag and registers a tracer unless one is
 * already registered. Callers then open a root span (plain, with photo tags or with a tag map),
 * start child spans of it one at a time and finish them. Each public span method returns early
 * when the reporter is disabled, and each new root or child span replaces the field holding the
 * previous one.
 */
package com.renvozo.mtlab.tracing;

import com.res.ANRTrace;

import io.opentracing.Span;
import io.opentracing.propagation.Format;
import io.opentracing.util.GlobalTracer;
import io.jaegertracing.Configuration;

import java.util.HashMap;
import java.util.Map;

/**
 * Reporter for Tracing.
 */
public class TraceReporter {

    private String serviceName;
    private String host;
    private int port;
    private int queueSize;
    private boolean debug;
    private boolean enabled = true;

    private String samplerType;
    private Number samplerParam;

    /**
     * Parent of every span started by the startSpan methods. Starting a new root finishes the old
     * one first.
     */
    private Span rootSpan;
    /**
     * Holds only the latest child span. Starting another child while this one is open replaces it
     * without finishing it.
     */
    private Span currentSpan;

    /**
     * Copies the builder's values before initTracer, so later changes to the builder don't affect
     * this reporter. TraceLog.debugEnabled is static, so the latest reporter's debug setting
     * applies to all TraceLog output.
     */
    public TraceReporter(Builder builder) {
        serviceName = Builder.getServiceName(builder);
        host = Builder.getHost(builder);
        port = Builder.getPort(builder);
        queueSize = Builder.getQueueSize(builder);
        TraceLog.debugEnabled = Builder.isDebug(builder);
        debug = TraceLog.debugEnabled;
        samplerType = Builder.getSamplerType(builder);
        samplerParam = Builder.getSamplerParam(builder);
        enabled = Builder.isEnabled(builder);
        initTracer();
    }

    private void initTracer() {
        ANRTrace.e(56395);
        // A disabled reporter registers nothing, and its span methods return before touching
        // GlobalTracer.
        if (!enabled) {
            ANRTrace.a(56395);
            return;
        }
        // Returns early when GlobalTracer.isRegistered() is true, so an existing global setup is not replaced.
        if (GlobalTracer.isRegistered()) {
            ANRTrace.a(56395);
            return;
        }
        // Reached only by the first enabled reporter in the process. Later reporters use that
        // tracer, so their host, port, queue and sampler settings have no effect.
        Configuration configuration = new Configuration(serviceName);

        // Host and port come straight from the builder, where they stay null and 0 unless set.
        Configuration.SenderConfiguration senderConfig = new Configuration.SenderConfiguration();
        senderConfig.withAgentHost(host);
        senderConfig.withAgentPort(port);

        // queueSize caps the spans buffered before sending, 100 by default. withLogSpans(debug)
        // makes the reporter log each span when debug is on.
        configuration
                .withReporter(
                        new Configuration.ReporterConfiguration()
                                .withSender(senderConfig)
                                .withMaxQueueSize(queueSize)
                                .withLogSpans(debug)
                );

        // The builder defaults give a probabilistic sampler with parameter 1.0, so every trace is
        // sampled. A parameter of 0.1 would keep about one trace in ten.
        configuration
                .withSampler(
                        new Configuration.SamplerConfiguration()
                                .withType(samplerType)
                                .withParam(samplerParam)
                );

        // Registers the built tracer process-wide through GlobalTracer.register.
        GlobalTracer.register(configuration.getTracer());

        ANRTrace.a(56395);
    }

    /**
     * finish current span
     */
    public void finishCurrentSpan() {
        ANRTrace.e(56402);
        if (!isEnabled()) {
            ANRTrace.a(56402);
            return;
        }
        // Clearing the field makes a second call a no-op. The root span is left open.
        if (currentSpan != null) {
            currentSpan.finish();
            currentSpan = null;
        }
        ANRTrace.a(56402);
    }

    /**
     * finish root span
     */
    public void finishRootSpan() {
        ANRTrace.e(56403);
        if (!isEnabled()) {
            ANRTrace.a(56403);
            return;
        }
        // Finishing the root does not finish an open current span, which stays referenced until
        // finishCurrentSpan or the next child start.
        if (rootSpan != null) {
            rootSpan.finish();
            rootSpan = null;
        }
        ANRTrace.a(56403);
    }

    /**
     * inject current context string into HashMap.
     *
     * @return the carrier map, empty when disabled or without a current span
     */
    public Map<String, String> injectContext() {
        ANRTrace.e(56404);
        // A fresh map is built on every call, so the caller owns it, and an empty map means there
        // is nothing to propagate.
        Map<String, String> carrier = new HashMap<>();

        if (!isEnabled()) {
            ANRTrace.a(56404);
            return carrier;
        }

        // Only the current child span is propagated. With just a root span open, the map comes
        // back empty.
        if (currentSpan == null) {
            ANRTrace.a(56404);
            return carrier;
        }
        // Writes the current span's context into the carrier through the Span wrapper, using format
        // Format.Builtin.TEXT_MAP.
        GlobalTracer.get().inject(currentSpan.context(), Format.Builtin.TEXT_MAP, new io.opentracing.propagation.TextMapAdapter(carrier));

        ANRTrace.a(56404);
        return carrier;
    }

    public boolean isEnabled() {
        ANRTrace.e(56405);
        boolean z = enabled;
        ANRTrace.a(56405);
        return z;
    }

    /**
     * start new span in the current thread
     *
     * @param eventId span name
     */
    public void startSpan(String eventId) {
        ANRTrace.e(56399);
        if (!isEnabled()) {
            ANRTrace.a(56399);
            return;
        }
        // Without a root span no child is started and currentSpan keeps its old value, so a root
        // must be started first.
        if (rootSpan == null) {
            ANRTrace.a(56399);
            return;
        }
        // asChildOf(rootSpan) places the new span in the root's trace. An open current span is
        // overwritten here without being finished.
        currentSpan = GlobalTracer.get().buildSpan(eventId).asChildOf(rootSpan).start();

        ANRTrace.a(56399);
    }

    /**
     * start new span in the current thread
     *
     * @param eventId    span name, also used as tag key
     * @param eventValue tag value
     */
    public void startSpanWithTag(String eventId, String eventValue) {
        ANRTrace.e(56400);
        if (!isEnabled()) {
            ANRTrace.a(56400);
            return;
        }
        if (rootSpan == null) {
            ANRTrace.a(56400);
            return;
        }
        currentSpan = GlobalTracer.get().buildSpan(eventId).asChildOf(rootSpan).start();
        // The span name doubles as the tag key. For example, startSpanWithTag("filter", "smooth")
        // gives a span named filter with the tag filter=smooth.
        currentSpan.setTag(eventId, eventValue);
        ANRTrace.a(56400);
    }

    /**
     * start new span with tag map in the current thread
     *
     * @param eventId span name
     * @param tags    tags to set on the span
     */
    public void startSpanWithTags(String eventId, Map<String, String> tags) {
        ANRTrace.e(56401);
        if (!isEnabled()) {
            ANRTrace.a(56401);
            return;
        }
        if (rootSpan == null) {
            ANRTrace.a(56401);
            return;
        }
        currentSpan = GlobalTracer.get().buildSpan(eventId).asChildOf(rootSpan).start();
        // A null tag map starts the span untagged. Otherwise each entry becomes one tag on the new
        // span.
        if (tags != null) {
            for (Map.Entry<String, String> entry : tags.entrySet()) {
                currentSpan.setTag(entry.getKey(), entry.getValue());
            }
        }
        ANRTrace.a(56401);
    }

    /**
     * start root span with event name. Any existing root span will be first finished.
     *
     * @param eventId span name
     */
    public void startRootSpan(String eventId) {
        ANRTrace.e(56398);
        if (!isEnabled()) {
            ANRTrace.a(56398);
            return;
        }
        // An open root is finished before it is replaced. Child spans already started from it are
        // left as they are.
        if (rootSpan != null) {
            rootSpan.finish();
            rootSpan = null;
        }
        // No explicit parent is given, so this root is not tied to the previous root.
        rootSpan = GlobalTracer.get().buildSpan(eventId).start();

        ANRTrace.a(56398);
    }

    /**
     * start root span with event name and gid, uid and picSource tags.
     * Any existing root span will be first finished.
     *
     * @param eventId, gid, uid, picSource
     */
    public void startPhotoSpan(String eventId, String gid, String uid, int picSource) {
        ANRTrace.e(56396);
        if (!isEnabled()) {
            ANRTrace.a(56396);
            return;
        }
        if (rootSpan != null) {
            rootSpan.finish();
            rootSpan = null;
        }
        rootSpan = GlobalTracer.get().buildSpan(eventId).start();
        // Appending "" turns a null gid or uid into the text "null", so both tags are always set.
        rootSpan.setTag("gid", gid + "");
        rootSpan.setTag("uid", uid + "");
        // Maps picSource 0, 1 and 2 to the first three labels, and every other value, negatives
        // included, to the fourth. For example, 5 gets the same label as 3.
        rootSpan.setTag("picSource", picSource == 0 ? "未知来源" : picSource == 1 ? "相册导入" : picSource == 2 ?
                "拍照效果图" : "3拍照原图" + "");

        ANRTrace.a(56396);
    }

    /**
     * start root span with event name and tag map. Any existing root span will be first finished.
     *
     * @param eventId span name
     * @param tags    tags to set on the span
     */
    public void startRootSpanWithTags(String eventId, Map<String, String> tags) {
        ANRTrace.e(56397);
        if (!isEnabled()) {
            ANRTrace.a(56397);
            return;
        }
        if (rootSpan != null) {
            rootSpan.finish();
            rootSpan = null;
        }
        // A null tag map leaves the new root untagged. Otherwise each entry becomes a root tag.
        rootSpan = GlobalTracer.get().buildSpan(eventId).start();
        if (tags != null) {
            for (Map.Entry<String, String> entry : tags.entrySet()) {
                rootSpan.setTag(entry.getKey(), entry.getValue());
            }
        }
        ANRTrace.a(56397);
    }

    public static class Builder {
        private String serviceName;
        private String host;
        private int port;
        private int queueSize;
        private boolean debug;
        private String samplerType;
        private Number samplerParam;
        private boolean enabled;

        /**
         * Defaults are service name "service", queue size 100, a probabilistic sampler with 1.0,
         * and enabled. Host stays null, port 0 and debug false until set.
         */
        public Builder() {
            serviceName = "service";
            queueSize = 100;
            samplerType = "probabilistic";
            samplerParam = 1.0f;
            enabled = true;
        }

        public Builder setServiceName(String serviceName) {
            ANRTrace.e(56406);
            this.serviceName = serviceName;
            ANRTrace.a(56406);
            return this;
        }

        public Builder setHost(String host) {
            ANRTrace.e(56407);
            this.host = host;
            ANRTrace.a(56407);
            return this;
        }

        public Builder setPort(int port) {
            ANRTrace.e(56408);
            this.port = port;
            ANRTrace.a(56408);
            return this;
        }

        public Builder setQueueSize(int queueSize) {
            ANRTrace.e(56409);
            this.queueSize = queueSize;
            ANRTrace.a(56409);
            return this;
        }

        public Builder setDebug(boolean debug) {
            ANRTrace.e(56410);
            this.debug = debug;
            ANRTrace.a(56410);
            return this;
        }

        public Builder setSamplerType(String samplerType) {
            ANRTrace.e(56411);
            this.samplerType = samplerType;
            ANRTrace.a(56411);
            return this;
        }

        public Builder setSamplerParam(Number samplerParam) {
            ANRTrace.e(56412);
            this.samplerParam = samplerParam;
            ANRTrace.a(56412);
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            ANRTrace.e(56413);
            this.enabled = enabled;
            ANRTrace.a(56413);
            return this;
        }

        /**
         * Each call builds a new reporter from the builder's current values, so one builder can be
         * reused.
         */
        public TraceReporter build() {
            ANRTrace.e(56414);
            TraceReporter reporter = new TraceReporter(this);
            ANRTrace.a(56414);
            return reporter;
        }

        /**
         * These static getters return the builder's fields to the TraceReporter constructor.
         */
        static String getServiceName(Builder builder) {
            ANRTrace.e(56415);
            String serviceName = builder.serviceName;
            ANRTrace.a(56415);
            return serviceName;
        }

        static String getHost(Builder builder) {
            ANRTrace.e(56416);
            String host = builder.host;
            ANRTrace.a(56416);
            return host;
        }

        static int getPort(Builder builder) {
            ANRTrace.e(56417);
            int port = builder.port;
            ANRTrace.a(56417);
            return port;
        }

        static int getQueueSize(Builder builder) {
            ANRTrace.e(56418);
            int queueSize = builder.queueSize;
            ANRTrace.a(56418);
            return queueSize;
        }

        static boolean isDebug(Builder builder) {
            ANRTrace.e(56419);
            boolean debug = builder.debug;
            ANRTrace.a(56419);
            return debug;
        }

        static String getSamplerType(Builder builder) {
            ANRTrace.e(56420);
            String samplerType = builder.samplerType;
            ANRTrace.a(56420);
            return samplerType;
        }

        static Number getSamplerParam(Builder builder) {
            ANRTrace.e(56421);
            Number samplerParam = builder.samplerParam;
            ANRTrace.a(56421);
            return samplerParam;
        }

        static boolean isEnabled(Builder builder) {
            ANRTrace.e(56422);
            boolean enabled = builder.enabled;
            ANRTrace.a(56422);
            return enabled;
        }
    }
}
