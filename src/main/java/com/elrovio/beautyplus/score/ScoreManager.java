package com.elrovio.beautyplus.score;

import android.content.Context;

import com.elrovio.beautyplus.abtest.ABTestManager;
import com.elrovio.widget.dialog.ScoreDialog;

/**
 * The rating dialog of a scene: the scene is the code of a rating A/B experiment, and the dialog
 * shows only while that experiment is active and its own rules (counts, chance) let it.
 */
public final class ScoreManager {

    /**
     * Created eagerly with the class, so every caller shares one instance.
     */
    private static final ScoreManager INSTANCE = new ScoreManager();

    private ScoreManager() {
    }

    public static ScoreManager getInstance() {
        return INSTANCE;
    }

    /** beauty picks the experiment's beauty-flow counters instead of the plain ones. */
    public void showScoreDialog(Context context, int scene, ScoreDialog.ScoreDialogListener listener, boolean beauty) {
        ABTestManager tests = ABTestManager.getInstance();
        if (tests.resolveTest(context, scene, beauty) != 0) {
            tests.showTest(context, scene, listener, beauty);
        }
    }
}
