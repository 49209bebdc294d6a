/*
 * Wraps one native AI engine together with a fixed set of feature modules that all share one
 * enable-option object. The constructor creates the engine and every module; setParameter,
 * setModuleEnabled, setTimingEnabled and getEnableOption adjust that shared state before a run.
 * runFrame registers modules, lets each see the frame, runs the engine once with the shared
 * options and hands the result back to each module, all under one lock. releaseModules unregisters
 * every module, and the image helpers call it after their single run.
 */
package app.ai.module;

import android.util.Log;

import com.elrovio.beautyplus.face.EngineFrames;
import com.elrovio.util.AppTools;
import com.renvozo.core.types.NativeBitmap;
import com.renvozo.mtlab.MTAiInterface.MTAiEngineResult;
import com.renvozo.mtlab.MTAiInterface.MeituAiEngine;
import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineEnableOption;
import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineFrame;
import com.res.ANRTrace;
import app.core.context.AppContext;
import com.renvozo.mtlab.hmacsha.NativeLibLoader;

import java.util.ArrayList;
import java.util.Iterator;

public class MtAiEngineManager {
  public static final String logTag;

  static {
    // A load failure is logged rather than rethrown, so class initialization still completes.
    ANRTrace.e(8827);
    logTag = MtAiEngineManager.class.getSimpleName() + "_mtai";
    try {
      NativeLibLoader.loadLibrary("MTAiInterface");
    } catch (Throwable throwable) {
      Log.e(logTag, "Load libMTAiInterface.so error : " + throwable);
    }
    ANRTrace.a(8827);
  }

  private MeituAiEngine engine;

  /**
   * One options object is handed to every module and to engine.run, so changes made through
   * getEnableOption or by modules apply to the next run.
   */
  private MTAiEngineEnableOption enableOption = new MTAiEngineEnableOption();

  private FaceModule faceModule = null;
  private HandGestureModule skinModule = null;
  private HandPoseModule portraitModule = null;
  private BodyInOneModule hairModule = null;
  private BodyModule bodyModule = null;
  private ShoulderModule shoulderModule = null;
  private SegmentModule wrinkleModule = null;
  private DL3DModule dl3dModule = null;
  private InstanceSegmentModule instanceSegmentModule = null;
  private WrinkleDetectionModule headModule = null;
  /**
   * Insertion order from createModules fixes the order in which modules are configured, registered
   * and shown frames and results.
   */
  private ArrayList<BaseAiModule> modules = new ArrayList<>();
  private boolean timingEnabled = false;
  /**
   * Accumulated only while timingEnabled is set; totalNanos divided by frameCount gives the mean
   * engine time per frame.
   */
  private long totalNanos = 0;
  private long frameCount = 0;
  /**
   * Serializes runFrame calls; the setters do not take this lock.
   */
  private final Object lock = new Object();

  /**
   * moduleType goes both to the engine and to every module; the last engine argument is 1 when
   * AppTools.isTestFeatureDisabled() is true and 0 otherwise.
   */
  public MtAiEngineManager(int moduleType) {
    MeituAiEngine engine = new MeituAiEngine(
        AppContext.getApplication(),
        moduleType,
        false,
        AppTools.isTestFeatureDisabled() ? 1 : 0
    );
    this.engine = engine;
    this.engine.setModelDirectory("MTAiModel");
    createModules(moduleType);
  }

  /**
   * Each null guard makes a module be created and added once, so a repeated call would not
   * duplicate list entries.
   */
  private void createModules(int moduleType) {
    ANRTrace.e(8815);
    if (faceModule == null) {
      faceModule = new FaceModule(engine, moduleType, enableOption);
      modules.add(faceModule);
      enableOption.faceOption.fastFdInterval = 5;
      // 1 / 8f is the float 0.125; 1 / 8 without the f would be integer division giving 0.
      enableOption.faceOption.fastMinimalFace = 1 / 8f;
      enableOption.faceOption.fdIntervalFrame = 15;
      // moduleType 0 gets minimalFace 0.05 instead of 0.125; maxFaceNum is 5 either way.
      if (moduleType == 0) {
        enableOption.faceOption.maxFaceNum = 5;
        enableOption.faceOption.minimalFace = 1 / 20f;
      } else {
        enableOption.faceOption.maxFaceNum = 5;
        enableOption.faceOption.minimalFace = 1 / 8f;
      }
    }
    if (skinModule == null) {
      // The field holds a HandGestureModule; each field's content is set by the class constructed
      // here.
      skinModule = new HandGestureModule(engine, moduleType, enableOption);
      modules.add(skinModule);
    }
    if (portraitModule == null) {
      portraitModule = new HandPoseModule(engine, moduleType, enableOption);
      modules.add(portraitModule);
    }
    if (hairModule == null) {
      hairModule = new BodyInOneModule(engine, moduleType, enableOption);
      modules.add(hairModule);
    }
    if (bodyModule == null) {
      bodyModule = new BodyModule(engine, moduleType, enableOption);
      modules.add(bodyModule);
    }

    if (shoulderModule == null) {
      shoulderModule = new ShoulderModule(engine, moduleType, enableOption);
      modules.add(shoulderModule);
    }

    if (wrinkleModule == null) {
      wrinkleModule = new SegmentModule(engine, moduleType, enableOption);
      modules.add(wrinkleModule);
    }

    if (dl3dModule == null) {
      dl3dModule = new DL3DModule(engine, moduleType, enableOption);
      modules.add(dl3dModule);
    }

    if (instanceSegmentModule == null) {
      instanceSegmentModule = new InstanceSegmentModule(engine, moduleType, enableOption);
      modules.add(instanceSegmentModule);
    }

    if (headModule == null) {
      headModule = new WrinkleDetectionModule(engine, moduleType, enableOption);
      modules.add(headModule);
    }

    ANRTrace.a(8815);
  }

