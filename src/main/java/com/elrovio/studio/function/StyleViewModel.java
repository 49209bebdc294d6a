/*
 * Builds a style catalog from bundled assets and tracks which category and style are selected,
 * publishing both through LiveData. When the observed lifecycle reaches ON_CREATE, loadStyles
 * parses the bundled group list on a background task. It filters items by type, settings and
 * device level, unpacks the bling package if it is missing, and fills the shared StyleCatalog
 * before posting it. Selection then goes through selectCategory and selectStyle, called either
 * directly or from handleRouterEntity. selectStyle edits the single StyleIndex in place and
 * republishes it.
 */
package com.elrovio.studio.function;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;

import com.elrovio.beautyplus.router.RouterEntity;
import com.elrovio.camera.xcamera.cover.FlagLiveData;
import com.elrovio.studio.bean.StylizeGroup;
import com.elrovio.studio.bean.StylizeItem;
import com.elrovio.studio.function.style.StyleCatalog;
import com.elrovio.studio.function.style.StyleCategoryRange;
import com.elrovio.studio.function.style.StyleIndex;
import com.elrovio.util.DeviceLevel;
import com.elrovio.util.MainThread2;
import com.elrovio.util.TaskExecutor;
import com.elrovio.widget.PrivacyUtil;
import com.renvozo.library.storage.FileUtils;
import com.renvozo.webview.utils.GsonUtils;
import com.res.ANRTrace;
import com.res.provider.ResSTRING;

import app.core.context.AppContext;
import app.toast.ToastUtils;
import app.material.MaterialUtils;
import app.settings.AppSettings;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps catalog and selection state outside view lifecycles, and is also a lifecycle observer so
 * that loading starts when the owner is created.
 */
public final class StyleViewModel extends AndroidViewModel implements LifecycleObserver {
    @NonNull
    private final StyleCatalog styleCatalog = new StyleCatalog();
    /**
     * Only stored and returned by its accessors; nothing in this class changes behaviour on it.
     */
    private boolean fromCache;
    @NonNull
    private final StyleIndex styleIndex;
    @NonNull
    private final MutableLiveData<Boolean> loading = new MutableLiveData();
    @NonNull
    private final MutableLiveData<StyleCatalog> catalogLiveData = new MutableLiveData();
    @NonNull
    private final FlagLiveData<StylizeGroup> categoryLiveData = new FlagLiveData();
    @NonNull
    private final FlagLiveData<StylizeItem> styleItemLiveData = new FlagLiveData();
    @NonNull
    private final FlagLiveData<StyleIndex> styleIndexLiveData;
    /**
     * Held for callers through getBitmap and setBitmap; no logic here reads it.
     */
    @Nullable
    private Bitmap bitmap;

    public StyleViewModel(@NonNull Application application) {
        super(application);
        this.styleIndex = new StyleIndex();
        this.styleIndexLiveData = new FlagLiveData();
    }

