/*
 * Reads plist asset files whose root is an array of dicts and turns each dict into a
 * SoftFocusEntity or a TonesEntity. Soft focus lists are cached in a static map keyed by file
 * name, and every caller gets fresh copies of the cached entities. Tones lists are parsed anew on
 * each call. Parse or I/O failures are logged, and whatever entries were built before the failure
 * are returned.
 */
package com.elrovio.beautymain.utils;

import android.graphics.Color;

import com.elrovio.beautymain.data.SoftFocusEntity;
import com.elrovio.beautymain.data.TonesEntity;
import com.renvozo.library.util.Debug.Debug;
import com.renvozo.media.util.plist.Array;
import com.renvozo.media.util.plist.Dict;
import com.renvozo.media.util.plist.PListParser;
import com.renvozo.media.util.plist.PListXMLHandler;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.context.AppContext;

public class SoftFocusTonesLoader {

    /**
     * Created on the first soft focus load and keyed by asset file name. It holds the originals,
     * which are never handed out directly.
     */
    private static Map<String, List<SoftFocusEntity>> cache;

    /**
     * Each key is optional: an absent key leaves that field at the entity's own default.
     */
    private static TonesEntity parseTones(Dict dict) {
        TonesEntity tonesEntity = new TonesEntity();
        com.renvozo.media.util.plist.Integer id = dict.getConfigurationInteger("ID");
        if (id != null) {
            tonesEntity.setTonesId(id.getValue());
        }
        com.renvozo.media.util.plist.String color = dict.getConfiguration("TonesColor");
        if (color != null) {
            // Color.parseColor throws on a malformed color string. The exception reaches the catch
            // in loadTonesEffects, which ends the loop, so later dicts in the file are skipped.
            tonesEntity.setTonesColor(Color.parseColor(color.getValue()));
        }
        com.renvozo.media.util.plist.Integer alpha = dict.getConfigurationInteger("TonesAlpha");
        if (alpha != null) {
            tonesEntity.setTonesAlpha(alpha.getValue());
        }

        com.renvozo.media.util.plist.String staticsID = dict.getConfiguration("StaticsID");
        if (staticsID != null) {
            tonesEntity.setTonesStaticsId(staticsID.getValue());
        }

        return tonesEntity;
    }

