/*
 * Shows the Giphy search panel of the camera's bottom functions: typing runs a delayed search,
 * results fill a three-column grid, and tapping a GIF selects it. onCreateView inflates the
 * binding and takes ArGiphyMaterialViewModel and BottomFunctionViewModel from the host activity.
 * onViewCreated then runs initViews before bindViewModel, because the adapter bindViewModel uses
 * is made in initViews. Each edit cancels and reposts searchRunnable 300 ms later; performSearch
 * passes the typed keyword to search2, and the getGifs LiveData feeds updateResults. animateIn and
 * animateOut slide the root in from, or out to, one full screen side below, showing or hiding the
 * keyboard.
 */
package com.elrovio.beautyplus.armaterial;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.beautyplus.databinding.FragmentArGiphyMaterialBinding;
import com.elrovio.camera.animation.KeyboardUtils;
import com.elrovio.camera.xcamera.cover.CameraConfigViewModel;
import com.elrovio.camera.xcamera.cover.bottomFunction.BottomFunction;
import com.elrovio.camera.xcamera.cover.bottomFunction.BottomFunctionViewModel;
import com.elrovio.camera.xcamera.cover.bottomFunction.EaseInterpolator;
import com.elrovio.camera.xcamera.cover.bottomFunction.ExitInterpolator;
import com.elrovio.camera.xcamera.cover.bottomFunction.ViewCacheFragment;
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.arSearch.ImageRatioChecker;
import com.elrovio.statistics.AnalyticsAgent2;
import com.elrovio.util.MainThread2;
import com.elrovio.util.ViewUtils2;
import com.elrovio.widget.recycler.ItemListBuilder;
import com.elrovio.widget.recycler.MultiTypeAdapter;
import com.giphy.sdk.core.models.Media;
import com.google.android.gms.common.util.CollectionUtils;
import com.renvozo.http.api.ArApi;
import com.renvozo.library.device2.DeviceUtils;
import com.res.ANRTrace;
import com.res.provider.ResLAYOUT;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.net.ApiClient;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.List;

public class ArGiphyMaterialFragment extends ViewCacheFragment {
    public static final String TAG = "ArGiphyMaterialFragment";
    /**
     * Kept in a field so the same Runnable can be removed and reposted; a new lambda on each edit
     * could not be cancelled.
     */
    private Runnable searchRunnable = this::performSearch;
    private FragmentArGiphyMaterialBinding binding;
    private GiphyMaterialAdapter adapter;
    private ArGiphyMaterialViewModel viewModel;
    private BottomFunctionViewModel bottomViewModel;
    private StringBuilder keywordBuilder = new StringBuilder();

    public ArGiphyMaterialFragment() {
    }

    /**
     * Slides the root from the offset set in animateIn back to 0; when the slide ends, and only if
     * binding is set, it focuses the edit text and opens the keyboard.
     */
    private void showEnterAnimation() {
        ANRTrace.e(2042);
        this.binding.getRoot().animate().translationY(0.0F).setInterpolator(new EaseInterpolator()).withLayer().setListener(new AnimatorListenerAdapter() {
            public void onAnimationEnd(Animator animation) {
                ANRTrace.e(7552);
                super.onAnimationEnd(animation);
                if (ArGiphyMaterialFragment.this.binding != null) {
                    ArGiphyMaterialFragment.this.binding.editText.requestFocus();
                    KeyboardUtils.showKeyboard(ArGiphyMaterialFragment.this.binding.editText);
                }
                ANRTrace.a(7552);
            }
        }).setDuration(BottomFunction.BOTTOM_DURATION).start();
        ANRTrace.a(2042);
    }

    /**
     * Slides the root down by the longest screen side; the keyboard is hidden as the slide starts,
     * and callback runs only when it ends, after the panel is off screen.
     */
    private void hideWithCallback(final Function0 callback) {
        ANRTrace.e(2041);
        this.binding.getRoot().animate().setDuration(BottomFunction.BOTTOM_DURATION).setInterpolator(new ExitInterpolator()).withLayer().translationY((float) DeviceUtils.getMaxScreenSide()).setListener(new AnimatorListenerAdapter() {
            public void onAnimationStart(Animator animation) {
                ANRTrace.e(1313);
                super.onAnimationStart(animation);
                if (ArGiphyMaterialFragment.this.binding != null) {
                    ArGiphyMaterialFragment.this.binding.editText.clearFocus();
                    KeyboardUtils.hideKeyboard(ArGiphyMaterialFragment.this.binding.editText);
                }
                ANRTrace.a(1313);
            }

            public void onAnimationEnd(Animator animation) {
                ANRTrace.e(1314);
                super.onAnimationEnd(animation);
                callback.invoke();
                ANRTrace.a(1314);
            }
        }).start();
        ANRTrace.a(2041);
    }

