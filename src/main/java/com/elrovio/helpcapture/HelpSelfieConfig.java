/*
 * Holds the fixed settings of the help-selfie feature and a small preference store. Model paths,
 * checksums and engine constants are static finals read by AnchorManager. Guide, shortcut and
 * score-state flags go through one lazily created SharedPrefStore named HELP_SELFIE_CONFIG. The
 * anchor radius is a plain static field, kept in memory and not saved.
 */
package com.elrovio.helpcapture;

import android.content.Context;

import androidx.annotation.IntDef;

import app.core.context.AppContext;

import com.elrovio.beautyplus.util.StoragePaths;
import com.elrovio.util.FileDigestUtil;
import com.elrovio.util.common.SharedPrefStore;
import com.res.provider.ResSTRING;

import java.io.File;

public class HelpSelfieConfig extends SharedPrefStore {

    private static final String PREF_NAME = "HELP_SELFIE_CONFIG";

    private static final String KEY_SHOW_GUIDE = "HELP_SELFIE_SHOW_GUIDE";
    private static final String KEY_SHOW_GIVE_OTHERS = "HELP_SELFIE_SHOW_GIVE_OTHERS";
    private static final String KEY_SCORE_SHOW_STATE = "HELP_SELFIE_SSCORE_SHOW_STATE";

    // 模型资源地址 (the maker's asset server: the setting asset_service_host)
    public static final String MODEL_ARCHIVE_URL = AppContext.getContext().getString(ResSTRING.asset_service_host)
            + "/archive/909d9ddb887aa8de4577e01469c12ccb.zip";

    /**
     * Static fields are built when the class loads, so the first use of any of them needs the app
     * context and storage paths to be ready.
     */
    public static final String HANDOVER_DIR = StoragePaths.appDataDir + "/handover/";

    public static final String MODEL_A_PATH = HANDOVER_DIR + "AnchorGeneration_A.manis";
    public static final String MODEL_B_PATH = HANDOVER_DIR + "AnchorGeneration_B.manis";

    /**
     * Expected MD5 hex digests of the two model files, compared by isModelFilesValid.
     */
    public static final String MODEL_A_MD5 = "e2b9047cbb0882c9de47e33bb2587959";
    public static final String MODEL_B_MD5 = "a204155a0bce343cbcb7b6cf76eecbb4";

    /**
     * Passed to Init as the match count, and also the exact array length AnchorManager requires
     * before it reports a match.
     */
    private static final int ANCHOR_TYPE_COUNT = 2;

    private static final float DEFAULT_RADIUS = 0.2f;
    private static final float MATCH_THRESHOLD = 0.2f; // 匹配度阈值

    private static final float DETECT_THRESHOLD = 0.9f;

    private static int sequence = 0;

    private static HelpSelfieConfig instance = null;

    private HelpSelfieConfig(Context context, String prefName) {
        super(context, prefName);
    }


    /**
     * @return 两个模型文件是否都存在
     */
    public static boolean isModelFilesExist() {
        // Checks presence only; isModelFilesValid also checks content.
        return com.renvozo.library.storage.FileUtils.fileExists(MODEL_A_PATH) &&
                com.renvozo.library.storage.FileUtils.fileExists(MODEL_B_PATH);
    }

    public static boolean isModelFilesValid() {
        // equals is called on the constant, so a null digest compares unequal and gives false
        // rather than throwing.
        return MODEL_A_MD5.equals(FileDigestUtil.getFileMd5(new File(MODEL_A_PATH)))
                && MODEL_B_MD5.equals(FileDigestUtil.getFileMd5(new File(MODEL_B_PATH)));
    }

    public static int getMatchCount() {
        return ANCHOR_TYPE_COUNT;
    }

    public static float getDefaultRadius() {
        return DEFAULT_RADIUS;
    }

    public static float getMatchThreshold() {
        return MATCH_THRESHOLD;
    }

    public static float getDetectThreshold() {
        return DETECT_THRESHOLD;
    }

    /**
     * 返回 handover 目录，不存在时先创建
     */
    public static String getHandoverDir() {
        File dir = new File(HANDOVER_DIR);
        if (!dir.exists()) {
            // mkdir creates only the last directory level, so appDataDir must already exist for it
            // to succeed.
            dir.mkdir();
        }
        return HANDOVER_DIR;
    }

    /**
     * Not persisted: it starts at 1.0 in each process and changes only through setAnchorRadius;
     * the confirm screen reads it when drawing anchors.
     */
    private static float anchorRadius = 1.0f;

    public static float getAnchorRadius() {
        return anchorRadius;
    }

    /**
     * Creates the store on the first call, using the application context, under a class lock so
     * concurrent first calls build it once.
     */
    public static HelpSelfieConfig getInstance() {
        if (instance == null) {
            synchronized (HelpSelfieConfig.class) {
                if (instance == null) {
                    instance = new HelpSelfieConfig(AppContext.getContext(), PREF_NAME);
                }
            }
        }
        return instance;
    }

    public static boolean isGuideShown() {
        return getInstance().getBoolean2(KEY_SHOW_GUIDE, false);
    }

    public static boolean isGiveOthersShown() {
        return getInstance().getBoolean2(KEY_SHOW_GIVE_OTHERS, false);
    }

    public static void markGuideShown() {
        getInstance().putBoolean2(KEY_SHOW_GUIDE, true);
    }

    public static void markGiveOthersShown() {
        getInstance().putBoolean2(KEY_SHOW_GIVE_OTHERS, true);
    }

    public static int getScoreShowState() {
        // Defaults to STATE_UNSHOWN (1) when nothing has been stored.
        return getInstance().getInt2(KEY_SCORE_SHOW_STATE, ScoreShowState.STATE_UNSHOWN);
    }

    public static void setAnchorRadius(float anchorRadius) {
        HelpSelfieConfig.anchorRadius = anchorRadius;
    }

    public static void setScoreShowState(@ScoreShowState int state) {
        getInstance().putInt2(KEY_SCORE_SHOW_STATE, state);
    }

    public static boolean isShortcutShown() {
        return getInstance().getBoolean2("help_selfie_shortcut_show", false);
    }

    public static boolean isShortcutFirst() {
        // Unlike the other flags, this one defaults to true, so it reads as first until
        // setShortcutFirst(false) is stored.
        return getInstance().getBoolean2("help_selfie_shortcut_first", true);
    }

    public static void setShortcutFirst(boolean first) {
        getInstance().putBoolean2("help_selfie_shortcut_first", first);
    }

    public static void setShortcutShown(boolean state) {
        getInstance().putBoolean2("help_selfie_shortcut_show", state);
    }

    /**
     * Restricts score-state ints to 1, 2 and 3 for lint checks on setScoreShowState; these are the
     * values stored in preferences.
     */
    @IntDef({ScoreShowState.STATE_UNSHOWN, ScoreShowState.STATE_SHOWN, ScoreShowState.STATE_COMPLETED})
    public @interface ScoreShowState {
        //未显示
        int STATE_UNSHOWN = 1;

        //已显示
        int STATE_SHOWN = 2;

        //显示完成
        int STATE_COMPLETED = 3;
    }
}
