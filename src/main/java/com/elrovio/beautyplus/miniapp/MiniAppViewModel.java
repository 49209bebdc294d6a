/*
 * Builds the ordered list of mini-app entries for a launcher screen and publishes it through
 * LiveData, and routes entry taps to the matching screen. The order comes either from a fixed
 * default list or from cached JSON, which fetchMiniAppOrder refreshes. For users without a
 * subscription, a Premium entry is placed first. Tapping HandoverMode may first start a model
 * archive download. That download's progress and result are posted by a separate callback, which
 * reaches private fields through the static ...Of accessors. loadItems reads the cached order only
 * on its first call, and later calls republish the list already held.
 */
package com.elrovio.beautyplus.miniapp;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.elrovio.autocamera.AutoCameraActivity;
import com.elrovio.beautyplus.base.BaseVm;
import com.elrovio.beautyplus.router.RouterDispatcher;
import com.elrovio.billing.activity.ProActivityLauncher;
import com.elrovio.camera.arads.ArAdManager;
import com.elrovio.helpcapture.HelpSelfieActivity;
import com.elrovio.helpcapture.HelpSelfieConfig;
import com.elrovio.material.DownloadLimiters;
import com.elrovio.material.DownloadQueue;
import com.elrovio.material.download.callback.BatchDownloader;
import com.elrovio.material.download.callback2.ZipDownloadTask;
import com.elrovio.mypage.album.BpAlbumJumpRouter;
import com.elrovio.statistics.AnalyticsAgent2;
import com.elrovio.util.TaskExecutor;
import com.elrovio.widget.PrivacyUtil;
import com.renvozo.http.api.AdvanceApi;
import com.renvozo.library.application.BaseApplication;
import com.renvozo.library.util.net.NetworkUtils;
import com.renvozo.webview.utils.GsonUtils;
import com.res.ANRTrace;
import com.res.provider.ResSTRING;

import app.settings.AppSettings;
import app.settings.MiniConfig;
import app.settings.SubscribeManager;
import app.core.context.AppContext;
import app.toast.ToastUtils;
import app.net.ApiClient;
import app.net.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

public class MiniAppViewModel extends BaseVm {
    public @interface TriggerFrom {
        int POSITION_BY_DEFAULT = 1;
        int POSITION_BY_ENTRANCE = 2;
        int POSITION_BY_HANDOVER = 3;
    }

    private MutableLiveData<List<MiniAppItem>> miniAppItems = new MutableLiveData<>();
    private MutableLiveData<Boolean> busy = new MutableLiveData<>();
    // 下载状态
    private MutableLiveData<Boolean> downloadSuccess = new MutableLiveData<>();
    // 下载进度
    private MutableLiveData<int[]> progress = new MutableLiveData<>();

    /**
     * Unlimited download queue that startHandoverDownload checks for the archive URL, so a second
     * tap while that URL is queued or running starts nothing new.
     */
    private DownloadQueue materialManager = DownloadLimiters.INSTANCE.getUnlimitedLimiter();

    /**
     * Makes loadItems read the cached order JSON only once per view model; later calls reuse the
     * LiveData value.
     */
    private boolean firstLoad = true;
    // 上一次下载进度值
    private int[] progressValues;
    // 交接模式 开关
    private boolean handoverFlag;

    /**
     * Mirrors the magnet-mode setting, read once at construction; setPremium updates both this
     * field and the stored setting.
     */
    private boolean premium;

    public MiniAppViewModel(@NonNull Application application) {
        super(application);
        premium = AppSettings.isMagnetMode(AppContext.getContext());
    }

    // Accessors used by the download callback.
    static int[] setProgressValuesOf(MiniAppViewModel model, int[] values) {
        ANRTrace.e(36089);
        model.progressValues = values;
        ANRTrace.a(36089);
        return values;
    }

    static MutableLiveData<int[]> getProgressLiveDataOf(MiniAppViewModel model) {
        ANRTrace.e(36090);
        MutableLiveData<int[]> progressLiveData = model.progress;
        ANRTrace.a(36090);
        return progressLiveData;
    }

    static MutableLiveData<Boolean> getDownloadSuccessLiveDataOf(MiniAppViewModel model) {
        ANRTrace.e(36091);
        MutableLiveData<Boolean> downloadSuccessLiveData = model.downloadSuccess;
        ANRTrace.a(36091);
        return downloadSuccessLiveData;
    }

