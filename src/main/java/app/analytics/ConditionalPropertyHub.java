/*
 * Builds the analytics plumbing once, in the constructor, choosing each part from
 * AnalyticsFeatures flags: a composite event sink, an A/B testing source and a read-only list of
 * event sources. Every part it creates is handed the same Context and ExecutorService. The getters
 * return those same instances and never rebuild them, so later flag changes do not reach an
 * existing hub. Each method pairs an ANRTrace.e call with an ANRTrace.a call carrying the same
 * number before it returns.
 */
package app.analytics;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.res.ANRTrace;

import app.analytics.abtest.AbTestingProvider;
import app.analytics.abtest.AbTestingSource;
import app.analytics.abtest.NoOpAbTestingSource;
import app.analytics.event.AnalyticsConditionalSink;
import app.analytics.event.CompositeEventSink;
import app.analytics.event.EventSink;
import app.analytics.event.FirebaseEventSink;
import app.identifier.EventSource;
import app.identifier.firebase.NativeEventSink;
import device.identity.GidProvider;
import app.identifier.advertising.LegacyEventSink;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class ConditionalPropertyHub {
    private final Context context;
    private final ExecutorService executor;

    private final EventSink eventSink;

    private final AbTestingSource abTestingSource;

    private final List<EventSource> analyticsSources;

    /**
     * context and executor must be assigned before the three factory calls below, because each
     * factory passes them to the objects it constructs.
     */
    public ConditionalPropertyHub(Context context, ExecutorService executor) {
        this.context = context;
        this.executor = executor;
        eventSink = createEventSink();
        abTestingSource = createAbTestingSource();
        analyticsSources = createAnalyticsSources();
    }

    private EventSink createEventSink() {
        ANRTrace.e(55219);
        // Capacity 2 matches the most sinks that can be added; with both flags off the composite
        // wraps an empty list, so its calls do nothing and it reports no user properties.
        List<EventSink> sinks = new ArrayList<>(2);

        if (AnalyticsFeatures.isFirstPartyEnabled()) {
            sinks.add(new FirebaseEventSink(context));
        }

        if (AnalyticsFeatures.isAnalyticsEnabled()) {
            sinks.add(new AnalyticsConditionalSink(context, executor));
        }

        CompositeEventSink sink = new CompositeEventSink(sinks);
        ANRTrace.a(55219);
        return sink;
    }

    private List<EventSource> createAnalyticsSources() {
        ANRTrace.e(55220);
        // Holds at most three sources and may end up empty when no flag is set.
        List<EventSource> sources = new ArrayList<>(3);

        if (AnalyticsFeatures.isFirstPartyEnabled()) {
            sources.add(new NativeEventSink(context, executor));
        }

        if (AnalyticsFeatures.isAnalyticsEnabled()) {
            sources.add(new GidProvider(context, executor));
        }

        if (AnalyticsFeatures.isLegacyEnabled()) {
            sources.add(new LegacyEventSink(context, executor));
        }

        // The unmodifiable wrapper means callers of getAnalyticsSources cannot add or remove
        // sources.
        List<EventSource> result = Collections.unmodifiableList(sources);
        ANRTrace.a(55220);
        return result;
    }

    private AbTestingSource createAbTestingSource() {
        ANRTrace.e(55218);
        // Falling back to NoOpAbTestingSource keeps the field non-null, which getAbTestingSource's
        // @NonNull relies on.
        AbTestingSource source = AnalyticsFeatures.isAbTestEnabled() ?
            new AbTestingProvider(context) :
            new NoOpAbTestingSource();
        ANRTrace.a(55218);
        return source;
    }

    public EventSink getEventSink() {
        ANRTrace.e(55221);
        EventSink sink = eventSink;
        ANRTrace.a(55221);
        return sink;
    }

    public List<EventSource> getAnalyticsSources() {
        ANRTrace.e(55222);
        List<EventSource> sources = analyticsSources;
        ANRTrace.a(55222);
        return sources;
    }

    @NonNull
    public AbTestingSource getAbTestingSource() {
        ANRTrace.e(55223);
        AbTestingSource source = abTestingSource;
        ANRTrace.a(55223);
        return source;
    }
}
