/*
 * Holds static helpers for the subscription flow. They pull a short-link id out of a link string
 * or a parameter map. They build title and subtitle text from the yearly free-trial period
 * reported by SubscribeManager. They also sort editor fragments into two groups by their runtime
 * class. Each method keeps no state of its own, and each traced method pairs ANRTrace.enter and
 * ANRTrace.exit with its own constant, calling exit before every return.
 */
package com.elrovio.util;

import android.text.TextUtils;

import com.elrovio.studio.function.GaldaRixFragment;
import com.elrovio.studio.function.AiEnhanceFragment;
import com.elrovio.studio.function.BaseSubFragment;
import com.elrovio.studio.function.DispersionFragment;
import com.elrovio.studio.function.EliminateFragment;
import com.elrovio.studio.function.EvenlyFragment;
import com.elrovio.studio.function.MosaicFragment;
import com.elrovio.studio.function.NewSkinColorFragment;
import com.elrovio.studio.function.RelightFragment;
import com.elrovio.studio.function.RemoveWrinkleFragment;
import com.elrovio.studio.function.SegmentFragment;
import com.elrovio.studio.function.StyleFragment;
import com.elrovio.studio.function.TeethCorrectFragment;
import com.elrovio.studio.function.ar.StudioArFragment;
import com.elrovio.studio.function.bodyshape.BodyShapeFragment;
import com.elrovio.studio.function.makeup.StudioMakeupFragment;
import com.elrovio.studio.function.relight.NewRelightFragment;
import com.elrovio.studio.function.remold.RemoldFragment;
import com.elrovio.studio.sticker.EraserFragment;
import com.renvozo.library.util.Debug.Debug;
import com.res.ANRTrace;
import com.res.provider.ResSTRING;

import app.settings.SubscribeManager;

import app.core.context.AppContext;

import java.util.Map;

import javax.annotation.Nullable;

/**
 * 订阅对的服务界面跳转判断逻辑
 */
public class FragmentUtils {

    /**
     * Tag passed to Debug.log. It is public and not final, and the static block sets it to
     * "SubsUtil".
     */
    public static String TAG;

    /**
     * Used only as a marker: a link must contain it to reach the path-segment branch of
     * extractShortLinkId.
     */
    private static final String ONE_LINK_KEY = "onelink";

    /**
     * Used both as the query-parameter name searched in link strings and as the key looked up in
     * getShortLink's map.
     */
    private static final String SHORT_LINK_KEY = "shortlink";

    static {
        ANRTrace.enter(11756);
        TAG = "SubsUtil";
        ANRTrace.exit(11756);
    }

    /**
     * 从onelink连接中获取shortlink，返回获取到的shortlink元素
     */
    @Nullable
    public static String extractShortLinkId(String oneLinkIdentifier) {
        // Returns null for a null or empty input, for input matching neither branch, and for any
        // exception thrown while cutting the string, which is logged and swallowed.
        ANRTrace.enter(11751);
        Debug.log(TAG, "准备过滤的onelink连接: " + oneLinkIdentifier);
        String shortLinkId = null;
        if (!TextUtils.isEmpty(oneLinkIdentifier)) {
            try {
                // The query form wins when present. The value begins one character past the first
                // occurrence of the key, skipping the separator after it, and ends before the next
                // "&". For example, "a?shortlink=k1&pid=2" gives "k1". A string ending in exactly
                // "shortlink" makes the substring start beyond its length; that throws, and the
                // result is null.
                if (oneLinkIdentifier.contains(SHORT_LINK_KEY)) {
                    oneLinkIdentifier = oneLinkIdentifier.substring(oneLinkIdentifier.indexOf(SHORT_LINK_KEY) + ((SHORT_LINK_KEY).length()) + 1);
                    if (oneLinkIdentifier.contains("&")) {
                        shortLinkId = oneLinkIdentifier.substring(0, oneLinkIdentifier.indexOf("&"));
                    } else {
                        shortLinkId = oneLinkIdentifier;
                    }
                } else if ((oneLinkIdentifier.startsWith("https://") || oneLinkIdentifier.startsWith("https%3A%2F%2F"))
                        && oneLinkIdentifier.contains(ONE_LINK_KEY)) {
                    if (oneLinkIdentifier.contains("/")) {
                        oneLinkIdentifier = oneLinkIdentifier.substring(oneLinkIdentifier.lastIndexOf("/") + 1);
                        if (oneLinkIdentifier.contains("?")) {
                            shortLinkId = oneLinkIdentifier.substring(0, oneLinkIdentifier.indexOf("?"));
                        } else {
                            shortLinkId = oneLinkIdentifier;
                        }
                    } else if (oneLinkIdentifier.contains("%2F")) {
                        // Same cut on the percent-encoded form. For example,
                        // "https%3A%2F%2Fhost%2Fonelink%2FAb12%3Fc%3D1" keeps "Ab12%3Fc%3D1" after
                        // the last "%2F" and returns "Ab12".
                        oneLinkIdentifier = oneLinkIdentifier.substring(oneLinkIdentifier.lastIndexOf("%2F") + ("%2F").length());
                        if (oneLinkIdentifier.contains("%3F")) {
                            shortLinkId = oneLinkIdentifier.substring(0, oneLinkIdentifier.indexOf("%3F"));
                        } else {
                            shortLinkId = oneLinkIdentifier;
                        }
                    }
                }
            } catch (Exception e) {
                Debug.logThrowable(e);
            }
        }
        ANRTrace.exit(11751);
        return shortLinkId;
    }

