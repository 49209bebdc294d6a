/*
 * Shows a horizontal list of four movie-flare choices and a slider, and pushes the user's choices
 * into the activity-scoped SelfiePhotoViewModel. onCreateView runs setupViews, which wires every
 * listener and observer onto a binding that a Lazy inflates once per fragment instance, then
 * returns that binding's root. Tapping an item changes the flare, shows a tip and updates the pro
 * prompt; releasing the slider applies the new strength and stores it in CameraConfig2. LiveData
 * from the shared view models drives the panel height, the selected item and the screen-ratio
 * colours, while runWhenActive and runWhenVisible slide the root in and out.
 */
package com.elrovio.camera.xcamera.cover.confirmbottomfunction;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.beautyplus.databinding.FragmentMovieFlareBinding;
import com.elrovio.camera.fastcapture.SelfiePhotoData;
import com.elrovio.camera.xcamera.cover.CameraConfigViewModel;
import com.elrovio.camera.xcamera.cover.bottomFunction.BottomFunction;
import com.elrovio.camera.xcamera.cover.bottomFunction.BottomFunctionViewModel;
import com.elrovio.camera.xcamera.cover.bottomFunction.EaseInterpolator;
import com.elrovio.camera.xcamera.cover.bottomFunction.ExitInterpolator;
import com.elrovio.camera.xcamera.cover.bottomFunction.ViewCacheFragment;
import com.elrovio.camera.xcamera.cover.confirm.SelfiePhotoViewModel;
import com.elrovio.camera.xcamera.cover.tips.TipsViewModel;
import com.elrovio.statistics.AnalyticsAgent2;
import com.elrovio.util.AppTools;
import com.elrovio.util.FragmentUtils;
import com.elrovio.util.ResourceUtil;
import com.elrovio.util.ViewUtils;
import com.elrovio.util.ViewUtils2;
import com.elrovio.widget.XSeekBar;
import com.elrovio.widget.recycler.MultiTypeAdapter;
import com.elrovio.widget.round.RoundDelegate;
import com.elrovio.widget.round.RoundFrameLayout;
import com.renvozo.library.device2.DeviceUtils;
import com.res.ANRTrace;
import com.res.provider.ResCOLOR;
import com.res.provider.ResSTRING;
import com.tencent.bugly.crashreport.CrashReport;

import app.settings.AppSettings;
import app.settings.CameraConfig2;
import app.core.context.AppContext;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import java.util.HashMap;

public final class MovieFlareFragment extends ViewCacheFragment {

    /**
     * Built on the first getFlareAdapter call with the host activity as its context, then kept, so
     * setupViews and all listeners share one adapter per fragment instance.
     */
    @NonNull
    private final Lazy flareAdapter = LazyKt.lazy(new Function0<MultiTypeAdapter>() {
        @NonNull
        @Override
        public final MultiTypeAdapter invoke() {
            ANRTrace.e(5137);
            MultiTypeAdapter adapter = new MultiTypeAdapter(getHostActivity(MovieFlareFragment.this));
            ANRTrace.a(5137);
            return adapter;
        }
    });

    /**
     * Each view-model Lazy asks a ViewModelProvider scoped to the activity, so the fragment shares
     * these instances with anything else in the same activity and they outlive this fragment's
     * views.
     */
    @NonNull
    private final Lazy confirmViewModel = LazyKt.lazy(new Function0<SelfiePhotoViewModel>() {
        @NonNull
        @Override
        public final SelfiePhotoViewModel invoke() {
            ANRTrace.e(17072);
            SelfiePhotoViewModel selfieViewModel = new ViewModelProvider(MovieFlareFragment.this.getFragmentActivity())
                    .get(SelfiePhotoViewModel.class);
            ANRTrace.a(17072);
            return selfieViewModel;
        }
    });

    @NonNull
    private final Lazy confirmBottomFunctionViewModel = LazyKt.lazy(new Function0<ConfirmBottomFunctionViewModel>() {
        @NonNull
        @Override
        public final ConfirmBottomFunctionViewModel invoke() {
            ANRTrace.e(25140);
            ConfirmBottomFunctionViewModel model = new ViewModelProvider(MovieFlareFragment.this.getFragmentActivity())
                    .get(ConfirmBottomFunctionViewModel.class);
            ANRTrace.a(25140);
            return model;
        }
    });

