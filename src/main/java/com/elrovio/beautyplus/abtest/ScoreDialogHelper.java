/*
 * Decides whether a rating dialog for one A/B experiment should appear, shows it, and logs its
 * impressions and answers. shouldShow checks the network, a stored count of dialogs already
 * displayed, a call counter against the config threshold, and a persisted random draw against the
 * config weight. showScoreDialog then builds and shows the dialog on the main thread. Counters
 * live in AbTestStorage under keys derived from the config, with a _BEAUTY suffix when the beauty
 * flag is set, so the two variants are counted apart. The DialogManager callbacks only log
 * analytics events tagged with the ab code.
 */
package com.elrovio.beautyplus.abtest;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.elrovio.beautyplus.abtest.storage.AbTestStorage;
import com.elrovio.beautyplus.util.AbTestHelper;
import com.elrovio.statistics.AnalyticsAgent2;
import com.elrovio.util.MainThread2;
import com.elrovio.widget.dialog.DialogManager;
import com.elrovio.widget.dialog.ScoreDialog;
import com.renvozo.library.util.Debug.Debug;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class ScoreDialogHelper implements DialogManager.ScoreDialogCallback {

    /**
     * Appended to the show-count and learn-more keys when the beauty flag is set, so the beauty
     * variant gets its own counters.
     */
    private final static String SUFFIX_BEAUTY = "_BEAUTY";
    // 实验配置
    private ScoreConfig config;
    // 是否需要网络
    private boolean requireNetwork = false;
    // 弹窗展示的开始时间
    private long showStartTime = 0;

    public ScoreDialogHelper(@NonNull ScoreConfig config) {
        this.config = config;
    }

    /**
     * 判断是否应弹出
     */
    public boolean shouldShow(Context context, boolean beauty) {
        // With requireNetwork set, an offline device is refused here, because the dialog is then
        // built in URL mode.
        if (config == null || (requireNetwork && !com.renvozo.library.util.net.NetworkUtils.isNetworkAvailable(context))) {
            return false;
        }

        // showScoreDialog raises this counter on each display, and a rating sets it to 2, so one
        // earlier display ends all later offers for this variant.
        int prelearnCount = getLearnMoreCount(context, beauty);

        // 弹了也没用
        if (prelearnCount >= 1) {
            return false;
        }

        // 未达展示次数
        int count = getShowCount(context, beauty);
        // Each call below the threshold only advances the stored count. With a threshold of 3,
        // stored 0 saves 1 and returns false, and stored 1 saves 2 and returns false. Stored 2 is
        // not below 2, so the third call reaches the random check, and the count is not advanced
        // after that. A threshold of 1 or less goes straight to the random check.
        if (count < config.getShowThreshold() - 1) {
            saveShowCount(context, count + 1, beauty);
            return false;
        }

        // 随机数判断是否命中实验
        return isRandomHit(context, beauty);
    }

    /**
     * 显示评分弹窗
     *
     * @param context 上下文
     * @return 始终返回 false
     */
    public boolean showScoreDialog(Context context, ScoreDialog.ScoreDialogListener listener, boolean beauty) {
        // The dialog is built and shown later on the main thread, so the return value cannot
        // report whether it appeared, and callers must not rely on it.
        MainThread2.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                ScoreDialog.ScoreDialogBuilder builder = new ScoreDialog.ScoreDialogBuilder()
                        .setMessage(config.getMessage())
                        .setTitle(config.getTitle())
                        .setImageRes(config.getImageRes())
                        .setUrlMode(requireNetwork)
                        .setImageUrl(config.getImageUrl())
                        .setListener(new ScoreDialog.ScoreDialogListener() {
                            @Override
                            public void onClose() {
                                // 不给好评

                                String abcode = config.getAbCode() + "";
                                // Each event carries the experiment's ab code, so dismissals,
                                // ratings and impressions can be split by experiment.
                                Map<String, String> map = new HashMap<String, String>(4);
                                map.put("实验abcode", abcode);
                                AnalyticsAgent2.logEvent("Sscore_NotNow", map);

                                // The caller's listener is optional and is told only after the
                                // event is logged.
                                if (listener != null) {
                                    listener.onClose();
                                }
                            }

                            @Override
                            public void onOtherAction() {
                                // 提交反馈
                            }

                            @Override
                            public void onRated(Context context, int score) {
                                // 允许好评

                                saveLearnCount(context, 2, beauty);

                                // The learn-more count was just set to 2, which keeps shouldShow
                                // false from now on. The logged score is shifted by one, so a
                                // listener score of 0 is reported as 1.
                                Map<String, String> map = new HashMap<String, String>(4);
                                map.put("实验abcode", config.getAbCode() + "");
                                map.put("分数", (score + 1) + "");
                                AnalyticsAgent2.logEvent("Sscore_Submit", map);

                                if (listener != null) {
                                    listener.onRated(context, score);
                                }
                            }
                        });

                Dialog dialog = builder.build(context);

                // The count is raised whether or not the user answers, so merely displaying the
                // dialog is enough for shouldShow to refuse later calls.
                int learnCount = getLearnMoreCount(context, beauty);
                saveLearnCount(context, learnCount + 1, beauty);
                dialog.show();

                // The impression is logged only after show() has been called.
                String abcode = config.getAbCode() + "";
                Map<String, String> map = new HashMap<String, String>(4);
                map.put("实验abcode", abcode);
                AnalyticsAgent2.logEvent("Sscore_imp", map);
            }
        });
        return false;
    }

    /**
     * 获取提交数
     *
     * @param context 上下文
     * @return 提交数
     */
    private int getSubmitCount(Context context) {
        int count = 0;
        if (config != null && config.getSubmitCountKey() != null && !config.getSubmitCountKey().isEmpty()) {
            count = AbTestStorage.getInt3(context, config.getSubmitCountKey());
        }
        return count;
    }

    /**
     * 获取弹窗展示数
     *
     * @param context 上下文
     * @return 展示数
     */
    private int getShowCount(Context context, boolean beauty) {
        int count = 0;
        // With no key configured, the count stays 0 and saveShowCount writes nothing, so a
        // threshold above 1 keeps shouldShow returning false.
        if (config != null && !TextUtils.isEmpty(config.getShowCountKey())) {
            String key;
            if (beauty) {
                key = config.getShowCountKey() + SUFFIX_BEAUTY;
            } else {
                key = config.getShowCountKey();
            }
            count = AbTestStorage.getInt3(context, key);
        }
        return count;
    }

    /**
     * 显示弹窗点击可执行去评分的次数
     */
    private int getLearnMoreCount(Context context, boolean beauty) {
        int count = 0;
        // With no key configured, this reads 0, so earlier displays or ratings do not stop later
        // offers.
        if (config != null && !TextUtils.isEmpty(config.getLearnMoreCountKey())) {
            String key;
            if (beauty) {
                key = config.getLearnMoreCountKey() + SUFFIX_BEAUTY;
            } else {
                key = config.getLearnMoreCountKey();
            }
            count = AbTestStorage.getInt3(context, key);
        }
        return count;
    }

    /**
     * 是否要弹出窗口
     *
     * @param context 上下文
     * @return true: 弹出
     */
    private boolean isDialogEnabled(Context context) {
        boolean enable = false;
        if (config != null && !TextUtils.isEmpty(config.getEnableKey())) {
            enable = AbTestStorage.getBoolean3(context, config.getEnableKey());
        }
        return enable;
    }

    /**
     * 获取实验码
     *
     * @return 实验码
     */
    public int getExperimentCode() {
        // Falls back to 0 when no config is held.
        if (config != null) {
            return config.getAbCode();
        }
        return 0;
    }

    /**
     * 是否要弹出框
     */
    public boolean canShow() {
        // Without a network requirement, the dialog is always allowed; otherwise the ab code must
        // be enabled in AbTestHelper.
        if (!requireNetwork) {
            return true;
        }
        return AbTestHelper.isEnabled(getExperimentCode());
    }

    /**
     * This flag affects both the offline check in shouldShow and the URL mode of the built dialog,
     * so set it before calling either.
     */
    public void setRequireNetwork(boolean requireNetwork) {
        this.requireNetwork = requireNetwork;
    }

    /**
     * 保存是否弹窗
     *
     * @param context 上下文
     * @param enable  是否弹窗
     */
    private void saveEnabled(Context context, boolean enable) {
        if (config != null && !TextUtils.isEmpty(config.getEnableKey())) {
            AbTestStorage.putBoolean3(context, config.getEnableKey(), enable);
        }
    }

    /**
     * 保存提交数
     */
    private void saveSubmitCount(Context context, int count) {
        if (config != null && !TextUtils.isEmpty(config.getSubmitCountKey())) {
            AbTestStorage.putInt3(context, config.getSubmitCountKey(), count);
        }
    }

    /**
     * 保存展示次数
     *
     * @param context 上下文
     * @param count   展示次数
     */
    private void saveShowCount(Context context, int count, boolean beauty) {
        if (config != null && !TextUtils.isEmpty(config.getShowCountKey())) {
            String key;
            if (beauty) {
                key = config.getShowCountKey() + SUFFIX_BEAUTY;
            } else {
                key = config.getShowCountKey();
            }
            // getShowCount reads back this value, so both methods must build the key by the same
            // rule.
            AbTestStorage.putInt3(context, key, count);
        }
    }

    /**
     * 保存去评分的次数
     */
    private void saveLearnCount(Context context, int count, boolean beauty) {
        // Writes to the key that getLearnMoreCount reads; shouldShow stops offering once this
        // value is 1 or more.
        if (config != null && !TextUtils.isEmpty(config.getLearnMoreCountKey())) {
            String key;
            if (beauty) {
                key = config.getLearnMoreCountKey() + SUFFIX_BEAUTY;
            } else {
                key = config.getLearnMoreCountKey();
            }
            AbTestStorage.putInt3(context, key, count);
        }
    }

    @Override
    public void onLearnMore() {
        long duration = System.currentTimeMillis() - showStartTime;

        Map<String, String> map = new HashMap<String, String>(4);
        map.put("弹窗展示时长", formatDuration(duration));
        map.put("实验abcode", config.getAbCode() + "");
        AnalyticsAgent2.logEvent("Dscore_LearnMore", map);
    }

    @Override
    public void onNotInterested() {
        long duration = System.currentTimeMillis() - showStartTime;

        Map<String, String> map = new HashMap<String, String>(4);
        map.put("弹窗展示时长", formatDuration(duration));
        map.put("实验abcode", config.getAbCode() + "");
        AnalyticsAgent2.logEvent("Dscore_NotInterested", map);
    }

    @Override
    public void onClose(boolean subpage) {
        // 关闭
        Map<String, String> map = new HashMap<String, String>(4);
        map.put("实验abcode", config.getAbCode() + "");
        // A true subpage means the dialog was closed from its learn-more page, false means from
        // its first page.
        map.put("位置", subpage ? "learnmore页关闭" : "弹窗首页关闭");
        AnalyticsAgent2.logEvent("Dscore_close", map);
    }

    /**
     * 格式化弹窗展示时长
     *
     * @param duration 弹窗展示时长
     * @return 评分弹窗展示与用户交互的时长格式化
     */
    private String formatDuration(long duration) {
        // Buckets the duration by whole seconds. 2500 ms gives 2.5, which rounds up to 3 and
        // yields "2-3s". Exactly 10000 ms gives 10.0, which is not above 10, so it yields "9-10s",
        // and 10001 ms gives "10s以上".
        float durationF = duration / 1000.0f;
        int durationI = (int) Math.ceil(durationF);

        if (durationF > 10) {
            return "10s以上";
        } else {
            return (durationI - 1) + "-" + durationI + "s";
        }
    }

    /**
     * 实验是否命中
     *
     * @param context 上下文
     * @return true: 命中实验设置
     */
    private boolean isRandomHit(Context context, boolean beauty) {
        String rkey;
        if (beauty) {
            rkey = "KEY_S_RANDOM_BEAUTY_" + config.getAbCode();
        } else {
            rkey = "KEY_S_RANDOM_" + config.getAbCode();
        }
        // The draw is stored per ab code and variant, with -1 marking a missing value, so a user
        // keeps the same draw across calls and stays either in or out of the experiment.
        int random = AbTestStorage.getIntOrDefault(context, rkey, -1);

        if (random < 0) {
            Random randomObj = new Random();
            // [1, 100]
            random = randomObj.nextInt(100) + 1;
            AbTestStorage.putInt3(context, rkey, random);
        }

        Debug.e("dev", "实验码: " + config.getAbCode() + ", 随机数: " + random + ", 权重: " + config.getWeight());

        // A draw hits when it is at most the weight, so a draw of 42 hits with a weight of 50 and
        // misses with 40, and a weight of 100 admits every draw. The config must also report
        // itself enabled.
        return random <= config.getWeight() && config.isEnabled();
    }
}
