/*
 * Fetches popup guide data from a server at most once per hour, drops entries that fail a version
 * check, caches the remaining list as JSON and downloads the popup image for a requested id. start
 * checks storage read permission, builds the popup store, tries the image download from cached
 * data, then applies the throttle before calling load. load gets the URL from the subclass and
 * runs an ArRequestTask, whose response goes through dispatchResult to handleResponse. Subclasses
 * supply timestamp storage, area id saving, cache reading and writing, and the request URL.
 */
package com.elrovio.beautyplus.advert;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.elrovio.beautyplus.advert.popup.ArPopupGuideData;
import com.elrovio.beautyplus.advert.popup.ArPopupGuideResponse;
import com.elrovio.beautyplus.util.StoragePaths;
import com.elrovio.camera.ardata.ArBaseRequestTask;
import com.elrovio.util.PermissionUtil;
import com.elrovio.util.VersionChecker;
import com.renvozo.library.storage.FileUtils;
import com.renvozo.library.util.Debug.Debug;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.core.context.AppContext;
import app.http.HttpRequest;
import app.settings.ArDownloadConfig;

public abstract class ArPopWindowLoader implements ArLoadCallback{
    private ArResourceManagerImpl imageHelper = new ArResourceManagerImpl();

    /**
     * Throttle window in seconds, matching the seconds timestamp start stores; for example, last
     * request at 1000 and now 4000 gives 3000, which is below 3600, so no request is made.
     */
    private static final int REFRESH_INTERVAL_SECONDS = 3600;
    private ArRequestTask requestTask;
    private ArPopWindowManager popupStore;

    /**
     * Static bridge that lets the inner request task hand its result to the outer loader's private
     * handler.
     */
    static void dispatchResult(final ArPopWindowLoader loader, int id, ArPopupGuideResponse response) {
        loader.handleResponse(id, response);
    }

    /**
     * Iterates a copy of the list and then replaces the list on data, so the original collection
     * is never modified while it is being read; null entries stay in the list.
     */
    private void filterByVersion(ArPopupGuideData data) {
        if (data.getPopupGuides() == null) {
            return;
        }
        List<ArPopWindowBean> advLives = new ArrayList<>(data.getPopupGuides());
        Iterator<ArPopWindowBean> iterator = advLives.iterator();
        while (iterator.hasNext()) {
            ArPopWindowBean popupBean = iterator.next();
            if (popupBean != null) {
                int version = popupBean.getVersionControl();
                int min = popupBean.getMinVersion();

                boolean suit = VersionChecker.INSTANCE.checkCondition(version, min);
                if (!suit){//不合适
                    iterator.remove();
                }
            }else{
                reportMaterials(popupBean);
            }
        }
        data.setPopupGuides(advLives);
    }

    /**
     * Downloads only when the bean is found, its local path is non-empty, no file exists there yet
     * and the remote URL is non-empty, so an existing file blocks a repeat download; relies on
     * popupStore having been set by start.
     */
    private void downloadPopupImage(int popupId) {
        ArPopWindowBean bean = popupStore.findByMaterialNumber(popupId);
        if (bean != null) {
            String localPath = StoragePaths.getArResourcePath(bean.getId(), bean.getPopupPicture());

            if (!TextUtils.isEmpty(localPath) && !FileUtils.isFileExists(localPath)) {
                String remoteUrl = bean.getPopupPicture();
                if (!TextUtils.isEmpty(remoteUrl)) {
                    ArResourceManagerImpl.downloadMaterialImage(bean.getId(), remoteUrl);
                    Debug.e("ARBusiness", "开始下载弹窗ID为" + bean.getId() + "的图片");
                }
            }

        }
    }

    /**
     * Only a response with code 0 and non-null data is processed; the area id is saved before
     * filtering, and the cache is written only if entries survive, so an empty result leaves the
     * previous cache in place.
     */
    private void handleResponse(final int popupId, final ArPopupGuideResponse response) {
        if (response != null && response.getCode() == 0) {
            final ArPopupGuideData data = response.getData();
            if (data == null) {
                return;
            }

            saveAreaId(data.getUpdate());
            filterByVersion(data);
            if (data.getPopupGuides() != null && !data.getPopupGuides().isEmpty()) {
                //保存 json 文件
                if (popupStore != null) {
                    popupStore.saveCollection(data);
                }
            }

            // Runs after the save so the lookup can find a popup that arrived in this response.
            downloadPopupImage(popupId);
        }
    }

