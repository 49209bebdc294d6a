/*
 * Shows one sticker group's detail screen: a grid with a header and a footer, a title bar with a
 * back item, and a download button whose look follows the group's download state. The group
 * arrives through the selected-group data of the activity-scoped StickerStoreViewModel, which sets
 * currentGroup, the title, the list items and the button. A button tap either updates the stickers
 * and signals the view model through uiReplyEvent, or starts a whole-group download through
 * StickerManager, whose group-download updates then redraw the button for the matching group. The
 * view model, binding and adapter are each built lazily, once per fragment instance.
 */
package com.elrovio.store.sticker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.beautyfilter.NoStickLiveData;
import com.elrovio.beautyplus.base.BaseFragment;
import com.elrovio.beautyplus.databinding.ShopStickerDetailFragmentBinding;
import com.elrovio.statistics.AnalyticsAgent2;
import com.elrovio.store.XDownloadButton;
import com.elrovio.studio.StudioSettings;
import com.elrovio.studio.sticker.StickerManager;
import com.elrovio.util.ViewUtils;
import com.elrovio.widget.dialog.common.CommonDialog;
import com.elrovio.widget.recycler.ItemListBuilder;
import com.elrovio.widget.recycler.MultiTypeAdapter;
import com.elrovio.widget.title.XTitleBar;
import com.renvozo.library.device2.DeviceUtils;
import com.renvozo.library.util.net.NetworkUtils;
import com.renvozo.template.bean.Sticker;
import com.renvozo.template.bean.StickerGroup;
import com.res.ANRTrace;
import com.res.provider.ResSTRING;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.settings.SubscribeManager;
import app.core.context.AppContext;

import java.util.HashMap;
import java.util.List;

public final class StickerStoreDetailFragment extends BaseFragment {
    /**
     * Holds the MultiTypeAdapter built on the first getStickerAdapter call; later view recreations
     * reuse that one adapter.
     */
    private final Lazy stickerAdapter$delegate;

    private final Lazy viewModel$delegate;

    /**
     * The binding is inflated once, and onCreateView returns the same root every time, so views
     * and their one-time setup outlive onDestroyView.
     */
    private final Lazy viewBinding$delegate;

    /**
     * Group from the last non-null selected-group emission; while it is null, button taps and
     * group-download updates have no effect.
     */
    private StickerGroup currentGroup;

    /**
     * Builder created once in the constructor and fed again on each selected-group emission that
     * has a sticker list.
     */
    private ItemListBuilder adapterDataBuilder;

    /**
     * Set by initTitleBar after its first setup; initRecycler reads it earlier in onViewCreated,
     * so the first pass adds the decoration and later passes skip both the decoration and the back
     * item.
     */
    private boolean initialized;

    /**
     * Id-to-View cache, created on the first getViewById call and emptied in onDestroyView.
     */
    private HashMap viewCache;

