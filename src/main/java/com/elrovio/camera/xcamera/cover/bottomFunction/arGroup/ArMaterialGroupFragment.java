/*
 * Runs the AR material panel at the bottom of the camera screen. It keeps three views in step: a
 * horizontal list of material groups, a ViewPager with one page per group, and a tab row that
 * switches to the IP AR panel. Group lists, the current group, the requested group number and the
 * selected material all live in activity-scoped view models, and this fragment observes them.
 * onCreateView gets the view models, onViewCreated builds the adapters, and only then are the
 * observers registered. A requested group number waits until applyGroups has published the first
 * group list. A separate seek component shows level sliders and a music toggle for the selected
 * material, and the root view slides in and out as the panel is shown or hidden.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.arGroup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elrovio.beautyplus.armaterial.ArGiphyMaterialViewModel;
import com.elrovio.beautyplus.databinding.FragmentArBinding;
import com.elrovio.beautyplus.util.ArMaterialUtils;
import com.elrovio.camera.ArMaterialHelper;
import com.elrovio.camera.xcamera.cover.bottomFunction.BottomFunction;
import com.elrovio.camera.xcamera.cover.bottomFunction.BottomFunctionViewModel;
import com.elrovio.camera.xcamera.cover.bottomFunction.EaseInterpolator;
import com.elrovio.camera.xcamera.cover.bottomFunction.ExitInterpolator;
import com.elrovio.camera.xcamera.cover.bottomFunction.ViewCacheFragment;
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.arChild.ArGroupPagerAdapter;
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ipar.ArTabFunction;
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ipar.ArTabViewHolder;
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ipar.NewIpArTab;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.EffectTabView;
import com.elrovio.material.ArMaterialLevelManager;
import com.elrovio.statistics.AnalyticsAgent2;
import com.elrovio.util.DeferredValue;
import com.elrovio.util.MainThread2;
import com.elrovio.util.ResourceUtil;
import com.elrovio.util.ViewUtils2;
import com.elrovio.widget.recycler.ItemListBuilder;
import com.elrovio.widget.recycler.MultiTypeAdapter;
import com.renvozo.library.device2.DeviceUtils;
import com.renvozo.library.util.Debug.Debug;
import com.renvozo.template.bean.ArMaterial;
import com.renvozo.template.bean.ArMaterialGroup;
import com.res.provider.ResCOLOR;
import com.res.provider.ResLAYOUT;
import com.res.provider.ResSTRING;

import app.settings.ArMaterialConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the view, pager, tab and tip-bar state for one view lifetime; each new view rebuilds the
 * adapters in setupViews.
 */
public class ArMaterialGroupFragment extends ViewCacheFragment {
    public static final String TAG = "ArMaterialGroupFragment";

