/*
 * Drives a GIF sticker picker through the Giphy client. search2 starts a keyword search, or
 * trending when the keyword is empty, and loadMore fetches the next page in the same mode. search2
 * replaces the list in the gifs LiveData, while loadMore appends to it. Both share the keyword,
 * page and responseId fields that their callbacks read and update. Each callback logs a
 * giphy_apicall event and then drops its result if the keyword changed while the request was
 * running.
 */
package com.elrovio.beautyplus.armaterial;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.elrovio.beautyplus.base.BaseVm;
import com.elrovio.statistics.AnalyticsAgent2;
import com.giphy.sdk.core.models.Media;
import com.giphy.sdk.core.models.enums.MediaType;
import com.giphy.sdk.core.network.api.CompletionHandler;
import com.giphy.sdk.core.network.response.ListMediaResponse;
import com.renvozo.http.api.ArApi;
import com.res.ANRTrace;

import app.net.ApiClient;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class ArGiphyMaterialViewModel extends BaseVm {
	/**
	 * Static but not final, and assigned once in the static block below. Every request asks for
	 * this many stickers and computes its offset from it.
	 */
	private static int PAGE_SIZE;

	static {
		ANRTrace.e(25740);
		// The offset is PAGE_SIZE * page. A new search starts page at 0, so the first request uses
		// offset 0. Page 1 starts at offset 20.
		PAGE_SIZE = 20;
		ANRTrace.a(25740);
	}

	private MutableLiveData<List<Media>> gifs = new MutableLiveData<>();
	private MutableLiveData<Media> selectedGif = new MutableLiveData<>();

	private MutableLiveData<Boolean> loading = new MutableLiveData<>();
	private MutableLiveData<Boolean> empty = new MutableLiveData<>();

	/**
	 * The keyword from the latest search2 or setKeyword. An empty value means trending mode, and
	 * callbacks compare against it to decide whether their request is still current.
	 */
	private String keyword;
	/**
	 * Not touched by searching or paging; only setRequestId changes it.
	 */
	private String requestId;
	/**
	 * Response id taken from the meta of the last accepted response.
	 */
	private String responseId = "";
	/**
	 * The next page to fetch. It starts at 1, so a loadMore before any search2 requests offset 20;
	 * search2 resets it to 0, and each accepted response increments it.
	 */
	private int page = 1;
	/**
	 * Set before each request from the keyword; no callback changes it.
	 */
	private boolean trending;
	private boolean deeplink;

	public ArGiphyMaterialViewModel(@NonNull Application application) {
		super(application);
	}

	public MutableLiveData<Media> getSelectedGif() {
		ANRTrace.e(25730);
		MutableLiveData<Media> selectedGif = this.selectedGif;
		ANRTrace.a(25730);
		return selectedGif;
	}

	public String getResponseId2() {
		ANRTrace.e(25722);
		String responseId = this.responseId;
		ANRTrace.a(25722);
		return responseId;
	}

	public MutableLiveData<List<Media>> getGifs() {
		ANRTrace.e(25729);
		MutableLiveData<List<Media>> gifs = this.gifs;
		ANRTrace.a(25729);
		return gifs;
	}

	public MutableLiveData<Boolean> getEmpty() {
		ANRTrace.e(25733);
		MutableLiveData<Boolean> empty = this.empty;
		ANRTrace.a(25733);
		return empty;
	}

	public MutableLiveData<Boolean> getLoading() {
		ANRTrace.e(25731);
		MutableLiveData<Boolean> loading = this.loading;
		ANRTrace.a(25731);
		return loading;
	}

	public String getKeyword() {
		ANRTrace.e(25726);
		String keyword = this.keyword;
		ANRTrace.a(25726);
		return keyword;
	}

	public String getRequestId() {
		ANRTrace.e(25727);
		String requestId = this.requestId;
		ANRTrace.a(25727);
		return requestId;
	}

	public boolean isKeywordEmpty() {
		ANRTrace.e(25735);
		boolean keywordEmpty = TextUtils.isEmpty(keyword);
		ANRTrace.a(25735);
		return keywordEmpty;
	}

	public boolean isDeeplink() {
		ANRTrace.e(25721);
		boolean deeplink = this.deeplink;
		ANRTrace.a(25721);
		return deeplink;
	}

	public boolean isTrending() {
		ANRTrace.e(25723);
		boolean trending = this.trending;
		ANRTrace.a(25723);
		return trending;
	}

	/**
	 * 加载更多
	 */
	public void loadMore() {
		ANRTrace.e(25724);
		// The mode is derived again from the current keyword. As a result, a loadMore after
		// setKeyword pages the new keyword without resetting page.
		trending = TextUtils.isEmpty(keyword);
		if (trending) {
			ArApi service = ApiClient.getService(ArApi.class);
			// Example: after search2 and one accepted page, page is 1, so this asks for 20
			// stickers starting at offset 20.
			service.getGiphyClient().trending(MediaType.sticker, PAGE_SIZE, PAGE_SIZE * page, null, new CompletionHandler<ListMediaResponse>() {
				@Override
				public void onComplete(ListMediaResponse result, Throwable e) {
					ANRTrace.e(14767);
					handleResponse(result, e);
					ANRTrace.a(14767);
				}

				private void handleResponse(ListMediaResponse result, Throwable e) {
					ANRTrace.e(14766);
					//***************  BEGIN 打点 ***********************************
					HashMap<String, String> map5 = new HashMap(2);
					map5.put("\u641c\u7d22\u5185\u5bb9", "");
					map5.put("event_type", "GIF_TRENDING");
					map5.put("\u8fdb\u5165", "gif_search");
					map5.put("\u6765\u6e90", deeplink ? "deeplink" : "\u6b63\u5e38\u8fdb\u5165");
					if (result == null) {
						map5.put("\u662f\u5426\u8bf7\u6c42\u6210\u529f", "\u5426");// 是否请求成功
						map5.put("\u641c\u7d22\u8bcd\u662f\u5426\u641c\u7d22\u5230", "\u5426");// 搜索词是否搜索到
					} else {
						map5.put("\u662f\u5426\u8bf7\u6c42\u6210\u529f", "\u662f");
						map5.put("\u641c\u7d22\u8bcd\u662f\u5426\u641c\u7d22\u5230", (result.getData()== null || result.getData().size()<=0)?"\u5426":"\u662f");
					}
					AnalyticsAgent2.logEvent("giphy_apicall", map5);
					// Like the search branch, this trending result is dropped if a keyword search
					// has started meanwhile.
					if (result != null && result.getData() != null && TextUtils.isEmpty(keyword)) {
						if (result.getMeta() != null) {
							responseId = result.getMeta().getResponseId();
						}
						page++;

						// The new items are added to the list instance that gifs already holds,
						// and that same instance is posted again. If gifs holds null, for example
						// after a search2 whose result was null, the items are dropped even though
						// page has already advanced.
						List<Media> value = getGifs().getValue();
						if (value != null) {
							value.addAll(result.getData());
							getGifs().postValue(value);
						}
					}
					ANRTrace.a(14766);
				}
			});
		} else {
			// Captured at request time so the callback can detect that a newer search has replaced
			// it.
			String target = keyword;
			ArApi service = ApiClient.getService(ArApi.class);
			service.getGiphyClient().search(keyword, MediaType.sticker, PAGE_SIZE, PAGE_SIZE * page, null, null, new CompletionHandler<ListMediaResponse>() {
				@Override
				public void onComplete(ListMediaResponse result, Throwable e) {
					ANRTrace.e(37020);
					handleResponse(result, e);
					ANRTrace.a(37020);
				}

				private void handleResponse(ListMediaResponse result, Throwable e) {
					ANRTrace.e(37019);
					//***************  BEGIN 打点 ***********************************
					HashMap<String, String> map5 = new HashMap(2);
					map5.put("\u641c\u7d22\u5185\u5bb9", target);
					map5.put("event_type", "GIF_SEARCH");
					map5.put("\u8fdb\u5165", "gif_search");
					map5.put("\u6765\u6e90", deeplink ? "deeplink" : "\u6b63\u5e38\u8fdb\u5165");
					if (result == null) {
						map5.put("\u662f\u5426\u8bf7\u6c42\u6210\u529f", "\u5426");// 是否请求成功
						map5.put("\u641c\u7d22\u8bcd\u662f\u5426\u641c\u7d22\u5230", "\u5426");// 搜索词是否搜索到
					} else {
						map5.put("\u662f\u5426\u8bf7\u6c42\u6210\u529f", "\u662f");
						map5.put("\u641c\u7d22\u8bcd\u662f\u5426\u641c\u7d22\u5230", (result.getData()== null || result.getData().size()<=0)?"\u5426":"\u662f");
					}
					AnalyticsAgent2.logEvent("giphy_apicall", map5);
					// A null result or null data returns here, before the staleness check, leaving
					// page and the list untouched.
					if (result == null || result.getData() == null) {
						ANRTrace.a(37019);
						return;
					}
					// Ignore results for a keyword that is no longer current
					if (!Objects.equals(keyword, target)) {
						ANRTrace.a(37019);
						return;
					}

					if (result.getMeta() != null) {
						responseId = result.getMeta().getResponseId();
					}
					// This follows the same append path as trending: page advances before the list
					// is checked for null.
					page++;
					List<Media> value = getGifs().getValue();
					if (value != null) {
						value.addAll(result.getData());
						getGifs().postValue(value);
					}
					ANRTrace.a(37019);
				}
			});
		}
		ANRTrace.a(25724);
	}

	/**
	 * 搜索
	 */
	public void search2(String keyword) {
		ANRTrace.e(25725);
		this.keyword = keyword;
		// A new search restarts paging at page 0, and the results replace the list instead of
		// being appended.
		page = 0;
		trending = TextUtils.isEmpty(keyword);
		if (trending) {
			ArApi service = ApiClient.getService(ArApi.class);
			service.getGiphyClient().trending(MediaType.sticker, PAGE_SIZE, PAGE_SIZE * page, null, new CompletionHandler<ListMediaResponse>() {
				@Override
				public void onComplete(ListMediaResponse result, Throwable e) {
					ANRTrace.e(37746);
					handleResponse(result, e);
					ANRTrace.a(37746);
				}

				private void handleResponse(ListMediaResponse result, Throwable e) {
					ANRTrace.e(37745);
					//***************  BEGIN 打点 ***********************************
					HashMap<String, String> map5 = new HashMap(2);
					map5.put("\u641c\u7d22\u5185\u5bb9", "");
					map5.put("event_type", "GIF_TRENDING");
					map5.put("\u8fdb\u5165", "gif_search");
					map5.put("\u6765\u6e90", deeplink ? "deeplink" : "\u6b63\u5e38\u8fdb\u5165");
					if (result == null) {
						map5.put("\u662f\u5426\u8bf7\u6c42\u6210\u529f", "\u5426");// 是否请求成功
						map5.put("\u641c\u7d22\u8bcd\u662f\u5426\u641c\u7d22\u5230", "\u5426");// 搜索词是否搜索到
					} else {
						map5.put("\u662f\u5426\u8bf7\u6c42\u6210\u529f", "\u662f");
						map5.put("\u641c\u7d22\u8bcd\u662f\u5426\u641c\u7d22\u5230", (result.getData()== null || result.getData().size()<=0)?"\u5426":"\u662f");
					}
					AnalyticsAgent2.logEvent("giphy_apicall", map5);
					// Ignore trending results once a keyword search is current
					if (!TextUtils.isEmpty(ArGiphyMaterialViewModel.this.keyword)) {
						ANRTrace.a(37745);
						return;
					}
					// Unlike loadMore, a null result clears the list by posting null. A non-null
					// result posts its data as the whole new list, and that data may itself be
					// null.
					if (result != null) {
						if (result.getMeta() != null) {
							responseId = result.getMeta().getResponseId();
						}
						page++;
						getGifs().postValue(result.getData());
					} else {
						getGifs().postValue(null);
					}
					ANRTrace.a(37745);
				}
			});
		} else {
			ArApi service = ApiClient.getService(ArApi.class);
			service.getGiphyClient().search(keyword, MediaType.sticker, PAGE_SIZE, PAGE_SIZE * page, null, null, new CompletionHandler<ListMediaResponse>() {
				@Override
				public void onComplete(ListMediaResponse result, Throwable e) {
					ANRTrace.e(4946);
					handleResponse(result, e);
					ANRTrace.a(4946);
				}

				private void handleResponse(ListMediaResponse result, Throwable e) {
					ANRTrace.e(4945);
					//***************  BEGIN 打点 ***********************************
					HashMap<String, String> map5 = new HashMap(2);
					// Inside this callback, keyword means search2's parameter as captured at call
					// time. ArGiphyMaterialViewModel.this.keyword is the field, which a later
					// search2 or setKeyword may have changed.
					map5.put("\u641c\u7d22\u5185\u5bb9", keyword);
					map5.put("event_type", "GIF_SEARCH");
					map5.put("\u8fdb\u5165", "gif_search");
					map5.put("\u6765\u6e90", deeplink ? "deeplink" : "\u6b63\u5e38\u8fdb\u5165");
					if (result == null) {
						map5.put("\u662f\u5426\u8bf7\u6c42\u6210\u529f", "\u5426");// 是否请求成功
						map5.put("\u641c\u7d22\u8bcd\u662f\u5426\u641c\u7d22\u5230", "\u5426");// 搜索词是否搜索到
					} else {
						map5.put("\u662f\u5426\u8bf7\u6c42\u6210\u529f", "\u662f");
						map5.put("\u641c\u7d22\u8bcd\u662f\u5426\u641c\u7d22\u5230", (result.getData()== null || result.getData().size()<=0)?"\u5426":"\u662f");
					}
					AnalyticsAgent2.logEvent("giphy_apicall", map5);
					// Ignore results for a keyword that is no longer current
					if (!Objects.equals(ArGiphyMaterialViewModel.this.keyword, keyword)) {
						ANRTrace.a(4945);
						return;
					}
					if (result != null) {
						if (result.getMeta() != null) {
							responseId = result.getMeta().getResponseId();
						}
						page++;
						getGifs().postValue(result.getData());
						// Only a successful keyword search from search2 that is still current
						// passes its keyword to sendRobotSearch; trending requests and loadMore
						// never do.
						ApiClient.getService(ArApi.class).sendRobotSearch(keyword);
					} else {
						getGifs().postValue(null);
					}
					ANRTrace.a(4945);
				}
			});
		}
		ANRTrace.a(25725);
	}

	/**
	 * This replaces the LiveData instance itself, so observers attached to the old instance
	 * receive no further values; setLoading behaves the same way.
	 */
	public void setEmpty(MutableLiveData<Boolean> empty) {
		ANRTrace.e(25734);
		this.empty = empty;
		ANRTrace.a(25734);
	}

	public void setLoading(MutableLiveData<Boolean> loading) {
		ANRTrace.e(25732);
		this.loading = loading;
		ANRTrace.a(25732);
	}

	public void setDeeplink(boolean deeplink) {
		ANRTrace.e(25720);
		this.deeplink = deeplink;
		ANRTrace.a(25720);
	}

	public void setRequestId(String requestId) {
		ANRTrace.e(25728);
		this.requestId = requestId;
		ANRTrace.a(25728);
	}

	/** True while a finger is down on the gif shown over the camera preview. */
	private final MutableLiveData<Boolean> touchingArGiphyEvent = new MutableLiveData<>(false);

	public MutableLiveData<Boolean> isTouchingArGiphyEvent() {
		return touchingArGiphyEvent;
	}

	/** True while the gif dragged over the camera preview is over the delete area. */
	private final MutableLiveData<Boolean> inDeleteAreaEvent = new MutableLiveData<>(false);

	public MutableLiveData<Boolean> isInDeleteAreaEvent() {
		return inDeleteAreaEvent;
	}

	/** The search keyword a deeplink opens the gif panel with; empty shows the trending gifs. */
	public void setKeyword(String keyword) {
		// Sets the keyword without making a request. The next loadMore uses it with the current
		// page, and the next search2 overwrites it.
		this.keyword = keyword;
	}
}
