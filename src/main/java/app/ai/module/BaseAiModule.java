package app.ai.module;

import android.util.Log;

import com.renvozo.mtlab.MTAiInterface.MTAiEngineResult;
import com.renvozo.mtlab.MTAiInterface.MeituAiEngine;
import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineEnableOption;
import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineFrame;
import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineOption;

/**
 * One ability of the shared AI engine, driven by {@link MtAiEngineManager}: the manager registers each
 * module with the engine, copies its register option into the shared detect option, and hands it every
 * frame before and after the engine run.
 *
 * <p>The modules were written against more than one naming of the same hooks and state. The hooks the
 * manager calls hand on to the other names ({@code registerModule} to {@code register}, {@code onFrame}
 * to {@code prepareFrame}, ...), so a module overrides whichever of the two it was written with. The
 * state each module keeps (its register option, dirty and registered flags) lives in the fields named
 * the way that module reads them; the engine and the shared detect option are one object under each name.
 */
public abstract class BaseAiModule {

    /** Type codes of {@link MtAiEngineManager#setModuleEnabled}. */
    public @interface Companion {
    }

    /**
     * Log.isLoggable rejects tags longer than 23 characters on older Android versions; this one
     * has 10.
     */
    private static final String LOG_TAG = "MtAiModule";

    /**
     * Not final and may be null: subclasses check it before each engine call.
     */
    protected MeituAiEngine engine;
    /** The engine mode (module type) the manager built the engine with. */
    protected final int engineMode;

    /** The manager's shared detect option, under the names the modules use. */
    protected final MTAiEngineEnableOption detectOption;
    /**
     * The same object as detectOption; a change through one name shows through the others.
     */
    protected final MTAiEngineEnableOption enableOption;
    protected final MTAiEngineEnableOption DetectOptions;

    /** The option this module registers with the engine. */
    protected MTAiEngineOption registerOption;
    /**
     * Not an alias: nothing here keeps registerOption and mRegisterOption equal, so a module reads
     * the one it writes.
     */
    protected MTAiEngineOption mRegisterOption;

    /** Set when the register option changed: the next registerModule registers again. */
    protected boolean dirty = true;
    /**
     * These flags are separate fields with no syncing between them: a module sets and clears only
     * the one it reads.
     */
    protected boolean mConfigChanged = true;
    protected boolean optionChanged = true;
    protected boolean isConfigDirty = true;

    /** Outcome of the last registration. */
    protected boolean registered;
    protected boolean mRegistered;
    protected boolean isRegistered;

    /** Whether the module's models are in place, so its switches may turn on. */
    protected boolean enabled;
    protected boolean modelReady;
    protected boolean isSupported;

    /** Verbose logging, on when the log level of "MtAiModule" is DEBUG. */
    protected final boolean debug;
    protected final boolean debugEnabled;
    protected final boolean isDebugLog;

    /** Set by {@link MtAiEngineManager#setTimingEnabled}. */
    public boolean timingEnabled;

    /**
     * All three detect option names get the same instance. The flag and option fields are left to
     * the subclass.
     */
    protected BaseAiModule(MeituAiEngine engine, int engineMode, MTAiEngineEnableOption detectOption) {
        this.engine = engine;
        this.engineMode = engineMode;
        this.detectOption = detectOption;
        this.enableOption = detectOption;
        this.DetectOptions = detectOption;
        // Read once per module: raising the log level later doesn't turn on logging in modules
        // that already exist.
        boolean debugLog = Log.isLoggable(LOG_TAG, Log.DEBUG);
        this.debug = debugLog;
        this.debugEnabled = debugLog;
        this.isDebugLog = debugLog;
    }

    /** Before the engine runs on the frame. */
    protected void onFrame(MTAiEngineFrame frame) {
        // An override that doesn't call super skips prepareFrame.
        prepareFrame(frame);
    }

    protected void prepareFrame(MTAiEngineFrame frame) {
    }

    /** After the engine ran on the frame. */
    protected void onResult(MTAiEngineFrame frame, MTAiEngineResult result) {
        handleResult(frame, result);
    }

    protected void handleResult(MTAiEngineFrame frame, MTAiEngineResult result) {
    }

    /** Registers the module's option with the engine when it changed; true when it is registered. */
    public boolean registerModule() {
        return register();
    }

    public boolean register() {
        // False by default, so a module overriding neither register nor registerModule is never
        // registered.
        return false;
    }

    public boolean unregisterModule() {
        return unregister();
    }

    public boolean unregister() {
        // False by default: a module that overrides neither unregister hook reports the unregister
        // as failed.
        return false;
    }

    /** Copies the register option into the shared detect option. */
    protected void syncToDetect() {
        syncRegisterToDetect();
    }

    protected void syncRegisterToDetect() {
    }

    /** A switch or parameter set through {@link MtAiEngineManager#setParameter}; keys of other modules are ignored. */
    public void setConfig(String key, Object value) {
        // setConfig, setOption and setEngineConfig are one chain; overriding a link cuts off the
        // ones after it.
        setOption(key, value);
    }

    public void setOption(String key, Object value) {
        setEngineConfig(key, value);
    }

    public void setEngineConfig(String key, Object value) {
    }

    /** The folder of the module's model files; isSuccess/setDefaultPath: the models are already in place. */
    public void setModelDir(String modelDir, boolean isSuccess) {
        // Same chain rule: overriding setModelDir without super skips setModelFolder.
        setModelFolder(modelDir, isSuccess);
    }

    public void setModelFolder(String modelFolderPath, boolean setDefaultPath) {
    }

    public void onFlagChanged(String flag, boolean value) {
        // Overriding onFlagChanged without super skips onConfigChanged.
        onConfigChanged(flag, value);
    }

    protected void onConfigChanged(String config, boolean value) {
    }
}