    private FragmentArBinding binding;
    private ArGroupViewModel viewModel;
    private BottomFunctionViewModel bottomViewModel;
    private NewIpArTab ipArTab;
    private ArGiphyMaterialViewModel giphyViewModel;
    private MultiTypeAdapter groupAdapter;
    private MultiTypeAdapter tabAdapter;
    private ArGroupPagerAdapter pagerAdapter;
    /**
     * applyGroups sets this once the first group list is applied. observeGroupList passes its
     * selection to whenReady, so a requested group number is matched against that list rather than
     * an empty one.
     */
    private DeferredValue<List<ArMaterialGroup>> groupListLiveData = new DeferredValue<>();
    /**
     * The first onShow only clears this flag. Every later onShow refreshes the current page and
     * reports the visible group again.
     */
    private boolean firstShow = true;
    /**
     * Read only in onCreateView, where it becomes the view model's portrait mode, so setFromCover
     * must be called before the view is created.
     */
    private boolean fromCover;
    /**
     * setupViews sets this to false and onDestroyView sets it to true. applyGroups checks it
     * before touching the pager.
     */
    private boolean destroyed;
    public ArMaterialGroupFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, ResLAYOUT.fragment_ar, container, false);
        // The content frame starts pushed down by half the longest screen side.
        binding.contentFrame.setTranslationY(DeviceUtils.getMaxScreenSide() / 2f);
        // All three view models are scoped to the host activity, so sibling fragments read and
        // write the same LiveData instances.
        viewModel = ViewModelProviders.of((FragmentActivity) hostActivity).get(ArGroupViewModel.class);
        giphyViewModel = ViewModelProviders.of((FragmentActivity) hostActivity).get(ArGiphyMaterialViewModel.class);
        // Set before any observer is registered, so later logic that reads portrait mode sees the
        // value from fromCover.
        viewModel.setPortraitMode(fromCover);
        bottomViewModel = ViewModelProviders.of((FragmentActivity) hostActivity).get(BottomFunctionViewModel.class);
        ipArTab = new NewIpArTab(binding.viewStub, this);
        return binding.getRoot();
    }

    /**
     * Guards setPanelVisible, so a call with the current state does nothing and cannot restart an
     * animation.
     */
    private boolean panelVisible = false;

    /**
     * Pops the tip bar in from a pivot on its bottom edge, 20% across from the left, over 300 ms.
     * When that animation ends, a hide is posted 3000 ms later. Hiding clears the listener before
     * cancelling, so a show that is cut short cannot post another delayed hide.
     */
    private void setPanelVisible(boolean visible) {
        if (panelVisible == visible)
            return;
        panelVisible = visible;
        if (visible) {
            binding.bottomBar.setVisibility(View.VISIBLE);
            // Starts fully transparent and scaled to zero, so the animation grows the bar out of
            // its pivot.
            binding.bottomBar.setAlpha(0f);
            binding.bottomBar.setPivotY(binding.bottomBar.getHeight());
            binding.bottomBar.setPivotX(binding.bottomBar.getWidth() * 0.2f);
            binding.bottomBar.setScaleX(0f);
            binding.bottomBar.setScaleY(0f);
            binding.bottomBar.animate().cancel();
            binding.bottomBar.animate().setDuration(300).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // If the bar was already hidden by a scroll or an event, the panelVisible
                    // guard turns this delayed call into a no-op.
                    MainThread2.postToMainDelayed(() -> setPanelVisible(false), 3000);
                }
            }).alpha(1).scaleX(1).scaleY(1).start();
        } else {
            binding.bottomBar.animate().setListener(null).cancel();
            binding.bottomBar.animate().setDuration(300).alpha(0).scaleX(0f).scaleY(0f).start();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the view model is not locked, any change in hidden state, showing or hiding, drops
        // the selected material.
        if (!viewModel.getLocked()) {
            viewModel.setLocked(false);
            viewModel.clearSelectedMaterial();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing on pause makes bindSelectedMaterial receive null, which hides the seek
        // component and resets it.
        viewModel.clearSelectedMaterial();
    }

    /**
     * Observers are bound to the view lifecycle owner, so they are removed with the view and added
     * again by the next onViewCreated.
     */
    private void observeLiveData() {
        if (binding == null) {
            return;
        }
        viewModel.getGroupListLiveData().observe(getViewLifecycleOwner(), this::applyGroups);
        viewModel.getCurrentGroupLiveData().observe(getViewLifecycleOwner(), this::scrollToGroupInternal);
        // The values here are group numbers, not list positions; observeGroupList turns each one
        // into a tab and page selection.
        viewModel.getScrollPositionLiveData().observe(getViewLifecycleOwner(), this::observeGroupList);
        bottomViewModel.getActionCode().observe(getViewLifecycleOwner(), this::applyBackground);
        bottomViewModel.getLayoutLiveData().observe(getViewLifecycleOwner(), this::applyStyleInternal);
        viewModel.getSelectedMaterialLiveData().observe(getViewLifecycleOwner(), this::bindSelectedMaterial);
        // makeUp picks the slider: makeup values go to the count LiveData and beauty values to the
        // sort LiveData. These update on every move. Only when end is true is the level saved for
        // the selected material and the move logged.
        binding.seekComponent.setProgressChangeCallback((makeUp, value, end) -> {
            if (makeUp) {
                viewModel.getCountLiveData().setValue(value);
            } else {
                viewModel.getSortLiveData().setValue(value);
            }
            if (end) {
                ArMaterial material = viewModel.getSelectedMaterialLiveData().getValue();
                if (material != null) {
                    if (makeUp) {
                        ArMaterialLevelManager.getInstance().setMakeLevel(material, value);
                    } else {
                        ArMaterialLevelManager.getInstance().setBeautyLevel(material, value);
                    }
                    try {
                        // Logging happens only in normal or IP entry mode. The mode label checks
                        // portrait first, then normal, and otherwise falls back to the video
                        // label. Any exception is caught, so a logging failure never interrupts
                        // the slider.
                        if (viewModel.isNormalMode() || viewModel.isIpEntryMode()) {
                            HashMap<String, String> map = new HashMap<>(4);
                            map.put("AR素材ID", material.getNumber() + "");
                            map.put("AR滑竿值", value + "");
                            map.put("类型", "" + (makeUp ? "妆容" : "美型") + value);
                            map.put("模式", viewModel.getPortraitMode() ? "人像美颜" : viewModel.isNormalMode() ? "拍摄模式" : "视频模式");
                            AnalyticsAgent2.logEvent("ar_slipper_move", map);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Debug.printThrowable(e);
                    }
                }
            }
            // The callback is a Kotlin function returning Unit, so Java has to return null.
            return null;
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setupViews must run first, because the observers registered next use groupAdapter,
        // tabAdapter and pagerAdapter, which it creates.
        setupViews();
        observeLiveData();
    }

    private void setupViews() {
        // Toggling music updates the music LiveData; the toggle is logged with the material id
        // prefixed by "AR" only while a material is selected.
        binding.seekComponent.setMusicChangeCallback(isEnable -> {
            viewModel.getMusicLiveData().setValue(isEnable);
            ArMaterial material = viewModel.getSelectedMaterialLiveData().getValue();
            if (material != null) {
                Map<String, String> parameters = new HashMap<>(8);
                if (isEnable) {
                    parameters.put("状态", "点击打开");
                } else {
                    parameters.put("状态", "点击关闭");
                }
                parameters.put("AR素材ID", "AR" + material.getId());
                AnalyticsAgent2.logEvent("ar_mutebutton", parameters);
            }
            return null;
        });
        viewModel.getMusicLiveData().observe(getViewLifecycleOwner(), this::applyMuteState);
        viewModel.getVisibleLiveData().observe(getViewLifecycleOwner(), this::hidePanelOnEvent);
        // The flag is reset here because a new view is being set up after any earlier
        // onDestroyView.
        destroyed = false;
        groupAdapter = new MultiTypeAdapter(hostActivity);
        binding.listView.setLayoutManager(new FastCenterScrollLayoutManager(hostActivity, RecyclerView.HORIZONTAL, false));
        binding.listView.setAdapter(groupAdapter);
        // A null item animator makes row updates such as refreshByData redraw at once, with no
        // change animation.
        binding.listView.setItemAnimator(null);
        // Any scroll of the group list hides the tip bar.
        binding.listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                setPanelVisible(false);
            }
        });
        pagerAdapter = new ArGroupPagerAdapter(hostActivity, this);
        // The group view model receives the pager adapter's callbacks.
        pagerAdapter.setListener(viewModel);
        binding.viewPager.setAdapter(pagerAdapter);
        groupAdapter.registerInterceptor(ArMaterialGroup.class, this::onGroupSelected);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Publishes the page as the current group only when it differs.
                // scrollToGroupInternal calls setCurrentItem, which lands here with an equal
                // group, so the two paths do not loop.
                List<ArMaterialGroup> temp = viewModel.getGroupListLiveData().getValue();
                if (temp != null) {
                    viewModel.getNumberLiveData().setValue(position);
                    if (temp.size() > position) {
                        if (viewModel.getCurrentGroupLiveData().getValue() != temp.get(position)) {
                            ArMaterialGroup group = temp.get(position);
                            viewModel.getCurrentGroupLiveData().setValue(group);
                        }
                    }
                }
                // Runs even when no group list is loaded yet. scrollToGroupInternal reads this
                // position to decide whether paging should animate.
                pagerAdapter.setCurrentPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        setupTabs();
    }

    /**
     * Starts with the BAr tab only; applyGroups adds every tab once IP groups exist. Both buttons
     * are wired here: the close button opens search and the switch button clears the material.
     */
    public void setupTabs() {
        tabAdapter = new EffectTabView(getFragmentActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getFragmentActivity(), LinearLayoutManager.HORIZONTAL, false);
        binding.arRecyclerView.setLayoutManager(layoutManager);
        binding.arRecyclerView.setAdapter(tabAdapter);
        tabAdapter.addItems(Arrays.asList(ArTabFunction.BAr), ArTabViewHolder.class);
        tabAdapter.registerInterceptor(ArTabFunction.class, this::onTabSelected);
        tabAdapter.selectByData(ArTabFunction.BAr);

        TextView appCompatTextView = binding.closeButton;
        appCompatTextView.setOnClickListener(this::onSearchClicked);
        binding.switchButton.setOnClickListener(this::onClearClicked);
    }

    private void observeGroupList(Integer groupNumber) {
        // 等分组列表加载完成后再定位到对应分组
        groupListLiveData.whenReady(groups -> selectGroupByNumberInternal(groupNumber, groups));
    }

    /**
     * Logs only when the tapped tab differs from the selected one. The IP tab publishes the IP
     * panel's current group. The other tab republishes the selected list group, or else the first
     * list item when it is a group. Then the visible panel is switched.
     */
    private boolean onTabSelected(int position, ArTabFunction item) {
        if (tabAdapter.getSelectedItem() != item) {
            AnalyticsAgent2.logSingleParamEvent("ar_or_ipar_tab_clk", "AR与IPAR切换tab点击", item == ArTabFunction.IPAr ? "IPAR" : "AR");
        }
        if (item == ArTabFunction.IPAr) {
            viewModel.getCurrentGroupLiveData().setValue(ipArTab.getCurrentGroup());
        } else {
            if (groupAdapter.getSelectedItem() instanceof ArMaterialGroup) {
                viewModel.getCurrentGroupLiveData().setValue(((ArMaterialGroup) groupAdapter.getSelectedItem()));
            } else if (groupAdapter.getItems().size() > 0 && groupAdapter.getItems().get(0).getData() instanceof ArMaterialGroup) {
                viewModel.getCurrentGroupLiveData().setValue((ArMaterialGroup) groupAdapter.getItems().get(0).getData());
            }
        }
        switchTabPanel(item == ArTabFunction.IPAr);
        return true;
    }

    /**
     * Drops the selection first, then hands the bottom area over to the AR search function.
     */
    private void onSearchClicked(View view) {
        viewModel.clearSelectedMaterial();
        bottomViewModel.setFunction(BottomFunction.AR_SEARCH);
        AnalyticsAgent2.logSimpleEvent("ar_search_clk");
    }

    /**
     * The group container is made INVISIBLE rather than GONE, so it keeps its layout space while
     * the IP panel shows over it.
     */
    private void switchTabPanel(boolean isIpEntry) {
        if (isIpEntry) {
            binding.container.setVisibility(View.INVISIBLE);
            ipArTab.show();
            tabAdapter.selectByData(ArTabFunction.IPAr);
        } else {
            binding.container.setVisibility(View.VISIBLE);
            ipArTab.hide();
            tabAdapter.selectByData(ArTabFunction.BAr);
        }
    }

    /**
     * Clears the AR selection and the GIF selection, then applies a null material.
     */
    private void onClearClicked(View view) {
        viewModel.clearSelectedMaterial();
        giphyViewModel.getSelectedGif().setValue(null);
        viewModel.applyMaterial(null);
    }

    @Override
    public void onShow() {
        super.onShow();
        if (firstShow) {
            firstShow = false;
            return;
        }
        // Reached only from the second show onward; the next check is always true here, so the
        // group is reported again as well.
        pagerAdapter.refreshCurrentPanel();
        if (!firstShow) {
            syncCurrentGroup();
        }
    }

    private void syncCurrentGroup() {
        // Under the BAr tab, reports the selected list group's number, or 3 when the selected item
        // is not a group. Under the IP tab, reports only when the IP panel has a current group.
        if (tabAdapter.getSelectedItem() == ArTabFunction.BAr) {
            viewModel.trackGroupShow(groupAdapter.getSelectedItem() != null && groupAdapter.getSelectedItem() instanceof ArMaterialGroup ? ((ArMaterialGroup) groupAdapter.getSelectedItem()).getNumber() : 3);
        } else {
            if (ipArTab.getCurrentGroup() != null) {
                viewModel.trackGroupShow(ipArTab.getCurrentGroup().getNumber());
            }
        }
    }

    /**
     * The controls show when the material has background music or any beauty or makeup level.
     * Filling in the sliders is passed to animateShow as its callback.
     */
    private void applyMaterialControls(ArMaterial material) {
        ArMaterialLevelManager levelManager = ArMaterialLevelManager.getInstance();
        boolean visible = material.isBgm() || ArMaterialUtils.hasBeautyLevel(material) || ArMaterialUtils.hasMakeLevel(material);
        binding.seekComponent.animateShow(visible, () -> {
            bindMaterialLevels(material, levelManager);
        });
    }

    /**
     * Only the first non-null list is applied, while the group adapter still has no items; later
     * lists are ignored. The full tab set appears only if IP groups were already loaded at that
     * moment.
     */
    private void applyGroups(List<ArMaterialGroup> groups) {
        if (groups != null && groupAdapter.getItems() == null) {
            List<ArMaterialGroup> ipGroups = viewModel.getIpGroupsLiveData().getValue();
            if (ipGroups != null && ipGroups.size() > 0) {
                binding.arRecyclerView.setVisibility(View.VISIBLE);
                tabAdapter.addItems(Arrays.asList(ArTabFunction.values()), ArTabViewHolder.class);
            }
            ItemListBuilder builder = ItemListBuilder.create();
            builder.addTyped(groups, ArGroupViewHolder.class);
            groupAdapter.applyItems(builder.getItems(), false);
            // Once the view is destroyed, the list adapter is still filled, but the pager and the
            // deferred group list are not. Pending whenReady callbacks therefore stay queued.
            if (destroyed) {
                return;
            }
            pagerAdapter.setGroups(groups);
            binding.viewPager.setOffscreenPageLimit(0);
            groupListLiveData.set(groups);
        }
    }

    /**
     * The AR frame height and the bottom margins of the seek component and tip bar all follow the
     * collapsed height, which keeps the sliders and tip above the collapsed area.
     */
    private void applyStyleInternal(BottomFunctionViewModel.BottomLayout value) {
        if (value != null) {
            ViewUtils2.setViewHeight(binding.arFrame, value.collapsedHeight);
            ViewUtils2.setBottomMargin(binding.seekComponent, value.collapsedHeight);
            ViewUtils2.setBottomMargin(binding.bottomBar, value.collapsedHeight);
        }
    }

    /**
     * Codes 3 and 1 each set their own frame and divider colours; every other code uses the
     * fallback pair. A null binding or code leaves the colours as they are.
     */
    private void applyBackground(Integer value) {
        if (binding != null && value != null) {
            if (value == 3) {
                binding.roundFrame.getDelegate().setBackgroundColor(ResourceUtil.getColor(ResCOLOR.black70));
                binding.divider.setBackgroundColor(ResourceUtil.getColor(ResCOLOR.black80));
            } else if (value == 1) {
                binding.roundFrame.getDelegate().setBackgroundColor(ResourceUtil.getColor(ResCOLOR.black70));
                binding.divider.setBackgroundColor(ResourceUtil.getColor(ResCOLOR.color_333333));
            } else {
                binding.roundFrame.getDelegate().setBackgroundColor(ResourceUtil.getColor(ResCOLOR.color_4d4d4d));
                binding.divider.setBackgroundColor(ResourceUtil.getColor(ResCOLOR.color_333333));
            }
        }
    }

    /**
     * Tapping the current group does nothing. For a new group with the red flag at 1, the flag is
     * set to 0, saved through the downloader and the row redrawn, so the marker clears once.
     */
    private boolean onGroupSelected(int index, ArMaterialGroup data) {
        if (viewModel.getCurrentGroupLiveData().getValue() != data) {
            viewModel.getCurrentGroupLiveData().setValue(data);
            if (data.getGroupRed() == 1) {
                data.setGroupRed(0);
                ArGroupDownloader.getInstance().updateMaterialGroup(data);
                groupAdapter.refreshByData(data);
            }
        }
        return false;
    }

    /**
     * isIp == 1 picks the IP list, otherwise the normal list. A selected material from another
     * group is cleared. A group missing from its list gives position -1, so nothing moves and
     * nothing is reported.
     */
    private void scrollToGroupInternal(ArMaterialGroup group) {
        if (group == null || groupAdapter.getItems() == null) {
            return;
        }
        List<ArMaterialGroup> temp = group.isIp == 1 ? viewModel.getIpGroupsLiveData().getValue() : viewModel.getGroupListLiveData().getValue();
        if (temp == null) return;
        if (viewModel.getSelectedMaterial() != null && viewModel.getSelectedMaterial().getGroupNumber() != group.getNumber()) {
            viewModel.clearSelectedMaterial();
        }
        int position = temp.indexOf(group);
        if (position != -1) {
            if (group.isIp == 1) {
                ipArTab.selectPosition(position);
            } else {
                // Paging animates only after onPageSelected has stored a position; before that,
                // getCurrentPosition() is -1 and the jump is instant.
                binding.viewPager.setCurrentItem(position, pagerAdapter.getCurrentPosition() != -1);
                groupAdapter.selectByData(group);
                binding.listView.smoothScrollToPosition(position);
            }
            viewModel.trackGroupShow(group.getNumber());
        }
    }

    /**
     * Must be called before onCreateView, where the value is copied into the view model.
     */
    public void setFromCover(boolean fromCover) {
        this.fromCover = fromCover;
    }

    /**
     * Ignores a null number and lists with fewer than two groups. A number not found in a non-IP
     * list falls back to page 1. For example, an unknown number moves the pager and the list both
     * to index 1. The list scroll goes through runOnMain after the pager change.
     */
    private void selectGroupByNumberInternal(Integer number, List<ArMaterialGroup> groups) {
        if (number == null || groups == null || groups.size() < 2) {
            return;
        }
        boolean isIp = ArMaterialHelper.isGroupNumber(number);
        switchTabPanel(isIp);
        if (isIp) {
            List<ArMaterialGroup> ipGroups = viewModel.getIpGroupsLiveData().getValue();
            if (ipGroups != null && ipGroups.size() > 0) {
                for (int i = 0; i < ipGroups.size(); i++) {
                    // In the IP list, the first group with a matching number is selected; if none
                    // matches, the IP panel keeps its selection.
                    if (ipGroups.get(i).number == number) {
                        ipArTab.selectPosition(i);
                        break;
                    }
                }
            }
        } else {
            int pagerIndex = ArMaterialUtils.findGroupIndex(groups, number);
            if (pagerIndex == -1) {
                pagerIndex = 1;
            }
            binding.viewPager.setCurrentItem(pagerIndex);
            final int scrollIndex = pagerIndex;
            MainThread2.runOnMain(() -> scrollToPosition(scrollIndex));

        }
    }

    /**
     * Unticks music and sets mode 0, the same mode bindMaterialLevels uses for a material with no
     * levels.
     */
    private void resetComponents() {
        /*隐藏音乐*/
        binding.seekComponent.updateMusicCheckBox(false);
        binding.seekComponent.setComponentMode(0);

    }

    private void applyMuteState(Boolean value) {
        binding.seekComponent.setEnbaleMusic(value);


    }

    private void scrollToPosition(int adapterPosition) {
        binding.listView.smoothScrollToPosition(adapterPosition);


    }

    /**
     * translationX places the tip bar horizontally. If the bar is already showing, only the text
     * and position change and no new hide timer starts.
     */
    public void showTipText(int translationX, String content) {
        binding.bottomBar.setTranslationX(translationX);
        binding.titleText.setText(content);
        setPanelVisible(true);
    }

    /**
     * Mode 1 shows both sliders, 2 beauty only, 3 makeup only and 0 none. Each slider gets the
     * material's default level divided by 100, so 60 becomes 0.6, plus the level stored in
     * ArMaterialLevelManager for that material.
     */
    private void bindMaterialLevels(ArMaterial material, ArMaterialLevelManager levelManager) {
        binding.seekComponent.updateMusicCheckBox(material.isBgm());
        if (!ArMaterialUtils.hasAnyLevel(material)) {
            binding.seekComponent.setComponentMode(0);
        } else if (ArMaterialUtils.hasBeautyLevel(material) && ArMaterialUtils.hasMakeLevel(material)) {
            binding.seekComponent.setComponentMode(1);
            binding.seekComponent.applyProgress(true, material.getMakeLevel() / 100f, levelManager.getMakeLevel(material));
            binding.seekComponent.applyProgress(false, material.getBeautyLevel() / 100f, levelManager.getBeautyLevel(material));
        } else if (ArMaterialUtils.hasBeautyLevel(material)) {
            binding.seekComponent.setComponentMode(2);
            binding.seekComponent.applyProgress(false, material.getBeautyLevel() / 100f, levelManager.getBeautyLevel(material));
        } else if (ArMaterialUtils.hasMakeLevel(material)) {
            binding.seekComponent.setComponentMode(3);
            binding.seekComponent.applyProgress(true, material.getMakeLevel() / 100f, levelManager.getMakeLevel(material));
        }
    }

    /**
     * null hides the seek component and resets it after the animation; any material rebuilds the
     * controls for that material.
     */
    private void bindSelectedMaterial(ArMaterial selectedMaterial) {
        if (selectedMaterial == null) {
            binding.seekComponent.animateShow(false, () -> {
                resetComponents();
            });
        } else {
            applyMaterialControls(selectedMaterial);
        }
    }

    /**
     * The value is ignored; every emission hides the tip bar.
     */
    private void hidePanelOnEvent(Boolean isVisible) {
        setPanelVisible(false);
    }

    /**
     * Cancels any running slide and clears its listener before resetting the offset. Otherwise a
     * pending slide-out could finish and run its end callback after the panel became active again.
     * The slide-in is posted so it starts after the current frame.
     */
    @Override
    public void runWhenActive(@NonNull Function0<Unit> run) {
        super.runWhenActive(run);
        binding.getRoot().animate().setStartDelay(0).setListener(null).cancel();
        binding.getRoot().setTranslationY(DeviceUtils.getMaxScreenSide() / 2f);
        binding.getRoot().post(() -> slideInPanel());

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        destroyed = true;
    }

    /**
     * run is not called here directly; slideOutPanel invokes it only when the slide-out ends.
     */
    @Override
    public void runWhenVisible(@NonNull Function0<Unit> run) {
        binding.getRoot().animate().setStartDelay(0).setListener(null).cancel();
        binding.getRoot().post(() -> slideOutPanel(run));
    }

    /**
     * Slides the root down by half the longest screen side, rendering on a hardware layer during
     * the animation.
     */
    private void slideOutPanel(Function0<Unit> end) {
        binding.getRoot().animate().setDuration(BottomFunction.BOTTOM_DURATION)
                .withLayer()
                .setInterpolator(new ExitInterpolator())
                .translationY(DeviceUtils.getMaxScreenSide() / 2f)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        end.invoke();
                    }
                })
                .start();
    }

    /**
     * After the slide-in ends, the cancel tip is checked in a posted call. The first-show flag is
     * cleared before the tip is shown, so the tip appears at most once while that setting stays
     * false.
     */
    private void slideInPanel() {
        binding.getRoot().animate().translationY(0f).withLayer().setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                binding.getRoot().post(this::showCancelTipIfNeeded);
            }

            private void showCancelTipIfNeeded() {
                if (ArMaterialConfig.isFirstShowCancelTips()) {
                    ArMaterialConfig.setFirstShowCancelTips(false);
                    showTipText(0, ResourceUtil.getString(ResSTRING.click_to_cancel_ar));
                }
            }
        }).setInterpolator(new EaseInterpolator()).setDuration(BottomFunction.BOTTOM_DURATION).start();
    }
}
