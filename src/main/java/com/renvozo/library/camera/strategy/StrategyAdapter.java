/*
 * Holds the state shared by strategy adapters: an enabled flag, the config, a theme and scene key
 * pair, and listeners that receive the keys whenever they change. A generic builder collects these
 * values with defaults, and the constructor copies them. The constructor then asks the subclass,
 * through checkSupported, whether the config is usable, and that answer stays fixed for the
 * adapter's lifetime. The class is annotated for main-thread use, and the listener list has no
 * synchronization.
 */
package com.renvozo.library.camera.strategy;

import android.text.TextUtils;

import androidx.annotation.MainThread;

import com.renvozo.library.camera.strategy.StrategyKeyListener;
import com.renvozo.library.camera.config.DefaultKeys;
import com.renvozo.library.camera.config.StrategyConfig;
import com.renvozo.library.camera.util2.StrategyLog;
import com.res.ANRTrace;

import java.util.ArrayList;
import java.util.List;

@MainThread
public abstract class StrategyAdapter {

    private final static String TAG = "BaseStrategyAdapter";
    private boolean enabled;
    private boolean supported;
    private StrategyConfig params;
    private String theme;
    private String scene;
    private List<StrategyKeyListener> listeners = new ArrayList<>();

    protected StrategyAdapter(StrategyAdapterBuilder builder) {
        this.enabled = StrategyAdapterBuilder.getEnabled(builder);
        this.params = StrategyAdapterBuilder.getParams(builder);
        this.theme = StrategyAdapterBuilder.getTheme(builder);
        this.scene = StrategyAdapterBuilder.getScene(builder);

        // Called from the constructor, so a subclass override runs before the subclass's
        // constructor body and field initializers, though it can already read the fields set
        // above, such as enabled. Nothing recomputes supported later, not even setEnabled.
        supported = checkSupported(params);
    }

    /**
     * A newly added listener is not given the current keys; it only receives later setScene or
     * setThemeScene changes.
     */
    protected void addListener(StrategyKeyListener listener) {
        listeners.add(listener);
    }

    public String getScene() {
        return scene;
    }

    public String getTheme() {
        return theme;
    }

    protected abstract boolean checkSupported(StrategyConfig params);

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isSupported() {
        return supported;
    }

    public void setEnabled(boolean active) {
        this.enabled = active;
    }

    public void setScene(String scene) {
        this.scene = scene;
        // Null or empty falls back to the secondary default. The log below prints the argument as
        // passed, while the listeners get the substituted value.
        if (TextUtils.isEmpty(scene)) {
            this.scene = DefaultKeys.getSecondaryDefault();
        }
        if (StrategyLog.isDebugEnabled()) {
            StrategyLog.debug(TAG, "StrategyKey  setScene theme:" + theme +
                                   " scene:" + scene);
        }
        // The size is read once, so a listener added during notification is not called in this
        // pass.
        for (int i = 0, size = listeners.size(); i < size; i++) {
            listeners.get(i).setSecondKey(this.scene);
        }
    }

    public void setThemeScene(String theme, String scene) {
        this.theme = theme;
        // Each key falls back to its own default independently. For example, a null theme with
        // scene "x" notifies the listeners with the tertiary default and "x".
        if (TextUtils.isEmpty(theme)) {
            this.theme = DefaultKeys.getTertiaryDefault();
        }
        this.scene = scene;
        if (TextUtils.isEmpty(scene)) {
            this.scene = DefaultKeys.getSecondaryDefault();
        }
        if (StrategyLog.isDebugEnabled()) {
            StrategyLog.debug(TAG, "StrategyKey  setThemeScene theme:" + theme +
                                   " scene:" + scene);
        }
        for (int i = 0, size = listeners.size(); i < size; i++) {
            listeners.get(i).setKeys(this.theme, this.scene);
        }
    }

    /**
     * T should be the concrete builder type, because setEnabled and setParams cast this to T
     * without a check. setTheme and setScene return void and so end a call chain. By default the
     * builder is enabled, has no params, and uses the default theme and scene.
     */
    public static class StrategyAdapterBuilder<T> {
        private boolean enabled = true;

        private StrategyConfig params;

        private String theme = DefaultKeys.getTertiaryDefault();
        private String scene = DefaultKeys.getSecondaryDefault();

        /**
         * Static readers used by the adapter constructor; they take the raw type, so any builder
         * subclass is accepted.
         */
        static boolean getEnabled(StrategyAdapterBuilder builder) {
            ANRTrace.e(47275);
            boolean enabled = builder.enabled;
            ANRTrace.a(47275);
            return enabled;
        }

        static StrategyConfig getParams(StrategyAdapterBuilder builder) {
            ANRTrace.e(47276);
            StrategyConfig params = builder.params;
            ANRTrace.a(47276);
            return params;
        }

        static String getTheme(StrategyAdapterBuilder builder) {
            ANRTrace.e(47277);
            String theme = builder.theme;
            ANRTrace.a(47277);
            return theme;
        }

        static String getScene(StrategyAdapterBuilder builder) {
            ANRTrace.e(47278);
            String scene = builder.scene;
            ANRTrace.a(47278);
            return scene;
        }

        public T setEnabled(boolean enabled) {
            ANRTrace.e(47271);
            this.enabled = enabled;
            ANRTrace.a(47271);
            return (T) this;
        }

        public T setParams(StrategyConfig params) {
            ANRTrace.e(47272);
            this.params = params;
            ANRTrace.a(47272);
            return (T) this;
        }

        /**
         * Unlike setThemeScene on the adapter, there is no fallback here, so an empty theme
         * reaches the constructed adapter unchanged.
         */
        public void setTheme(String theme) {
            ANRTrace.e(47273);
            this.theme = theme;
            ANRTrace.a(47273);
        }

        public void setScene(String scene) {
            ANRTrace.e(47274);
            this.scene = scene;
            ANRTrace.a(47274);
        }

        // The builder's values as the adapters of the other strategy packages read them.

        public boolean isEnabled() {
            return enabled;
        }

        public StrategyConfig getParams() {
            return params;
        }

        public String getTheme() {
            return theme;
        }

        public String getScene() {
            return scene;
        }

    }

}