    /**
     * 重置素材的展示次数
     */
    private void reportMaterials(ArPopWindowBean bean){
        // Sets the show count of every non-null material in the bean's list back to zero, keyed by
        // material number.
        if (bean == null) {
            return;
        }
        List<ArBusinessBean> beans = bean.getMaterialList();
        if (beans == null || beans.isEmpty()){
            return;
        }
        for (int i = 0 ; i < beans.size() ; i++){
            ArBusinessBean businessBean = beans.get(i);
            if (businessBean != null){
                ArDownloadConfig.setShowTimes(businessBean.getMaterialNumber(), 0);
            }
        }
    }

    @Override
    public void start(Context context, int materialNumber) {
        //判读权限
        if (PermissionUtil.checkSelfPermission(AppContext.getContext(), "android.permission.READ_EXTERNAL_STORAGE") != 0) {
            setLastRequestTime(0);//没有权限设置为0，等下次权限通过的时候马上请求接口
            return;
        }

        // A new store is built on each start, wired to ArDirectoryTask so cache reads and writes
        // go through the subclass hooks.
        popupStore = new ArPopWindowManager(context, new ArDirectoryTask(context));
        // Attempted before the throttle check, so a missing image can still be fetched from cached
        // data when no request is sent.
        downloadPopupImage(materialNumber);
        if ((System.currentTimeMillis() / 1000 - getLastRequestTime() < REFRESH_INTERVAL_SECONDS)) {
            return;
        }

        // The timestamp is stored before the request starts, so later starts within the window are
        // throttled.
        setLastRequestTime(System.currentTimeMillis() / 1000);
        load(context, materialNumber);
    }

    abstract int getLastRequestTime();

    abstract void setLastRequestTime(long time);

    abstract void saveAreaId(String id);

    abstract String getCachedId();

    abstract void saveResource(Context context ,String data);

    abstract String getArCacheDir(Context context);

    public void load(Context context, int popupId) {
        String url = getRequestUrl();
        startRequest(context, popupId, url);
    }

    abstract String getRequestUrl();

    void startRequest(Context context, int popupId, String url) {
        requestTask = new ArRequestTask(context, url, popupId);
        requestTask.execute();
    }

    /**
     * JSON cache whose read and write delegate to the subclass methods getArCacheDir and
     * saveResource.
     */
    class ArDirectoryTask extends JsonCache<ArPopupGuideData> {
        public ArDirectoryTask(Context context) {
            super(context);
        }

        @Override
        String readJson(Context context) {
            return getArCacheDir(context);
        }

        @Override
        void writeJson(Context context, String json) {
            saveResource(context , json);
        }
    }

    class ArRequestTask extends ArBaseRequestTask<ArPopupGuideResponse> {
        /**
         * Holds the full request URL returned by getUrl.
         */
        private String requestKey;
        private int popupId;

        public ArRequestTask(Context context, String requestKey, int id) {
            super(context);
            this.requestKey = requestKey;
            popupId = id;
        }

        @Override
        protected String getUrl(Context context) {
            return requestKey;
        }

        @Override
        @NonNull
        protected String getTag() {
            return "RequestArBusinessTask";
        }

        @Override
        protected void handleFailure(HttpRequest request, Exception e) {
            super.handleFailure(request, e);
            // Resetting to zero lets the next start pass the throttle and retry at once.
            setLastRequestTime(0);
        }

        @Override
        protected void handleResponse(Context context, @NonNull ArPopupGuideResponse result) {
            onResponse(context, (ArPopupGuideResponse) result);
        }

        protected void onResponse(Context context, @NonNull ArPopupGuideResponse resultModel) {
            // Base handling runs first, then the result is dispatched with the popup id captured
            // at construction.
            super.handleResponse(context, resultModel);
            dispatchResult(ArPopWindowLoader.this, popupId, resultModel);
        }
    }
}
