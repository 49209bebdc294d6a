/*
 * Shows a sheet of mini-app entries loaded by the view model, as a grid when the view model's
 * premium flag is set and as a single-column list otherwise, with a segment control that switches
 * between them. Item taps go through an adapter interceptor to the view model, and view-model
 * LiveData drives the list, download progress, an update dialog and the jump to the selfie screen.
 * A deep link carried in the intent scrolls to the matching item and, after a delay, plays a click
 * animation. Its Glide target calls back through the static accessors at the end of the class to
 * start the handover step. The sheet slides in once its container heights are known and slides out
 * on back; while either animation runs, clicks and back are ignored.
 */
package com.elrovio.beautyplus.miniapp;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ItemDecoration;

import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.elrovio.beautyplus.BaseActivity;
import com.elrovio.beautyplus.GlideHelper;
import com.elrovio.beautyplus.ImageRequestBuilder;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.TraceHelper;
import com.elrovio.beautyplus.databinding.MiniAppActivityBinding;
import com.elrovio.beautyplus.router.RouterEntity;
import com.elrovio.camera.animation.FaceReconstructor;
import com.elrovio.camera.ardata.ArRequestTask;
import com.elrovio.helpcapture.HelpSelfieActivity;
import com.elrovio.mypage.album.BpAlbumJumpRouter;
import com.elrovio.statistics.AnalyticsAgent2;
import com.elrovio.statistics.AppsFlyerController;
import com.elrovio.statistics.FirebaseAgent;
import com.elrovio.util.GoFunctionUtils;
import com.elrovio.util.LanguageUtil;
import com.elrovio.util.MainThread2;
import com.elrovio.util.ResourceUtil;
import com.elrovio.util.Stopwatch;
import com.elrovio.util.TransitionUtils;
import com.elrovio.util.ViewUtils2;
import com.elrovio.widget.dialog.common.CommonDialog;
import com.elrovio.widget.recycler.ItemListBuilder;
import com.elrovio.widget.recycler.MultiTypeAdapter;
import com.renvozo.hwbusinesskit.core.HWBusinessSDK;
import com.renvozo.library.device2.DeviceUtils;
import com.renvozo.library.hwanalytics.spm.SPMManager;
import com.renvozo.library.hwanalytics.spm.model.PositionModel;
import com.renvozo.library.util.Debug.Debug;
import com.renvozo.ratiorelativelayout.RatioRelativeLayout;
import com.res.provider.ResDRAWABLE;
import com.res.provider.ResLAYOUT;
import com.res.provider.ResSTRING;

import framework.dialog.BaseDialog;
import app.settings.AppSettings;
import app.settings.ArMaterialConfig;
import app.settings.SubscribeManager;
import app.toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * @apiNote MiniApp Activity
 */
public class MiniAppActivity extends BaseActivity implements View.OnClickListener, View.OnLayoutChangeListener {
    public static final int TYPE_DEFAULT = 1;

    /**
     * Posted on the default EventBus after an intercepted item tap, so subscribers elsewhere can
     * refresh.
     */
    public static final String notifyRefreshEvent = "NOTIFY_REFRESH_EVENT";

    /**
     * Intent 参数键
     */
    private static final String EXTRA_PROTOCOL = "EXTRA_PROTOCOL";
    private static final String EXTRA_FROM = "EXTRA_FROM";
    /**
     * Absent when launched through launchInternal, so getBooleanExtra falls back to false and the
     * compact, non-bottom layout is applied.
     */
    private static final String EXTRA_BOTTOM_STATE = "BOTTOM_STATE";

    private MiniAppActivityBinding binding;
    private MiniAppViewModel viewModel;
    private MultiTypeAdapter adapter;
    private LinearLayoutManager linearLayoutManager;
    private GridLayoutManager gridLayoutManager;
    private ItemDecoration itemDecoration;
    // 当前显示的列表数据
    private List<MiniAppItem> items;

    //布局状态相关字段
    private boolean pendingSlideIn = true;