    @NonNull
    private final Lazy tipsViewModel = LazyKt.lazy(new Function0<TipsViewModel>() {
        @NonNull
        @Override
        public final TipsViewModel invoke() {
            ANRTrace.e(20239);
            TipsViewModel tipsModel = new ViewModelProvider(MovieFlareFragment.this.getFragmentActivity())
                    .get(TipsViewModel.class);
            ANRTrace.a(20239);
            return tipsModel;
        }
    });

    @NonNull
    private final Lazy bottomViewModel = LazyKt.lazy(new Function0<BottomFunctionViewModel>() {
        @NonNull
        @Override
        public final BottomFunctionViewModel invoke() {
            ANRTrace.e(41652);
            BottomFunctionViewModel bottomModel = new ViewModelProvider(MovieFlareFragment.this.getFragmentActivity())
                    .get(BottomFunctionViewModel.class);
            ANRTrace.a(41652);
            return bottomModel;
        }
    });

    @NonNull
    private final Lazy cameraConfigViewModel = LazyKt.lazy(new Function0<CameraConfigViewModel>() {
        @NonNull
        @Override
        public final CameraConfigViewModel invoke() {
            ANRTrace.e(7869);
            CameraConfigViewModel model = new ViewModelProvider(MovieFlareFragment.this.getFragmentActivity())
                    .get(CameraConfigViewModel.class);
            ANRTrace.a(7869);
            return model;
        }
    });

    /**
     * Unlike tipsViewModel, this resolves the TipsViewModel class from the cover package;
     * setupViews drives its visibility, tip lines and pro view mode.
     */
    @NonNull
    private final Lazy proViewModel = LazyKt.lazy(new Function0<com.elrovio.camera.xcamera.cover.TipsViewModel>() {
        @NonNull
        @Override
        public final com.elrovio.camera.xcamera.cover.TipsViewModel invoke() {
            ANRTrace.e(10270);
            com.elrovio.camera.xcamera.cover.TipsViewModel proModel = new ViewModelProvider(MovieFlareFragment.this.getFragmentActivity()).get(com.elrovio.camera.xcamera.cover.TipsViewModel.class);
            ANRTrace.a(10270);
            return proModel;
        }
    });

    /**
     * Maps view ids to views found under getView(); getCachedView creates it on first use and
     * clearViewCache empties it when the view is destroyed.
     */
    private HashMap viewCache13;

    /**
     * Inflated with no parent and without attaching, so the root can be returned from
     * onCreateView; the Lazy keeps this one binding for the fragment's whole life.
     */
    @NonNull
    private final Lazy viewBinding = LazyKt.lazy(new Function0<FragmentMovieFlareBinding>() {
        @NonNull
        @Override
        public final FragmentMovieFlareBinding invoke() {
            ANRTrace.e(11285);
            FragmentMovieFlareBinding binding = FragmentMovieFlareBinding.inflateWithParent(LayoutInflater.from(getHostActivity(MovieFlareFragment.this)), null, false);
            ANRTrace.a(11285);
            return binding;
        }
    });

    /**
     * Splits the width left over after four 60dp slots and the two 20dp end margins set by the
     * item decoration across the three gaps between items. Example: a 1080px short side at density
     * 3 gives (1080 - 720 - 120) / 3 = 80px per gap.
     */
    private final float itemSpacing = (DeviceUtils.getMinScreenSide() - ViewUtils.dpToPxF(60) * 4 - ViewUtils.dpToPxF(40)) / 3f;

    /**
     * Maps a flare id to the string resource for its name: 2 round, 3 triangle, 4 hexagon, 7
     * heart; any other id, such as 5, falls back to round.
     */
    private final int getFlareStringRes(int id) {
        ANRTrace.e(29773);
        int round = ResSTRING.round;
        switch (id) {
            case 2:
                round = ResSTRING.round;
                break;
            case 3:
                round = ResSTRING.triangle;
                break;
            case 4:
                round = ResSTRING.hexagon;
                break;

            case 7:
                round = ResSTRING.heart;
                break;
        }
        ANRTrace.a(29773);
        return round;
    }