    static boolean isHandoverFlagOf(MiniAppViewModel model) {
        ANRTrace.e(36092);
        boolean handoverFlag = model.handoverFlag;
        ANRTrace.a(36092);
        return handoverFlag;
    }

    /**
     * 自启动交接模式
     */
    public void autoStartHandover(List<MiniAppItem> items) {
        ANRTrace.e(36083);
        // A null list does nothing, and only the first item named HandoverMode is started, marked
        // as an automatic trigger.
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                if ("HandoverMode".equals(items.get(i).getName())) {
                    startHandoverDownload(i, items.get(i), TriggerFrom.POSITION_BY_DEFAULT);
                    break;
                }
            }
        }
        ANRTrace.a(36083);
    }

    /**
     * 是否需要下载
     *
     * @return true：需要下载，false：不需要下载
     */
    private boolean startHandoverDownload(int index, MiniAppItem item, @TriggerFrom int position) {
        ANRTrace.e(36084);
        // Returns false (nothing to download, so the caller may launch) when the item is not a
        // handover item or is already launchable and available. In every other case it returns
        // true, even offline or when a download is already running, so onItemClick does not open
        // the capture screen while the model is missing.
        if (!item.isHandover() || (item.isHandoverLaunchable() && item.isHandoverAvailable())) {
            ANRTrace.a(36084);
            return false;
        }
        // When offline, only a network error toast is shown; no download starts and the method
        // still returns true.
        if (!NetworkUtils.isNetworkAvailable(BaseApplication.getApplication())) {
            ToastUtils.showShortRes(ResSTRING.error_network);
        } else {
            String url = HelpSelfieConfig.MODEL_ARCHIVE_URL;
            if (!materialManager.isUrlQueued(url) && !materialManager.isUrlRunning(url)) {
                String handoverTrigger = TriggerFrom.POSITION_BY_DEFAULT == position ? "自动" : "手动";
                AnalyticsAgent2.logSingleParamEvent("handover_download_start", "触发方式", handoverTrigger);
                // One zip task downloads to handover.zip in the handover directory, with that
                // directory also passed to the task. The callback gets the item index and trigger
                // so it can report progress and the result for that row.
                new BatchDownloader.TaskBatchBuilder()
                        .addTask(new ZipDownloadTask(url, HelpSelfieConfig.getHandoverDir() + "handover.zip", true, HelpSelfieConfig.getHandoverDir()), materialManager, null)
                        .build(new MiniAppViewModelHandoverDownloadCallback(this, index, position));
                // Posts the starting pair {index, 1} and keeps it in progressValues, so
                // getProgressValues can hand the last value to a view attached later; tapping item
                // 5, for example, posts {5, 1}.
                progress.postValue(progressValues = new int[]{index, 1});
            }
        }
        ANRTrace.a(36084);
        return true;
    }

    private List<MiniAppItem> buildDefaultItems() {
        ANRTrace.e(36080);
        // In GDPR regions PhotoRestore, RemoveBackground, NightPhoto and RemovePeople are left
        // out, which gives 7 entries instead of 11.
        boolean forbidDomestic = PrivacyUtil.isInGdprRegion(AppContext.getContext());
        List<MiniAppItem> miniAppItems = new ArrayList<>();
        miniAppItems.add(MiniAppItem.fromKey("EasyEditor"));
        miniAppItems.add(MiniAppItem.fromKey("Style"));
        if (!forbidDomestic) {
            miniAppItems.add(MiniAppItem.fromKey("PhotoRestore"));
        }
        miniAppItems.add(MiniAppItem.fromKey("ColorPlus"));
        miniAppItems.add(MiniAppItem.fromKey("GroupPhoto"));
        miniAppItems.add(MiniAppItem.fromKey("HandoverMode"));
        if (!forbidDomestic) {
            miniAppItems.add(MiniAppItem.fromKey("RemoveBackground"));
        }
        if (!forbidDomestic) {
            miniAppItems.add(MiniAppItem.fromKey("NightPhoto"));
        }
        miniAppItems.add(MiniAppItem.fromKey("ValnoVia"));
        miniAppItems.add(MiniAppItem.fromKey("TravelPlus"));
        if (!forbidDomestic) {
            miniAppItems.add(MiniAppItem.fromKey("RemovePeople"));
        }
        ANRTrace.a(36080);
        return miniAppItems;
    }

    private void postItems(List<MiniAppItem> miniAppItems) {
        ANRTrace.e(36078);
        // Uses postValue, so the sort task can call this from a background thread; it inserts
        // Premium at index 0 into the caller's list itself.
        if (!SubscribeManager.isSubscribed()) {
            miniAppItems.add(0, MiniAppItem.fromKey("Premium"));
        }
        getItemsLiveData().postValue(miniAppItems);
        ANRTrace.a(36078);
    }

    private void setItems(List<MiniAppItem> miniAppItems, boolean isExist) {
        ANRTrace.e(36079);
        // Uses setValue, so it must run on the main thread. isExist true means the list has
        // already been through the Premium step, which prevents a second Premium entry.
        if (!isExist) {
            if (!SubscribeManager.isSubscribed()) {
                miniAppItems.add(0, MiniAppItem.fromKey("Premium"));
            }
        }
        getItemsLiveData().setValue(miniAppItems);
        ANRTrace.a(36079);
    }

    /**
     * Static accessors that let MiniAppViewModelSortOrderTask build the default list and post its
     * result through this model.
     */
    static List<MiniAppItem> getDefaultItemsOf(MiniAppViewModel model) {
        ANRTrace.e(36087);
        List<MiniAppItem> items = model.buildDefaultItems();
        ANRTrace.a(36087);
        return items;
    }

    static void postItemsOf(MiniAppViewModel model, List<MiniAppItem> items) {
        ANRTrace.e(36088);
        model.postItems(items);
        ANRTrace.a(36088);
    }

    public void loadItems() {
        ANRTrace.e(36077);
        // On the first call, empty cached JSON posts the default list right away; otherwise the
        // JSON is handed to MiniAppViewModelSortOrderTask on TaskExecutor instead of being parsed
        // here.
        if (firstLoad) {
            firstLoad = false;
            String json = MiniConfig.getInstance().getOrderListJson();
            if (TextUtils.isEmpty(json)) {
                postItems(buildDefaultItems());
            } else {
                TaskExecutor.execute(new MiniAppViewModelSortOrderTask(this, "json", json));
            }
        } else {
            // Later calls set the current list again with isExist true. If nothing has been
            // published yet, for example while the sort task is still running, the default list is
            // set with Premium added.
            if (getItemsLiveData().getValue() != null) {
                setItems(getItemsLiveData().getValue(), true);
            } else {
                setItems(buildDefaultItems(), false);
            }
        }
        ANRTrace.a(36077);
    }

    /**
     * 获取Mini列表信息
     */
    public void fetchMiniAppOrder() {
        ANRTrace.e(36086);
        // The fetched order is only saved to MiniConfig as JSON and not applied to the current
        // list, so it shows up on a later first loadItems call. Null responses and errors leave
        // the cache as it was.
        ApiClient.getService(AdvanceApi.class).getMiniAppOrderList().enqueue(new ResponseCallback<AdvanceApi.SwitchResponse<ArrayList<MiniAppItem>>>() {

            @Override
            public void onResponse(@Nullable AdvanceApi.SwitchResponse<ArrayList<MiniAppItem>> item) {
                ANRTrace.e(42201);
                if (item == null) {
                    ANRTrace.a(42201);
                    return;
                }
                MiniConfig.getInstance().setOrderListJson(GsonUtils.getGson().toJson(item.getValue()));
                ANRTrace.a(42201);
            }

            @Override
            public void onError(Throwable throwable) {
                ANRTrace.e(42202);
                ANRTrace.a(42202);
            }
        });
        ANRTrace.a(36086);
    }

    /**
     * Holds the last progress pair set for the handover download, or null if no download has
     * started in this instance.
     */
    public int[] getProgressValues() {
        ANRTrace.e(36085);
        int[] values = progressValues;
        ANRTrace.a(36085);
        return values;
    }

    public MutableLiveData<List<MiniAppItem>> getItemsLiveData() {
        ANRTrace.e(36074);
        MutableLiveData<List<MiniAppItem>> itemsLiveData = miniAppItems;
        ANRTrace.a(36074);
        return itemsLiveData;
    }

    public MutableLiveData<Boolean> getDownloadSuccessLiveData() {
        ANRTrace.e(36076);
        MutableLiveData<Boolean> downloadSuccessLiveData = downloadSuccess;
        ANRTrace.a(36076);
        return downloadSuccessLiveData;
    }

    public MutableLiveData<int[]> getProgressLiveData() {
        ANRTrace.e(36073);
        MutableLiveData<int[]> progressLiveData = progress;
        ANRTrace.a(36073);
        return progressLiveData;
    }

    public boolean isHandoverFlag() {
        ANRTrace.e(36071);
        boolean handoverFlag = this.handoverFlag;
        ANRTrace.a(36071);
        return handoverFlag;
    }

    public MutableLiveData<Boolean> getBusyLiveData() {
        ANRTrace.e(36075);
        MutableLiveData<Boolean> busyLiveData = busy;
        ANRTrace.a(36075);
        return busyLiveData;
    }

    /**
     * Kept only in memory; the download callback reads it through isHandoverFlagOf.
     */
    public void setHandoverFlag(boolean flag) {
        ANRTrace.e(36072);
        handoverFlag = flag;
        ANRTrace.a(36072);
    }

    public boolean isPremium() {
        ANRTrace.e(36069);
        boolean premium = this.premium;
        ANRTrace.a(36069);
        return premium;
    }

    /**
     * Also persists the value, so a new view model reads it back in its constructor.
     */
    public void setPremium(boolean premium) {
        ANRTrace.e(36070);
        this.premium = premium;
        AppSettings.setMagnetMode(AppContext.getContext(), this.premium);
        ANRTrace.a(36070);
    }

    public void onDestroy() {
        // Nothing is released here; the body only records trace markers.
        ANRTrace.e(36082);

        ANRTrace.a(36082);
    }

    public void onItemClick(int position, MiniAppItem item, FragmentActivity activity, @TriggerFrom int from) {
        ANRTrace.e(36081);
        // Clears each entry's per-name boolean setting on tap. HandoverMode is cleared only in its
        // own branch, once the capture screen is actually opened.
        if (!"HandoverMode".equals(item.getName())) {// 交接模式设回false在下载或交接图标点击后进入
            AppSettings.setBooleanByKey(item.getName(), false);
        }
        // EasyEditor logs its click and returns early, while NormalEditor returns without logging
        // the click event.
        if ("EasyEditor".equals(item.getName())) {
            BpAlbumJumpRouter.INSTANCE.openEasyEditor(activity, false);
            activity.finish();
            AnalyticsAgent2.logSingleParamEvent("miniapp_feature_clk", "miniapp_feature", item.getName());
            ANRTrace.a(36081);
            return;
        }

        if ("NormalEditor".equals(item.getName())) {
            BpAlbumJumpRouter.INSTANCE.openAlbumHome(activity);
            activity.finish();
            ANRTrace.a(36081);
            return;
        }

        if ("GroupPhoto".equals(item.getName())) {
            Intent intent = new Intent(activity, AutoCameraActivity.class);
            intent.putExtra("FROM", "miniapp");
            activity.startActivity(intent);
            activity.finish();
        } else if (PrivacyUtil.isInGdprRegion(activity) && !TextUtils.isEmpty(item.getRouteUrl()) && item.getRouteUrl().startsWith("beautyplus://aiEditor")) {
            ToastUtils.showShortRes(ResSTRING.gdpr_not_support);
        } else if ("ValnoVia".equals(item.getName())) {
            ArAdManager.getInstance().showArPanelNoCallback(activity, "其他");
            activity.finish();
        } else if ("HandoverMode".equals(item.getName())) {
            // The capture screen opens only when no download is needed; otherwise the download
            // path has run and the activity stays open to show progress.
            if (!startHandoverDownload(position, item, from)) {
                handoverFlag = false;
                AppSettings.setBooleanByKey("HandoverMode", false);
                activity.startActivity(new Intent(activity, HelpSelfieActivity.class));
                activity.finish();
            }
        } else if ("Premium".equals(item.getName())) {
            // The subscription page opens only when the subscription feature is enabled; otherwise
            // a load-failure toast is shown and the activity stays.
            if (SubscribeManager.isSubFeatureEnabled()) {
                ProActivityLauncher.startPro(activity, "MiniApp默认入口");
                activity.finish();
            } else {
                ToastUtils.postShortRes(ResSTRING.failed_to_load);
            }
        } else {
            // Any other entry is dispatched through its route URL, and the activity then finishes.
            RouterDispatcher.INSTANCE.routeString(activity, item.getRouteUrl());
            activity.finish();
        }

        // Reached by every branch except EasyEditor and NormalEditor, including the branches that
        // only showed a toast.
        AnalyticsAgent2.logSingleParamEvent("miniapp_feature_clk", "miniapp_feature", item.getName());
        ANRTrace.a(36081);
    }
}
