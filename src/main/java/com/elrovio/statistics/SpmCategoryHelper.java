/*
 * Builds SPM category codes from feature strings and serves code lists and event reporting to the
 * SPM library through AnalyticsReporter. Static helpers join feature sets into a sorted comma
 * string for SpmCache. They also turn the placeholder categories -2, -9 and -1 into BP_cat codes
 * taken from the middle segment of a three-part feature. The instance methods delegate to
 * AbTestHelper, AbTestManager and AnalyticsAgent2.
 */
package com.elrovio.statistics;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.elrovio.beautyplus.util.AbTestHelper;
import com.renvozo.library.hwanalytics.spm.AnalyticsReporter;
import com.renvozo.library.hwanalytics.spm.MeepoCode;
import com.renvozo.library.hwanalytics.spm.SpmCache;

import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/** 上报玩法二级Category编码的辅助类 */
public class SpmCategoryHelper implements AnalyticsReporter {

    /**
     * A null or empty set yields an empty string, so nothing is cached in that case.
     */
    public static void reportSourceFeatures(HashSet<String> features) {
        String value = joinSortedSet(features);
        if (!TextUtils.isEmpty(value)) {
            SpmCache.INSTANCE.put("source_feature_content", value);
        }
    }

    /**
     * Sorts a copy so the result does not depend on HashSet order, then removes the trailing
     * comma, so {b, a} becomes a,b.
     */
    public static String joinSortedSet(HashSet<String> features) {
        StringBuilder builder = new StringBuilder();
        if (features != null && !features.isEmpty()) {
            LinkedList<String> list = new LinkedList<>(features);
            Collections.sort(list);
            for (String feature : list) {
                builder.append(feature).append(",");
            }
            String result = builder.toString();
            return result.substring(0, result.length() - 1);
        }
        return "";
    }

    /**
     * 编码 BP_cat_{feature按"_"拆分后的第二段}_RET
     *
     * @param feature 当前玩法category
     * @return 编码，格式不符时返回默认编码
     */
    private static String buildRetCode(String feature) {
        // Only a feature with exactly three segments keeps its middle one, so x_abc_y gives
        // BP_cat_abc_RET while a_b or a_b_c_d gives BP_cat_DEF_RET. Because split drops trailing
        // empty segments, a_b_ also counts as two segments.
        String[] array = feature.split("_");
        if (array == null || array.length != 3) {
            return "BP_cat_DEF_RET";
        }
        return new StringBuilder().append("BP_cat_").append(array[1]).append("_RET").toString();
    }

    /**
     * 编码 BP_cat_{feature按"_"拆分后的第二段}_REM
     *
     * @param feature 当前玩法category
     * @return 编码，格式不符时返回默认编码
     */
    private static String buildRemCode(String feature) {
        String[] array = feature.split("_");
        if (array == null || array.length != 3) {
            return "BP_cat_DEF_REM";
        }
        return new StringBuilder().append("BP_cat_").append(array[1]).append("_REM").toString();
    }

    /**
     * 编码 BP_cat_{feature按"_"拆分后的第二段}_COL
     *
     * @param feature 当前玩法category
     * @return 编码，格式不符时返回默认编码
     */
    private static String buildColCode(String feature) {
        String[] array = feature.split("_");
        if (array == null || array.length != 3) {
            return "BP_cat_DEF_COL";
        }
        return new StringBuilder().append("BP_cat_").append(array[1]).append("_COL").toString();
    }

    /**
     * category为-2、-9、-1时, 按当前玩法映射出需要使用的category
     *
     * @param category 收到的category
     * @param feature 当前玩法category
     * @return 映射后的完整编码, 其余情况原样返回category
     */
    public static String mapCategoryCode(String category, String feature) {
        // Category -2 with feature x_abc_y returns BP_cat_abc_REM, while a category such as 5 is
        // returned unchanged and the feature is ignored.
        if ("-2".equals(category)) {
            return buildRemCode(feature);
        }
        if ("-9".equals(category)) {
            return buildRetCode(feature);
        }
        if ("-1".equals(category)) {
            return buildColCode(feature);
        }
        return category;
    }

    /**
     * feature为-2、-9时返回模板二级编码, 其余情况原样返回
     *
     * @param feature 当前玩法
     * @return 模板二级编码
     */
    public static String getTemplateCategory(String feature) {
        // Unlike mapCategoryCode, here the input itself is the placeholder and no segment is taken
        // from it.
        if ("-2".equals(feature)) {
            return "BP_cat_TEM_REM";
        }
        if ("-9".equals(feature)) {
            return "BP_cat_TEM_RET";
        }
        return feature;
    }

    @Override
    @Nullable
    public List<MeepoCode> getCodes() {
        return AbTestHelper.getSpmEntries();
    }

    @Nullable
    @Override
    public List<MeepoCode> getCounts() {
        return AbTestManager.INSTANCE.getAbCodes();
    }

    @Override
    public void reportEvent(String eventId, Map<String, String> params) {
        // Forwards events reported by the SPM library unchanged to AnalyticsAgent2.logEvent.
        AnalyticsAgent2.logEvent(eventId, params);
    }

    private static JSONObject cachedJson = null;
}
