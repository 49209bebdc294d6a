/*
 * Shows a home-feed card holding a paged banner carousel with a line indicator and a timed advance
 * that wraps from the last banner back to the first. bind fills the inner adapter from the
 * module's slideshow list, restores the page saved in the item's extras, and shows the indicator
 * only when there are two or more banners. Each page change from the layout manager moves the
 * indicator, saves the page, reports exposure and restarts the timer. Auto-advance needs a nonzero
 * mode, a resumed activity and at least two banners. A drag, a pause or show state 0 cancels it;
 * settling, resuming or leaving state 0 starts it again.
 */
package com.elrovio.home.banner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.beautyplus.databinding.PagerBannerItemBinding;
import com.elrovio.home.BaseHomeModuleVH;
import com.elrovio.home.HomeItemStyle;
import com.elrovio.home.InnerRecyclerView;
import com.elrovio.home.entity.ContentModule;
import com.elrovio.home.entity.HomeBanner;
import com.elrovio.util.ActionType;
import com.elrovio.util.GlideProxy;
import com.elrovio.util.MainThread2;
import com.elrovio.util.ViewUtils2;
import com.elrovio.util.common.ResultCallback;
import com.elrovio.widget.IndicatorLineView;
import com.elrovio.widget.infiniteview.InfinitePagerLayoutManager;
import com.elrovio.widget.recycler.BaseViewHolder;
import com.elrovio.widget.recycler.ItemWrapper;
import com.elrovio.widget.recycler.MultiTypeAdapter;
import com.renvozo.library.device2.DeviceUtils;
import com.res.provider.ResID;
import com.res.provider.ResLAYOUT;

import java.util.List;

/**
 * 轮播banner
 */
public final class HomeSlideShowModuleVH extends BaseHomeModuleVH<ContentModule> {
	// slide state; 0 stops auto scrolling and exposure reporting
	private int mode = 0;
	/**
	 * Moves to the next page and reposts itself every 3000 ms while the conditions checked in
	 * scheduleAutoScroll hold.
	 */
	private Runnable autoScrollTask;
	/**
	 * Starts false, so nothing auto-scrolls until onActivityResume runs.
	 */
	private boolean resumed = false;

	/**
	 * The timer and bind take their page count from whatever adapter this field holds.
	 */
	@NonNull
	private MultiTypeAdapter adapter;