  // Returns true only if every module reported it needed registering.
  private boolean refreshModules() {
    ANRTrace.e(8817);
    // registerModule is called before the && is evaluated, so every module is registered even
    // after one returns false.
    boolean needAblility = true;
    for (BaseAiModule module : modules) {
      boolean needRegistered = module.registerModule();
      if(needRegistered){
        // Only modules that report they needed registering are synced before detection.
        module.syncToDetect();
      }
      needAblility = needRegistered && needAblility;
    }
    ANRTrace.a(8817);
    return needAblility;
  }

  public void releaseModules() {
    ANRTrace.e(8814);
    for (BaseAiModule module : modules) {
      module.unregisterModule();
    }
    ANRTrace.a(8814);
  }


  /**
   * Returns lastResult unchanged when frame or engine is null; otherwise returns the new engine
   * result, which may itself be null.
   */
  public MTAiEngineResult runFrame(MTAiEngineFrame frame, MTAiEngineResult lastResult) {
    ANRTrace.e(8820);
    try {
      synchronized (lock) {
        if (frame != null && engine != null) {
          // Registration is refreshed on every frame, before any module sees it.
          refreshModules();
          // start stays 0 when timing is off; it is read only when timing is on.
          long start = 0;
          if (timingEnabled) {
            start = System.nanoTime();
          }
          for (BaseAiModule module : modules) {
            module.onFrame(frame);
          }

          MTAiEngineResult result = engine.run(frame, enableOption);
          for (BaseAiModule module : modules) {
            module.onResult(frame, result);
          }
          if (timingEnabled) {
            long end = System.nanoTime();
            totalNanos += end - start;
            frameCount++;
          }
          lastResult = result;
        }
      }
    } finally {
      // finally makes the trace end call run even if a module or the engine throws.
      ANRTrace.a(8820);
    }
    return lastResult;
  }

  public MTAiEngineResult runBitmap(NativeBitmap nativeBitmap, MTAiEngineResult lastResult) {
    ANRTrace.e(8819);
    // EngineFrames.createFrame wraps the NativeBitmap as an engine frame, so bitmap and frame runs
    // share one code path.
    lastResult = runFrame(EngineFrames.createFrame(nativeBitmap), lastResult);
    ANRTrace.a(8819);
    return lastResult;
  }

  /**
   * Returns the live shared object, not a copy, so callers can set fields such as skinMask
   * directly.
   */
  public MTAiEngineEnableOption getEnableOption() {
    ANRTrace.e(8821);
    MTAiEngineEnableOption mTAiEngineEnableOption = enableOption;
    ANRTrace.a(8821);
    return mTAiEngineEnableOption;
  }

  public FaceModule getFaceModule() {
    ANRTrace.e(8822);
    FaceModule faceModule = this.faceModule;
    ANRTrace.a(8822);
    return faceModule;
  }

  public BodyModule getBodyModule() {
    ANRTrace.e(8823);
    BodyModule bodyModule = this.bodyModule;
    ANRTrace.a(8823);
    return bodyModule;
  }

  public DL3DModule getDl3dModule() {
    ANRTrace.e(8824);
    DL3DModule dl3dModule = this.dl3dModule;
    ANRTrace.a(8824);
    return dl3dModule;
  }

  public SegmentModule getWrinkleModule() {
    ANRTrace.e(8825);
    SegmentModule segmentModule = this.wrinkleModule;
    ANRTrace.a(8825);
    return segmentModule;
  }

  /**
   * Routes a folder string and flag to the one module chosen by moduleType; a type with no case,
   * such as 3, does nothing.
   */
  public void setModuleEnabled(String str, boolean z, @BaseAiModule.Companion int moduleType) {
    ANRTrace.e(8816);
    switch (moduleType) {
      case 0:
        faceModule.setModelFolder(str, z);
        break;
      case 1:
        skinModule.setModelFolder(str, z);
        break;
      case 2:
        portraitModule.setModelFolder(str, z);
        break;
      case 4:
        hairModule.setModelDir(str, z);
        break;
      case 9:
        faceModule.setNeckModelFolderPath(str, z);
        break;
      case 11:
        dl3dModule.setModelDir(str, z);
        break;
      case 12:
        instanceSegmentModule.onFlagChanged(str, z);
      default:
        break;
    }
    ANRTrace.a(8816);
  }


  /**
   * Passes the same key and value to every module's setConfig.
   */
  public void setParameter(String str, Object obj) {
    ANRTrace.e(8818);
    for (BaseAiModule module : modules) {
      module.setConfig(str, obj);
    }
    ANRTrace.a(8818);
  }

  /**
   * Sets the manager's own flag and writes the same value straight into each module's
   * timingEnabled field.
   */
  public void setTimingEnabled(boolean z) {
    ANRTrace.e(8826);
    this.timingEnabled = z;
    Iterator<BaseAiModule> it = this.modules.iterator();
    while (it.hasNext()) {
      it.next().timingEnabled = z;
    }
    ANRTrace.a(8826);
  }
}
