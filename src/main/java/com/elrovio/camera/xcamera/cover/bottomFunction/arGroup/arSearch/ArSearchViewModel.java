/*
 * Drives an AR search screen by merging two sources for a keyword, AR materials and Giphy
 * stickers, and publishing the outcome through LiveData fields that views observe. search resets
 * both result lists to null, then applies the AR lookup for the keyword, either cached or fetched,
 * and starts the first Giphy page. Each callback fills its own list and calls updateResults, which
 * publishes nothing until both lists are non-null. An empty keyword instead shows recommended AR
 * content and hot keywords, taken from a cached or freshly fetched recommendation response. The
 * keyword-search callbacks compare their captured keyword with the current one, so late answers
 * for an older search are not mixed into newer results.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.arSearch;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.elrovio.camera.ardata.ArIdResponse;
import com.elrovio.camera.ardata.ArSearchResponse;
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ArGroupDownloader;
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.arChild.ArMaterialHolder;
import com.elrovio.statistics.AnalyticsAgent2;
import com.elrovio.util.ResourceUtil;
import com.elrovio.widget.recycler.ItemListBuilder;
import com.elrovio.widget.recycler.ItemWrapper;
import com.giphy.sdk.core.models.Media;
import com.giphy.sdk.core.models.enums.MediaType;
import com.giphy.sdk.core.network.api.CompletionHandler;
import com.giphy.sdk.core.network.response.ListMediaResponse;
import com.google.android.gms.common.util.CollectionUtils;
import com.renvozo.http.api.ArApi;
import com.renvozo.library.util.net.NetworkUtils;
import com.renvozo.template.bean.ArMaterial;
import com.res.provider.ResSTRING;

import app.core.context.AppContext;
import app.net.ApiClient;
import app.net.ResponseCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class ArSearchViewModel extends AndroidViewModel {


    /**
     * Next Giphy page to fetch; the request offset is pageIndex * pageSize. searchGiphy resets it
     * to 0 and each page with data increments it, so after the first page the next offset is 1 *
     * 20 = 20.
     */
    private int pageIndex = 1;
    /**
     * Static, so every instance shares the same page size.
     */
    private static int pageSize = 20;
    /**
     * Last recommendation response, kept so later empty-keyword searches reuse it instead of
     * requesting again.
     */
    private ArSearchResponse arSearchResult;
    /**
     * Published when at least one source has items: AR materials first, then a title row followed
     * by the Giphy stickers.
     */
    private MutableLiveData<List<ItemWrapper>> resultsLive = new MutableLiveData<>();
    /**
     * Published when both sources are empty: the extra materials, or null when there are none.
     */
    private MutableLiveData<List<ItemWrapper>> defaultResultsLive = new MutableLiveData<>();
    private MutableLiveData<List<String>> hotKeywordsLive = new MutableLiveData<>();
    private MutableLiveData<Boolean> loadingLive = new MutableLiveData<>();
    /**
     * False after an empty outcome, true after updateResults published a merged list.
     */
    private MutableLiveData<Boolean> hasResultsLive = new MutableLiveData<>();
    /**
     * An empty string means no message; otherwise it holds a localized no-network or
     * try-other-keywords text.
     */
    private MutableLiveData<String> errorMessageLive = new MutableLiveData<>();
    /**
     * AR id responses by keyword; failed requests are not stored, so that keyword is requested
     * again on the next search.
     */
    private HashMap<String, ArIdResponse> arCache = new HashMap<>(4);
    private String keyword = "";
    /**
     * Payload of the single Giphy header row; GiphyTitleViewHolder draws a fixed logo and does not
     * read it.
     */
    private String giphyTitle = "GiphySearchTitle";
    /**
     * Materials added through addMaterials; once non-empty, they make handleArSearchResult ignore
     * the recommendation response.
     */
    private List<ArMaterial> extraMaterials = new ArrayList<>();
    public ArMaterial selectedMaterial = null;
    public ArMaterial lastMaterial = null;
    /**
     * True when the AR lookup for the current keyword produced no response object; feeds the
     * analytics status.
     */
    private boolean arResultMissing;
    /**
     * Set when a Giphy page comes back without data; feeds the analytics status.
     */
    private boolean giphyFailed;
    /**
     * Giphy response id from the latest loadMoreGiphy page that carried metadata.
     */
    private String responseId;
    private String deeplinkParam;


    public ArSearchViewModel(@NonNull Application application) {
        super(application);

    }

    public String getResponseId() {
        return responseId;
    }

    public String getKeyword() {
        return keyword;
    }

    public MutableLiveData<Boolean> getHasResults() {
        return hasResultsLive;
    }

    /**
     * 推荐ar列表
     */
    public MutableLiveData<List<ItemWrapper>> getDefaultResults() {
        return defaultResultsLive;
    }

    public MutableLiveData<List<String>> getHotKeywords() {
        return hotKeywordsLive;
    }

    public MutableLiveData<Boolean> getLoading() {
        return loadingLive;
    }

    public String getDeeplinkParam() {
        return deeplinkParam;
    }

    public MutableLiveData<List<ItemWrapper>> getResults() {
        return resultsLive;
    }

    public MutableLiveData<String> getErrorMessage() {
        return errorMessageLive;
    }

    /**
     * True only when a keyword is set and appears in the published hot keyword list; used to tag
     * the search analytics.
     */
    public boolean isHotKeyword() {
        return keyword != null &&
                getHotKeywords().getValue() != null &&
                getHotKeywords().getValue().contains(keyword);
    }

    /**
     * Null from the start of a search until the AR lookup is handled; updateResults waits for it.
     */
    private List<ArMaterial> arMaterials = new ArrayList<>();
    /**
     * Null from the start of a keyword search until the first Giphy callback; updateResults waits
     * for it.
     */
    private List<Media> giphyMedia = new ArrayList<>();


    /**
     * Returns false while a search is pending, because the list is null then.
     */
    public boolean containsMaterial(ArMaterial material) {
        return arMaterials != null && arMaterials.contains(material);
    }

    public void addMaterials(List<ArMaterial> materials) {
        addExtraMaterials(materials);
    }

    public void appendMaterials(String keyword, List<ArMaterial> materials) {
        appendArMaterials(keyword, materials);
    }


    public void setDeeplinkParam(String source) {
        deeplinkParam = source;
    }

    /**
     * Publishes the merged state and logs the outcome. It returns at once while either list is
     * still null, so the first publication after a search waits for both the AR and the Giphy
     * side.
     */
    private void updateResults() {
        if (giphyMedia == null || arMaterials == null) {
            return;
        }
        this.getLoading().setValue(false);
        ItemListBuilder builder = ItemListBuilder.create();
        boolean hasNetwork = NetworkUtils.isConnected(AppContext.getContext());
        // With nothing to show, the message depends on keyword and network: an empty keyword
        // online gives no message, any offline case gives the search error text, and a keyword
        // online gives the try-other-keywords hint.
        if (arMaterials.isEmpty() && giphyMedia.isEmpty()) {
            if (TextUtils.isEmpty(keyword)) {
                if (hasNetwork) {
                    getErrorMessage().setValue("");
                } else {
                    getErrorMessage().setValue(ResourceUtil.getString(ResSTRING.ar_search_error));
                }
            } else {
                if (hasNetwork) {
                    getErrorMessage().setValue(ResourceUtil.getString(ResSTRING.try_other_keywords));
                } else {
                    getErrorMessage().setValue(ResourceUtil.getString(ResSTRING.ar_search_error));
                }
            }
            if (extraMaterials != null && !extraMaterials.isEmpty()) {
                builder.addTyped(extraMaterials, ArMaterialHolder.class);
                getDefaultResults().setValue(builder.getItems());
            } else {
                getDefaultResults().setValue(null);
            }
            getHasResults().setValue(false);
        } else {
            if (!arMaterials.isEmpty()) {
                builder.addTyped(arMaterials, ArMaterialHolder.class);
            }
            // The title row is added only when stickers exist, so AR-only results carry no Giphy
            // header.
            if (!giphyMedia.isEmpty()) {
                builder.addTyped(Collections.singletonList(giphyTitle), GiphyTitleViewHolder.class);
                builder.addTyped(giphyMedia, ImageRatioChecker.class);
            }
            getResults().setValue(builder.getItems());
            getHasResults().setValue(true);
        }
        // Analytics run only for real keyword searches, not for the empty-keyword recommendation
        // view.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        HashMap<String, String> event_map = new HashMap<>(4);
        event_map.put("搜索内容", keyword);
        String result;
        String status;
        // The result label says which sources returned items and the status label carries
        // per-source flags. For example, AR-only results with no network log status 服务端1, and
        // Giphy-only results log Giphy1.
        if (arMaterials.isEmpty() && giphyMedia.isEmpty()) {
            if (hasNetwork) {
                status = "";
                if (arResultMissing && giphyFailed) {
                    status = "服务端0Giphy0";
                } else if (arResultMissing) {
                    status = "服务端1Giphy0";
                } else if (giphyFailed) {
                    status = "服务端0Giphy1";
                } else {
                    status = "服务端1Giphy1";
                }
                result = "AR和Giphy都没返回结果";
            } else {
                result = "无网络";
                status = "";
            }
        } else if (!arMaterials.isEmpty() && !giphyMedia.isEmpty()) {
            result = "返回了AR和Giphy结果";
            status = "服务端1Giphy1";
        } else if (!arMaterials.isEmpty()) {
            result = "只返回AR结果";
            if (hasNetwork) {
                if (giphyFailed) {
                    status = "服务端1Giphy0";
                } else {
                    status = "服务端1Giphy1";
                }
            } else {
                status = "服务端1";
            }
        } else {
            result = "只返回Giphy结果";
            if (hasNetwork) {
                if (arResultMissing) {
                    status = "服务端0Giphy1";
                } else {
                    status = "服务端1Giphy1";
                }
            } else {
                status = "Giphy1";
            }
        }
        event_map.put("搜索结果", result);
        event_map.put("请求结果", status);
        event_map.put("搜索词类型", isHotKeyword() ? "热门搜索词" : "其他");
        AnalyticsAgent2.logEventInternal("ar_search_keyword", event_map);
    }

    /**
     * Ignores null; appends without removing duplicates and republishes at once.
     */
    private void addExtraMaterials(List<ArMaterial> materials) {
        if (materials == null) {
            return;
        }
        extraMaterials.addAll(materials);
        updateResults();
    }

    /**
     * Appends only when the keyword still matches the current search, which drops lists from older
     * searches. It does not republish, so the new items appear at the next updateResults call.
     */
    private void appendArMaterials(String keyword, List<ArMaterial> materials) {
        if (Objects.equals(keyword, this.keyword)) {
            if (this.arMaterials != null && materials != null) {
                this.arMaterials.addAll(materials);
            }
        }
    }


    private void handleArSearchResult(ArSearchResponse response) {
        this.getLoading().setValue(false);
        // Extra materials take precedence: the response, including its hot keywords, is ignored
        // and the current lists are republished.
        if (!extraMaterials.isEmpty()) {
            this.updateResults();
            return;
        }
        // An incomplete response clears the hot keywords; results are republished only for the
        // empty-keyword view.
        if (response == null || response.getData() == null || response.getData().getResult() == null) {
            getHotKeywords().setValue(null);
            if (TextUtils.isEmpty(keyword)) {
                updateResults();
            }
        } else {
            ArSearchResponse.ArSearchResult idResult = response.getData().getResult();
            getHotKeywords().setValue(idResult.getWords());
            // Hot keywords are published now, while the returned ids are looked up through the
            // downloader and delivered to MaterialsCallback.
            ArGroupDownloader.getInstance().queryMaterialsByIds(idResult.getArIds(), new MaterialsCallback(this));
        }
    }

    /**
     * 处理ArSearch结果
     */
    private void handleGiphyResult(ArIdResponse response, String keyword) {
        // Handles the AR id response for a keyword, whether it came from the cache or the network.
        // arMaterials is made non-null first, so updateResults can publish even when there are no
        // ids.
        if (arMaterials == null) {
            arMaterials = new ArrayList<>();
        }
        // The ids go through the downloader into GiphyMaterialsCallback; a missing or empty id
        // list skips the lookup.
        if (response != null && response.getData() != null && !CollectionUtils.isEmpty(response.getData().getList())) {
            ArGroupDownloader.getInstance().queryMaterialsByIds(response.getData().getList(), new GiphyMaterialsCallback(this, keyword));
        }
        // A null response stands for a failed request.
        arResultMissing = response == null;
        this.refreshResults();
    }

    private void refreshResults() {
        this.updateResults();
    }

    /**
     * Package-private static bridges that let callbacks reach the private handlers and read the
     * current keyword.
     */
    static void applyGiphyResult(ArSearchViewModel viewModel, ArIdResponse response, String keyword) {
        viewModel.handleGiphyResult(response, keyword);
    }

    static void applyArResult(ArSearchViewModel viewModel, ArSearchResponse response) {
        viewModel.handleArSearchResult(response);
    }

    /**
     * Fetches the next sticker page for the current keyword at offset pageIndex * pageSize; does
     * nothing for an empty keyword.
     */
    public void loadMoreGiphy() {
        if (!TextUtils.isEmpty(keyword)) {
            // Captured so that a response arriving after the keyword changed is ignored apart from
            // clearing loading.
            final String keyword = this.keyword;
            ApiClient.getService(ArApi.class).getGiphyClient()
                    .search(this.keyword, MediaType.sticker, pageSize, pageIndex * pageSize, null, null, new CompletionHandler<ListMediaResponse>() {
                        @Override
                        public void onComplete(ListMediaResponse result, Throwable e) {
                            if (Objects.equals(keyword, ArSearchViewModel.this.keyword)) {
                                if (giphyMedia == null) {
                                    setGiphyMedia(new ArrayList<>());
                                }
                                if (result != null && result.getData() != null) {
                                    if (result.getMeta() != null) {
                                        setResponseId(result.getMeta().getResponseId());
                                    }
                                    // Only a page with data advances the offset, so after a failed
                                    // page the same offset is requested again.
                                    setNextPage();
                                    getGiphyMedia().addAll(result.getData());
                                    refreshResults();
                                } else {
                                    setGiphyFailed(true);
                                    refreshResults();
                                }
                                HashMap<String, String> eventHashMap = new HashMap<>(4);
                                eventHashMap.put("搜索内容", keyword);
                                eventHashMap.put("event_type", "GIF_SEARCH");
                                eventHashMap.put("进入", "ar_search");
                                eventHashMap.put("来源", getDeeplinkSource() == null ? "正常进入" : "deeplink");
                                if (result != null && result.meta.getStatus() == 200) {
                                    if (result.getData() != null) {
                                        eventHashMap.put("是否请求成功", "是");
                                        eventHashMap.put("搜索词是否搜索到", result.getData().isEmpty() ? "否" : "");
                                    } else {
                                        eventHashMap.put("是否请求成功", "否");
                                        eventHashMap.put("搜索词是否搜索到", "否");
                                    }
                                } else {
                                    eventHashMap.put("是否请求成功", "否");
                                    eventHashMap.put("搜索词是否搜索到", "否");
                                }
                                AnalyticsAgent2.logEventInternal("giphy_apicall", eventHashMap);
                            }
                            // Loading is cleared even for responses from an older keyword.
                            ArSearchViewModel.this.getLoading().setValue(false);
                        }
                    });
        }
    }

    private void setNextPage() {
        pageIndex++;
    }

    private void setGiphyFailed(boolean b) {
        giphyFailed = b;
    }

    /**
     * Resets paging and asks for the first page, starting at offset 0.
     */
    public void searchGiphy(String keyword) {
        // The offset is 0 * 20 = 0; the first page with data moves pageIndex to 1.
        pageIndex = 0;
        ApiClient.getService(ArApi.class).getGiphyClient()
                .search(keyword, MediaType.sticker, pageSize, pageIndex * pageSize, null, null, new CompletionHandler<ListMediaResponse>() {
                    @Override
                    public void onComplete(ListMediaResponse result, Throwable e) {
                        if (ArSearchViewModel.this.giphyMedia == null) {
                            ArSearchViewModel.this.setGiphyMedia(new ArrayList<>());
                        }
                        if (Objects.equals(keyword, ArSearchViewModel.this.keyword)) {
                            if (result != null && result.getData() != null) {
                                setNextPage();
                                getGiphyMedia().addAll(result.getData());
                            } else {
                                setGiphyFailed(true);
                            }
                            HashMap<String, String> eventHashMap = new HashMap<>(4);
                            eventHashMap.put("搜索内容", keyword);
                            eventHashMap.put("event_type", "GIF_SEARCH");
                            eventHashMap.put("进入", "ar_search");
                            eventHashMap.put("来源", getDeeplinkSource() == null ? "正常进入" : "deeplink");
                            if (result != null && result.meta.getStatus() == 200) {
                                if (result.getData() != null) {
                                    eventHashMap.put("是否请求成功", "是");
                                    eventHashMap.put("搜索词是否搜索到", result.getData().isEmpty() ? "否" : "是");
                                } else {
                                    eventHashMap.put("是否请求成功", "否");
                                    eventHashMap.put("搜索词是否搜索到", "否");
                                }
                            } else {
                                eventHashMap.put("是否请求成功", "否");
                                eventHashMap.put("搜索词是否搜索到", "否");
                            }
                            AnalyticsAgent2.logEventInternal("giphy_apicall", eventHashMap);
                        }
                        // Republishes whatever the keyword; updateResults still waits while
                        // arMaterials is null.
                        refreshResults();
                    }
                });
    }

    private List<Media> getGiphyMedia() {
        return giphyMedia;
    }

    private void setGiphyMedia(List<Media> giphyMedia) {
        this.giphyMedia = giphyMedia;
    }

    static String readKeyword(ArSearchViewModel viewModel) {
        return viewModel.keyword;
    }

    private String getDeeplinkSource() {
        return deeplinkParam;
    }

    private String setResponseId(String responseId) {
        this.responseId = responseId;
        return this.responseId;
    }

    public void search(String keyword) {
        // The keyword is set first so that callbacks from earlier requests see a mismatch. Both
        // lists are then nulled so updateResults holds back until both new halves are in.
        this.keyword = keyword;
        this.getLoading().setValue(true);
        this.getErrorMessage().setValue("");
        giphyMedia = null;
        arMaterials = null;
        // An empty keyword runs no keyword search: both lists start empty and the recommendation
        // response decides what appears.
        if (TextUtils.isEmpty(keyword)) {
            this.giphyMedia = new ArrayList<>();
            this.arMaterials = new ArrayList<>();
            ArSearchResponse response = arSearchResult;
            if (response == null) {
                this.requestArRecommendations();
            } else {
                this.handleArSearchResult(response);
            }
        } else {
            // A cached response is applied synchronously, before the Giphy request starts.
            ArIdResponse response = arCache.get(keyword);
            if (response == null) {
                requestArMaterials(keyword);
            } else {
                handleGiphyResult(response, keyword);
            }
            searchGiphy(this.keyword);
        }
    }

    private void requestArMaterials(String keyword) {
        ApiClient.getService(ArApi.class).searchArMaterials(keyword, new ResponseCallback<ArIdResponse>() {
            @Override
            public void onSuccess(ArIdResponse response) {
                handleResult(response);
            }

            @Override
            public void onFailure(Throwable e) {
                // A failure counts as a missing response, setting arResultMissing, if the keyword
                // is still current; nothing is cached.
                if (Objects.equals(ArSearchViewModel.readKeyword(ArSearchViewModel.this), keyword)) {
                    applyGiphyResult(ArSearchViewModel.this, null, keyword);
                }
            }

            private void handleResult(ArIdResponse response) {
                // Cached even when the keyword changed meanwhile, so returning to that keyword
                // skips the request.
                arCache.put(keyword, response);
                if (Objects.equals(ArSearchViewModel.readKeyword(ArSearchViewModel.this), keyword)) {
                    applyGiphyResult(ArSearchViewModel.this, response, keyword);
                }
            }
        });
    }

    private void requestArRecommendations() {
        ApiClient.getService(ArApi.class).fetchHotWords(new ResponseCallback<ArSearchResponse>() {
            @Override
            public void onSuccess(ArSearchResponse response) {
                handleResult(response);
            }

            @Override
            public void onFailure(Throwable e) {
                // A failure is applied without checking the current keyword, and the empty result
                // is logged.
                applyArResult(ArSearchViewModel.this, null);
                AnalyticsAgent2.logSingleParamEvent("ar_search_keyword", "搜索结果", "");
            }

            private void handleResult(ArSearchResponse response) {
                // Stored for reuse, but applied only while the current keyword is still the empty
                // string.
                arSearchResult = response;
                if (Objects.equals(ArSearchViewModel.readKeyword(ArSearchViewModel.this), "")) {
                    applyArResult(ArSearchViewModel.this, arSearchResult);
                }
            }
        });
    }
}