    /**
     * Returns at once. Parsing, filtering, file work and catalog assembly all run on the executor
     * thread, so results reach observers only through postValue.
     */
    private final void loadStyles() {
        ANRTrace.enter(10948);
        TaskExecutor.execute("loadStyle", new Runnable() {
            @Override
            public final void run() {
                ANRTrace.enter(35811);
                // The type token keeps the generic list type that erasure would otherwise hide
                // from Gson, so elements parse as StylizeGroup.
                List<StylizeGroup> groups = (List<StylizeGroup>) GsonUtils.fromJson6(FileUtils.readAssetText(AppContext.getContext(), "image_studio_style/local_style.json"), new StylizeGroupListToken().getType());
                boolean isAccept = PrivacyUtil.isGdprAccepted(AppContext.getContext());
                boolean isFramePartEnable = AppSettings.isFramePartEnable(AppContext.getContext(), true);
                boolean isLowerDevice = DeviceLevel.isLowEnd();

                // keep only the styles whose type is available here
                for (StylizeGroup group : groups) {
                    List<StylizeItem> items = group.getItems();
                    ArrayList<StylizeItem> available;
                    if (items != null) {
                        available = new ArrayList<>();
                        for (StylizeItem item : items) {
                            // Types 1 and 4 are kept unconditionally. Type 2 needs the frame/part
                            // setting, and type 3 also needs a device that is not low end. Types 5
                            // and 6 are kept only while GDPR consent is not accepted; any other
                            // type is dropped.
                            boolean isTypeOne = item.getType() == 1;
                            boolean isFrame = item.getType() == 3 && isFramePartEnable && !isLowerDevice;
                            boolean isPart = item.getType() == 2 && isFramePartEnable;
                            boolean isTypeFour = item.getType() == 4;
                            boolean isPrivacyType = (item.getType() == 5 || item.getType() == 6) && !isAccept;
                            // The single bars only combine booleans that are already computed, so
                            // the result equals a logical or.
                            if (isTypeOne | isFrame | isPart | isTypeFour | isPrivacyType) {
                                available.add(item);
                            }
                        }
                    } else {
                        // A group without an item list keeps null here and is removed later in the
                        // range pass.
                        available = null;
                    }

                    group.setItems(available);
                }

                StyleCatalog.Companion companion = StyleCatalog.COMPANION;
                // The presence of the configuration file is taken to mean the bling package is
                // already unpacked, which skips the copy and unzip.
                boolean exists = FileUtils.isFileExist(companion.getConfigurationPath());
                boolean success = exists;
                // unpack the bundled bling package when it is missing on disk
                if (!exists) {
                    // Clears the bling directory before the bundled zip is copied into it and
                    // extracted there.
                    FileUtils.deleteDirectory(new File(companion.getBlingDir()), false);
                    String zipPath = companion.getBlingDir() + File.separator + "cloud_bling.zip";
                    Context context = AppContext.getContext();
                    StringBuilder assetPath = new StringBuilder();
                    assetPath.append("image_studio_style");
                    assetPath.append(File.separator);
                    assetPath.append("cloud_bling.zip");
                    // The single & evaluates both calls, so the unzip is attempted even when the
                    // copy fails. success is true only when both return true.
                    success = FileUtils.copyAssetFile(context, assetPath.toString(), zipPath) & MaterialUtils.unzipFile(zipPath, companion.getBlingDir());
                }

                // Only when the package is in place does the matching item get its path pointed at
                // the ar folder under the bling directory.
                if (success) {
                    for (StylizeGroup group : groups) {
                        List<StylizeItem> items = group.getItems();
                        if (items != null) {
                            for (StylizeItem item : items) {
                                if (Intrinsics.areEqual(item.getMId(), "1STY00000019")) {
                                    StringBuilder arPath = new StringBuilder();
                                    arPath.append(StyleCatalog.COMPANION.getBlingDir());
                                    arPath.append("/ar");
                                    item.setPath(arPath.toString());
                                }
                            }
                        }
                    }
                }

                // hot styles are gathered into a leading recommend group
                ArrayList<StylizeItem> hotItems = new ArrayList<>();
                for (StylizeGroup group : groups) {
                    List<StylizeItem> items = group.getItems();
                    if (items != null) {
                        for (StylizeItem item : items) {
                            // Hot items are gathered after filtering and stay in their own groups
                            // as well.
                            if (item.isHot() == 1) {
                                hotItems.add(item);
                            }
                        }
                    }
                }

                StylizeGroup hotGroup;
                // The header group gets only an id and a name here. Without hot items there is no
                // header group, and the catalog starts directly with the loaded groups.
                if (!hotItems.isEmpty()) {
                    hotGroup = new StylizeGroup();
                    hotGroup.setMId("BP_cat_STY_0000");
                    hotGroup.setName("filter_recommend");
                } else {
                    hotGroup = null;
                }

                StyleCatalog catalog = StyleViewModel.this.getStyleCatalog();
                List<StylizeGroup> allGroups = new ArrayList<>();
                if (hotGroup != null) {
                    allGroups.add(hotGroup);
                }
                allGroups.addAll(groups);
                catalog.setGroups(allGroups);

                List<StylizeItem> tailItems = new ArrayList<>();
                List<Integer> extraPositions = new ArrayList<>();
                HashMap<String, StyleCategoryRange> categoryMap = new HashMap<>();
                Iterator<StylizeGroup> iterator = groups.iterator();
                int startIndex = 0;

                // Ranges are laid out back to back over tailItems. For groups of 3, 0 and 2 items,
                // the first gets start 0, size 3 and adds position 3. The empty one is removed and
                // leaves the start at 3. The third gets start 3, size 2 and adds position 5.
                while (iterator.hasNext()) {
                    StylizeGroup group = iterator.next();
                    int endIndex = startIndex;
                    // A group carrying the header id is skipped with a zero span, so the start
                    // index does not move.
                    if (!Intrinsics.areEqual(group.getMId(), "BP_cat_STY_0000")) {
                        List<StylizeItem> items = group.getItems();
                        if (items == null || items.isEmpty()) {
                            // groups left without styles are dropped
                            iterator.remove();
                        } else {
                            endIndex = items.size() + startIndex;
                            String groupId = group.getMId();
                            if (groupId == null) {
                                Intrinsics.throwNpe();
                            }

                            List<StylizeGroup> catalogGroups = StyleViewModel.this.getStyleCatalog().getGroups();
                            if (catalogGroups == null) {
                                Intrinsics.throwNpe();
                            }

                            // The position comes from the catalog's group list, which begins with
                            // the header group when there are hot items. In that case it is one
                            // more than the group's place in groups.
                            categoryMap.put(groupId, new StyleCategoryRange(group, catalogGroups.indexOf(group), startIndex, items.size()));
                            // Each entry is the running count of tail items up to and including
                            // this group.
                            extraPositions.add(endIndex);
                            tailItems.addAll(items);
                        }
                    }

                    startIndex = endIndex;
                }

                // A synthetic None entry is set as the catalog's first item.
                StylizeItem noneItem = new StylizeItem();
                noneItem.setMId("1STY00000000");
                noneItem.setName("None");
                StyleViewModel.this.getStyleCatalog().setFirstItem(noneItem);
                StyleViewModel.this.getStyleCatalog().setHeaderGroup(hotGroup);
                StyleViewModel.this.getStyleCatalog().setFeaturedItems(hotItems);
                StyleViewModel.this.getStyleCatalog().setTailItems(tailItems);
                StyleViewModel.this.getStyleCatalog().setExtraPositions(extraPositions);
                StyleViewModel.this.getStyleCatalog().setCategoryMap(categoryMap);
                StyleViewModel.this.getStyleCatalog().rebuild();
                List<StylizeGroup> list1 = StyleViewModel.this.getStyleCatalog().getGroups();
                if (list1 != null) {
                    // The first catalog group, which is the header group when one exists, is
                    // posted as the initial category. An empty or null list posts nothing.
                    if (list1.isEmpty()) {
                        list1 = null;
                    }

                    if (list1 != null) {
                        ((MutableLiveData) StyleViewModel.this.getCategoryLiveData()).postValue(list1.get(0));
                    }
                }

                // Posts the same catalog instance that the model keeps using for index lookups and
                // router handling.
                StyleViewModel.this.getCatalogLiveData().postValue(StyleViewModel.this.getStyleCatalog());
                ANRTrace.exit(35811);
            }
        });
        ANRTrace.exit(10948);
    }

