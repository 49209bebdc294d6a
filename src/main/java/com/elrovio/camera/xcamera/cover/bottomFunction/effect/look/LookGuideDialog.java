/*
 * Shows a guide dialog whose RecyclerView pages through five preview images in an endless loop,
 * with a dot indicator that follows the current page. The image list is one of three, picked by
 * the device's country code. initViews wires the layout manager, adapter, touch handling and
 * buttons, then starts a repeating timer that advances one page per tick. Touching the list sets
 * the shared touching flag and cancels the timer, which pauses auto-scroll, and lifting restarts
 * it. The timer is cancelled again in dismiss, dismissAllowingStateLoss and onDestroy.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.look;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.beautyplus.databinding.DialogLookGuideBinding;
import com.elrovio.camera.animation.TimerFactory;
import com.elrovio.util.LocationUtils;
import com.elrovio.util.common.ResultCallback;
import com.elrovio.widget.infiniteview.InfinitePagerLayoutManager;
import com.elrovio.widget.recycler.ItemListBuilder;
import com.elrovio.widget.recycler.MultiTypeAdapter;
import com.renvozo.countrylocation.LocationBean;
import com.renvozo.library.device2.DeviceUtils;
import com.res.provider.ResDRAWABLE;
import com.res.provider.ResLAYOUT;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import app.core.context.AppContext;
import framework.dialog.BaseDialog;
import android.annotation.SuppressLint;

import java.util.ArrayList;
import java.util.HashMap;

public final class LookGuideDialog extends BaseDialog<DialogLookGuideBinding> {
    /**
     * Optional callback that the confirm button runs before the dialog dismisses itself; the close
     * image does not call it.
     */
    @Nullable
    private View.OnClickListener dismissListener;

    /**
     * 触摸 view 时 设置为 true，即暂停滚动
     */
    private boolean touching;

    /**
     * Created lazily with the dialog's context and filled once in initViews.
     */
    @NonNull
    private final Lazy adapter = LazyKt.lazy(new Function0<MultiTypeAdapter>() {

        @NonNull
        @Override
        public MultiTypeAdapter invoke() {
            return new MultiTypeAdapter(getContext());
        }
    });

    /**
     * Shared by the timer tick, the page-change callback and the RecyclerView, so every caller
     * gets the same instance.
     */
    @NonNull
    private final Lazy layoutManager = LazyKt.lazy(new Function0<InfinitePagerLayoutManager>() {

        @NonNull
        @Override
        public InfinitePagerLayoutManager invoke() {
            return new InfinitePagerLayoutManager(true);
        }
    });

    private final Lazy timer = LazyKt.lazy(new Function0<TimerFactory.AnimatorTimer>() {
        @Override
        public final TimerFactory.AnimatorTimer invoke() {
            TimerFactory.AnimatorTimer animatorTimer = TimerFactory.createRepeating(new Runnable() {
                @Override
                public final void run() {
                    /** 如果 view 正在被触摸，则跳过当次。 */
                    if (isTouching()) {
                        return;
                    }


                    int position = getLayoutManager()
                            .getTargetPosition();
                    // Wraps after index 4 because each image list below holds five entries: a
                    // target of 4 goes to 0, and a target of 2 goes to 3.
                    if (position >=4) {
                        position = 0;
                    } else {
                        position++;
                    }
                    getLayoutManager().smoothScrollToPosition(getBinding(LookGuideDialog.this).rv, (RecyclerView.State)null, position);
                }
            }, 2000L);
            return animatorTimer;
        }
    });
    /**
     * Maps view ids to views found under the root; getCachedView fills it and onDestroyView
     * empties it.
     */
    private HashMap viewCache;

    private final boolean isInEastAsia() {
        // Reads the location on each call; the two region checks each fetch it separately.
        LocationBean bean = LocationUtils.getLocation(AppContext.getContext());
        String countryCode = bean.getCountry_code();
        // True when the country code equals one of seven fixed codes; areEqual with a null code
        // simply yields false.
        return Intrinsics.areEqual("CN", countryCode) || Intrinsics.areEqual("JP", countryCode)
                || Intrinsics.areEqual("KR", countryCode) || Intrinsics.areEqual("HK", countryCode)
                || Intrinsics.areEqual("MO", countryCode) || Intrinsics.areEqual("TW", countryCode)
                || Intrinsics.areEqual("SG", countryCode);
    }

    private final boolean isInSoutheastAsia() {
        LocationBean bean = LocationUtils.getLocation(AppContext.getContext());
        String countryCode = bean.getCountry_code();
        // Checked only when the first list did not match; any other code falls through to the
        // third image list.
        return Intrinsics.areEqual("TH", countryCode) || Intrinsics.areEqual("VN", countryCode) || Intrinsics.areEqual("ID", countryCode)
                || Intrinsics.areEqual("PH", countryCode) || Intrinsics.areEqual("MY", countryCode)
                || Intrinsics.areEqual("KH", countryCode);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void initViews() {
        ArrayList list;
        this.getLayoutManager().setPageChangeListener(new ResultCallback() {
            @Override
            public void onResult(Object result) {
                // The callback result is cast to an Integer page index; a null value leaves the
                // indicator unchanged.
                this.selectIndex((Integer) result);
            }

            public final void selectIndex(Integer index) {
                if (index != null) {
                    LookGuideDialog.getBinding(LookGuideDialog.this).indicatorView.setSelectIndex(index.intValue());
                }

            }
        });
        this.getLayoutManager().setOffscreenBuffer(1);
        RecyclerView recyclerView = this.mBinding.rv;
        recyclerView.setLayoutManager(this.getLayoutManager());
        recyclerView = this.mBinding.rv;
        recyclerView.setAdapter(this.getAdapter());
        // The listener sits on the list itself, so the pause logic sees every gesture on it.
        ViewGroup touchView = (ViewGroup) this.mBinding.rv;
        touchView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View view, MotionEvent event) {
                // ACTION_DOWN and ACTION_MOVE pause the scroll; every other action, such as
                // ACTION_UP or ACTION_CANCEL, resumes it.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        setTouching(true);
                        LookGuideDialog.this.getTimer().cancel();
                        // Keeps parent views from taking over the gesture while the user drags the
                        // pages.
                        LookGuideDialog.getBinding(LookGuideDialog.this).rv.requestDisallowInterceptTouchEvent(true);
                        break;
                    default:
                        // Restarts auto-scroll 2500 ms after the finger lifts and hands gesture
                        // control back to the parent.
                        LookGuideDialog.this.getTimer().startDelayed(2500L);
                        LookGuideDialog.getBinding(LookGuideDialog.this).rv.requestDisallowInterceptTouchEvent(false);
                        setTouching(false);
                }

                // Returning false leaves the event unconsumed, so the RecyclerView still receives
                // it and the drag works.
                return false;
            }
        });
        // Each branch yields exactly five drawables, matching the indicator count of 5 and the
        // wrap at index 4 in the timer.
        if (this.isInEastAsia()) {
            list = CollectionsKt.arrayListOf(new Integer[]{ResDRAWABLE.selfie_look_blink_img, ResDRAWABLE.selfie_look_film_img, ResDRAWABLE.selfie_look_honey_img, ResDRAWABLE.selfie_look_gray_img, ResDRAWABLE.selfie_look_black_img});
        } else if (this.isInSoutheastAsia()) {
            list = CollectionsKt.arrayListOf(new Integer[]{ResDRAWABLE.selfie_look_gleam_img_style2, ResDRAWABLE.selfie_look_fairy_img_style2, ResDRAWABLE.selfie_look_sunkiss_img_style2, ResDRAWABLE.selfie_look_grain_img_style2, ResDRAWABLE.selfie_look_jaguar_img_style2});
        } else {
            list = CollectionsKt.arrayListOf(new Integer[]{ResDRAWABLE.selfie_look_celeb_img_style3, ResDRAWABLE.selfie_look_sculped_img_style3, ResDRAWABLE.selfie_look_nudist_img_style3, ResDRAWABLE.selfie_look_gray_img_style3, ResDRAWABLE.selfie_look_grain_img_style3});
        }

        MultiTypeAdapter lookAdapter = this.getAdapter();
        ItemListBuilder builder = ItemListBuilder.create();
        // Registers every drawable id as an item of the LookGuideViewHolder type and passes the
        // resulting list to the adapter.
        lookAdapter.setItems(builder.addTyped(list, LookGuideViewHolder.class).getItems());
        this.mBinding.indicatorView.setPointRadius(DeviceUtils.dpToPx(3.5F));
        this.mBinding.indicatorView.setPointMargin(DeviceUtils.dpToPxInt(9.0F));
        this.mBinding.indicatorView.setSelectColor(0xFF000000);
        this.mBinding.indicatorView.setNormalColor(805306368);
        // Kept equal to the size of each image list above, so dots and pages line up one to one.
        this.mBinding.indicatorView.setCount(5);
        this.mBinding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The listener, if set, is called with the clicked view before the dialog
                // dismisses.
                View.OnClickListener listener = getDismissListener();
                if (listener != null) {
                    listener.onClick(view);
                }

                LookGuideDialog.this.dismissAllowingStateLoss();
            }
        });
        this.mBinding.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                LookGuideDialog.this.dismissAllowingStateLoss();
            }
        });
        // The first auto-scroll fires after 2000 ms; it starts last, after the list already has
        // its adapter and layout manager.
        this.getTimer().startDelayed(2000L);
    }

    @Override
    protected int getLayoutId() {
        return ResLAYOUT.dialog_look_guide;
    }

    @NonNull
    public final MultiTypeAdapter getAdapter() {
        Lazy lazyAdapter = this.adapter;
        return (MultiTypeAdapter) lazyAdapter.getValue();
    }

    @NonNull
    public final InfinitePagerLayoutManager getLayoutManager() {
        Lazy lazyLayoutManager = this.layoutManager;
        return (InfinitePagerLayoutManager) lazyLayoutManager.getValue();
    }

    @Nullable
    public final View.OnClickListener getDismissListener() {
        return this.dismissListener;
    }

    public final TimerFactory.AnimatorTimer getTimer() {
        return (TimerFactory.AnimatorTimer) this.timer.getValue();
    }

    public final boolean isTouching() {
        return this.touching;
    }

    public final void setDismissListener(@Nullable View.OnClickListener listener) {
        this.dismissListener = listener;
    }

    public final void setTouching(boolean touching) {
        this.touching = touching;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Cancelled after dismissing so the repeating task stops scrolling a list that is no
        // longer shown.
        this.getTimer().cancel();
    }

    @Override
    public void dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss();
        this.getTimer().cancel();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Also cancelled here to cover destruction that passes through neither dismiss override.
        this.getTimer().cancel();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops views cached from the destroyed hierarchy so later lookups search the new root.
        this.clearViewCache();
    }

    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    public View getCachedView(int id) {
        // The map is created on the first lookup only.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view;
        if ((view = (View) this.viewCache.get(id)) == null) {
            View root = this.getView();
            // Returns null before the view exists or after it is gone, and caches nothing in that
            // case.
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            // A missing id is stored as null, so later calls with that id repeat the search.
            this.viewCache.put(id, view);
        }

        return view;
    }

    /**
     * These static accessors let the anonymous listeners above reach the binding field.
     */
    public static final DialogLookGuideBinding getBinding(LookGuideDialog dialog) {
        return dialog.mBinding;
    }

    public static final void setBinding(LookGuideDialog dialog, DialogLookGuideBinding binding) {
        dialog.mBinding = binding;
    }
}
