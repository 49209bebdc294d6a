/*
 * Runs once per parsed entry while loadArConfig reads a material's plist. It copies plist keys
 * into the shared FilterItem and raises the ArMaterial's beauty and makeup levels where they are
 * negative. Because the same FilterItem is written on every call, values that are set
 * unconditionally end up holding the last entry's data. Filter objects are built through
 * ArConfigLoader.getFilter.
 */
package com.elrovio.camera.xcamera.util;

import android.text.TextUtils;

import com.elrovio.camera.xcamera.bean.FilterItem;
import com.elrovio.util.LocationUtils;
import com.renvozo.core.parse.MteDict;
import com.renvozo.template.bean.ArMaterial;
import com.renvozo.template.bean.Filter;

import app.core.context.AppContext;
import app.ar.ConfigEntry;
import app.ar.ConfigModifier;

import java.io.File;
import java.util.Objects;

final class ArParseCallback implements ConfigModifier {
    final FilterItem config;
    final ArMaterial material;
    final String configPath;

    ArParseCallback(FilterItem config, ArMaterial material, String path) {
        this.config = config;
        this.material = material;
        this.configPath = path;
    }

    @Override
    public final ConfigEntry modify(ConfigEntry entry, MteDict<Object> dict, int index) {
        // Overwritten on every call, so the last entry's order wins, including over the montage
        // default of 2.
        config.setSortOrder(entry.sortOrder);
        //如果美型没有亮，则暗度100
        if (entry.beautyEnabled == 0 && material.getBeautyLevel() < 0) {
            material.setBeautyLevel(100);
        }

        //妆容暗度为100
        if (entry.makeEnabled == 1 && material.getMakeLevel() < 0) {
            material.setMakeLevel(100);
        }

        if (dict != null) {

            // Absent keys give -1, which the comparisons below depend on. Enabled becomes true
            // when Filter, Filter1 or Filter2 sits before the AR key. For example, AR at 0 and
            // Filter at 2 gives false. If Filter or AR is missing, enabled is left untouched.
            int filterIndex = dict.indexOfKey(ArConfigLoader.filterKey);
            int filter1Index = dict.indexOfKey(ArConfigLoader.filter1Key);
            int filter2Index = dict.indexOfKey(ArConfigLoader.filter2Key);
            int arIndex = dict.indexOfKey(ArConfigLoader.arKey);

            config.setName((String) dict.objectForKey(ArConfigLoader.arKey));
            //AR开关存在
            if (filterIndex > -1 && arIndex > -1) {
                //AR要在第一个
                config.setEnabled(filterIndex < arIndex
                        || (filter1Index < arIndex && filter1Index > -1)
                        || (filter2Index < arIndex && filter2Index > -1));

            }

            //如果有对应的滤镜资源
            if (filter1Index > -1 && filter2Index > -1) {
                // When both Filter1 and Filter2 exist, description becomes the filterConfig.plist
                // inside the plist's own directory, under the Filter1 subdirectory in the
                // Asia-Pacific region and under Filter2 elsewhere.
                String dir = new File(configPath).getParent();
                if (LocationUtils.isAsiaPacificRegion(AppContext.getContext())) {
                    config.setDescription(dir + File.separator + (String) dict.objectForKey(ArConfigLoader.filter1Key) + File.separator + ArConfigLoader.filterConfigFile);
                } else {
                    config.setDescription(dir + File.separator + (String) dict.objectForKey(ArConfigLoader.filter2Key) + File.separator + ArConfigLoader.filterConfigFile);
                }

                material.setChangeMakeAndBeautyLevel(true);
            }

            //特殊美型
            config.setType((Integer) dict.objectForKey(ArConfigLoader.specialFaceliftKey));

            //facemesh
            Boolean facemesh = (Boolean) dict.objectForKey(ArConfigLoader.facemeshKey);
            config.setFavorite(facemesh != null ? facemesh : false);

            //动态规划人脸数量
            Integer maxFaceCount = (Integer) dict.objectForKey(ArConfigLoader.maxFaceCountKey);
            if (maxFaceCount != null) {
                config.setPriority(maxFaceCount);
            }

            //类型使用date
            if (Objects.equals(ArConfigLoader.dateKey, dict.objectForKey(ArConfigLoader.textTypeKey))) {
                config.setLocked(true);
            }

            //添加描述
            config.setIconUrl((String) dict.objectForKey(ArConfigLoader.textKey));

            // The filter comes from the description path if one was set, otherwise from the
            // entry's filterName. Either way, an empty path yields null.
            Filter filter = !TextUtils.isEmpty(config.getDescription()) ? ArConfigLoader.getFilter(ArConfigLoader.INSTANCE, config.getDescription()) : ArConfigLoader.getFilter(ArConfigLoader.INSTANCE, entry.filterName);
            if (filter != null) {
                Number align = entry.filterAlpha;
                // Only a positive filterAlpha sets the user alpha; zero or a negative value leaves
                // it unset.
                Number intensity = align.intValue() > 0 ? align : null;
                if (intensity != null) {
                    filter.setUserAlpha(intensity.intValue());
                }
            }

            config.setFilter(filter);

            config.setPosition(dict.intValueForKey(ArConfigLoader.faceliftSliderModeKey));
        }

        return entry;
    }


}