    /**
     * When bit 2 of mask is set, notify is forced to true whatever value was passed, and then
     * selectCategory runs as usual.
     */
    public static void selectCategoryWithDefaults(StyleViewModel model, StylizeGroup category, boolean notify, int mask, Object marker) {
        ANRTrace.enter(10950);
        if ((mask & 2) != 0) {
            notify = true;
        }

        model.selectCategory(category, notify);
        ANRTrace.exit(10950);
    }

    /**
     * Same pattern as above, but bit 4 forces notify. For example, mask 4 or 6 sets it, while mask
     * 2 leaves the passed value.
     */
    public static void selectStyleWithDefaults(StyleViewModel model, int index, StylizeItem style, boolean notify, int mask, Object marker) {
        ANRTrace.enter(10952);
        if ((mask & 4) != 0) {
            notify = true;
        }

        model.selectStyle(index, style, notify);
        ANRTrace.exit(10952);
    }

    /**
     * The flags are set before the values so observers receive this call's force setting. LiveData
     * allows setValue only on the main thread, so other threads use postValue, which delivers
     * later on the main thread.
     */
    private final void notifyStyleChanged(boolean force) {
        ANRTrace.enter(10953);
        this.styleItemLiveData.setFlag(force);
        this.styleIndexLiveData.setFlag(force);
        FlagLiveData liveData;
        if (MainThread2.isMainThread()) {
            liveData = this.styleItemLiveData;
            liveData.setValue(this.styleIndex.getStyle());
            liveData = this.styleIndexLiveData;
            liveData.setValue(this.styleIndex);
        } else {
            liveData = this.styleItemLiveData;
            liveData.postValue(this.styleIndex.getStyle());
            liveData = this.styleIndexLiveData;
            liveData.postValue(this.styleIndex);
        }

        ANRTrace.exit(10953);
    }