	public HomeSlideShowModuleVH(@NonNull Context context, @NonNull ViewGroup parent) {
		super(context, parent, ResLAYOUT.item_home_pager_module);
		adapter = new MultiTypeAdapter(context);
		ViewUtils2.setViewHeight(itemView, HomeItemStyle.INSTANCE.getCardHeight());
		InfinitePagerLayoutManager layoutManager = new InfinitePagerLayoutManager();
		layoutManager.setOffscreenBuffer(DeviceUtils.dpToPxInt(10.0F));
		// Receives the new page index. Storing it in the item's extras under getPositionKey lets
		// bind restore the same page when this holder is rebound.
		layoutManager.setPageChangeListener(new ResultCallback<Integer>() {
			@Override
			public void onResult(Integer data) {
				((IndicatorLineView) itemView.findViewById(ResID.idvPager)).moveToIndex(data, true);
				getItem().putExtra(getPositionKey(), data);
				reportExposure();
				scheduleAutoScroll();
			}
		});
		autoScrollTask = new Runnable() {
			@Override
			public void run() {
				// The next page comes from the indicator's selection and wraps to the start: with
				// 4 banners on page 3, (3 + 1) % 4 = 0.
				int mCurrentPage = ((IndicatorLineView) itemView.findViewById(ResID.idvPager)).getSelectIndex();
				int pageNumbers = adapter.getItemCount();
				((InnerRecyclerView) itemView.findViewById(ResID.rvPager)).smoothScrollToPosition((mCurrentPage + 1) % pageNumbers);
				// Reposts under the same conditions as scheduleAutoScroll, so the carousel keeps
				// cycling every 3 s.
				if (adapter.getItemCount() > 1 && mode != 0 && resumed) {
					MainThread2.postToMainDelayed(autoScrollTask, 3000);
				}
			}
		};
		InnerRecyclerView recyclerView = (InnerRecyclerView) itemView.findViewById(ResID.rvPager);
		recyclerView.setAdapter(adapter);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
				// 1 and 0 are RecyclerView's dragging and idle scroll states. A user drag stops
				// the timer so the pager does not move under the finger, and the timer restarts
				// once scrolling settles.
				if (newState == 1) {
					cancelAutoScroll();
				} else if (newState == 0) {
					scheduleAutoScroll();
				}
			}
		});
		recyclerView.setItemViewCacheSize(0);
		// The carousel handles banner taps here. The view model opens the banner, then click and
		// spm tracking get 1-based positions for the module (adapter position + 1) and the banner
		// (p + 1).
		adapter.registerInterceptor(HomeBanner.class, new MultiTypeAdapter.TypeInterceptor<HomeBanner>() {
			@Override
			public boolean intercept(int p, HomeBanner banner) {
				getContentViewModel().onSlideshowClick(getActivity(), getItem().getData(), banner);
				getContentViewModel().getTracker().trackContentClick(getAdapterPosition() + 1, getItem().getData(), p + 1, banner, null);
				getContentViewModel().getTracker().fillSpmParams("HTB", getAdapterPosition() + 1, getItem().getData(), p + 1, banner, null);
				return true;
			}
		});
	}

	/**
	 * State 0 cancels the timer. States 1 and 2 track the module show, and 2 also tracks the
	 * fallback. mode keeps the last state, and reportExposure tracks the current banner only in
	 * mode 2.
	 */
	@Override
	public void onShowStateChanged(@ActionType int state) {
		switch (state) {
			case 0:
				cancelAutoScroll();
				break;
			case 1:
				getContentViewModel().getTracker().trackModuleShow(getLayoutPosition() + 1, getItem().getData());
				break;
			case 2:
				getContentViewModel().getTracker().trackModuleShow(getLayoutPosition() + 1, getItem().getData());
				getContentViewModel().getTracker().trackModuleShowFallback(getLayoutPosition() + 1, getItem().getData());
		}
		// Only leaving state 0 starts the timer. For example, 0→1 schedules it, while 1→2 only
		// updates mode because the timer is already running.
		int oldMode = mode;
		if (oldMode != state) {
			mode = state;
			if (oldMode == 0) {
				scheduleAutoScroll();
			}
		}
		reportExposure();
	}

	@NonNull
	public final MultiTypeAdapter getPagerAdapter() {
		return adapter;
	}

	public final void setPagerAdapter(@NonNull MultiTypeAdapter multiTypeAdapter) {
		adapter = multiTypeAdapter;
	}

	@Override
	public void bind(int position, @Nullable ItemWrapper<ContentModule> itemWrapper, @Nullable List<Object> extras) {
		super.bind(position, itemWrapper, extras);
		// A null wrapper or null data passes a null list. Each banner is shown by a
		// PagerBannerViewHolder.
		adapter.addItems(itemWrapper != null && itemWrapper.getData() != null ? itemWrapper.getData().getSlideshowList() : null, PagerBannerViewHolder.class);
		Object pagerInteger = itemWrapper != null ? itemWrapper.getExtra(getPositionKey()) : null;
		// Falls back to page 0 when the listener has saved no page yet.
		int currentPage = pagerInteger instanceof Integer ? (Integer) pagerInteger : 0;
		((InnerRecyclerView) itemView.findViewById(ResID.rvPager)).scrollToPosition(currentPage);
		// Drops any advance still pending from the previous binding before deciding whether to
		// start a new one.
		MainThread2.removeFromMain(autoScrollTask);
		if (adapter.getItemCount() > 1) {
			((IndicatorLineView) itemView.findViewById(ResID.idvPager)).setCount(adapter.getItemCount());
			itemView.findViewById(ResID.idvPager).setVisibility(View.VISIBLE);
			scheduleAutoScroll();
		} else {
			itemView.findViewById(ResID.idvPager).setVisibility(View.GONE);
		}
		((IndicatorLineView) itemView.findViewById(ResID.idvPager)).moveToIndex(currentPage, false);
	}

	/**
	 * Loads one banner's picture into ivImage, with a gradient placeholder whose colour depends on
	 * the page position.
	 */
	public static final class PagerBannerViewHolder extends BaseViewHolder<HomeBanner> {

		public PagerBannerViewHolder(@NonNull Context context, @NonNull ViewGroup parent) {
			super(context, parent, ResLAYOUT.item_pager_banner);
			PagerBannerItemBinding.bindView(itemView);
		}

		@Override
		public void bind(int position, @Nullable ItemWrapper<HomeBanner> itemWrapper, @Nullable List<Object> extras) {
			super.bind(position, itemWrapper, extras);
			GlideProxy.createBuilder(context)
					.setUrl(itemWrapper != null && itemWrapper.getData() != null ? itemWrapper.getData().getPicture() : null)
					.setPlaceholder(HomeItemStyle.INSTANCE.createGradientDrawable(HomeItemStyle.INSTANCE.getGradientColor(position), 0.0F))
					.setOptions(HomeItemStyle.INSTANCE.getCenterCropRequestOptions())
					.setErrorRes(400)
					.into((ImageView) itemView.findViewById(ResID.ivImage));
		}
	}

	/**
	 * Reads the page from the indicator and checks it against the slideshow list's size. An index
	 * out of range, or mode 1, reports nothing.
	 */
	private void reportExposure() {
		if (mode == 0)
			return;

		int position = ((IndicatorLineView) itemView.findViewById(ResID.idvPager)).getSelectIndex();
		int bannerSize = null != getItem() && null != getItem().getData() && null != getItem().getData().getSlideshowList()
				? getItem().getData().getSlideshowList().size() : 0;
		if (position >= 0 && bannerSize > position) {
			HomeBanner banner = null == getItem().getData() ? null : getItem().getData().getSlideshowList().get(position);

			if (mode == 2)
				getContentViewModel().getTracker().trackContentShow(getLayoutPosition() + 1, getItem().getData(), position + 1, banner, null);
		}

	}

	/**
	 * Removing the task before posting restarts the 3000 ms countdown, so every page change or
	 * settle pushes the next advance a full 3 s away.
	 */
	private void scheduleAutoScroll() {
		if (autoScrollTask != null && adapter.getItemCount() > 1 && mode != 0 && resumed) {
			MainThread2.removeFromMain(autoScrollTask);
			MainThread2.postToMainDelayed(autoScrollTask, 3000);
		}
	}

	private void cancelAutoScroll() {
		if (autoScrollTask != null) {
			MainThread2.removeFromMain(autoScrollTask);
		}
	}

	@Override
	public void onActivityResume() {
		resumed = true;
		scheduleAutoScroll();
	}

	/**
	 * Clearing resumed also stops a task that is already running, because its repost check fails.
	 */
	@Override
	public void onActivityPause() {
		resumed = false;
		cancelAutoScroll();
	}
}