    @NonNull
    public final BottomFunctionViewModel getBottomViewModel() {
        ANRTrace.e(29766);
        BottomFunctionViewModel value = (BottomFunctionViewModel) bottomViewModel.getValue();
        ANRTrace.a(29766);
        return value;
    }

    @NonNull
    public final CameraConfigViewModel getCameraConfigViewModel() {
        ANRTrace.e(29767);
        CameraConfigViewModel value = (CameraConfigViewModel) cameraConfigViewModel.getValue();
        ANRTrace.a(29767);
        return value;
    }

    @NonNull
    public final ConfirmBottomFunctionViewModel getConfirmBottomFunctionViewModel() {
        ANRTrace.e(29764);
        ConfirmBottomFunctionViewModel value = (ConfirmBottomFunctionViewModel) confirmBottomFunctionViewModel.getValue();
        ANRTrace.a(29764);
        return value;
    }

    @NonNull
    public final SelfiePhotoViewModel getConfirmViewModel() {
        ANRTrace.e(29763);
        SelfiePhotoViewModel value = (SelfiePhotoViewModel) confirmViewModel.getValue();
        ANRTrace.a(29763);
        return value;
    }

    @NonNull
    public final MultiTypeAdapter getFlareAdapter() {
        ANRTrace.e(29762);
        MultiTypeAdapter value = (MultiTypeAdapter) flareAdapter.getValue();
        ANRTrace.a(29762);
        return value;
    }

    @NonNull
    public final FragmentMovieFlareBinding getViewBinding() {
        ANRTrace.e(29769);
        FragmentMovieFlareBinding value = (FragmentMovieFlareBinding) viewBinding.getValue();
        ANRTrace.a(29769);
        return value;
    }

    @NonNull
    public final com.elrovio.camera.xcamera.cover.TipsViewModel getProViewModel() {
        ANRTrace.e(29768);
        com.elrovio.camera.xcamera.cover.TipsViewModel value = (com.elrovio.camera.xcamera.cover.TipsViewModel) proViewModel.getValue();
        ANRTrace.a(29768);
        return value;
    }

    /**
     * Returns the spacing fixed when the fragment was constructed; the item decoration truncates
     * it to whole pixels.
     */
    public final float getItemSpacing() {
        ANRTrace.e(29770);
        float spacing = itemSpacing;
        ANRTrace.a(29770);
        return spacing;
    }

    @NonNull
    public final TipsViewModel getTipsViewModel() {
        ANRTrace.e(29765);
        TipsViewModel value = (TipsViewModel) tipsViewModel.getValue();
        ANRTrace.a(29765);
        return value;
    }