    /**
     * 从参数中获取shortlink的值
     */
    @Nullable
    public static String getShortLink(final Map<String, Object> map) {
        // Returns the value only when the key exists and maps to a String. A null map, a missing
        // key or a non-String value all give null.
        ANRTrace.enter(11750);
        String shortLink = null;
        if (map != null) {
            if (map.containsKey(SHORT_LINK_KEY)) {
                final Object shortLinkObj = map.get(SHORT_LINK_KEY);
                if (shortLinkObj instanceof String) {
                    shortLink = (String) shortLinkObj;
                }
            }
        }
        ANRTrace.exit(11750);
        return shortLink;
    }

    public static String getFreeTrialTitle() {
        // A positive period selects the free-trial string, with the period passed as an int format
        // argument. Zero or a negative value falls back to the generic unlock text.
        ANRTrace.enter(11755);
        int trial = SubscribeManager.getYearlyFreeTrialPeriod();
        if (trial > 0) {
            String string = AppContext.getContext().getString(ResSTRING.get_a_free_trial, trial);
            ANRTrace.exit(11755);
            return string;
        } else {
            String defaultString = AppContext.getContext().getString(ResSTRING.unlock_all_exclusive_effects);
            ANRTrace.exit(11755);
            return defaultString;
        }
    }

    /** Same as {@link #getFreeTrialTitle}. */
    public static String getBannerTitle() {
        return getFreeTrialTitle();
    }

    public static String getFreeTrialSubtitle() {
        // Uses the same rule as getFreeTrialTitle, with different resources. Here the period is
        // passed to the format as a String rather than an int.
        ANRTrace.enter(11754);
        int trial = SubscribeManager.getYearlyFreeTrialPeriod();
        if (trial > 0) {
            String string = AppContext.getContext().getString(ResSTRING.get_a_free_trail_for_premium, String.valueOf(trial));
            ANRTrace.exit(11754);
            return string;
        } else {
            String defaultString = AppContext.getContext().getString(ResSTRING.join_to_unlock_all_exclusive_effects);
            ANRTrace.exit(11754);
            return defaultString;
        }
    }

    public static boolean isSpecialEffectFragment(BaseSubFragment fragment) {
        // The instanceof tests also match subclasses and return false for null. StudioArFragment
        // appears in this list and in isStudioFunctionFragment, so an AR fragment satisfies both
        // checks.
        ANRTrace.enter(11753);
        boolean isSpe = fragment instanceof MosaicFragment
                || fragment instanceof StyleFragment
                || fragment instanceof StudioMakeupFragment
                || fragment instanceof EraserFragment
                || fragment instanceof NewSkinColorFragment
                || fragment instanceof StudioArFragment;
        ANRTrace.exit(11753);
        return isSpe;
    }

    public static boolean isStudioFunctionFragment(BaseSubFragment fragment) {
        // The test is by runtime class, including subclasses. A null fragment returns false.
        ANRTrace.enter(11752);
        boolean isStudio = fragment instanceof SegmentFragment
                || fragment instanceof AiEnhanceFragment
                || fragment instanceof GaldaRixFragment
                || fragment instanceof RemoldFragment
                || fragment instanceof RelightFragment
                || fragment instanceof RemoveWrinkleFragment
                || fragment instanceof BodyShapeFragment
                || fragment instanceof EliminateFragment
                || fragment instanceof DispersionFragment
                || fragment instanceof EvenlyFragment
                || fragment instanceof TeethCorrectFragment
                || fragment instanceof NewRelightFragment
                || fragment instanceof StudioArFragment;
        ANRTrace.exit(11752);
        return isStudio;

    }


}
