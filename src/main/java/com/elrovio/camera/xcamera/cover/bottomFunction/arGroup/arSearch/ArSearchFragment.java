/*
 * Drives the AR material search panel: typing in the search box triggers a debounced search, and
 * results from the shared search view model fill a suggestion row and a grid of AR materials and
 * GIPHY GIFs. All four view models are shared with the host activity, so a tap here updates the AR
 * group state that other screens observe. Tapping a material may raise a seek panel of music,
 * beauty and makeup controls. Confirming switches the bottom function back to AR, pointing it at
 * the chosen material's group. setupViews must run before bindObservers, and onShow records the
 * selection that confirmMaterial later compares against.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.arSearch;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.net.ApiClient;

import com.elrovio.beautyplus.armaterial.ArGiphyMaterialViewModel;
import com.elrovio.beautyplus.armaterial.GiphyMaterialAdapter;
import com.elrovio.beautyplus.databinding.FragmentArSearchBinding;
import com.elrovio.beautyplus.util.ArMaterialUtils;
import com.elrovio.camera.ArMaterialHelper;
import com.elrovio.camera.animation.KeyboardUtils;
import com.elrovio.camera.xcamera.cover.bottomFunction.BottomFunction;
import com.elrovio.camera.xcamera.cover.bottomFunction.BottomFunctionViewModel;
import com.elrovio.camera.xcamera.cover.bottomFunction.EaseInterpolator;
import com.elrovio.camera.xcamera.cover.bottomFunction.ExitInterpolator;
import com.elrovio.camera.xcamera.cover.bottomFunction.ViewCacheFragment;
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ArGroupViewModel;
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.arChild.ArSpacingDecoration;
import com.elrovio.material.ArMaterialLevelManager;
import com.elrovio.statistics.AnalyticsAgent2;
import com.elrovio.util.MainThread2;
import com.elrovio.util.ResourceUtil;
import com.elrovio.util.ViewUtils2;
import com.elrovio.widget.recycler.ItemListBuilder;
import com.elrovio.widget.recycler.ItemWrapper;
import com.elrovio.widget.recycler.MultiTypeAdapter;
import com.giphy.sdk.core.models.Media;
import com.google.android.gms.common.util.CollectionUtils;
import com.renvozo.http.api.ArApi;
import com.renvozo.library.device2.DeviceUtils;
import com.renvozo.library.util.Debug.Debug;
import com.renvozo.template.bean.ArMaterial;
import com.renvozo.template.bean.ArMaterialGroup;
import com.res.provider.ResCOLOR;
import com.res.provider.ResLAYOUT;

import kotlin.Unit;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Search panel fragment whose state mostly lives in ArSearchViewModel and ArGroupViewModel; the
 * fragment itself holds only view wiring, the panel height and two deferred runnables.
 */
public class ArSearchFragment extends ViewCacheFragment {

    /**
     * Collapsed height of the seek panel, 350dp until applyBottomLayout replaces it with the
     * layout's collapsedHeight; expandPanel derives its offset from it.
     */
    private int panelHeight = DeviceUtils.dpToPxInt(350.0F);
    /**
     * Grid of 15 spans, so 3-span and 5-span cells can share one grid (see the span lookup in
     * setupViews).
     */
    private GridLayoutManager gridManager;
    private FragmentArSearchBinding binding;

    private MultiTypeAdapter searchAdapter;
    private ArGiphyMaterialViewModel giphyViewModel;
    private GiphyMaterialAdapter materialAdapter;
    private ArSearchViewModel searchViewModel;
    private ArGroupViewModel arViewModel;
    /**
     * Posted to the main thread when slide-up ends and removed when slide-down starts, so it
     * cannot run once the panel is leaving.
     */
    private Runnable keyboardHideTask = new DeferredCaller(this);
    private BottomFunctionViewModel functionViewModel;

