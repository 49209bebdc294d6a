/*
 * Controls the engine's DL3D module, engine module 24, through an MTDL3DOption whose bits
 * setConfig toggles: bit 2 for the enable key, bit 1 for the net key and bit 8 for the
 * external-face key. registerModule registers that option only after a change. unregisterModule
 * removes it and forces the next registration. syncToDetect hands the same option object and the
 * static speed to the detect option, and updateFaces copies face points and ids from a face result
 * into the detect option.
 */
package app.ai.module;

import com.renvozo.mtlab.MTAiInterface.MTAiEngineResult;
import com.renvozo.mtlab.MTAiInterface.MTDL3DModule.MTDL3DOption;
import com.renvozo.mtlab.MTAiInterface.MTFaceModule.MTFaceResult;
import com.renvozo.mtlab.MTAiInterface.MeituAiEngine;
import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineEnableOption;
import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineFrame;

import java.util.ArrayList;

import app.core.context.AppContext;

public class DL3DModule extends BaseAiModule {
    public static final String TAG = DL3DModule.class.getSimpleName() + "_mtai";

    public static final String DL3D_ENABLE_KEY = "DL3DEnable";
    public static final String DL3D_NET_ENABLE_KEY = "DL3DNetEnable";
    public static final String DL3D_EXTERNAL_FACE_ENABLE_KEY = "DL3DExternalFaceEnable";
    /**
     * Static, so all instances share one value; each constructor resets it to 7, and setSpeed
     * changes it for every instance.
     */
    public static int speed = 0;

    public DL3DModule(MeituAiEngine engine, int oneFrameDuration, MTAiEngineEnableOption detectOption) {
        super(engine, oneFrameDuration, detectOption);
        speed = 7 ;
        mRegisterOption = new MTDL3DOption();
    }

    @Override
    protected void onFrame(MTAiEngineFrame frame) {
    }

    @Override
    protected void onResult(MTAiEngineFrame frame, MTAiEngineResult result) {
    }

    @Override
    public boolean registerModule() {
        boolean result = false;
        if (!mConfigChanged) {
            return false;
        }
        // The flag is cleared before the engine call, so a failed registration is not retried
        // until setConfig changes a bit or unregisterModule runs. False is returned both when
        // nothing changed and when the engine returns non-zero.
        mConfigChanged = false;
        // 24: DL3D module
        result = 0 == engine.registerModule(24, mRegisterOption, AppContext.getContext().getAssets());
        return result;
    }

    @Override
    public void setModelDir(String modelDir, boolean isSuccess) {
    }

    @Override
    public void setConfig(String key, Object value) {
        if (DL3D_ENABLE_KEY.contentEquals(key) && value instanceof Boolean) {
            final boolean isEnabled = (boolean) value;
            if (mRegisterOption instanceof MTDL3DOption) {
                MTDL3DOption option = (MTDL3DOption) mRegisterOption;
                boolean oldValue = (option.option & 2L) != 0;
                // Only a real change flips the bit and sets mConfigChanged. For example, option
                // 0b011 with this key set false becomes 0b001.
                if (isEnabled != oldValue) {
                    if (isEnabled) {
                        option.option |= 2L;
                    } else {
                        option.option &= ~2L;
                    }
                    mConfigChanged = true;
                }
            }
        }

        if (DL3D_NET_ENABLE_KEY.contentEquals(key) && value instanceof Boolean) {
            final boolean isEnabled = (boolean) value;
            if (mRegisterOption instanceof MTDL3DOption) {
                MTDL3DOption option = (MTDL3DOption) mRegisterOption;
                boolean oldValue = (option.option & 1L) != 0;
                if (isEnabled != oldValue) {
                    if (isEnabled) {
                        option.option |= 1L;
                    } else {
                        option.option &= ~1L;
                    }
                    mConfigChanged = true;
                }
            }
        }

        if (DL3D_EXTERNAL_FACE_ENABLE_KEY.contentEquals(key) && value instanceof Boolean) {
            final boolean isEnabled = (boolean) value;
            if (mRegisterOption instanceof MTDL3DOption) {
                MTDL3DOption option = (MTDL3DOption) mRegisterOption;
                boolean oldValue = (option.option & 8L) != 0;
                if (isEnabled != oldValue) {
                    if (isEnabled) {
                        option.option |= 8L;
                    } else {
                        option.option &= ~8L;
                    }
                    mConfigChanged = true;
                }
            }
        }
    }

    @Override
    public boolean unregisterModule() {
        // Set before the engine call, so the next registerModule registers again whether or not
        // this unregister succeeds.
        mConfigChanged = true;
        return 0 == engine.unregisterModule(24);
    }

    @Override
    protected void syncToDetect() {
        if (mRegisterOption instanceof MTDL3DOption) {
            // The register option object itself is assigned, so later setConfig changes and the
            // speed written next also appear in detectOption.dl3dOption.
            detectOption.dl3dOption = (MTDL3DOption) mRegisterOption;
            detectOption.dl3dOption.DL3DSpeed = speed ;
        }
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    /**
     * With no faces the detect option keeps its previous face data. Otherwise the point list and
     * the ids are filled in the same order, so entry i of each belongs to the same face, and image
     * size and orientation are taken from the result.
     */
    public void updateFaces(MTFaceResult result) {
        if (detectOption != null && result != null && result.faces != null && result.faces.length > 0) {
            ArrayList facePtsList = new ArrayList<>(result.faces.length);
            int[] ids = new int[result.faces.length];
            for (int i = 0; i < result.faces.length; i++) {
                facePtsList.add(result.faces[i].facePoints);
                ids[i] = result.faces[i].ID;
            }
            detectOption.facePointsList = facePtsList;
            detectOption.nImageWidth = result.size.width;
            detectOption.nImageHeight = result.size.height;
            detectOption.nImageOrientation = result.orientation;
            detectOption.faceIds = ids;
        }
    }
}