    @NonNull
    public final StyleIndex getStyleIndex() {
        ANRTrace.enter(10944);
        StyleIndex index = this.styleIndex;
        ANRTrace.exit(10944);
        return index;
    }

    @NonNull
    public final FlagLiveData<StyleIndex> getStyleIndexLiveData() {
        ANRTrace.enter(10945);
        FlagLiveData liveData = this.styleIndexLiveData;
        ANRTrace.exit(10945);
        return liveData;
    }

    @Nullable
    public final Bitmap getBitmap() {
        ANRTrace.enter(10937);
        Bitmap value = this.bitmap;
        ANRTrace.exit(10937);
        return value;
    }

    @NonNull
    public final MutableLiveData<Boolean> getLoading() {
        ANRTrace.enter(10940);
        MutableLiveData liveData = this.loading;
        ANRTrace.exit(10940);
        return liveData;
    }

    @NonNull
    public final FlagLiveData<StylizeGroup> getCategoryLiveData() {
        ANRTrace.enter(10942);
        FlagLiveData liveData = this.categoryLiveData;
        ANRTrace.exit(10942);
        return liveData;
    }

    @NonNull
    public final StyleCatalog getStyleCatalog() {
        ANRTrace.enter(10939);
        StyleCatalog catalog = this.styleCatalog;
        ANRTrace.exit(10939);
        return catalog;
    }

    @NonNull
    public final MutableLiveData<StyleCatalog> getCatalogLiveData() {
        ANRTrace.enter(10941);
        MutableLiveData liveData = this.catalogLiveData;
        ANRTrace.exit(10941);
        return liveData;
    }

    /**
     * The category parameter is handled first, then the content parameter. Both search the groups
     * stored in styleCatalog, so they can only find what loadStyles has placed there.
     */
    public final void handleRouterEntity(@Nullable RouterEntity entity, boolean skipPermissionCheck) {
        ANRTrace.enter(10947);
        if (entity != null) {
            String categoryId = entity.getParameter("category");
            if (categoryId != null) {
                List<StylizeGroup> groups = this.styleCatalog.getGroups();
                if (groups != null) {
                    StylizeGroup targetGroup = null;
                    for (StylizeGroup group : groups) {
                        if (Intrinsics.areEqual(group.getMId(), categoryId)) {
                            targetGroup = group;
                            break;
                        }
                    }

                    if (targetGroup != null) {
                        // Router-driven category changes always pass notify as true.
                        this.selectCategory(targetGroup, true);
                    }
                }
            }
        }

        if (entity != null) {
            String styleId = entity.getParameter("content");
            if (styleId != null) {
                List<StylizeGroup> groups = this.styleCatalog.getGroups();
                if (groups != null) {
                    for (StylizeGroup group : groups) {
                        List<StylizeItem> items = group.getItems();
                        if (items != null) {
                            for (StylizeItem it : items) {
                                if (Intrinsics.areEqual(it.getMId(), styleId)) {
                                    // A style that needs face detection is refused with a toast
                                    // unless the caller skips the check. The method then returns
                                    // without looking at further items.
                                    if (it.isNeedFace() == 1 && !skipPermissionCheck) {
                                        ToastUtils.showShortRes(ResSTRING.t_style_face_detection);
                                        ANRTrace.exit(10947);
                                        return;
                                    }

                                    int index;
                                    String itemId = it.getMId();
                                    if (itemId == null) {
                                        Intrinsics.throwNpe();
                                    }
                                    // Hot items are addressed by their position among featured
                                    // styles, and all others by their position among tail styles.
                                    if (it.isHot() == 1) {
                                        index = this.styleCatalog.indexOfFeaturedStyle(itemId);
                                    } else {
                                        index = this.styleCatalog.indexOfTailStyle(itemId);
                                    }
                                    // selectStyle ignores a position that is already selected, so
                                    // repeated router calls for the same style do not notify
                                    // again.
                                    this.selectStyle(index, it, true);
                                }
                            }
                        }
                    }
                }
            }
        }

        ANRTrace.exit(10947);
    }