    /**
     * Commits the search choice only when a material was picked and its number differs from
     * lastMaterial, the selection captured in onShow. Example: lastMaterial number 12 and selected
     * number 12 means nothing is retargeted, but the function still switches to AR.
     */
    private void confirmMaterial(View view) {
        binding.searchEdit.clearFocus();
        KeyboardUtils.hideKeyboard(binding.searchEdit);

        if (searchViewModel.selectedMaterial != null &&
                (searchViewModel.lastMaterial == null || searchViewModel.selectedMaterial.getNumber() != searchViewModel.lastMaterial.getNumber())) {
            // Group materials are looked up in the IP group list; all others in the general group
            // list. The first group whose number matches the material's group number wins.
            if (ArMaterialHelper.isGroupMaterial(searchViewModel.selectedMaterial)) {
                List<ArMaterialGroup> groups = arViewModel.getIpGroupsLiveData().getValue();

                if (groups != null && groups.size() > 0) {
                    for (ArMaterialGroup group : groups) {
                        if (group.number == searchViewModel.selectedMaterial.getGroupNumber()) {
                            // Sets current group, scroll position (the group number), target
                            // material number and the lock together, so observers of the AR group
                            // see a consistent jump.
                            arViewModel.getCurrentGroupLiveData().setValue(group);
                            arViewModel.getScrollPositionLiveData().setValue(group.number);
                            arViewModel.getTargetNumberLiveData().setValue(searchViewModel.selectedMaterial.getNumber());
                            arViewModel.setLocked(true);
                            break;
                        }
                    }
                }
            } else {
                List<ArMaterialGroup> groups = arViewModel.getGroupListLiveData().getValue();

                if (groups != null && groups.size() > 0) {
                    for (ArMaterialGroup group : groups) {
                        // Besides the usual group-number match, the material numbered 500016 is
                        // also routed to the group numbered 1.
                        if (group.number == searchViewModel.selectedMaterial.getGroupNumber() ||
                                (group.number == 1 && searchViewModel.selectedMaterial.getNumber() == 500016)) {
                            arViewModel.getCurrentGroupLiveData().setValue(group);
                            arViewModel.getScrollPositionLiveData().setValue(group.number);
                            arViewModel.getTargetNumberLiveData().setValue(searchViewModel.selectedMaterial.getNumber());
                            arViewModel.setLocked(true);
                            break;
                        }
                    }
                }
            }
        }

        // Runs whether or not a material was retargeted, so confirming always leaves the search
        // panel for the AR function.
        functionViewModel.setFunction(BottomFunction.AR);
    }

    /**
     * Guard turns this into a no-op when it runs after the view binding is gone or the host
     * activity is finishing or destroyed.
     */
    private void requestSearchFocus() {
        if (binding == null || hostActivity == null || hostActivity.isFinishing() || hostActivity.isDestroyed()) {
            return;
        }

        binding.searchEdit.requestFocus();
        KeyboardUtils.showKeyboard(binding.searchEdit);
    }

    private void submitSearch() {
        if (binding == null || hostActivity == null || hostActivity.isFinishing() || hostActivity.isDestroyed()) {
            return;
        }

        String text = binding.searchEdit.getText().toString().trim();
        // Load more is turned off before each new search and stays off until setRefreshState(true)
        // turns it back on, so a load-more of the previous keyword can't start mid-search.
        binding.refreshLayout.setEnableLoadMore(false);
        searchViewModel.search(text);
    }

    private void hideKeyboard() {
        if (binding != null) {
            binding.searchEdit.clearFocus();
            KeyboardUtils.hideKeyboard(binding.searchEdit);
        }
    }

    /**
     * Shows the seek component only when the selected material has background music, a beauty
     * level or a makeup level; with no selection it collapses the panel instead.
     */
    private void loadMusicControls() {
        ArMaterial material = arViewModel.getSelectedMaterialLiveData().getValue();

        if (material == null) {
            collapsePanel();
            return;
        }

        ArMaterialLevelManager levelManager = ArMaterialLevelManager.getInstance();
        boolean hasAnyLevel = material.isBgm() || ArMaterialUtils.hasBeautyLevel(material) || ArMaterialUtils.hasMakeLevel(material);

        binding.seekComponent.animateShow(hasAnyLevel, new ComponentShowCallback(this, material, levelManager));
    }

    /**
     * Lifts the round layout by 490dp minus panelHeight and pads it by the same amount. With the
     * default 350dp height that is 140dp, making room for the seek controls below.
     */
    private void expandPanel() {
        if (binding == null) {
            return;
        }

        functionViewModel.setOverlayShown(true);
        int ocuppy = DeviceUtils.dpToPxInt(490.0F) - panelHeight;
        ViewUtils2.animateOffset(binding.roundLayout, ocuppy, 200L);
        ((RelativeLayout) binding.roundLayout).setPadding(0, 0, 0, ocuppy);
        loadMusicControls();
    }

    /**
     * Hides the seek component; also called from setupViews so it starts hidden.
     */
    private void collapsePanel() {
        binding.seekComponent.animateShow(false, new ComponentHideCallback(this));
    }

