/*
 * Gson data model for one block of the home screen: a numeric type, display fields, and one of
 * several payload lists or a single banner. HomeContentRepository.filterModules reads the type to
 * decide which payload must be present: 1 means slideshowList, 2 means materialList and 3 means
 * banner. Every accessor only reads or writes its field between a matched ANRTrace begin/end pair.
 * The setters are not synchronized.
 */
package com.elrovio.home.entity;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.res.ANRTrace;

import java.util.List;

@Keep
public final class ContentModule {

    /**
     * Type 1, 2 and 3 are the only values filterModules keeps; a module with any other value, or
     * null, is dropped there.
     */
    @SerializedName(value = "type")
    @Nullable
    private Integer type = 0;

    @SerializedName(value = "title")
    @Nullable
    private String title;

    /**
     * Primitive, so a JSON object without "m_type" leaves it at 0, and a JSON null cannot be
     * stored here.
     */
    @SerializedName(value = "m_type")
    private int materialType;

    @SerializedName(value = "style")
    @Nullable
    private Integer style = 0;

    /**
     * Mapped from the JSON key "number", not "id". Because Gson builds this class through the
     * public no-arg constructor, the initializer runs first: a missing key leaves 0, while an
     * explicit JSON null sets null.
     */
    @SerializedName(value = "number")
    @Nullable
    private Integer id = 0;

    /**
     * Read for type-1 modules; filterModules removes the module only when this list is present but
     * empty, and keeps it when the list is null.
     */
    @SerializedName(value = "carousel_list")
    @Nullable
    private List<HomeBanner> slideshowList;

    /**
     * Read for type-2 modules with the same rule: an empty list removes the module, but a null
     * list keeps it.
     */
    @SerializedName(value = "material_list")
    @Nullable
    private List<ThemeItem> materialList;

    @SerializedName(value = "article_list")
    @Nullable
    private List<ArticleItem> articleList;

    /**
     * Required for type-3 modules; a null banner makes filterModules drop the module.
     */
    @SerializedName(value = "banner")
    @Nullable
    private BannerItem banner;

    public ContentModule() {
    }

    @Nullable
    public final Integer getType() {
        ANRTrace.begin(4561);
        Integer type = this.type;
        ANRTrace.end(4561);
        return type;
    }

    @Nullable
    public final String getTitle() {
        ANRTrace.begin(4559);
        String title = this.title;
        ANRTrace.end(4559);
        return title;
    }

    public final int getMaterialType() {
        ANRTrace.begin(4563);
        int materialType = this.materialType;
        ANRTrace.end(4563);
        return materialType;
    }

    @Nullable
    public final Integer getStyle() {
        ANRTrace.begin(4565);
        Integer style = this.style;
        ANRTrace.end(4565);
        return style;
    }

    @Nullable
    public final Integer getId() {
        ANRTrace.begin(4567);
        Integer id = this.id;
        ANRTrace.end(4567);
        return id;
    }

    @Nullable
    public final List<HomeBanner> getSlideshowList() {
        ANRTrace.begin(4569);
        List<HomeBanner> slideshowList = this.slideshowList;
        ANRTrace.end(4569);
        return slideshowList;
    }

    @Nullable
    public final List<ThemeItem> getMaterialList() {
        ANRTrace.begin(4571);
        List<ThemeItem> materialList = this.materialList;
        ANRTrace.end(4571);
        return materialList;
    }

    @Nullable
    public final List<ArticleItem> getArticleList() {
        ANRTrace.begin(4573);
        List<ArticleItem> articleList = this.articleList;
        ANRTrace.end(4573);
        return articleList;
    }

    @Nullable
    public final BannerItem getBanner() {
        ANRTrace.begin(4575);
        BannerItem banner = this.banner;
        ANRTrace.end(4575);
        return banner;
    }

    public final void setType(@Nullable Integer type) {
        ANRTrace.begin(4562);
        this.type = type;
        ANRTrace.end(4562);
    }

    public final void setTitle(@Nullable String title) {
        ANRTrace.begin(4560);
        this.title = title;
        ANRTrace.end(4560);
    }

    public final void setMaterialType(int materialType) {
        ANRTrace.begin(4564);
        this.materialType = materialType;
        ANRTrace.end(4564);
    }

    public final void setStyle(@Nullable Integer style) {
        ANRTrace.begin(4566);
        this.style = style;
        ANRTrace.end(4566);
    }

    public final void setId(@Nullable Integer id) {
        ANRTrace.begin(4568);
        this.id = id;
        ANRTrace.end(4568);
    }

    public final void setSlideshowList(@Nullable List<HomeBanner> slideshowList) {
        ANRTrace.begin(4570);
        this.slideshowList = slideshowList;
        ANRTrace.end(4570);
    }

    public final void setMaterialList(@Nullable List<ThemeItem> materialList) {
        ANRTrace.begin(4572);
        this.materialList = materialList;
        ANRTrace.end(4572);
    }

    public final void setArticleList(@Nullable List<ArticleItem> articleList) {
        ANRTrace.begin(4574);
        this.articleList = articleList;
        ANRTrace.end(4574);
    }

    public final void setBanner(@Nullable BannerItem banner) {
        ANRTrace.begin(4576);
        this.banner = banner;
        ANRTrace.end(4576);
    }
}
