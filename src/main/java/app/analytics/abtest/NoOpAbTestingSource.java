/*
 * Inert A/B testing source: it reports itself disabled, ignores applied codes and returns null
 * from loadConfig, so callers must treat null as having no configuration.
 */
package app.analytics.abtest;

import androidx.annotation.Nullable;

import com.res.ANRTrace;

public class NoOpAbTestingSource implements AbTestingSource {
    @Override
    public boolean isEnabled() {
        ANRTrace.e(55262);
        ANRTrace.a(55262);
        return false;
    }

    @Override
    public void applyCodes(@Nullable String codeString) {
        // Do Nothing
        ANRTrace.e(55264);
        ANRTrace.a(55264);
    }

    @Nullable
    @Override
    public AbConfig loadConfig() {
        ANRTrace.e(55263);
        ANRTrace.a(55263);
        return null;
    }
}