    /**
     * Must run after setupViews, which creates both adapters the interceptors below are registered
     * on.
     */
    private void bindObservers() {
        // Tapping a suggested word puts it into the search box.
        searchAdapter.registerInterceptorLegacy(new MultiTypeAdapter.TypeInterceptor<String>() {
            @Override
            public boolean intercept(int index, String word) {
                binding.searchEdit.setText(word);
                // Places the cursor after the inserted word; setText also fires the text watcher,
                // so the debounced search runs for it.
                binding.searchEdit.setSelection(word.length());
                return false;
            }
        }, String.class);

        ((MultiTypeAdapter) materialAdapter).registerInterceptorLegacy(new MultiTypeAdapter.TypeInterceptor<ArMaterial>() {
            @Override
            public boolean intercept(int index, ArMaterial material) {
                // Materials that need switching hide the keyboard and raise the seek panel
                // straight away.
                if (material.isNeedSwitching()) {
                    hideKeyboard();
                    expandPanel();
                }

                // Logs the click analytics event only when the tapped material is not already the
                // current one, so re-tapping doesn't count twice.
                if (!arViewModel.isCurrentMaterial(material)) {
                    HashMap<String, String> map = new HashMap<>(4);
                    map.put("搜索内容", searchViewModel.getKeyword());
                    map.put("AR素材ID", material.getId() + "");
                    map.put("AR素材来源", "AR");
                    map.put("搜索词类型", searchViewModel.isHotKeyword() ? "热门搜索词" : "其他");
                    AnalyticsAgent2.logEventInternal("ar_search_clkmaterial", map);
                }

                // selectedMaterial is what confirmMaterial later commits; it is cleared when the
                // tap hits the current material or a material that needs payment, so confirming
                // then retargets nothing.
                if (arViewModel.isCurrentMaterial(material) || material == null || material.isIpArNeedPay()) {
                    searchViewModel.selectedMaterial = null;
                } else {
                    searchViewModel.selectedMaterial = material;
                }

                arViewModel.onMaterialClick(material, null, index, true);
                return false;
            }
        }, ArMaterial.class);

        ((MultiTypeAdapter) materialAdapter).registerInterceptorLegacy(new MultiTypeAdapter.TypeInterceptor<Media>() {
            @Override
            public boolean intercept(int index, Media media) {
                if (media != null) {
                    // Reports the GIF to the AR API with a final flag of true, while the adapter's
                    // OnMediaClickListener in setupViews reports with false.
                    ApiClient.getService(ArApi.class).reportGiphyMedia(searchViewModel.getResponseId(), false, media.getId(), true);

                    Map<String, String> params = new HashMap<>(4);
                    params.put("搜索内容", searchViewModel.getKeyword());
                    params.put("AR素材ID", media.getId());
                    params.put("AR素材来源", "GIPHY");
                    params.put("搜索词类型", searchViewModel.isHotKeyword() ? "热门搜索词" : "其他");
                    AnalyticsAgent2.logEventInternal("ar_search_clkmaterial",params);

                    HashMap<String, String> map = new HashMap<>(4);
                    map.put("搜索内容", searchViewModel.getKeyword());
                    map.put("进入", "ar_search");
                    map.put("来源", searchViewModel.getDeeplinkParam() != null ? "deeplink" : "正常进入");
                    map.put("gif_id", media.getId());
                    AnalyticsAgent2.logEventInternal("giphy_search", map);
                }

                // Stores the tapped GIF, or null, as the selected GIF in the GIPHY view model.
                giphyViewModel.getSelectedGif().setValue(media);
                return false;
            }
        }, Media.class);

        // All observers are bound to the view lifecycle owner, so they detach when the view is
        // destroyed and rebind on the next onViewCreated.
        functionViewModel.getLayoutLiveData().observe(getViewLifecycleOwner(), new LayoutObserver(this));
        arViewModel.getMaterialLiveData().observe(getViewLifecycleOwner(), new ArStateObserver(this));
        arViewModel.getPreviewLiveData().observe(getViewLifecycleOwner(), new ArStateObserver(this));
        arViewModel.getMaterialListLiveData().observe(getViewLifecycleOwner(), new MaterialListObserver(this));
        arViewModel.getArLiveData().observe(getViewLifecycleOwner(), new ArStateObserver(this));
        arViewModel.getSelectedMaterialLiveData().observe(getViewLifecycleOwner(), new SelectedMaterialObserver(this));
        searchViewModel.getHotKeywords().observe(getViewLifecycleOwner(), new HotKeywordsObserver(this));
        searchViewModel.getDefaultResults().observe(getViewLifecycleOwner(), new DefaultResultsObserver(this));
        searchViewModel.getResults().observe(getViewLifecycleOwner(), new ResultsObserver(this));
        searchViewModel.getLoading().observe(getViewLifecycleOwner(), new LoadingObserver(this));
        searchViewModel.getHasResults().observe(getViewLifecycleOwner(), new HasResultsObserver(this));
        searchViewModel.getErrorMessage().observe(getViewLifecycleOwner(), new ErrorMessageObserver(this));
        functionViewModel.getVisibleLiveData().observe(getViewLifecycleOwner(), new VisibleObserver(this));
        functionViewModel.getActionCode().observe(getViewLifecycleOwner(), new ActionCodeObserver(this));
        functionViewModel.getKeyEventLiveData().observe(getViewLifecycleOwner(), new KeyEventObserver(this));

        // With no deeplink keyword an empty search is issued at once; otherwise the keyword is put
        // in the box, which fires the text watcher and its 300ms delayed task.
        if (TextUtils.isEmpty(searchViewModel.getDeeplinkParam())) {
            searchViewModel.search("");
        } else {
            binding.searchEdit.setText(searchViewModel.getDeeplinkParam());
        }
    }