    public static List<SoftFocusEntity> loadSoftFocusEffects(String fileName) {
        // A cache hit returns copies and skips both asset access and parsing.
        List<SoftFocusEntity> cachedSoftFocusEntityList = getCachedSoftFocusEffects(fileName);
        if (cachedSoftFocusEntityList != null) return cachedSoftFocusEntityList;

        List<SoftFocusEntity> softFocusList = new ArrayList<>();
        PListParser dd = new PListParser();
        dd.setHandler(new PListXMLHandler());

        InputStream is = null;
        try {
            is = AppContext.getContext().getAssets().open(fileName);
            dd.parse(is);
            PListXMLHandler handler = (PListXMLHandler) dd.getHandler();
            Array array = (Array) handler.getPList().getRoot();
            // A null or empty root leaves softFocusList empty, and that empty list is still cached
            // below.
            if (array != null && array.size() > 0) {
                for (int i = 0; i < array.size(); i++) {
                    // A root that is not an Array, or an element that is not a Dict, throws
                    // ClassCastException, which the generic catch logs.
                    Dict dict = (Dict) array.get(i);
                    SoftFocusEntity softFocusEntity = new SoftFocusEntity();
                    com.renvozo.media.util.plist.Integer defocusId = dict.getConfigurationInteger("DefocusId");
                    if (defocusId != null) {
                        softFocusEntity.mEffectId = defocusId.getValue();
                    }
                    com.renvozo.media.util.plist.Integer defocusLevel = dict.getConfigurationInteger("DefocusLevel");
                    if (defocusLevel != null) {
                        softFocusEntity.mEffectIntensity = defocusLevel.getValue();
                    }
                    com.renvozo.media.util.plist.Integer maxLevel = dict.getConfigurationInteger("MaxLevel");
                    if (maxLevel != null) {
                        softFocusEntity.mMaxIntensity = maxLevel.getValue();
                    }
                    com.renvozo.media.util.plist.Integer minLevel = dict.getConfigurationInteger("MinLevel");
                    if (minLevel != null) {
                        softFocusEntity.mMinIntensity = minLevel.getValue();
                    }
                    com.renvozo.media.util.plist.String previewRes = dict.getConfiguration("PreviewRes");
                    if (previewRes != null) {
                        softFocusEntity.mPreviewRes = previewRes.getValue();
                    }
                    com.renvozo.media.util.plist.String staticsID = dict.getConfiguration("StaticsID");
                    if (staticsID != null) {
                        softFocusEntity.mStaticsId = staticsID.getValue();
                    }
                    com.renvozo.media.util.plist.Integer gammaInteger = new com.renvozo.media.util.plist.Integer();
                    gammaInteger.setValue(5);
                    // Uses 5 when the dict has no gamma key, so every entity gets a gamma value
                    // even from older files.
                    com.renvozo.media.util.plist.Integer gamma = dict.getConfigurationIntegerWithDefault("gamma", gammaInteger);
                    if (gamma != null) {
                        softFocusEntity.gamma = gamma.getValue();
                    }

                    com.renvozo.media.util.plist.String kernel = dict.getConfiguration("Kernel");
                    if (kernel != null) {
                        softFocusEntity.Kernel = kernel.getValue();
                    }

                    softFocusList.add(softFocusEntity);
                }
            }

        } catch (Exception ex) {
            Debug.printStackTrace(ex);
        } finally {
            try {
                if (is != null) is.close();
            } catch (IOException e) {
                Debug.printStackTrace(e);
            }
        }

        // The list is cached even when empty or partial after a failure, so a broken file is not
        // parsed again; later calls return the same result.
        if (cache == null) cache = new HashMap<>(4);
        cache.put(fileName, softFocusList);

        // The recursive call always finds the entry just stored, so it returns once, handing back
        // copies rather than the cached originals.
        return loadSoftFocusEffects(fileName);
    }

    private static List<SoftFocusEntity> getCachedSoftFocusEffects(String fileName) {
        // Returns null both when nothing has been cached yet and when fileName has no entry; an
        // empty cached list gives an empty list, not null.
        if (cache == null) return null;

        List<SoftFocusEntity> cachedList = cache.get(fileName);
        ArrayList<SoftFocusEntity> realList = null;
        if (cachedList != null) {
            realList = new ArrayList<>();
            for (SoftFocusEntity s: cachedList) {
                // Copying each entity lets callers change intensities and other fields without
                // altering the cached originals.
                realList.add(s.copy());
            }
        }

        return realList;
    }

    /**
     * No cache here: each call opens and parses the asset again and returns a new list.
     */
    public static ArrayList<TonesEntity> loadTonesEffects(String fileName) {
        ArrayList<TonesEntity> tones = new ArrayList<>();
        PListParser dd = new PListParser();
        dd.setHandler(new PListXMLHandler());

        InputStream is = null;
        try {
            is = AppContext.getContext().getAssets().open(fileName);
            dd.parse(is);
            PListXMLHandler handler = (PListXMLHandler) dd.getHandler();
            Array array = (Array) handler.getPList().getRoot();
            if (array != null && array.size() > 0) {
                for (int i = 0; i < array.size(); i++) {
                    Dict dict = (Dict) array.get(i);
                    // Dicts are handled in file order, so the returned list keeps the plist's
                    // order.
                    tones.add(parseTones(dict));
                }
            }

        } catch (Exception ex) {
            Debug.printStackTrace(ex);
        } finally {
            try {
                if (is != null) is.close();
            } catch (IOException e) {
                Debug.printStackTrace(e);
            }
        }

        return tones;

    }

}
