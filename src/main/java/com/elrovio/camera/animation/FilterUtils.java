/*
 * Static predicates that classify beauty filters by id, group, state flags and files on disk, to
 * decide whether a filter may be shown, applied or downloaded. Group-level checks look the group
 * up through NewBeautyFilterManager and read its paid state, and a missing group or filter makes
 * them return false. Premium locks also consult the subscription status. Oil-paint filters are
 * found by group 5025 or by ids 1719 to 1721, and getOilPaintType maps those ids to painting
 * styles.
 */
package com.elrovio.camera.animation;

import android.content.Context;
import android.text.TextUtils;

import app.settings.SubscribeManager;
import com.elrovio.beautyfilter.NewBeautyFilterManager;
import com.elrovio.material.FilterMaterialManager;
import com.renvozo.library.storage.FileUtils;
import com.renvozo.mtoilpainting.MeituOilPainting;
import com.renvozo.template.bean.Filter;
import com.renvozo.template.bean.FilterGroup;

import java.io.File;

/**
 * 人像滤镜相关辅助方法
 */
public class FilterUtils {

    public static boolean isSpecialFilterId(int filterId) {
        return filterId == 1715 || filterId == 1716;
    }

    public static boolean isSpecialFilter(Filter filter) {
        // Group 7001 marks a whole group as special, while ids 1715 and 1716 are special whatever
        // their group.
        return filter != null && (filter.getGroupId() == 7001 || isSpecialFilterId(filter.getFilterId()));
    }

    public static boolean isCollected(Filter filter) {
        return filter != null && filter.getCollectedState() == 1;
    }

    public static boolean isReadyToUse(Filter filter) {
        return filter != null && filter.getDownloadState() != 1 && filter.getInternalState() != 1;
    }

    public static boolean isInternalOrDownloaded(Filter filter) {
        if (filter == null) {
            return false;
        } else {
            boolean internal = filter.getInternalState() == 1;
            boolean localReady = filter.getDownloadState() == 1;
            return internal || localReady;
        }
    }

    /**
     * True only for a paid group whose material FilterMaterialManager does not yet report as
     * available, looked up under the group id as a string. For example, a paid group 42 that is
     * not yet available returns true.
     */
    public static boolean isGroupDownloadable(int groupId) {
        FilterGroup group = NewBeautyFilterManager.Companion.getInstance().getGroup(groupId);
        return group != null
                && group.getGroupPaidState() == 1
                && !FilterMaterialManager.getInstance().isAvailable(String.valueOf(group.getGroupId()));
    }

    public static boolean isPremiumGroup(Context context, int groupId) {
        FilterGroup group = NewBeautyFilterManager.Companion.getInstance().getGroup(groupId);
        return group != null && group.getGroupPaidState() == 1;
    }

    public static boolean isPremiumGroupUnlockable(Filter filter) {
        if(filter == null) {
            return false;
        } else {
            FilterGroup group = NewBeautyFilterManager.Companion.getInstance().getGroup(filter.getGroupId());
            // Locked only when the group is paid and the user is not subscribed; a subscriber gets
            // false for the same group.
            return group != null && (group.getGroupPaidState() == 1 && !SubscribeManager.isSubscribed());
        }
    }

    public static boolean isGroupPremiumLocked(int groupId) {
        FilterGroup group = NewBeautyFilterManager.Companion.getInstance().getGroup(groupId);
        return group != null && (group.getGroupPaidState() == 1 && !SubscribeManager.isSubscribed());
    }
    public static boolean isFilterPremium(int filterId) {
        return isFilterGroupPremium(NewBeautyFilterManager.Companion.getInstance().getFilter(filterId));
    }

    public static boolean isFilterGroupPremium(Filter filter) {
        if (filter == null) {
            return false;
        } else {
            FilterGroup group = NewBeautyFilterManager.Companion.getInstance().getGroup(filter.getGroupId());
            if (group != null) {
                return group.getGroupPaidState() == 1;
            } else {
                return false;
            }
        }
    }
    /**
     * A fixed list of ids, checked by isFilterAllowed, which blocks these filters only in mode 3.
     */
    public static boolean isExtraFilter(Filter filter) {
        if (filter == null) {
            return false;
        } else {
            int filterId = filter.getFilterId();
            switch (filterId) {
                case 900:
                case 901:
                case 902:
                case 903:
                case 894:
                case 1023:
                    return true;
                default:
                    return false;
            }
        }
    }