    private void setupViews() {
        collapsePanel();
        // Music toggle: writes the on/off value into the shared music live data and, when a
        // material is selected, logs the toggle with the material id prefixed by "AR".
        binding.seekComponent.setMusicChangeCallback(new kotlin.jvm.functions.Function1() {
            public Unit onMusicChanged(Boolean isOn) {
                arViewModel.getMusicLiveData().setValue(isOn);
                ArMaterial material = arViewModel.getSelectedMaterialLiveData().getValue();

                if (material != null) {
                    HashMap<String, String> map = new HashMap<>(8);
                    if (isOn) {
                        map.put("状态", "点击打开");
                    } else {
                        map.put("状态", "点击关闭");
                    }
                    map.put("AR素材ID", "AR" + material.getId());
                    AnalyticsAgent2.logEventInternal("ar_mutebutton", map);
                }
                return null;
            }

            @Override
            public Object invoke(Object isOn) {
                // Kotlin's Function1 calls this untyped entry point, which casts and delegates;
                // the null return stands in for Unit.
                return onMusicChanged((Boolean) isOn);
            }
        });
        binding.firstRecycler.addItemDecoration(new ArSpacingDecoration());

        searchAdapter = new MultiTypeAdapter(hostActivity);
        materialAdapter = new GiphyMaterialAdapter(hostActivity);
        materialAdapter.setListener(new GiphyMaterialAdapter.OnMediaClickListener() {
            @Override
            public void onMediaClick(Media media) {
                if (media != null) {
                    // Fires only when a GIF is clicked through the adapter's own listener; the
                    // final false flag sets it apart from the interceptor report above.
                    ApiClient.getService(ArApi.class).reportGiphyMedia(searchViewModel.getResponseId(), false, media.getId(), false);
                }
            }
        });
        ((MultiTypeAdapter) materialAdapter).setPayload(arViewModel.getPortraitMode());
        gridManager = new GridLayoutManager(hostActivity, 15);
        // Example with 15 spans: a 3-span material cell gives 15/3 = 5 per row, and a 5-span GIF
        // cell gives 15/5 = 3 per row.
        gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            // Materials fill 5 per row, GIFs 3 per row, anything else the whole row.
            @Override
            public int getSpanSize(int position) {
                // When the adapter has no item list, every position takes the whole row.
                if (materialAdapter.getItems() != null) {
                    ItemWrapper wrapper = (ItemWrapper) materialAdapter.getItems().get(position);

                    if (wrapper.getData() instanceof ArMaterial) {
                        return 3;
                    }

                    if (wrapper.getData() instanceof Media) {
                        return 5;
                    }
                }
                return 15;
            }
        });
        binding.searchEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // When the box gains focus on a visible fragment, the expandPanel offset and
                // padding are undone, the overlay is cleared and the seek panel collapses, so the
                // keyboard and the expanded panel never share the screen.
                if (hasFocus) {
                    if (binding != null) {
                        if (!isHidden() && getUserVisibleHint()) {
                            KeyboardUtils.showKeyboard(binding.searchEdit);
                            ViewUtils2.animateOffset(binding.roundLayout, 0, 200L);
                            ((RelativeLayout) binding.roundLayout).setPadding(0, 0, 0, 0);
                            functionViewModel.setOverlayShown(false);
                            collapsePanel();
                        }
                    }
                    // Hides the bottom function's visible state on any gain of focus, even while
                    // this fragment is hidden.
                    functionViewModel.getVisibleLiveData().setValue(false);
                }
            }
        });
        binding.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Together with the post in afterTextChanged this debounces typing: each change
                // cancels the pending search task and re-posts it 300ms later, so only a 300ms
                // pause runs it.
                MainThread2.removeFromMain(searchDelayTask);
            }

            @Override
            public void afterTextChanged(Editable s) {
                MainThread2.postToMainDelayed(searchDelayTask, 300L);
            }
        });
        ((TextView) binding.iconView).setOnClickListener(new IconClickListener(this));
        binding.refreshLayout.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                searchViewModel.loadMoreGiphy();
            }
        });
        ((TextView) binding.cancelButton).setOnClickListener(new CancelClickListener(this));
        binding.secondRecycler.setLayoutManager(new LinearLayoutManager(hostActivity, RecyclerView.HORIZONTAL, false));
        binding.secondRecycler.setAdapter(searchAdapter);
        binding.firstRecycler.setLayoutManager(gridManager);
        binding.firstRecycler.setAdapter(materialAdapter);
        // Hides the keyboard when scrolling starts from rest, and when a fling that is still
        // settling is caught by a new drag.
        binding.firstRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastState = RecyclerView.SCROLL_STATE_IDLE;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (lastState == RecyclerView.SCROLL_STATE_IDLE && newState != RecyclerView.SCROLL_STATE_IDLE) {
                    binding.searchEdit.clearFocus();
                    KeyboardUtils.hideKeyboard(binding.searchEdit);
                } else if (lastState == RecyclerView.SCROLL_STATE_SETTLING && newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    binding.searchEdit.clearFocus();
                    KeyboardUtils.hideKeyboard(binding.searchEdit);
                }

                lastState = newState;
            }
        });

        // Load more starts disabled until search results enable it through setRefreshState.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.seekComponent.setProgressChangeCallback(new kotlin.jvm.functions.Function3() {
            // Every slider move updates the live makeup or beauty level for preview; only a commit
            // stores the level per material and logs it.
            public Unit onProgressChanged(Boolean isMakeup, Integer level, Boolean isCommit) {
                if (isMakeup) {
                    arViewModel.getMakeupLevelLiveData().setValue(level);
                } else {
                    arViewModel.getBeautyLevelLiveData().setValue(level);
                }

                if (isCommit) {
                    ArMaterial material = arViewModel.getSelectedMaterialLiveData().getValue();

                    if (material != null) {
                        if (isMakeup) {
                            ArMaterialLevelManager.getInstance().setMakeLevel(material, level);
                        } else {
                            ArMaterialLevelManager.getInstance().setBeautyLevel(material, level);
                        }

                        // Logging happens only in capture or video mode; any exception it throws
                        // is printed and swallowed so the slider callback still returns normally.
                        try {
                            if (arViewModel.isCaptureMode() || arViewModel.isVideoMode()) {
                                HashMap<String, String> map = new HashMap<>(4);
                                map.put("AR素材ID", material.getNumber() + "");
                                map.put("AR滑竿值", level + "");
                                map.put("类型", (isMakeup ? "妆容" : "美型") + level);
                                map.put("模式", arViewModel.getPortraitMode() ? "人像美颜" : (arViewModel.isCaptureMode() ? "拍摄模式" : "视频模式"));
                                AnalyticsAgent2.logEventInternal("ar_slipper_move", map);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Debug.printThrowable(e);
                        }
                    }
                }

                return null;
            }

            @Override
            public Object invoke(Object isMakeup, Object level, Object isCommit) {
                return onProgressChanged((Boolean) isMakeup, (Integer) level, (Boolean) isCommit);
            }
        });
    }

    /**
     * Slides the root back to its resting position; when the slide ends, keyboardHideTask runs on
     * the main thread.
     */
    private void slideUpPanel() {
        binding.getRoot().animate().translationY(0).setInterpolator(new EaseInterpolator()).withLayer().setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                MainThread2.runOnMainThread(keyboardHideTask);
            }
        }).setDuration(BottomFunction.BOTTOM_DURATION).start();
    }

    /**
     * Slides the root down by the screen height. onEnd runs before the round layout is reset, and
     * overlay state is set on at start and off at end.
     */
    private void slideDownPanel(final kotlin.jvm.functions.Function0 onEnd) {
        binding.getRoot().animate().setDuration(BottomFunction.BOTTOM_DURATION).setInterpolator(new ExitInterpolator()).withLayer().translationY(DeviceUtils.getScreenHeight()).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // Cancels the pending keyboardHideTask from a slide-up so it can't act on a panel
                // that is now leaving.
                MainThread2.removeFromMain(keyboardHideTask);
                hideKeyboard();
                functionViewModel.setOverlayShown(true);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                onEnd.invoke();

                // binding may already be null when the animation ends after the view is destroyed,
                // so the layout reset is skipped then.
                if (binding != null) {
                    ((RelativeLayout) binding.roundLayout).setTranslationY(0);
                    ((RelativeLayout) binding.roundLayout).setPadding(0, 0, 0, 0);
                    collapsePanel();
                }

                functionViewModel.setOverlayShown(false);
            }
        }).start();
    }

    /**
     * Chooses the seek mode from the levels the material has: mode 1 for both makeup and beauty, 2
     * for beauty only, 3 for makeup only, 0 for none. Levels are scaled by 100, so a makeup level
     * of 70 is applied as 0.7f alongside the cached level.
     */
    private void applyBeautyComponents(ArMaterial material, ArMaterialLevelManager levelManager) {
        binding.seekComponent.updateMusicCheckBox(material.isBgm());

        if (ArMaterialUtils.hasAnyLevel(material)) {
            boolean hasBeauty = ArMaterialUtils.hasBeautyLevel(material);
            boolean hasMake = ArMaterialUtils.hasMakeLevel(material);

            if (hasBeauty && hasMake) {
                binding.seekComponent.setComponentMode(1);
                binding.seekComponent.applyProgress(true, material.getMakeLevel() / 100f, levelManager.getCachedMakeLevel(material));
                binding.seekComponent.applyProgress(false, material.getBeautyLevel() / 100f, levelManager.getCachedBeautyLevel(material));
            } else if (hasBeauty) {
                binding.seekComponent.setComponentMode(2);
                binding.seekComponent.applyProgress(false, material.getBeautyLevel() / 100f, levelManager.getCachedBeautyLevel(material));
            } else if (hasMake) {
                binding.seekComponent.setComponentMode(3);
                binding.seekComponent.applyProgress(true, material.getMakeLevel() / 100f, levelManager.getCachedMakeLevel(material));
            }
        } else {
            binding.seekComponent.setComponentMode(0);
        }
    }

    /**
     * Clears the music check box and sets seek mode 0, the same mode applyBeautyComponents uses
     * for a material without levels.
     */
    private void resetComponents() {
        binding.seekComponent.updateMusicCheckBox(false);
        binding.seekComponent.setComponentMode(0);
    }

    /**
     * A null or false state does nothing; only true hides the keyboard and expands the panel.
     */
    private void onSearchActive(Boolean isActive) {
        if (isActive != null && isActive) {
            hideKeyboard();
            expandPanel();
        }
    }

    private void updateBackgroundColor(Integer layout) {
        if (binding == null || layout == null) {
            return;
        }

        // Layout value 3 gets the 70% black background; any other value the 333333 colour.
        if (layout == 3) {
            binding.roundLayout.getDelegate().setBackgroundColor(ResourceUtil.getColor(ResCOLOR.black70));
        } else {
            binding.roundLayout.getDelegate().setBackgroundColor(ResourceUtil.getColor(ResCOLOR.color_333333));
        }
    }

    private void handleKeyEvent(KeyEvent event) {
        if (event == null) {
            return;
        }

        int key = event.getKeyCode();

        // Volume keys clear focus and close the keyboard.
        if (key == KeyEvent.KEYCODE_VOLUME_UP || key == KeyEvent.KEYCODE_VOLUME_DOWN) {
            binding.searchEdit.clearFocus();
            KeyboardUtils.hideKeyboard(binding.searchEdit);
        }

        // Clears the stored key event so a later observer of this LiveData does not receive the
        // same event again; postValue applies the null asynchronously on the main thread.
        functionViewModel.getKeyEventLiveData().postValue(null);
    }

    /**
     * A null layout keeps the current height; otherwise the new collapsed height is stored for
     * expandPanel and applied to the seek component.
     */
    private void applyBottomLayout(BottomFunctionViewModel.BottomLayout layout) {
        if (layout != null) {
            panelHeight = layout.collapsedHeight;
            ViewUtils2.setHeight(binding.seekComponent, panelHeight);
        }
    }

    /**
     * The adapter highlight updates whenever the selection changes, but the panel expands or
     * collapses only while the fragment is visible to the user.
     */
    private void onMaterialSelected(ArMaterial material) {
        setSelectedMaterial(material);

        if (isUserVisible()) {
            if (material != null) {
                hideKeyboard();
                expandPanel();
            } else {
                collapsePanel();
            }
        }
    }

    /**
     * Fills the suggestion row. An empty or null list hides it, drops the bottom layout back to 0
     * and resets the material grid as well.
     */
    private void setSearchData(List res) {
        if (CollectionUtils.isEmpty(res)) {
            ViewUtils2.hideAnimated(binding.secondRecycler, 200L);
            ViewUtils2.animateOffset(binding.bottomLayout, 0, 200L);
            ((MultiTypeAdapter) materialAdapter).resetItems(null, true);
            return;
        }

        searchAdapter.updateItems(ItemListBuilder.create().addItems(res, SearchResultItem.class).build());
    }

    /**
     * Always finishes a pending load-more first so the footer stops spinning. Non-empty results
     * show both lists, push the bottom layout down 30dp and reapply the current selection
     * highlight to the new items.
     */
    private void showMaterialList(List res) {
        binding.refreshLayout.finishLoadMore();

        if (CollectionUtils.isEmpty(res)) {
            ((MultiTypeAdapter) materialAdapter).resetItems(null, true);
        } else {
            ViewUtils2.showAnimated(binding.firstRecycler, 200L);
            ViewUtils2.showAnimated(binding.secondRecycler, 200L);
            ViewUtils2.animateOffset(binding.bottomLayout, DeviceUtils.dpToPxInt(30.0F), 200L);
            ((MultiTypeAdapter) materialAdapter).updateItems(res);
            ((MultiTypeAdapter) materialAdapter).setSelectedEntity(arViewModel.getSelectedMaterialLiveData().getValue());
        }
    }

    /**
     * Like showMaterialList but shows only the material grid and leaves the suggestion row and
     * bottom layout offset alone.
     */
    private void showResultList(List material) {
        binding.refreshLayout.finishLoadMore();

        if (CollectionUtils.isEmpty(material)) {
            ((MultiTypeAdapter) materialAdapter).resetItems(null, true);
            return;
        }

        ViewUtils2.showAnimated(binding.firstRecycler, 200L);
        ((MultiTypeAdapter) materialAdapter).updateItems(material);
        ((MultiTypeAdapter) materialAdapter).setSelectedEntity(arViewModel.getSelectedMaterialLiveData().getValue());
    }

    /**
     * While loading, both lists are hidden, the spinner shown and the grid reset; a null or false
     * value only hides the spinner.
     */
    private void setLoading(Boolean loading) {
        if (loading != null && loading) {
            ViewUtils2.hideAnimated(binding.firstRecycler, 200L);
            ViewUtils2.hideAnimated(binding.secondRecycler, 200L);
            ViewUtils2.animateOffset(binding.bottomLayout, 0, 200L);
            ViewUtils2.showAnimated(binding.progressBar, 200L);
            binding.refreshLayout.finishLoadMore();
            ((MultiTypeAdapter) materialAdapter).resetItems(null, false);
        } else {
            ViewUtils2.hideAnimated(binding.progressBar, 200L);
        }
    }

    /**
     * Null is treated as false, disabling load more.
     */
    private void setRefreshEnabled(Boolean refreshEnabled) {
        if (refreshEnabled != null && refreshEnabled) {
            binding.refreshLayout.setEnableLoadMore(true);
        } else {
            binding.refreshLayout.setEnableLoadMore(false);
        }
    }

    /**
     * An empty hint hides the title and puts the root layout back at offset 0; a non-empty hint
     * shows it and shifts the root layout 35dp to make room.
     */
    private void updateTitle(String hintText) {
        if (TextUtils.isEmpty(hintText)) {
            ((TextView) binding.titleText).setText("");
            ViewUtils2.hideAnimated(binding.titleText, 200L);
            ViewUtils2.animateOffset(binding.rootLayout, 0, 200L);
        } else {
            ((TextView) binding.titleText).setText(hintText);
            ViewUtils2.showAnimated(binding.titleText, 200L);
            ViewUtils2.animateOffset(binding.rootLayout, DeviceUtils.dpToPxInt(35.0F), 200L);
        }
    }

    /**
     * Clears the selection at every level: the pending search choice, the AR group selection, the
     * applied material and the selected GIF.
     */
    private void resetSelection(View view) {
        searchViewModel.selectedMaterial = null;
        arViewModel.resetSelectedMaterial();
        arViewModel.applyMaterial(null);
        giphyViewModel.getSelectedGif().setValue(null);
    }

    public void onConfirmClick(View view) {
        confirmMaterial(view);
    }

    public void onRequestSearchFocus() {
        requestSearchFocus();
    }

    public void onSubmitSearch() {
        submitSearch();
    }

    /**
     * Refreshes an item that already exists in the grid by its data; null is ignored.
     */
    public void addMaterial(ArMaterial material) {
        if (material != null) {
            ((MultiTypeAdapter) materialAdapter).refreshByData(material);
        }
    }

    /**
     * A null list is ignored, and null items are skipped by addMaterial.
     */
    public void addMaterials(List<ArMaterial> material) {
        if (material != null) {
            for (ArMaterial item : material) {
                addMaterial(item);
            }
        }
    }

    /**
     * Safe to call before setupViews has created the adapter; it is then a no-op.
     */
    public void setSelectedMaterial(ArMaterial selected) {
        if (materialAdapter != null) {
            ((MultiTypeAdapter) materialAdapter).setSelectedEntity(selected);
        }
    }

    public void slideInPanel() {
        slideUpPanel();
    }

    public void slideOutPanel(kotlin.jvm.functions.Function0 onEnd) {
        slideDownPanel(onEnd);
    }

    public void applyMaterial(ArMaterial material, ArMaterialLevelManager levelManager) {
        applyBeautyComponents(material, levelManager);
    }

    public void resetBeauty() {
        resetComponents();
    }

    public void onSearchStateChanged(Boolean isActive) {
        onSearchActive(isActive);
    }

    public void updateBackground(Integer layout) {
        updateBackgroundColor(layout);
    }

    public void onKeyEvent(KeyEvent event) {
        handleKeyEvent(event);
    }

    /**
     * Clears lastMaterial and the deeplink keyword so neither carries over into the next time the
     * panel is shown.
     */
    @Override
    public void onHide() {
        searchViewModel.lastMaterial = null;
        searchViewModel.setDeeplinkParam(null);
    }

    public void onBottomLayoutChanged(BottomFunctionViewModel.BottomLayout layout) {
        applyBottomLayout(layout);
    }

    public void onMaterialTapped(ArMaterial selected) {
        onMaterialSelected(selected);
    }

    /**
     * Clears any pending choice, unlocks the AR group and records the current selection as
     * lastMaterial, the baseline confirmMaterial compares against. The show event is logged only
     * when the visibility helper is not silent.
     */
    @Override
    public void onShow() {
        searchViewModel.selectedMaterial = null;
        arViewModel.setLocked(false);
        searchViewModel.lastMaterial = arViewModel.getSelectedMaterialLiveData().getValue();

        if (!this.getVisibilityHelper().isSilent()) {
            AnalyticsAgent2.logArGroupShow(0, arViewModel.getPortraitMode(), arViewModel.isVideoMode());
        }
    }

    public void setSearchData2(List res) {
        setSearchData(res);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // View models are fetched from the host activity, so their state is shared with other
        // fragments of that activity and outlives this fragment's view.
        binding = (FragmentArSearchBinding) DataBindingUtil.inflate(inflater, ResLAYOUT.fragment_ar_search, container, false);
        searchViewModel = ViewModelProviders.of((FragmentActivity) hostActivity).get(ArSearchViewModel.class);
        giphyViewModel = ViewModelProviders.of((FragmentActivity) hostActivity).get(ArGiphyMaterialViewModel.class);
        arViewModel = ViewModelProviders.of((FragmentActivity) hostActivity).get(ArGroupViewModel.class);
        functionViewModel = ViewModelProviders.of((FragmentActivity) hostActivity).get(BottomFunctionViewModel.class);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: setupViews creates the adapters and listeners that bindObservers then
        // registers interceptors on.
        setupViews();
        bindObservers();
    }

    public void showResults(List list) {
        showMaterialList(list);
    }

    public void updateList(List list) {
        showResultList(list);
    }

    public void setLoadingState(Boolean loading) {
        setLoading(loading);
    }

    public void setRefreshState(Boolean refreshEnabled) {
        setRefreshEnabled(refreshEnabled);
    }

    /**
     * Cancels any running slide and drops its listener so a stale onAnimationEnd can't fire, then
     * parks the root one screen height below before posting PanelHiddenTask.
     */
    @Override
    public void runWhenActive(@NonNull kotlin.jvm.functions.Function0<Unit> callback) {
        super.runWhenActive(callback);
        binding.getRoot().animate().setListener(null).cancel();
        binding.getRoot().setTranslationY(DeviceUtils.getScreenHeight());
        binding.getRoot().post(new PanelHiddenTask(this));
    }

    public void setHintText(String hintText) {
        updateTitle(hintText);
    }

    /**
     * Unlike runWhenActive, this does not call the superclass; it cancels the running slide and
     * posts CallbackRunnable with the callback on the root view.
     */
    @Override
    public void runWhenVisible(@NonNull kotlin.jvm.functions.Function0<Unit> callback) {
        binding.getRoot().animate().setListener(null).cancel();
        binding.getRoot().post(new CallbackRunnable(this, callback));
    }

    public void onResetClick(View view) {
        resetSelection(view);
    }

    /**
     * Declared last, but field initializers all finish before onViewCreated attaches the text
     * watcher, so it is never null when posted or removed.
     */
    private Runnable searchDelayTask = new SearchDelayTask(this);

}