    /**
     * Started in onResume and read in onPause, so the logged duration covers one resumed stretch.
     */
    private Stopwatch pageTimer;
    /**
     * Set by any non-zero scroll delta and cleared when scrolling goes idle, so one slip event is
     * logged per scroll that actually moved.
     */
    private boolean userScrolling;
    /**
     * Handed in by the Glide target through setAnimationDrawable; stays null until the click
     * animation has loaded, and startHandoverAnimation does nothing while it is null.
     */
    private WebpDrawable animationDrawable = null;
    /**
     * Height of ratioLayout3, recorded on its first layout; 0 means not measured yet, and the
     * slide-in waits for a non-zero value.
     */
    private int contentHeight = 0;
    //自定义动画句柄
    private ObjectAnimator slideAnimator;
    private int spanCount;

    /**
     * Filled from the intent each time handleDeepLink runs; the delayed handover runnable reads
     * its host.
     */
    private RouterEntity deepLinkEntity = null;

    /**
     * 带底部状态参数启动
     *
     * @param activity      Activity
     * @param from          来源
     * @param isBottomState 是否为底部状态
     */
    public static void launchWithBottomState(Activity activity, int from, boolean isBottomState) {
        // Passes no protocol and no deep-link entity; only the bottom-state flag and the source
        // code reach the intent.
        launchIntent(activity, null, null, from, isBottomState);
    }

    private static void launchInternal(Activity from, String protocol, RouterEntity entity, int fromit) {
        Intent intent = new Intent(from, MiniAppActivity.class);
        if (!TextUtils.isEmpty(protocol)) {
            intent.putExtra(EXTRA_PROTOCOL, protocol);
        }
        intent.putExtra(EXTRA_FROM, fromit);
        // The entity travels as a Serializable extra and may be null; handleDeepLink returns early
        // in that case.
        intent.putExtra("DEEP_LINK", entity);
        from.startActivity(intent);
        // Called on the launching activity right after startActivity, so the switch runs with no
        // transition animation.
        TransitionUtils.noTransition(from);
    }

    private static void launchIntent(Activity from, String protocol, RouterEntity entity, int fromit, boolean isBottomState) {
        Intent intent = new Intent(from, MiniAppActivity.class);
        if (!TextUtils.isEmpty(protocol)) {
            intent.putExtra(EXTRA_PROTOCOL, protocol);
        }
        intent.putExtra(EXTRA_BOTTOM_STATE, isBottomState);
        intent.putExtra(EXTRA_FROM, fromit);
        intent.putExtra("DEEP_LINK", entity);
        from.startActivity(intent);
        TransitionUtils.noTransition(from);
    }

