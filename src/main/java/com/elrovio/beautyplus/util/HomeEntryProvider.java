/*
 * Builds the BeautyItem entries for the home screen: a trend page, a tutorial and a questionnaire,
 * each with a name resource, a URL in its text and a numeric type. getAllEntries returns them in
 * that order. The trend and questionnaire entries pick their URL from the device location that
 * LocationUtils reports, and typeToKey maps the same type numbers to fixed string keys.
 */
package com.elrovio.beautyplus.util;

import android.app.Application;

import app.core.context.AppContext;
import com.elrovio.beautyplus.data.BeautyItem;
import com.elrovio.util.LocationUtils;
import com.res.ANRTrace;
import com.res.provider.ResSTRING;

import java.util.ArrayList;
import java.util.List;

public class HomeEntryProvider {

    /**
     * @return 返回所有的入口数据
     */
    public static List<BeautyItem> getAllEntries() {
        ANRTrace.e(11232);
        // A new list is built on each call, in the order trend, tutorial, questionnaire.
        List<BeautyItem> entries = new ArrayList<>();
        entries.add(getTrendEntry());
        entries.add(getTutorialEntry());
        entries.add(getQuestionnaireEntry());
        ANRTrace.a(11232);
        return entries;
    }

    public static BeautyItem getTrendEntry() {
        ANRTrace.e(11234);
        BeautyItem item = new BeautyItem();
        item.setNameResId(ResSTRING.home_trend);
        // Codes are compared case-sensitively with upper-case two-letter codes; equals is called
        // on the literal, so a null code falls through to the default page.
        String countryCode = LocationUtils.getLocation(AppContext.getContext()).getCountry_code();
        String path;
        // Singapore and Malaysia share one page, each other listed country has its own, and any
        // unlisted or null country gets the English course page.
        if ("SG".equals(countryCode) || "MY".equals(countryCode)) { // 新加坡、马来西亚
            path = "https://api.photoapp.example/promotion/h5/20171201140747/index.html";
        } else if ("TH".equals(countryCode)) { // 泰国
            path = "https://api.photoapp.example/promotion/h5/20171201151732/index.html";
        } else if ("JP".equals(countryCode)) { // 日本
            path = "https://api.photoapp.example/promotion/h5/20171201160915/index.html";
        } else if ("KR".equals(countryCode)) { // 韩国
            path = "https://api.photoapp.example/promotion/h5/20171201163227/index.html";
        } else if ("BR".equals(countryCode)) { // 巴西
            path = "https://api.photoapp.example/promotion/h5/20171201185026/index.html";
        } else if ("VN".equals(countryCode)) { // 越南
            path = "https://api.photoapp.example/promotion/h5/20171201193017/index.html";
        } else if ("ID".equals(countryCode)) { // 印尼
            path = "https://api.photoapp.example/promotion/h5/20171201200200/index.html";
        } else if ("PH".equals(countryCode)) { // 菲律宾
            path = "https://api.photoapp.example/promotion/h5/20171201213448/index.html";
        } else {
            path = "https://api.imaging.example/photoapp/course?lang=en";
        }
        item.setText(path);
        // Type 3, which typeToKey turns into "beauty_course".
        item.setType(3);
        ANRTrace.a(11234);
        return item;
    }

    public static BeautyItem getTutorialEntry() {
        ANRTrace.e(11235);
        BeautyItem beautyItem = new BeautyItem();
        beautyItem.setNameResId(ResSTRING.home_tutorial);
        beautyItem.setText("https://api.imaging.example/photoapp/course");
        // Type 1, which typeToKey turns into "newuser_guide".
        beautyItem.setType(1);
        ANRTrace.a(11235);
        return beautyItem;
    }

    public static BeautyItem getQuestionnaireEntry() {
        ANRTrace.e(11236);
        BeautyItem beautyItem = new BeautyItem();
        beautyItem.setNameResId(ResSTRING.home_questionnaire);
        // The cast throws ClassCastException if AppContext returns a Context that is not an
        // Application.
        Application appContext = (Application) AppContext.getContext();
        String lang;
        // Checks run in this order and the first true one wins, so a device matching two checks
        // gets the earlier code; for example Japan gives "jp", South Korea "kor", and anything
        // unmatched "en".
        if (LocationUtils.isPhilippines(appContext)) {
            lang = "tl";
        } else if (LocationUtils.isJapan(appContext)) {
            lang = "jp";
        } else if (LocationUtils.isSouthKorea(appContext)) {
            lang = "kor";
        } else if (LocationUtils.isIndonesia(appContext)) {
            lang = "id";
        } else if (LocationUtils.isVietnam(appContext)) {
            lang = "vi";
        } else if (LocationUtils.isThailand(appContext)) {
            lang = "th";
        } else if (LocationUtils.isIndia(appContext)) {
            lang = "in";
        } else if (LocationUtils.isBrazil(appContext)) {
            lang = "pt";
        }else {
            lang = "en";
        }
        // The language code fills the format argument of the questionnaire_investigation_url
        // string resource.
        beautyItem.setText(appContext.getString(ResSTRING.questionnaire_investigation_url, lang));
        // Type 2, which typeToKey turns into "Questionnaire_investigation".
        beautyItem.setType(2);
        ANRTrace.a(11236);
        return beautyItem;
    }

    /**
     * type转成唯一标志key
     */
    private static String typeToKey(BeautyItem item) {
        ANRTrace.e(11233);
        String key = null;
        // Types 1 to 4 map to fixed keys and any other type leaves key null; type 4 has a key
        // although no entry of that type is built here.
        switch (item.getType()) {
            case 1:
                key = "newuser_guide";
                break;
            case 3:
                key = "beauty_course";
                break;
            case 2:
                key = "Questionnaire_investigation";
                break;
            case 4:
                key = "tarte_makeup";
                break;
        }
        ANRTrace.a(11233);
        return key;
    }
}
