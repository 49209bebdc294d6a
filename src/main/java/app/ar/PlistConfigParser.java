/*
 * Parses a plist whose root dictionary holds one entry dictionary per index into a ConfigEntry
 * array of the same length. AR and Filter folder names are resolved against the plist's own
 * directory, and optional keys map to -1 when absent. An optional ConfigModifier may replace each
 * entry after the built-in keys are read. Each return is preceded by ANRTrace.a with the number
 * passed to ANRTrace.e at entry. A null or empty root and any Exception both yield null.
 */
package app.ar;

import android.content.res.AssetManager;

import com.renvozo.core.parse.MteDict;
import com.renvozo.core.parse.MtePlistParser;
import com.res.ANRTrace;

public class PlistConfigParser {

    public static ConfigEntry[] parseConfigs(String plistFilePath, AssetManager assetManager, ConfigModifier modifier) {
        ANRTrace.e(49223);
        MtePlistParser plist = new MtePlistParser();
        MteDict root = null;
        try {
            root = plist.parse(plistFilePath, assetManager);
            // A missing or empty root returns null rather than an empty array.
            if (root == null || root.size() == 0) {
                ANRTrace.a(49223);
                return null;
            }

            // Sized to the root so that result index i matches dictionary index i; an index whose
            // item is null stays null in the array.
            ConfigEntry[] results = new ConfigEntry[root.size()];

            for (int i = 0; i < root.size(); i++) {
                // This cast, like the String casts below, throws if the value has another type,
                // and the catch then turns the whole file into a null result.
                MteDict item = (MteDict) root.objectForIndex(i);
                if (item == null) {
                    continue;
                }

                ConfigEntry entry = new ConfigEntry();

                // For example, for "ar/list.plist" the last slash is at index 2, so relativeRoot
                // is "ar/" and an AR value "cat" gives "ar/cat/configuration.plist".
                int pathIndex = plistFilePath.lastIndexOf("/");
                String relativeRoot;
                if (pathIndex == -1) {
                    relativeRoot = plistFilePath;
                } else {
                    relativeRoot = plistFilePath.substring(0, pathIndex + 1);
                }

                String ar = (String) item.objectForKey("AR");
                if (ar != null) {
                    entry.configPath = relativeRoot + ar + "/configuration.plist";
                }

                String filter = (String) item.objectForKey("Filter");
                if (filter != null) {
                    entry.filterConfigPath = relativeRoot + filter + "/filterConfig.plist";
                }

                String vaildRatio = (String) item.objectForKey("VaildRatio");
                entry.validRatio = 0;
                // each listed ratio index sets its own flag bit
                if (vaildRatio != null) {
                    // Index 0 maps to bit 8, while 1, 2 and 3 map to 1, 2 and 4, so "0,2" yields
                    // 8|2 = 10; each check is a substring match on the raw text.
                    if (vaildRatio.contains("0")) {
                        entry.validRatio |= 8;
                    }
                    if (vaildRatio.contains("1")) {
                        entry.validRatio |= 1;
                    }
                    if (vaildRatio.contains("2")) {
                        entry.validRatio |= 2;
                    }
                    if (vaildRatio.contains("3")) {
                        entry.validRatio |= 4;
                    }
                }

                entry.multiFace = item.booleanValueForKey("MultiFace");
                entry.ignoreFace = item.intValueForKey("IgnoreFace");

                // The value -1 records that the key is absent, so callers can tell it apart from
                // an explicit 0.
                if (item.objectForKey("isChangeFilterZorder") == null) {
                    entry.changeFilterZorder = -1;
                } else {
                    entry.changeFilterZorder = item.intValueForKey("isChangeFilterZorder");
                }
                entry.atMusic = item.booleanValueForKey("ATMusic");
                entry.arType = item.intValueForKey("ARType");
                entry.needResetBgm = item.booleanValueForKey("IsNeedResetBGM");
                entry.needResetSound = item.booleanValueForKey("IsNeedResetSound");
                entry.backLightAlpha = item.booleanValueForKey("isBackLightAlpha");
                entry.needFaceLiftChange = item.booleanValueForKey("isNeedFaceLiftChange");
                entry.messageType = item.stringValueForKey("MessageType");
                entry.messageWhat = item.stringValueForKey("MessageWhat");

                if (item.objectForKey("SpecialFace") == null) {
                    entry.specialFace = -1;
                } else {
                    // Booleans are stored as 1 or 0 so that the same -1 absence marker fits an int
                    // field.
                    entry.specialFace = item.booleanValueForKey("SpecialFace") ? 1 : 0;
                }

                if (item.objectForKey("SpecialStaticeMakeup") == null) {
                    entry.specialStaticMakeup = -1;
                } else {
                    entry.specialStaticMakeup = item.booleanValueForKey("SpecialStaticeMakeup") ? 1 : 0;
                }

                if (item.objectForKey("DisableTouch") == null) {
                    entry.disableTouch = -1;
                } else {
                    entry.disableTouch = item.intValueForKey("DisableTouch");
                }

                if (item.objectForKey("ChangeCamera") == null) {
                    entry.changeCamera = -1;
                } else {
                    entry.changeCamera = item.intValueForKey("ChangeCamera");
                }

                //添加滤镜透明度配置
                if (item.objectForKey("FilterAlpha") == null) {
                    entry.filterAlpha = -1;
                } else {
                    entry.filterAlpha = item.intValueForKey("FilterAlpha");
                }

                // The modifier receives the raw item and its index, and its return value replaces
                // the entry, so it may substitute another object.
                if (modifier != null) {
                    entry = modifier.modify(entry, item, i);
                }

                // This is set after the modifier so that whatever entry it returned still carries
                // the dictionary; every entry gets the shared root, not its own item.
                entry.dict = root;
                results[i] = entry;

            }
            ANRTrace.a(49223);
            return results;
        } catch (Exception e) {
            e.printStackTrace();
        }
        ANRTrace.a(49223);
        return null;
    }

}