    /**
     * 启动握手动画
     */
    private void startHandoverAnimation(@NonNull String protocol) {
        // The drawable is set only after the Glide target has loaded the WebP, so a call before
        // that finishes shows nothing and schedules nothing.
        if (animationDrawable == null) {
            return;
        }
        //停止先前动画
        if (animationDrawable.isRunning()) {
            animationDrawable.stop();
        }
        binding.previewImage.setVisibility(View.VISIBLE);
        // One loop makes the animation end by itself, and isGifPlaying then turns false so taps
        // are accepted again.
        animationDrawable.setLoopCount(1);
        animationDrawable.start();

        //延迟后执行握手协议
        MainThread2.postToMainDelayed(new Runnable() {
            @Override
            public void run() {
                // Set before the view model navigates, so the SPM manager is told to skip the next
                // page-leave report.
                SPMManager.Companion.getInstance().setIgnoreNextLeave(true);
                if ("p_hand_over".equals(deepLinkEntity.getHost())) {

                    int position = indexOfItemByUri("beautyplus://p_hand_over", items);
                    viewModel.onItemClick(
                            position,
                            items.get(position),
                            MiniAppActivity.this,
                            2);
                }
            }
        }, 1100);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding has to exist before applyBottomStateLayout and every later step touch its
        // views.
        binding = DataBindingUtil.setContentView(this, ResLAYOUT.mini_app_activity);
        viewModel = ViewModelProviders.of(this).get(MiniAppViewModel.class);
        // Runs before the first layout pass, so the scaled and shifted state is what the sheet
        // first appears in.
        applyBottomStateLayout();
        //初始化Adapter&LayoutManager&Decoration
        adapter = new MultiTypeAdapter(this);
        adapter.registerInterceptorLegacy(new MultiTypeAdapter.TypeInterceptor() {
            @Override
            public boolean intercept(int position, Object item) {
                // The adapter hands items over as Object; the cast is valid because the
                // interceptor is registered for MiniAppItem only.
                return interceptItem(position, (MiniAppItem) item);
            }

            public boolean interceptItem(int position, MiniAppItem item) {
                // Taps during the slide-out or the click animation are dropped, matching the check
                // in onClick and onBackPressed.
                if (isAnimating()) {
                    return false;
                }
                SPMManager.Companion.getInstance().setIgnoreNextLeave(true);

                // A manual tap ends any pending handover before the view model handles the click.
                viewModel.setHandoverFlag(false);
                viewModel.onItemClick(position, item, MiniAppActivity.this, 3);
                // Rebinds the tapped row so it can show whatever state the view model changed for
                // that item.
                adapter.notifyItemChanged(position);
                EventBus.getDefault().post(notifyRefreshEvent);
                return false;
            }
        }, MiniAppItem.class);

        // Both layout managers are built once and swapped by showItems, so scroll state lives in
        // whichever manager is attached.
        gridLayoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        linearLayoutManager = new LinearLayoutManager(this);
        itemDecoration = new ItemSpacingDecoration();
        binding.recyclerView.setAdapter(adapter);
        initViews();
        viewModel.setHandoverFlag(getIntent().getStringExtra(EXTRA_PROTOCOL) != null && getIntent().getStringExtra(EXTRA_PROTOCOL).startsWith("beautyplus://handover"));
        observeViewModel();
        bindListeners();
        //启动加载
        viewModel.loadItems();
    }

    /**
     * 根据是否为底部状态调整启动时的布局
     */
    private void applyBottomStateLayout() {
        // false: smaller back, share and close buttons, toolbar, content, divider and overlay
        // pushed down 20 dp (close button 30 dp), title and subtitle hidden, and a 60 dp bottom
        // margin; true keeps the default look with an 80 dp margin.
        boolean isBottomState = getIntent().getBooleanExtra(EXTRA_BOTTOM_STATE, false);
        if (!isBottomState) {

            binding.backButton.setScaleX(0.85f);
            binding.backButton.setScaleY(0.85f);
            binding.toolbar.setTranslationY(DeviceUtils.dpToPx(20));

            binding.shareButton.setScaleX(0.85f);
            binding.shareButton.setScaleY(0.85f);


            binding.contentLayout.setTranslationY(DeviceUtils.dpToPx(20));

            binding.closeButton.setScaleX(0.6f);
            binding.closeButton.setScaleY(0.6f);
            binding.closeButton.setTranslationY(DeviceUtils.dpToPx(30));
            binding.divider.setTranslationY(DeviceUtils.dpToPx(20));
            binding.overlay.setTranslationY(DeviceUtils.dpToPx(20));
            binding.subtitleText.setVisibility(View.INVISIBLE);
            binding.titleText.setVisibility(View.INVISIBLE);

            RatioRelativeLayout.LayoutParams paramsLayout;
            paramsLayout = (RatioRelativeLayout.LayoutParams) binding.ratioLayout1.getLayoutParams();
            // ratioBottom is zeroed in both branches so the fixed dp margin, not a ratio, decides
            // the gap below ratioLayout1.
            paramsLayout.ratioBottom = 0f;
            paramsLayout.bottomMargin = DeviceUtils.dpToPxInt(60);
            binding.ratioLayout1.setLayoutParams(paramsLayout);

        } else {
            RatioRelativeLayout.LayoutParams paramsLayout;

            paramsLayout = (RatioRelativeLayout.LayoutParams) binding.ratioLayout1.getLayoutParams();
            paramsLayout.ratioBottom = 0f;
            paramsLayout.bottomMargin = DeviceUtils.dpToPxInt(80);
            binding.ratioLayout1.setLayoutParams(paramsLayout);
        }
    }