    /**
     * Called from onCreateView before the root is returned; every observer it adds uses
     * getViewLifecycleOwner(), so updates stop once that view lifecycle is destroyed.
     */
    public final void setupViews() {
        ANRTrace.e(29772);
        BottomFunctionViewModel bottomModel = getBottomViewModel();
        bottomModel.getLayoutLiveData().observe(getViewLifecycleOwner(), new Observer<BottomFunctionViewModel.BottomLayout>() {
            @Override
            public void onChanged(BottomFunctionViewModel.BottomLayout bottomLayout) {
                ANRTrace.e(17395);
                // The panel frame takes its height from the shared layout data whenever it
                // changes.
                ViewUtils2.setViewHeight(getViewBinding().frameLayout, bottomLayout.bottomHeight);
                ANRTrace.a(17395);
            }
        });
        RecyclerView flareList = getViewBinding().recyclerView;
        flareList.setAdapter(getFlareAdapter());
        RecyclerView layoutList = getViewBinding().recyclerView;
        layoutList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Flare items carry their id as Integer data; the interceptor registered for Integer is
        // given the tapped position and that id.
        getFlareAdapter().registerInterceptor(Integer.class, new MultiTypeAdapter.TypeInterceptor<Integer>() {
            @Override
            public boolean intercept(int position, final Integer integer) {
                ANRTrace.e(1691);
                boolean clicked = interceptInteger(position, (Integer) integer);
                ANRTrace.a(1691);
                return clicked;
            }

            public final boolean interceptInteger(int position, Integer flareId) {
                ANRTrace.e(1692);
                // The click is logged before changeMovieFlare runs, so it is counted whether or
                // not the flare changes.
                AnalyticsAgent2.logSingleParamEvent("movie_light_click", "light_id", flareId.toString());
                Boolean changed = getConfirmViewModel().changeMovieFlare(flareId);
                if (!changed) {
                    changed = null;
                }
                // A tip with the flare's name is shown only when changeMovieFlare returned true;
                // getFlareName gives the string resource and ResourceUtil turns it into text.
                if (changed != null) {
                    changed.booleanValue();
                    TipsViewModel tipsModel = getTipsViewModel();
                    String flareName = ResourceUtil.getString3(getFlareName(MovieFlareFragment.this, flareId));
                    boolean showTip;
                    // The tip flag is true only for a tap left of the current selection: with item
                    // 2 selected, tapping position 0 gives true and tapping 3 gives false.
                    if (position < getFlareAdapter().getSelectedPosition()) {
                        showTip = true;
                    } else {
                        showTip = false;
                    }
                    // mask 2 leaves the second argument at its default value
                    tipsModel.showTipData(flareName, showTip);
                }

                // The pro prompt is made visible on each tap; only id 7 also sets its two tip
                // lines and view mode 3.
                getProViewModel().getVisibleLiveData().setValue(true);
                if (flareId == 7) {
                    getProViewModel().setTips(CollectionsKt.mutableListOf(new String[]{AppContext.getContext().getString(ResSTRING.join_to_unlock_all_exclusive_effects), FragmentUtils.getFreeTrialTitle()}));
                    getProViewModel().setProViewMode(3);
                }
                ANRTrace.a(1692);
                // Returns false on every path, whatever the change result.
                return false;
            }
        });
        // Spacing depends on adapter position: the first item gets a 20dp left margin and the gap
        // on its right, the last (position 3 of the four ids) gets only a 20dp right margin, and
        // the middle two get the gap on their right. With 80px gaps at density 3, item 0 is padded
        // 60px left and 80px right, and item 3 gets 0 left and 60px right.
        getViewBinding().recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                ANRTrace.e(4598);
                super.getItemOffsets(outRect, view, parent, state);
                int childAdapterPosition = parent.getChildAdapterPosition(view);
                if (childAdapterPosition == 0) {
                    outRect.set(ViewUtils.dpToPx(20), 0, (int) getItemSpacing(), 0);
                } else if (childAdapterPosition != 3) {
                    outRect.set(0, 0, (int) getItemSpacing(), 0);
                } else {
                    outRect.set(0, 0, ViewUtils.dpToPx(20), 0);
                }
                ANRTrace.a(4598);
            }
        });
        ((TextView) getViewBinding().iconView).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ANRTrace.e(34979);
                // A tap on the icon sets the shared confirm bottom function to null, just as a tap
                // on relativeLayout does below.
                getConfirmBottomFunctionViewModel().setConfirmBottomFunction(null);
                ANRTrace.a(34979);
            }
        });
        MultiTypeAdapter adapter = getFlareAdapter();
        Integer defaultFlare = 2;
        // The order of these four ids fixes the adapter positions the item decoration and the tip
        // flag rely on; changing the list means changing the position 3 check too.
        adapter.addItemsWithType(CollectionsKt.listOf(new Integer[]{defaultFlare, 3, 4, 7}), FlareItemViewHolder.class, true);
        // Id 2 is selected up front so a choice is marked before any blur-level value arrives.
        getFlareAdapter().selectByData(defaultFlare);
        getViewBinding().relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ANRTrace.e(15223);
                getConfirmBottomFunctionViewModel().setConfirmBottomFunction(null);
                ANRTrace.a(15223);
            }
        });
        ((LiveData) getConfirmViewModel().getBlurLevelLiveData()).observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer selected) {
                ANRTrace.e(27627);
                // The adapter selects the item whose data equals the blur-level value, so the
                // highlight follows the confirm model rather than only local taps.
                getFlareAdapter().selectByData(selected);
                ANRTrace.a(27627);
            }
        });
        ((LiveData) getCameraConfigViewModel().getScreenRatioChangeEvent()).observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer ratio) {
                ANRTrace.e(22490);
                // The ratio flag is stored as an adapter extra and refreshAll is called so items
                // rebind after it changes.
                boolean isFullScreen = getCameraConfigViewModel().isThreeToFourRatio();
                getFlareAdapter().putExtra("IS_FULL_SCREEN", isFullScreen);
                getFlareAdapter().refreshAll();

                // In 3:4 ratio the icon text turns white and the frame background black70;
                // otherwise the icon is Gray_A and the background white.
                int whiteColor = ResCOLOR.white;
                if (isFullScreen) {
                    ((TextView) getViewBinding().iconView).setTextColor(ResourceUtil.getColor(whiteColor));
                } else {
                    ((TextView) getViewBinding().iconView).setTextColor(ResourceUtil.getColor(ResCOLOR.Gray_A));
                }

                RoundFrameLayout blurModeLayout = getViewBinding().frameLayout;
                RoundDelegate delegate = blurModeLayout.getDelegate();
                int textColor;
                if (isFullScreen) {
                    textColor = ResourceUtil.getColor(ResCOLOR.black70);
                } else {
                    textColor = ResourceUtil.getColor(whiteColor);
                }
                delegate.setBackgroundColor(textColor);
                ANRTrace.a(22490);
            }
        });
        // Only onTouchRelease acts, so the effect is applied once per drag when the finger lifts,
        // not on each progress step.
        getViewBinding().seekBar.addListener(new XSeekBar.ProgressListener() {
            @Override
            public void onProgressChanged(int progress, float progressFloat, boolean fromUser) {
                ANRTrace.e(25492);
                ANRTrace.a(25492);
            }

            @Override
            public void onTouchDown(int progress, float progressFloat) {
                ANRTrace.e(25495);
                ANRTrace.a(25495);
            }

            @Override
            public void onProgressChanging(int progress, float progressFloat, boolean fromUser) {
                ANRTrace.e(25494);
                ANRTrace.a(25494);
            }

            @Override
            public void onTouchRelease(int progress, float progressFloat, boolean fromUser) {
                ANRTrace.e(25493);
                // The slide is logged with the current flare mode only when photo data and a flare
                // effect exist; the apply and save below run either way.
                SelfiePhotoData photoData = getConfirmViewModel().getSelfiePhotoData();
                if (photoData != null) {
                    FlareEffect flareEffect = photoData.getMovieFlareEffect();
                    if (flareEffect != null) {
                        AnalyticsAgent2.logSingleParamEvent("movecheck_light_slide", "light_id", String.valueOf(flareEffect.getMode()));
                    }
                }
                // The progress is applied to the photo first and then stored through
                // CameraConfig2.setBlurDegree.
                getConfirmViewModel().applyMovieFlare(progress);
                CameraConfig2.setBlurDegree(MovieFlareFragment.this.getContext(), progress);
                ANRTrace.a(25493);
            }
        });
        // The slider starts at the existing effect's alpha value; without photo data or an effect
        // it keeps whatever the layout gives it.
        SelfiePhotoData photoData = getConfirmViewModel().getSelfiePhotoData();
        if (photoData != null) {
            FlareEffect movieFlareEffect = photoData.getMovieFlareEffect();
            if (movieFlareEffect != null) {
                getViewBinding().seekBar.setProgressAnimated(movieFlareEffect.getAlphaValue(), false);
            }
        }
        if (AppTools.isTestFeatureDisabled() && AppSettings.isCrashDebug()) {
            CrashReport.testJavaCrash();
        }
        ANRTrace.a(29772);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflater and container are not used: setupViews wires the lazily inflated binding
        // and its root is returned.
        ANRTrace.e(29771);
        setupViews();
        ViewDataBinding binding = getViewBinding();
        View root = binding.getRoot();
        ANRTrace.a(29771);
        return root;
    }

    @Override
    public void onDestroyView() {
        ANRTrace.e(29781);
        // The cache is cleared after super so no ids map to views from the destroyed tree.
        super.onDestroyView();
        clearViewCache();
        ANRTrace.a(29781);
    }

    @Override
    public void clearViewCache() {
        ANRTrace.e(29780);
        HashMap cache = viewCache13;
        if (cache != null) {
            cache.clear();
        }
        ANRTrace.a(29780);
    }

    @Override
    public View getCachedView(int id) {
        ANRTrace.e(29779);
        // Lookups miss on a stored null as well, so an id not found is searched again on the next
        // call.
        if (viewCache13 == null) {
            viewCache13 = new HashMap();
        }
        View cached = (View) viewCache13.get(id);
        View result = cached;
        if (cached == null) {
            View root = getView();
            // Before the fragment has a view, null is returned and nothing is stored.
            if (root == null) {
                ANRTrace.a(29779);
                return null;
            }
            result = root.findViewById(id);
            viewCache13.put(id, result);
        }
        ANRTrace.a(29779);
        return result;
    }

    @Override
    public void runWhenActive(@NonNull final Function0<Unit> action) {
        ANRTrace.e(29774);
        // The action is only passed to super here; the rest of the method restarts the entry
        // slide.
        super.runWhenActive(action);
        ViewDataBinding binding = getViewBinding();
        // Clearing the listener before cancel keeps a cancelled exit slide from running its stored
        // action.
        binding.getRoot().animate().setListener(null).cancel();
        ViewDataBinding initBinding = getViewBinding();
        View root = initBinding.getRoot();
        // The root starts half the longest screen side below its place, e.g. 1200px down on a
        // 2400px screen, and eases up to 0.
        root.setTranslationY(DeviceUtils.getMaxScreenSide() / 2f);
        ViewDataBinding slideBinding = getViewBinding();
        slideBinding.getRoot().animate().translationY(0f).withLayer()
                .setInterpolator(new EaseInterpolator())
                .setDuration(BottomFunction.BOTTOM_DURATION).start();
        ANRTrace.a(29774);
    }

    @Override
    public void runWhenVisible(@NonNull final Function0<Unit> action) {
        // Unlike runWhenActive this skips super and defers the action: the root slides down by
        // half the longest screen side and ActionAnimatorListener runs the action when the slide
        // ends.
        ANRTrace.e(29775);
        ViewDataBinding binding = getViewBinding();
        binding.getRoot().animate().setListener(null).cancel();
        ViewDataBinding exitBinding = getViewBinding();
        exitBinding.getRoot().animate().setDuration(BottomFunction.BOTTOM_DURATION).withLayer().setInterpolator(new ExitInterpolator())
                .translationY(DeviceUtils.getMaxScreenSide() / 2f).setListener(new ActionAnimatorListener(action)).start();
        ANRTrace.a(29775);
    }

    /**
     * Static bridge used by the tap interceptor to reach the private getFlareStringRes.
     */
    public static final int getFlareName(MovieFlareFragment fragment, int id) {
        ANRTrace.e(29776);
        int flareName = fragment.getFlareStringRes(id);
        ANRTrace.a(29776);
        return flareName;
    }

    /**
     * Reads the inherited hostActivity field; the adapter and binding Lazy blocks read it once, so
     * it has to be set before getFlareAdapter or getViewBinding is first called.
     */
    public static final Activity getHostActivity(MovieFlareFragment fragment) {
        ANRTrace.e(29777);
        Activity hostActivity = fragment.hostActivity;
        ANRTrace.a(29777);
        return hostActivity;
    }

    /**
     * Writes hostActivity; a change after the adapter or binding was created does not reach them,
     * since each Lazy keeps its first result.
     */
    public static final void setHostActivity(MovieFlareFragment fragment, Activity activity) {
        ANRTrace.e(29778);
        fragment.hostActivity = activity;
        ANRTrace.a(29778);
    }
}