    /**
     * The load-more state is finished and the progress bar faded out for every result. An empty or
     * null list shows autoFitTextView only when a keyword was typed, and leaves the list hidden. A
     * non-empty list is faded in, and the adapter items are replaced with the medias built by
     * ItemListBuilder with ImageRatioChecker.
     */
    private void updateResults(List<Media> medias) {
        ANRTrace.e(2043);
        this.binding.refreshLayout.finishLoadMore();
        ViewUtils2.fadeOut(this.binding.progressBar, 200L);
        if (CollectionUtils.isEmpty(medias)) {
            if (!TextUtils.isEmpty(this.viewModel.getKeyword())) {
                ViewUtils2.fadeIn(this.binding.autoFitTextView, 200L);
            }
        } else {
            ViewUtils2.fadeIn(this.binding.refreshLayout, 200L);
            this.adapter.setItems(ItemListBuilder.create().addTyped(medias, ImageRatioChecker.class).getItems());
        }

        ANRTrace.a(2043);
    }

    private void handleArClick(View view) {
        ANRTrace.e(2046);
        // Hands the bottom area to the AR function.
        this.bottomViewModel.setFunction(BottomFunction.AR);
        ANRTrace.a(2046);
    }

    private void handleNoneClick(View view) {
        ANRTrace.e(2045);
        // A null function clears the bottom area's current function.
        this.bottomViewModel.setFunction(null);
        ANRTrace.a(2045);
    }

    /**
     * Asks the view model for the next page; it arrives through the same getGifs observer as
     * updateResults.
     */
    private void handleRefresh(RefreshLayout refreshLayout) {
        ANRTrace.e(2044);
        this.viewModel.loadMore();
        ANRTrace.a(2044);
    }

    /**
     * Runs 300 ms after the last edit, so it first checks that binding still exists and the host
     * activity is not finishing or destroyed; otherwise it does nothing.
     */
    private void performSearch() {
        ANRTrace.e(2047);
        if (this.binding != null && this.hostActivity != null && !this.hostActivity.isFinishing() && !this.hostActivity.isDestroyed()) {
            ViewUtils2.fadeOut(this.binding.refreshLayout, 200L);
            ViewUtils2.fadeOut(this.binding.autoFitTextView, 200L);
            ViewUtils2.fadeIn(this.binding.progressBar, 200L);
            // The builder is cleared before copying, so only the current text is searched.
            this.keywordBuilder.setLength(0);
            this.keywordBuilder.append(this.binding.editText.getText().toString());
            final String keyword = this.keywordBuilder.toString();
            this.viewModel.search2(keyword);
            ViewUtils2.fadeOut(this.binding.refreshLayout, 200L);
            ViewUtils2.fadeIn(this.binding.progressBar, 200L);

            ANRTrace.a(2047);
        } else {
            ANRTrace.a(2047);
        }
    }

    protected void initViews() {
        ANRTrace.e(2037);
        // Top padding comes from the camera layout calculator, so the panel starts below the area
        // that calculator reserves.
        this.binding.linearLayout.setPadding(0, CameraConfigViewModel.layoutCalculator.getTopPadding(), 0, 0);
        this.keywordBuilder = new StringBuilder();
        this.adapter = new GiphyMaterialAdapter(this.hostActivity);
        // Reports the clicked media's id with the view model's response id and trending flag,
        // passing false as the last argument; the selection interceptor passes true.
        this.adapter.setListener(new GiphyMaterialAdapter.OnMediaClickListener() {
            @Override
            public void onMediaClick(Media media) {
                ANRTrace.e(22495);
                if (media != null) {
                    ApiClient.getService(ArApi.class).reportGiphyMedia(ArGiphyMaterialFragment.this.viewModel.getResponseId2(), ArGiphyMaterialFragment.this.viewModel.isTrending(), media.getId(), false);
                }

                ANRTrace.a(22495);
            }
        });
        this.binding.editText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                ANRTrace.e(24875);
                ANRTrace.a(24875);
            }

