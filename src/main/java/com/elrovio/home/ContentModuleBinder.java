/*
 * Picks the view holder class for one home content module and derives the RecyclerView view type
 * from it. The list builder calls bind with a wrapper and its data. selectViewHolderClass branches
 * on the module type, then on material type and style, or on the banner's link type and aspect
 * ratio. It finally stores the class hash as the view type, so equal classes share one type.
 */
package com.elrovio.home;

import androidx.annotation.NonNull;

import com.elrovio.home.banner.HomeBannerAdModuleVH;
import com.elrovio.home.banner.HomeBannerModuleVH;
import com.elrovio.home.banner.HomeSlideShowModuleVH;
import com.elrovio.home.banner.HomeSmallBannerAdVH;
import com.elrovio.home.banner.HomeSubscribeModuleVH;
import com.elrovio.home.entity.BannerItem;
import com.elrovio.home.entity.ContentModule;
import com.elrovio.home.material.HomeAr2ModuleVH;
import com.elrovio.home.material.HomeArModuleVH;
import com.elrovio.home.material.HomeFilter2ModuleVH;
import com.elrovio.home.material.HomeFilterModuleVH;
import com.elrovio.util.ViewUtils;
import com.elrovio.widget.recycler.ItemListBuilder;
import com.elrovio.widget.recycler.ItemWrapper;
import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

/**
 * Chooses the view holder class of a home content module from its type, material type and style.
 */
final class ContentModuleBinder<T> implements ItemListBuilder.ItemFactory {

    /**
     * The class keeps no fields, so this one shared instance serves every module.
     */
    public static final ContentModuleBinder INSTANCE;

    static {
        ANRTrace.e(41601);
        INSTANCE = new ContentModuleBinder<>();
        ANRTrace.a(41601);
    }

    @Override
    public void bind(ItemWrapper baseItem, Object object) {
        ANRTrace.e(41600);
        // Data that is not a ContentModule fails here with ClassCastException.
        selectViewHolderClass(baseItem, (ContentModule) object);
        ANRTrace.a(41600);
    }

    public final void selectViewHolderClass(@NonNull ItemWrapper<ContentModule> baseItem, @NonNull ContentModule contentModule) {
        ANRTrace.e(41600);
        Intrinsics.checkNotNullParameter(baseItem, "baseItem");
        Intrinsics.checkNotNullParameter(contentModule, "contentModule");
        Integer type = contentModule.getType();
        // Type 1 picks the slideshow holder, type 2 covers material modules and type 3 covers
        // banner modules. Any other or null type sets no class here.
        if (type == null || type.intValue() != 1) {
            if (type == null || type.intValue() != 2) {
                if (type != null && type.intValue() == 3) {
                    BannerItem banner = contentModule.getBanner();
                    Integer bannerType = banner != null ? banner.getLinkType() : null;
                    // Link type 4 is an ad banner and 99 a subscribe banner. Any other or null
                    // link type, including a missing banner, falls to HomeBannerModuleVH.
                    if (bannerType == null || bannerType.intValue() != 4) {
                        if (bannerType == null || bannerType.intValue() != 99) {
                            baseItem.setViewHolderClass(HomeBannerModuleVH.class);
                        } else {
                            baseItem.setViewHolderClass(HomeSubscribeModuleVH.class);
                        }
                    } else {
                        BannerItem adBanner = contentModule.getBanner();
                        // For an ad module, a missing banner or aspect ratio leaves the holder
                        // class unset.
                        if (adBanner != null) {
                            String ratio = adBanner.getAspectRatio();
                            if (ratio != null) {
                                // Only ratios above 3.0 pick the small ad holder. A parsed value
                                // of 3.2 gives HomeSmallBannerAdVH, while exactly 3.0 gives
                                // HomeBannerAdModuleVH.
                                if (ViewUtils.toAspectRatio(ratio) > 3.0f) {
                                    baseItem.setViewHolderClass(HomeSmallBannerAdVH.class);
                                } else {
                                    baseItem.setViewHolderClass(HomeBannerAdModuleVH.class);
                                }
                            }
                        }
                    }
                }
            } else {
                int materialType = contentModule.getMaterialType();
                // Material type 1 takes the AR holders and 2 the filter holders. Other material
                // types set no class.
                if (materialType != 1) {
                    if (materialType == 2) {
                        Integer style = contentModule.getStyle();
                        // Style 1 picks HomeFilterModuleVH, while style 2, any other style and
                        // null all pick HomeFilter2ModuleVH.
                        if (style == null || style.intValue() != 1) {
                            if (style == null || style.intValue() != 2) {
                                baseItem.setViewHolderClass(HomeFilter2ModuleVH.class);
                            } else {
                                baseItem.setViewHolderClass(HomeFilter2ModuleVH.class);
                            }
                        } else {
                            baseItem.setViewHolderClass(HomeFilterModuleVH.class);
                        }
                    }
                } else {
                    Integer style2 = contentModule.getStyle();
                    // Same style split as for filters: style 1 gives HomeArModuleVH and everything
                    // else gives HomeAr2ModuleVH.
                    if (style2 == null || style2.intValue() != 1) {
                        if (style2 == null || style2.intValue() != 2) {
                            baseItem.setViewHolderClass(HomeAr2ModuleVH.class);
                        } else {
                            baseItem.setViewHolderClass(HomeAr2ModuleVH.class);
                        }
                    } else {
                        baseItem.setViewHolderClass(HomeArModuleVH.class);
                    }
                }
            }
        } else {
            baseItem.setViewHolderClass(HomeSlideShowModuleVH.class);
        }
        Class<?> holderClass = baseItem.getViewHolderClass();
        // With no class the view type is left as it was. Otherwise the class hash code becomes the
        // view type, tying each view type to one holder class.
        if (holderClass != null) {
            baseItem.setViewType(holderClass.hashCode());
        }
        ANRTrace.a(41600);
    }
}