    /**
     * Oil-paint filters are refused in modes 2 and 3, and extra filters only in mode 3. For
     * example, filter 900 passes in mode 2 and fails in mode 3, filter 1720 fails in both, and a
     * null filter passes in every mode.
     */
    public static boolean isFilterAllowed(int mode, Filter filter) {
        if (isOilPaintFilter(filter) && (mode == 3 || mode == 2)) {
            return false;
        } else {
            return !isExtraFilter(filter) || mode != 3;
        }
    }

    public static boolean isArOilFilterId(int filterId) {
        switch(filterId) {
            case 1719:
            case 1720:
            case 1721:
                return true;
            default:
                return false;
        }
    }

    public static boolean isOilPaintFilter(Filter filter) {
        return filter != null && (filter.getGroupId() == 5025 || isArOilFilterId(filter.getFilterId()));
    }

    /**
     * Only ids 1719 and 1720 select a specific style. Every other id, including 1721 and ids
     * outside the oil set, falls through to CRAYON.
     */
    public static MeituOilPainting.OilPaintType getOilPaintType(int filterId) {
        if (filterId == 1719) {
            return MeituOilPainting.OilPaintType.WATER_COLOR;
        } else {
            return filterId == 1720 ? MeituOilPainting.OilPaintType.PEN_DRAWING : MeituOilPainting.OilPaintType.CRAYON;
        }
    }

    /**
     * A null filter counts as the empty filter, the same as id 0.
     */
    public static boolean isNoneFilter(Filter filter) {
        return filter == null || filter.getFilterId() == 0;
    }

    /**
     * Internal filters never report AR resources. For other filters, the directory that holds the
     * material file is taken and an ar entry beside it is checked, so /data/f/123/filter.cfg leads
     * to /data/f/123/ar. A path with no separator yields false.
     */
    public static boolean hasArResources(Filter filter) {
        if (filter == null) {
            return false;
        } else if (filter.getInternalState() == 1) {
            return false;
        } else {
            String path = filter.getMaterialPath();
            if (TextUtils.isEmpty(path)) {
                return false;
            } else {
                int index = path.lastIndexOf(File.separator);
                if (index < 0) {
                    return false;
                } else {
                    StringBuilder builder = new StringBuilder();
                    builder.append(filter.getMaterialPath().substring(0, index));
                    builder.append("/ar");
                    String arPath = builder.toString();
                    return FileUtils.isFileExist(arPath);
                }
            }
        }
    }

    /**
     * Combines the id lookup with isGroupDownloadable; an unknown id returns false.
     */
    public static boolean isFilterIdDownloadable(int filterId) {
        Filter filter = NewBeautyFilterManager.Companion.getInstance().getFilter(filterId);
        return filter != null && isGroupDownloadable(filter.getGroupId());
    }

    public static String resolveAssetPath(String path) {
        String assetPath = path;
        if (!TextUtils.isEmpty(path)) {
            assetPath = path;
            if (path.startsWith("filter_internal/")) {
                StringBuilder builder = new StringBuilder();
                builder.append("file:///android_asset/");
                builder.append(path);
                assetPath = builder.toString();
            }
        }

        return assetPath;
    }

    /**
     * The order of checks matters. Internal filters and the empty filter count as available
     * without any file, and only the other filters need their material path to exist on disk. Null
     * is rejected first, so isNoneFilter, which treats null as the empty filter, never turns it
     * into true.
     */
    public static boolean isMaterialAvailable(Filter filter) {
        if (filter == null) {
            return false;
        } else if (filter.getInternalState() == 1) {
            return true;
        } else if (isNoneFilter(filter)) {
            return true;
        } else {
            String path = filter.getMaterialPath();
            if (TextUtils.isEmpty(path)) {
                return false;
            } else {
                return FileUtils.isFileExist(path);
            }
        }
    }

    /**
     * A makeup filter carries its own makeup, so the camera's makeup is not applied over it.
     */
    public static boolean isMakeupFilter(Filter filter) {
        return filter != null && filter.isMakeupFilter();
    }

    /**
     * Filters that the simpler AR materials (background, posture, hair dye, montage) refuse: the
     * filter's own special kinds.
     */
    public static boolean isRestricted(Filter filter) {
        // This calls the bean's own isSpecialFilter flag, not this class's check by group and id.
        return filter != null && filter.isSpecialFilter();
    }

    /** A filter that recolours hair (needs the hair mask) conflicts with the hair makeup. */
    public static boolean isHairConflictFilter(Filter filter) {
        return filter != null && filter.getNeedHairMask() == 1;
    }
}