            // Any pending search is dropped on each change.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ANRTrace.e(24876);
                MainThread2.removeFromMain(ArGiphyMaterialFragment.this.searchRunnable);
                ANRTrace.a(24876);
            }

            public void afterTextChanged(Editable s) {
                ANRTrace.e(24877);
                // Reposting after every change leaves a single search 300 ms after the last
                // keystroke; typing "cat" quickly sends one search for "cat".
                MainThread2.postToMainDelayed(ArGiphyMaterialFragment.this.searchRunnable, 300L);
                ANRTrace.a(24877);
            }
        });
        this.binding.pressTextView.setOnClickListener(this::handleArClick);
        this.binding.pressImageView.setOnClickListener(this::handleNoneClick);
        this.binding.refreshLayout.setOnLoadMoreListener(this::handleRefresh);
        // Results are laid out three per row.
        this.binding.resultList.setLayoutManager(new GridLayoutManager(this.hostActivity, 3));
        this.binding.resultList.setAdapter(this.adapter);
        this.binding.resultList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                ANRTrace.e(35098);
                super.onScrollStateChanged(recyclerView, newState);
                // State 1 is RecyclerView.SCROLL_STATE_DRAGGING, so the keyboard closes as soon as
                // the user starts dragging the grid.
                if (newState == 1) {
                    KeyboardUtils.hideKeyboard(ArGiphyMaterialFragment.this.binding.editText);
                }
                ANRTrace.a(35098);
            }
        });
        ANRTrace.a(2037);
    }

    protected void bindViewModel() {
        ANRTrace.e(2038);
        // Tied to the view lifecycle so the observer stops with this fragment's view.
        this.viewModel.getGifs().observe(this.getViewLifecycleOwner(), this::updateResults);
        this.adapter.registerInterceptorLegacy(new MultiTypeAdapter.TypeInterceptor() {
            @Override
            public boolean intercept(int position, Object data) {
                ANRTrace.e(15274);
                boolean ret = this.interceptMedia(position, (Media) data);
                ANRTrace.a(15274);
                return ret;
            }

            // Reports the media with true as the last argument, then publishes it as the selected
            // GIF, and returns false.
            public boolean interceptMedia(int position, Media media) {
                ANRTrace.e(15273);
                if (media != null) {
                    ApiClient.getService(ArApi.class).reportGiphyMedia(ArGiphyMaterialFragment.this.viewModel.getResponseId2(), ArGiphyMaterialFragment.this.viewModel.isTrending(), media.getId(), true);
                }

                ArGiphyMaterialFragment.this.viewModel.getSelectedGif().setValue(media);
                ANRTrace.a(15273);
                return false;
            }
        }, Media.class);
        // With no request id the default search2("") runs. Otherwise the id goes into the edit
        // text, whose TextWatcher sets off the delayed search for it, and is then cleared so a
        // later bind does not reuse it.
        if (TextUtils.isEmpty(this.viewModel.getRequestId())) {
            this.viewModel.search2("");
        } else {
            this.binding.editText.setText(this.viewModel.getRequestId());
            this.viewModel.setRequestId("");
        }

        ANRTrace.a(2038);
    }

    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ANRTrace.e(2033);
        this.binding = DataBindingUtil.inflate(inflater, ResLAYOUT.fragment_ar_giphy_material, container, false);
        // Both view models are scoped to the host activity, so their state is shared with other
        // fragments there and outlives this fragment's view.
        this.viewModel = ViewModelProviders.of((FragmentActivity) this.hostActivity).get(ArGiphyMaterialViewModel.class);
        this.bottomViewModel = ViewModelProviders.of((FragmentActivity) this.hostActivity).get(BottomFunctionViewModel.class);
        View ret = this.binding.getRoot();
        ANRTrace.a(2033);
        return ret;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ANRTrace.e(2034);
        super.onViewCreated(view, savedInstanceState);
        this.initViews();
        this.bindViewModel();
        ANRTrace.a(2034);
    }

    @Override
    public void onHide() {
        ANRTrace.e(2036);
        super.onHide();
        // Clears the deeplink flag so the next onShow logs a normal entry unless deeplink is set
        // again.
        this.viewModel.setDeeplink(false);
        ANRTrace.a(2036);
    }

    @Override
    public void onShow() {
        ANRTrace.e(2035);
        super.onShow();
        // The logged source stays the default value unless the view model marks the visit as a
        // deeplink.
        String from = "正常进入";
        if (this.viewModel.isDeeplink()) {
            from = "deeplink";
        }

        AnalyticsAgent2.logSingleParamEvent("giphy_imp", "来源", from);
        ANRTrace.a(2035);
    }

    @Override
    public void animateIn(@NonNull final Function0<Unit> callback) {
        ANRTrace.e(2039);
        super.animateIn(callback);
        // The listener is removed before cancel, so a running hide does not fire its callback and
        // a running show does not grab focus.
        this.binding.getRoot().animate().setListener(null).cancel();
        // Starts one full screen side below; the enter slide is posted so it runs on the view's
        // message queue after this call returns.
        this.binding.getRoot().setTranslationY((float) DeviceUtils.getMaxScreenSide());
        this.binding.getRoot().post(this::showEnterAnimation);
        ANRTrace.a(2039);
    }

    @Override
    public void animateOut(@NonNull final Function0<Unit> callback) {
        ANRTrace.e(2040);
        // Same cancel-without-listener step as animateIn; the caller's callback runs only when the
        // new hide slide ends.
        this.binding.getRoot().animate().setListener(null).cancel();
        this.binding.getRoot().post(() -> this.hideWithCallback(callback));
        ANRTrace.a(2040);
    }
}