    public StickerStoreDetailFragment() {
        final class ViewModelInitializer extends Lambda implements Function0 {
            ViewModelInitializer() {
                super(0);
            }

            @NonNull
            public final StickerStoreViewModel createViewModel() {
                ANRTrace.e(3767);
                // Scoping to the host activity shares the selected group and events with anything
                // else in that activity that asks for StickerStoreViewModel.
                StickerStoreViewModel model = new ViewModelProvider(StickerStoreDetailFragment.this.getFragmentActivity())
                        .get(StickerStoreViewModel.class);
                ANRTrace.a(3767);
                return model;
            }

            @Override
            public Object invoke() {
                ANRTrace.e(3766);
                StickerStoreViewModel model = createViewModel();
                ANRTrace.a(3766);
                return model;
            }
        }
        // Kotlin lazy runs the initializer on the first getValue and returns the same instance
        // after that.
        this.viewModel$delegate = LazyKt.lazy(new ViewModelInitializer());

        final class ViewBindingInitializer extends Lambda implements Function0 {
            ViewBindingInitializer() {
                super(0);
            }

            @NonNull
            public final ShopStickerDetailFragmentBinding createBinding() {
                ANRTrace.e(36782);
                ShopStickerDetailFragmentBinding binding =
                        ShopStickerDetailFragmentBinding.inflate(StickerStoreDetailFragment.this.getLayoutInflater());
                ANRTrace.a(36782);
                return binding;
            }

            @Override
            public Object invoke() {
                ANRTrace.e(36781);
                ShopStickerDetailFragmentBinding binding = createBinding();
                ANRTrace.a(36781);
                return binding;
            }
        }
        this.viewBinding$delegate = LazyKt.lazy(new ViewBindingInitializer());

        this.adapterDataBuilder = ItemListBuilder.create();

        final class StickerAdapterInitializer extends Lambda implements Function0 {
            StickerAdapterInitializer() {
                super(0);
            }

            @NonNull
            public final MultiTypeAdapter createAdapter() {
                ANRTrace.e(19960);
                MultiTypeAdapter adapter = new MultiTypeAdapter(StickerStoreDetailFragment.this.hostActivity);
                ANRTrace.a(19960);
                return adapter;
            }

            @Override
            public Object invoke() {
                ANRTrace.e(19959);
                MultiTypeAdapter adapter = createAdapter();
                ANRTrace.a(19959);
                return adapter;
            }
        }
        this.stickerAdapter$delegate = LazyKt.lazy(new StickerAdapterInitializer());
    }

    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ANRTrace.e(8880);
        // The first call here triggers inflation through the lazy binding, with no parent; later
        // calls return the same root, and the container argument is never used.
        View root = this.getViewBinding().getRoot();
        ANRTrace.a(8880);
        return root;
    }

    @Override
    public void onDestroyView() {
        ANRTrace.e(8901);
        super.onDestroyView();
        this.clearViewCache();
        ANRTrace.a(8901);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ANRTrace.e(8881);
        // initRecycler must run before initTitleBar, because initTitleBar sets initialized; in the
        // other order, the first pass would skip the item decoration.
        this.initRecycler();
        this.initTitleBar();
        NoStickLiveData groupDownloadData = StickerManager.INSTANCE.getGroupDownloadLiveData();
        LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
        // Each update is matched against currentGroup by group id, and the incoming group object,
        // not currentGroup, is passed to refreshDownloadState.
        groupDownloadData.observeWithVersion(viewLifecycleOwner, new NoStickLiveData.VersionedObserver() {
            @Override
            public void onValue(Object value) {
                ANRTrace.e(10054);
                this.onGroupChanged((StickerGroup) value);
                ANRTrace.a(10054);
            }

            public void onGroupChanged(@Nullable StickerGroup group) {
                ANRTrace.e(10053);
                // Null updates, and any update arriving before a group is selected, leave the
                // button untouched.
                if (group != null) {
                    int updatedGroupId = group.getGroupId();
                    StickerGroup shownGroup = StickerStoreDetailFragment.this.currentGroup;
                    boolean isShownGroup;
                    if (shownGroup != null && updatedGroupId == shownGroup.getGroupId()) {
                        isShownGroup = true;
                    } else {
                        isShownGroup = false;
                    }

                    // Only updates for the group on screen refresh the button.
                    StickerGroup matchedGroup;
                    if (isShownGroup) {
                        matchedGroup = group;
                    } else {
                        matchedGroup = null;
                    }

                    if (matchedGroup != null) {
                        StickerStoreDetailFragment.this.refreshDownloadState(group);
                    }
                }

                ANRTrace.a(10053);
            }
        });
        ANRTrace.a(8881);
    }

    private final MultiTypeAdapter getStickerAdapter() {
        ANRTrace.e(8879);
        MultiTypeAdapter adapter = (MultiTypeAdapter) this.stickerAdapter$delegate.getValue();
        ANRTrace.a(8879);
        return adapter;
    }

    private final StickerStoreViewModel getViewModel() {
        ANRTrace.e(8877);
        StickerStoreViewModel model = (StickerStoreViewModel) this.viewModel$delegate.getValue();
        ANRTrace.a(8877);
        return model;
    }

    private final ShopStickerDetailFragmentBinding getViewBinding() {
        ANRTrace.e(8878);
        ShopStickerDetailFragmentBinding binding = (ShopStickerDetailFragmentBinding) this.viewBinding$delegate.getValue();
        ANRTrace.a(8878);
        return binding;
    }

    private final void initTitleBar() {
        ANRTrace.e(8883);
        // Guarded because the reused title bar would otherwise gain another back item on each view
        // recreation.
        if (!this.initialized) {
            // Only the back item is given; it takes the title bar's default gravity.
            XTitleBar titleBar = this.getViewBinding().titleBar.addLeftItem(new BackClickListener());
            RecyclerView recyclerView = this.getViewBinding().groupFilterRv;
            titleBar.bindRecyclerView(recyclerView, false);
            this.initialized = true;
        }
        // The listener is set on every pass and replaces the previous one; it reads currentGroup
        // at tap time.
        this.getViewBinding().downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ANRTrace.e(9214);
                StickerGroup group = StickerStoreDetailFragment.this.currentGroup;
                if (group != null) {
                    // The status is recomputed before it is read, so the branch uses a freshly
                    // computed value.
                    group.updateGroupDownloadState();
                    // Status 1 takes the use path; any other status requests a download unless the
                    // download-all flag is already true, and onDownloadRequested sets that flag,
                    // so repeat taps start nothing while it stays true.
                    if (group.getGroupDownloadStatus() == 1) {
                        List<Sticker> stickerList = group.getStickerList();
                        if (stickerList != null) {
                            for (Sticker sticker : stickerList) {
                                // Only stickers whose downloadFrom differs from the septenary
                                // state are rewritten; each one moves its group to the front and
                                // is saved to the database, and stickers that already match are
                                // left alone.
                                if (sticker.getDownloadFrom() != StudioSettings.INSTANCE.getSeptenaryState()) {
                                    sticker.setDownloadFrom(StudioSettings.INSTANCE.getSeptenaryState());
                                    StickerManager.INSTANCE.insertGroupToFirst(sticker.getGroupId());
                                    StickerManager.INSTANCE.updateStickerDb(sticker);
                                }
                            }
                        }

                        // Posting the group id notifies observers of uiReplyEvent on the shared
                        // view model; the analytics keys and the source value are fixed literals,
                        // and the same source literal is passed to downloadGroup.
                        StickerStoreDetailFragment.this.getViewModel().getUiReplyEvent().setValue(group.getGroupId());
                        HashMap<String, String> params = new HashMap<>(8);
                        params.put("\u6765\u6e90", "\u8d34\u7eb8\u8be6\u60c5\u9875");
                        params.put("\u8d34\u7eb8\u5206\u7c7bID", String.valueOf(group.getCategoryId()));
                        params.put("\u8d34\u7eb8\u5305ID", String.valueOf(group.getGroupId()));
                        AnalyticsAgent2.logEventInternal("sticker_shop_clk_try", params);
                    } else {
                        if (!group.isDownloadAllState()) {
                            StickerStoreDetailFragment.this.onDownloadRequested(group);
                        }
                    }
                }

                ANRTrace.a(9214);
            }
        });
        ANRTrace.a(8883);
    }

    private final void updateDownloadButton(StickerGroup group) {
        ANRTrace.e(8886);
        // isFree is read before the state refresh and decides both the next-step text and the
        // style: free gives style 4, paid gives 2.
        boolean isFree = !group.isPaidMaterial();

        group.updateGroupDownloadState();
        // The executer is reset and fully rebuilt with text size 14; each text is given 240dp and
        // the screen width less 32dp.
        XDownloadButton.Executer executer = this.getViewBinding().downloadButton.resetExecuter().setTextSize(14)
                .setDownloadBefore(ViewUtils.getString(ResSTRING.t_download_all), ViewUtils.dpToPx(240),
                        DeviceUtils.getScreenWidth() - ViewUtils.dpToPx(32));
        int nextTextRes;
        // Example: a paid group with no subscription shows t_free_trial; once a subscribe result
        // arrives, its observer calls back here and the text becomes t_use_now if SubscribeManager
        // then reports a subscription.
        if (!isFree && !SubscribeManager.isSubscribed()) {
            nextTextRes = ResSTRING.t_free_trial;
        } else {
            nextTextRes = ResSTRING.t_use_now;
        }

        executer = executer.setDownloadNext(ViewUtils.getString(nextTextRes), ViewUtils.dpToPx(240),
                DeviceUtils.getScreenWidth() - ViewUtils.dpToPx(32));
        // Progress mode is off here, whereas refreshDownloadState turns it on.
        XDownloadButton.Executer stageExecuter = executer.withProgressMode(false);
        int stage;
        // Status maps to stage as follows: 1 gives 3, 0 gives 1, and any other value, such as the
        // -1 set by onDownloadRequested, gives 2.
        if (group.getGroupDownloadStatus() == 1) {
            stage = 3;
        } else if (group.getGroupDownloadStatus() == 0) {
            stage = 1;
        } else {
            stage = 2;
        }

        int style;
        if (isFree) {
            style = 4;
        } else {
            style = 2;
        }

        stageExecuter.withStage(stage).withStyle(style).withProgress(group.getGroupProgress()).execute();
        ANRTrace.a(8886);
    }

    private final void initRecycler() {
        ANRTrace.e(8882);
        RecyclerView recyclerView = this.getViewBinding().groupFilterRv;
        // Four columns match the span size of 4 that StickerSpanSizeLookup gives the header and
        // footer, so each of them fills a whole row.
        GridLayoutManager manager = new GridLayoutManager(this.hostActivity, 4);
        manager.setSpanSizeLookup(new StickerSpanSizeLookup(manager));
        recyclerView.setLayoutManager(manager);
        // Decorations would pile up on the reused RecyclerView, so this one is added only on the
        // first pass.
        if (!this.initialized) {
            recyclerView.addItemDecoration(new StickerItemDecoration());
        }
        // Each non-null selection replaces currentGroup, redraws the button and sets the title;
        // when the group has a sticker list, the items are rebuilt from the same group twice, once
        // for the header holder and once for the creator footer holder.
        this.getViewModel().getSelectedGroup().observe(this.getViewLifecycleOwner(), new Observer<StickerGroup>() {
            public final void handleSelectedGroup(StickerGroup group) {
                ANRTrace.e(12559);
                if (group != null) {
                    StickerStoreDetailFragment.this.currentGroup = group;
                    group.updateGroupDownloadState();
                    StickerStoreDetailFragment.this.updateDownloadButton(group);
                    StickerStoreDetailFragment.this.getViewBinding().titleBar.setTitle(group.getGroupName());
                    // A group with a null sticker list keeps the old items, but currentGroup, the
                    // button and the title still change.
                    if (group.getStickerList() != null) {
                        StickerStoreDetailFragment.this.getStickerAdapter().setItems(StickerStoreDetailFragment.this.adapterDataBuilder
                                .addTyped(CollectionsKt.mutableListOf(new StickerGroup[]{group}), StickerStoreDetailHeaderHolder.class)
                                .addTyped(CollectionsKt.mutableListOf(new StickerGroup[]{group}), StickerCreatorFooterHolder.class)
                                .drainItems());
                        StickerStoreDetailFragment.this.getStickerAdapter().refreshAll();
                    }
                }

                ANRTrace.a(12559);
            }

            @Override
            public void onChanged(StickerGroup group) {
                ANRTrace.e(12558);
                handleSelectedGroup(group);
                ANRTrace.a(12558);
            }
        });
        // Any subscribe result, true or false, only redraws the button for the current group,
        // because the next-step text depends on subscription.
        this.getViewModel().getSubscribeResultEvent().observe(this.getViewLifecycleOwner(), new Observer<Boolean>() {
            public final void handleSubscribeResult(Boolean subscribed) {
                ANRTrace.e(15393);
                StickerGroup group = StickerStoreDetailFragment.this.currentGroup;
                if (group != null) {
                    StickerStoreDetailFragment.this.updateDownloadButton(group);
                }

                ANRTrace.a(15393);
            }

            @Override
            public void onChanged(Boolean subscribed) {
                ANRTrace.e(15392);
                handleSubscribeResult(subscribed);
                ANRTrace.a(15392);
            }
        });
        RecyclerView adapterTarget = this.getViewBinding().groupFilterRv;
        adapterTarget.setAdapter(this.getStickerAdapter());
        ANRTrace.a(8882);
    }

    /**
     * Lighter redraw used for group-download updates and right after a download request: only
     * progress mode, progress and stage are set on a reset executer.
     */
    private final void refreshDownloadState(StickerGroup group) {
        ANRTrace.e(8885);
        group.updateGroupDownloadState();
        // Order matters: status 1 is checked before the download-all flag, so such a group shows
        // stage 3 even while the flag is set, and a flagged group with status -1 shows stage 2;
        // when no branch matches, the button is left as it is.
        if (group.getGroupDownloadStatus() == 1) {
            this.getViewBinding().downloadButton.resetExecuter().withProgressMode(true).withProgress(group.getGroupProgress()).withStage(3).execute();
        } else if (group.isDownloadAllState()) {
            this.getViewBinding().downloadButton.resetExecuter().withProgressMode(true).withProgress(group.getGroupProgress()).withStage(2).execute();
        } else if (group.getGroupDownloadStatus() == 0) {
            this.getViewBinding().downloadButton.resetExecuter().withProgressMode(true).withProgress(group.getGroupProgress()).withStage(1).execute();
        }

        ANRTrace.a(8885);
    }

    private final void onDownloadRequested(StickerGroup group) {
        ANRTrace.e(8884);
        if (group != null) {
            // Availability that differs from the primary state shows the update dialog; with no
            // network, the network error dialog is shown instead; otherwise the download starts.
            if (group.getAvailable() != StudioSettings.INSTANCE.getPrimaryState()) {
                CommonDialog.showUpdateDialog(this.hostActivity);
            } else if (NetworkUtils.isNetworkConnected(AppContext.getContext())) {
                // The flag and status -1 are set and the button redrawn before the download call,
                // so refreshDownloadState picks stage 2 at once and the click handler's
                // download-all check blocks a second request.
                group.setDownloadAllState(true);
                group.setGroupDownloadStatus(-1);
                this.refreshDownloadState(group);
                StickerManager.INSTANCE.downloadGroup(group, false, "\u8d34\u7eb8\u8be6\u60c5\u9875");
            } else {
                CommonDialog.showNetworkErrorDialog(this.getContext());
            }
        }

        ANRTrace.a(8884);
    }

    public void clearViewCache() {
        ANRTrace.e(8900);
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

        ANRTrace.a(8900);
    }

    /**
     * Results are keyed by id; a null from findViewById is stored too, but null reads as a miss,
     * so that id is looked up again on the next call, and null is returned while there is no view.
     */
    public View getViewById(int id) {
        ANRTrace.e(8899);
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root != null) {
                view = root.findViewById(id);
                this.viewCache.put(id, view);
            } else {
                view = null;
            }
        }

        ANRTrace.a(8899);
        return view;
    }
}