    public final boolean isFromCache() {
        ANRTrace.enter(10935);
        boolean value = this.fromCache;
        ANRTrace.exit(10935);
        return value;
    }

    /**
     * If category equals the current value, the value is left alone and loading is set to true
     * instead. Otherwise the flag takes notify, and the value is set on the main thread or posted
     * from any other thread.
     */
    public final void selectCategory(@Nullable StylizeGroup category, boolean notify) {
        ANRTrace.enter(10949);
        if (Intrinsics.areEqual(this.categoryLiveData.getValue(), category)) {
            MutableLiveData loadingData = this.loading;
            Boolean value = true;
            loadingData.setValue(value);
            ANRTrace.exit(10949);
        } else {
            this.categoryLiveData.setFlag(notify);
            if (MainThread2.isMainThread()) {
                MutableLiveData liveData = (MutableLiveData) this.categoryLiveData;
                liveData.setValue(category);
            } else {
                MutableLiveData liveData = (MutableLiveData) this.categoryLiveData;
                liveData.postValue(category);
            }

            ANRTrace.exit(10949);
        }
    }

    public final void selectStyle(int index, @Nullable StylizeItem style, boolean notify) {
        ANRTrace.enter(10951);
        // An index equal to the current select position, or a null style, changes nothing and
        // notifies no observer.
        if (this.styleIndex.getSelectPosition() == index) {
            ANRTrace.exit(10951);
        } else if (style == null) {
            ANRTrace.exit(10951);
        } else {
            StyleIndex selected = this.styleIndex;
            selected.setStyle(style);
            this.styleIndex.setStyleId(style.getMId());
            // Only one of the two positions is live. A header index fills the first slot and a
            // tail index fills the second, while the other slot gets -1.
            if (this.styleCatalog.isInHead(index)) {
                selected = this.styleIndex;
                selected.setSelectPosition(index, -1);
            } else {
                selected = this.styleIndex;
                selected.setSelectPosition(-1, index);
            }

            // The owning group may be null, and then both the category id and the category are
            // cleared.
            StylizeGroup curCategory = this.styleCatalog.getGroupAt(index);
            selected = this.styleIndex;
            String categoryId;
            if (curCategory != null) {
                categoryId = curCategory.getMId();
            } else {
                categoryId = null;
            }

            selected.setCategoryIdWhenSelect(categoryId);
            this.styleIndex.setStyleCategory(curCategory);
            this.notifyStyleChanged(notify);
            ANRTrace.exit(10951);
        }
    }

    public final void setBitmap(@Nullable Bitmap bitmap) {
        ANRTrace.enter(10938);
        this.bitmap = bitmap;
        ANRTrace.exit(10938);
    }

    public final void setFromCache(boolean fromCache) {
        ANRTrace.enter(10936);
        this.fromCache = fromCache;
        ANRTrace.exit(10936);
    }

    /**
     * Runs when the lifecycle this model observes reaches ON_CREATE. The model must be added as an
     * observer for loading to start.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public final void onCreate() {
        ANRTrace.enter(10946);
        this.loadStyles();
        ANRTrace.exit(10946);
    }

    @NonNull
    public final FlagLiveData<StylizeItem> getStyleItemLiveData() {
        ANRTrace.enter(10943);
        FlagLiveData liveData = this.styleItemLiveData;
        ANRTrace.exit(10943);
        return liveData;
    }
}