    private void switchToListLayout() {
        // Removing the spacing decoration keeps the grid gaps out of the single-column list.
        binding.recyclerView.removeItemDecoration(itemDecoration);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
    }

    private void bindListeners() {

        // The close button, content area and toolbar all share onClick and all lead to the
        // slide-out in onBackPressed.
        binding.closeButton.setHighLight(true);
        binding.closeButton.setOnClickListener(this);
        binding.contentLayout.setOnClickListener(this);
        binding.toolbar.setOnClickListener(this);
        binding.moreButton.setOnClickListener(this);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 0 is RecyclerView.SCROLL_STATE_IDLE; the event reports "grid" for premium and
                // "list" otherwise, the same values the view-switch event uses.
                if (newState == 0) {
                    if (userScrolling) {
                        boolean isPremium = viewModel.isPremium();
                        AnalyticsAgent2.logSingleParamEvent("miniapp_page_slip", "view", isPremium ? "grid" : "list");
                    }
                    userScrolling = false;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // The flag is sticky: once any dx or dy is seen it stays true until the idle state
                // resets it.
                userScrolling = userScrolling || dy != 0 || dx != 0;
            }
        });
        binding.bottomDivider.setOnClickListener(this);
    }


    private void switchToGridLayout() {
        // Added only when no decoration is attached, so switching to the grid repeatedly does not
        // stack spacing.
        if (binding.recyclerView.getItemDecorationCount() == 0) {
            binding.recyclerView.addItemDecoration(itemDecoration);
        }
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        // Records 4 on long screens and 3 otherwise in spanCount; the grid manager itself was
        // created with 2 spans.
        spanCount = DeviceUtils.isLongScreen() ? 4 : 3;
    }

    private void initViews() {
        // Both containers report layout changes to onLayoutChange: ratioLayout3 supplies the
        // height and ratioLayout1 is the view that slides.
        binding.ratioLayout3.addOnLayoutChangeListener(this);
        binding.ratioLayout1.addOnLayoutChangeListener(this);
        // Index 0 stands for the premium grid and index 1 for the list; the listener below uses
        // the same mapping.
        binding.segmentGroup.setSelected(viewModel.isPremium() ? 0 : 1);
        binding.segmentGroup.setOnSelectListener(new XSegmentButtonGroup.OnSelectListener() {
            @Override
            public void onSelected(int index, boolean byUser) {
                boolean isPremium = index == 0;
                viewModel.setHandoverFlag(false);
                viewModel.setPremium(isPremium);
                // Reloading after setPremium makes showItems pick the matching layout manager and
                // view holder for the new items.
                viewModel.loadItems();
                AnalyticsAgent2.logSingleParamEvent("miniapp_view_switch", "view", isPremium ? "grid" : "list");
            }
        });
        pageTimer = Stopwatch.getInstance();
    }

    private void observeViewModel() {
        //首次加载
        viewModel.loadItems();
        viewModel.getItemsLiveData().observe(this, this::showItems);
        // Every value posted on the busy LiveData opens the update dialog; the Boolean itself is
        // not checked.
        viewModel.getBusyLiveData().observe(this, this::onVersionOutdated);
        viewModel.getProgressLiveData().observe(this, this::updateDownloadProgress);
        viewModel.getDownloadSuccessLiveData().observe(this, this::openHelpSelfie);
    }

    private boolean isAnimating() {
        // Combines the slide-out animator and the click WebP; both onClick and the item
        // interceptor use this as their gate.
        boolean isAnimatorRunning = slideAnimator != null && slideAnimator.isRunning();
        boolean isGifPlaying = isGifPlaying();
        return isAnimatorRunning || isGifPlaying;
    }


    private boolean isGifPlaying() {
        return animationDrawable != null && animationDrawable.isRunning();
    }

    /**
     * 处理Item点击
     */
    private void handleItemClick(String protocol, List<MiniAppItem> items, final int position) {
        // Handover protocols are not logged as feature clicks; other protocols log the clicked
        // item's name.
        if (!protocol.startsWith("beautyplus://handover")) {
            AnalyticsAgent2.logSingleParamEvent("miniapp_feature_clk", "miniapp_feature", items.get(position).getName());
        }
        RecyclerView.ViewHolder viewHolder = binding.recyclerView.findViewHolderForLayoutPosition(position);
        // A holder exists only for positions that are laid out, so a target that has not reached
        // the screen gets no animation and no handover.
        if (viewHolder == null) {
            return;
        }
        if (viewHolder instanceof MiniGridViewHolder) {
            Rect rect = ((MiniGridViewHolder) viewHolder).getItemRect();
            // Centers the preview on the item by offsetting its margins 100 dp from the item's
            // center: at density 3 with a center of (540, 900), the margins become top 600 and
            // left 240.
            ViewUtils2.setTopMargin(binding.previewImage, rect.centerY() - DeviceUtils.dpToPxInt(100));
            ViewUtils2.setLeftMargin(binding.previewImage, rect.centerX() - DeviceUtils.dpToPxInt(100));
        } else if (viewHolder instanceof MiniLinearViewHolder) {
            Rect rect = ((MiniLinearViewHolder) viewHolder).getItemRect();
            ViewUtils2.setTopMargin(binding.previewImage, rect.centerY() - DeviceUtils.dpToPxInt(100));
            ViewUtils2.setLeftMargin(binding.previewImage, rect.centerX() - DeviceUtils.dpToPxInt(100));
        }
        loadClickAnimation(protocol);
    }

    private void showItems(List<MiniAppItem> items) {
        if (items == null) {
            return;
        }
        //显示列表
        if (viewModel.isPremium()) {
            // The layout manager is chosen before the adapter is filled so the new rows are laid
            // out by the right manager.
            switchToGridLayout();
        } else {
            switchToListLayout();
        }

        this.items = items;
        adapter.setItems(ItemListBuilder
                .create()
                .addTyped(items, viewModel.isPremium() ? MiniGridViewHolder.class : MiniLinearViewHolder.class)
                .getItems());
        // The view model receives the fresh items before the deep link is handled.
        viewModel.autoStartHandover(items);

        //处理深度链接
        handleDeepLink(items);
    }

    private void onVersionOutdated(Boolean result) {
        //展示更新提示弹窗
        showUpdateDialog();
    }

    /**
     * pair[0] is the item index and pair[1] the value stored through setExposureCount;
     * out-of-range indexes skip the store but still notify.
     */
    private void updateDownloadProgress(int[] pair) {
        //更新item的下载进度
        if (adapter == null || pair == null) {
            return;
        }
        List<MiniAppItem> items = viewModel.getItemsLiveData().getValue();
        if (items != null && items.size() > pair[0]) {
            items.get(pair[0]).setExposureCount(pair[1]);
        }
        // The payload lets the adapter pass a partial-update marker to the holder instead of
        // rebinding the whole row.
        adapter.notifyItemChanged(pair[0], "Download_Payload");
    }

    private void openHelpSelfie(Boolean result) {
        //拉起自拍
        if (result != null && result) {
            AppSettings.setBooleanByKey("HandoverMode", false);
            startActivity(new Intent(this, HelpSelfieActivity.class));
            this.finish();
        }
    }


    /**
     * 处理深度链接
     *
     * @param items mini-app items
     */
    private void handleDeepLink(List<MiniAppItem> items) {
        deepLinkEntity = (RouterEntity) getIntent().getSerializableExtra("DEEP_LINK");
        if (deepLinkEntity == null) {
            return;
        }
        String uriString = deepLinkEntity.getUriString();
        // An entity without a URI string is ignored the same way as no entity.
        if (TextUtils.isEmpty(uriString)) {
            return;
        }
        int index = indexOfItemByUri(uriString, items);
        // The check is index >= 0, so only a miss (-1) is ignored.
        if (index >= 0) {
            // 首先滚动到指定的项
            binding.recyclerView.scrollToPosition(index);

            // 等待滚动完成后模拟点击
            binding.recyclerView.postDelayed(() -> {
                // The 300 ms delay gives the scroll time to lay out the row, since handleItemClick
                // needs its view holder.
                handleItemClick(uriString, items, index);
            }, 300);
        }
    }

    private int indexOfItemByUri(String uri, List<MiniAppItem> items) {
        String itemUri;
        for (int i = 0; i < items.size(); i++) {
            itemUri = items.get(i).getRouteUrl();
            if (uri.startsWith(itemUri)) {
                return i;
            }
        }
        return -1;
    }


    //region Click Listener
    @Override
    public void onClick(View v) {
        // Ignoring clicks while an animation runs keeps a second slide-out or navigation from
        // starting on top of the first.
        if (isAnimating()) {
            return;
        }
        // Any of these buttons cancels a pending handover before acting.
        viewModel.setHandoverFlag(false);
        switch (v.getId()) {
            case R.id.contentLayout:
            case R.id.closeButton:
            case R.id.toolbar:
                onBackPressed();
                break;
            case R.id.moreButton://进入选片

                // Ad slots are preloaded only for users without a subscription.
                if (!SubscribeManager.isSubscribed()) {
                    HWBusinessSDK.preloadAdvert(getString(ResSTRING.ad_slot_album));
                    HWBusinessSDK.preloadAdvert(getString(ResSTRING.ad_slot_save_via_selfie));
                }

                FaceReconstructor.getInstance().preLoadModel();
                // The AR request runs when either AR config check returns false, so both must be
                // true to skip it.
                if (!ArMaterialConfig.isPullArOnOff(MiniAppActivity.this)
                        || !ArMaterialConfig.isPullArMaterial(MiniAppActivity.this)) {
                    new ArRequestTask(this).execute();
                }
                BpAlbumJumpRouter.INSTANCE.openAlbumHome(this);
                TransitionUtils.pushUpTransition(this);
                AnalyticsAgent2.logSimpleEvent("home_clk_beautify");
                break;
            case R.id.bottomDivider://进入自拍

                getApplication();
                if (!ArMaterialConfig.isPullArOnOff(MiniAppActivity.this)
                        || !ArMaterialConfig.isPullArMaterial(MiniAppActivity.this)) {
                    new ArRequestTask(this).execute();
                }

                FirebaseAgent.logEvent(MiniAppActivity.this, "home_to_selfie");
                AnalyticsAgent2.logSimpleEvent("home_clk_selfie");
                AppsFlyerController.logEvent2(MiniAppActivity.this, "self_protrait");

                GoFunctionUtils.openCameraNewTaskIfEnabled(MiniAppActivity.this);
                TraceHelper.log("首页点击自拍");
                // The extra event is sent only when the user counts as new and the app language is
                // "en".
                if (AppSettings.isNewUser(MiniAppActivity.this) && LanguageUtil.getLanguage(MiniAppActivity.this).equals("en")) {
                    FirebaseAgent.logEvent(MiniAppActivity.this, "new_user_homepage_selfie");
                }
                // The selfie branch closes this screen after opening the camera, while the album
                // branch leaves it open.
                this.finish();
                break;
            default:
                break;
        }
    }
    //endregion

    //region Start
    public static void launch(Activity from) {
        // 0 is the source code used when no caller-specific value is given.
        launchInternal(from, null, null, 0);
    }

    public static void launchWithFrom(Activity from, int fromit) {
        launchInternal(from, null, null, fromit);
    }
    //endregion

    //region Stop
    @Override
    public void onBackPressed() {
        if (isAnimating()) {
            return;
        }
        // Clears the skip flag set before item navigation, so leaving by back is reported
        // normally.
        SPMManager.Companion.getInstance().setIgnoreNextLeave(false);
        viewModel.setHandoverFlag(false);
        View target = binding.ratioLayout1;
        // Slides ratioLayout1 from its resting spot down by its own height in 200 ms; home opens
        // only when the animation ends.
        slideAnimator = ObjectAnimator.ofFloat(target, "translationY", 0, target.getHeight()).setDuration(200);
        slideAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                GoFunctionUtils.openHome(MiniAppActivity.this);
                TransitionUtils.noTransition(MiniAppActivity.this);
            }
        });
        slideAnimator.start();
        AnalyticsAgent2.logSimpleEvent("miniapp_collapse");
    }
    //endregion

    //region Resume
    @Override
    protected void onResume() {
        super.onResume();
        pageTimer.start();
    }
    //endregion

    //region Pause
    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen cancels a pending handover, like the buttons and the segment control
        // do.
        viewModel.setHandoverFlag(false);
        // The elapsed time of the stopwatch started in onResume is sent as a string.
        AnalyticsAgent2.logSingleParamEvent("miniapp_imp", "时长", pageTimer.getElapsed() + "");
    }
    //endregion

    //region StopEnd
    @Override
    protected void onDestroy() {
        super.onDestroy();
        MainThread2.removeFromMain(null);
    }
    //endregion

    @Override
    protected void reportPageStop() {
        // Builds the same page model as reportPageView, with onPageLeave instead of onPageEnter,
        // so enter and leave reports match.
        PositionModel curPage = new PositionModel();
        curPage.setPageObject(this);
        curPage.setPage("1006");
        curPage.setPageId(MiniAppActivity.class.getSimpleName());
        SPMManager.Companion.getInstance().onPageLeave(curPage);
    }

    @Override
    protected void reportPageView() {
        PositionModel curPage = new PositionModel();
        curPage.setPageObject(this);
        curPage.setPage("1006");
        curPage.setPageId(MiniAppActivity.class.getSimpleName());
        SPMManager.Companion.getInstance().onPageEnter(curPage);
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

        //在自定义内容部分的高度常量未获得时，动画不会启动
        if (binding.ratioLayout3 == v) {
            // One-shot: the height is recorded, ratioLayout1 made visible and the listener
            // removed, so later layouts of ratioLayout3 do not change contentHeight.
            contentHeight = binding.ratioLayout3.getHeight();
            binding.ratioLayout1.setVisibility(View.VISIBLE);
            v.removeOnLayoutChangeListener(this);
        } else if (pendingSlideIn) {
            View target = binding.ratioLayout1;
            // Both conditions are needed: the event must come from ratioLayout1, and ratioLayout3
            // must already have reported a non-zero height; if that height is 0, the slide-in
            // never starts.
            if (v == target && contentHeight != 0) {
                // Cleared before starting so later layout passes of ratioLayout1 do not slide it
                // in again.
                pendingSlideIn = false;
                // Mirrors the slide-out: the sheet starts its own height below its resting spot
                // and rises to 0 over 200 ms.
                ObjectAnimator.ofFloat(target, "translationY", target.getHeight(), 0).setDuration(200).start();
            }
        }
    }


    /**
     * 测量两段编辑器说明文字的总高度
     *
     * @return 文字高度
     */
    private int calcEditorContentHeight() {
        // Text width is the shorter screen side less 110 dp: at 1080 px and density 3, 1080 - 330
        // = 750 px.
        int width = DeviceUtils.getMinScreenSide() - DeviceUtils.dpToPxInt(110);
        int h1 = measureTextHeight(ResourceUtil.getString(ResSTRING.easy_editor_content), width);
        int h2 = measureTextHeight(ResourceUtil.getString(ResSTRING.normal_editor_content), width);
        return h1 + h2;
    }

    private static int measureTextHeight(String s, int width) {
        TextPaint textPaint = new TextPaint();
        textPaint.setTextSize(DeviceUtils.dpToPxInt(15));
        // Spacing multiplier 1 with no extra spacing and no font padding, so the height is just
        // the wrapped lines at 15 dp.
        StaticLayout staticLayout = new StaticLayout(s, textPaint, width, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, false);
        return staticLayout.getHeight();
    }


    /**
     * 计算内容区域剩余高度
     *
     * @return 剩余高度
     */
    private int computeBottomPadding() {
        //控件总高度
        int totalHeight = contentHeight;
        //按 139/667 比例计算的高度
        int previewHeight = totalHeight * 139 / 667;
        //25dp 固定距离
        int textHeaderMargin = DeviceUtils.dpToPxInt(25);
        //文字测量出来的高度
        int contentHeight = calcEditorContentHeight();
        //两个 71dp 的固定距离
        int buttonMargin = DeviceUtils.dpToPxInt(71) * 2;
        // Example at density 2 with a 1334 px container and 200 px of text: preview 1334*139/667 =
        // 278, plus 50 + 200 + 284, leaves 522 px.
        return totalHeight - (previewHeight + textHeaderMargin + contentHeight + buttonMargin);
    }

    /**
     * 播放点击动画
     *
     * @param protocol 点击item对应的协议
     */
    private void loadClickAnimation(String protocol) {
        try {
            // One CenterInside instance serves both static bitmaps and, wrapped below, each frame
            // of an animated WebP, so both scale the same way.
            com.bumptech.glide.load.resource.bitmap.CenterInside transformation = new com.bumptech.glide.load.resource.bitmap.CenterInside();
            ImageRequestBuilder builder = GlideHelper.getRequestManagerForContext(binding.previewImage.getContext())
                    .loadResourceId(ResDRAWABLE.img_miniapp_click_animator)
                    .setBitmapTransformation(transformation);
            WebpDrawableTransformation wrapper = new WebpDrawableTransformation(transformation);
            // The target gets the protocol and this activity; it calls back through
            // setAnimationDrawable and startHandover to start playback.
            builder.setTransformationForClass(WebpDrawable.class, wrapper).into(new MiniAppActivityPreviewImageTarget(this, binding.previewImage, protocol));
        } catch (Exception e) {
            // A failed load is only printed, so the preview stays unchanged and no handover is
            // scheduled.
            Debug.printStackTrace(e);
        }
    }


    private void showUpdateDialog() {
        // Only the positive button has a listener; the negative button and cancel just close the
        // dialog.
        BaseDialog mDialog = new CommonDialog.Builder()
                .setTitle(getString(ResSTRING.not_the_latest_version))
                .setMessage(getString(ResSTRING.update_beautyplus_version))
                .setCancelable(true)
                .setPositiveText(getString(ResSTRING.update_push_ok))
                .setPositiveListener(this::openAppGrade)
                .setNegativeText(getString(ResSTRING.no_next_time))
                .build();
        mDialog.show();
    }

    private void openAppGrade(BaseDialog dialog) {
        try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            // The store link comes from a string resource and is opened with ACTION_VIEW; an
            // exception, including no app to handle it, ends in a toast.
            Uri content_url = Uri.parse(getString(ResSTRING.software_grade_url));
            intent.setData(content_url);
            startActivity(intent);
        } catch (Exception e) {
            Debug.logException(e);
            ToastUtils.showLongRes(ResSTRING.open_failed);
        }
        ((CommonDialog) dialog).dismiss();
    }

    // Accessors for the Glide target MiniAppActivityPreviewImageTarget, which lives outside this class.
    static MiniAppActivityBinding getBinding(MiniAppActivity activity) {
        // Static, package-private accessors let the target class read and set private state
        // without holding more than the activity reference.
        return activity.binding;
    }

    static void setAnimationDrawable(MiniAppActivity activity, WebpDrawable drawable) {
        activity.animationDrawable = drawable;
    }

    static void startHandover(MiniAppActivity activity, String protocol) {
        activity.startHandoverAnimation(protocol);
    }
}
