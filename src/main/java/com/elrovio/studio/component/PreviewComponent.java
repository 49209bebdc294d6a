/*
 * A press-and-hold compare control: while either its text or its icon is held it dims to half
 * alpha and sets pressedLiveData to true, and on release or cancel it restores full alpha and sets
 * false. initOwners wires both touch listeners, shows the text and hides the icon, and hides the
 * whole component when an owner that is a BaseFragment yields an activity-scoped
 * ImageStudioViewModel whose layer manager reports no layers. Observers of PreviewViewModel read
 * the pressed state to switch what they display.
 */
package com.elrovio.studio.component;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.elrovio.beautyplus.base.BaseFragment;
import com.elrovio.beautyplus.databinding.ComponentContrastBinding;
import com.elrovio.studio.ImageStudioViewModel;
import com.elrovio.studio.bean.LayerManager;
import com.elrovio.util.ViewUtils;
import com.elrovio.widget.AutoFitTextView;
import com.elrovio.widget.IconFrontView;
import com.res.ANRTrace;
import com.res.provider.ResSTRING;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.HashMap;

/**
 * 对比按钮
 */
public final class PreviewComponent extends ComponentView {
    /**
     * Holds both targets: ivContrast (icon) and tvPreview (text), each driving the same pressed
     * state.
     */
    private final ComponentContrastBinding viewBinding;
    private PreviewViewModel viewModel;
    /**
     * Lazily created id-to-view cache used by findViewByIdCached and emptied by clearViewCache.
     */
    private HashMap viewCache26;

    /**
     * Bit 2 of the mask replaces attrs with null and bit 4 replaces defStyleAttr with 0, ignoring
     * the passed values.
     */
    public PreviewComponent(Context context, AttributeSet attrs, int defStyleAttr, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (i & 2) != 0 ? null : attrs, (i & 4) != 0 ? 0 : defStyleAttr);
    }

    public PreviewComponent(Context context, AttributeSet attrs, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (i & 2) != 0 ? null : attrs);
    }

    @Override
    public void clearViewCache() {
        ANRTrace.e(41555);
        HashMap hashMap = this.viewCache26;
        if (hashMap != null) {
            hashMap.clear();
        }
        ANRTrace.a(41555);
    }

    /**
     * Each id is looked up once and reused; a missing id stores null, which reads as absent, so it
     * is searched again on every call.
     */
    @Override
    public View findViewByIdCached(int i) {
        ANRTrace.e(41554);
        if (this.viewCache26 == null) {
            this.viewCache26 = new HashMap();
        }
        View view = (View) this.viewCache26.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache26.put(Integer.valueOf(i), view);
        }
        ANRTrace.a(41554);
        return view;
    }

    @Override
    public void bindFragment(@NonNull Fragment fragment) {
        ANRTrace.e(41550);
        super.bindFragment(fragment);
        if (fragment instanceof BaseFragment) {
            ((BaseFragment) fragment).getFragmentActivity();
        }
        ANRTrace.a(41550);
    }

    @SuppressLint({"ClickableViewAccessibility"})
    @Override // com.elrovio.studio.component.ComponentView
    public void initOwners(@NonNull ViewModelStoreOwner viewModelStoreOwner, @NonNull LifecycleOwner lifecycleOwner) {
        LayerManager layerManager2;
        ANRTrace.e(41551);
        this.viewModel = obtainViewModel(PreviewViewModel.class);
        ImageStudioViewModel imageStudioViewModel = null;
        // The studio view model comes from the fragment's activity, so it is the instance shared
        // by every fragment of that activity; other owners skip the layer check.
        if (viewModelStoreOwner instanceof BaseFragment) {
            imageStudioViewModel = new ViewModelProvider(((BaseFragment) viewModelStoreOwner).getFragmentActivity()).get(ImageStudioViewModel.class);
        } else {
            imageStudioViewModel = null;
        }
        this.viewBinding.ivContrast.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public final boolean onTouch(View view, MotionEvent motionEvent) {
                ANRTrace.e(20768);
                // Action 0 is ACTION_DOWN; 1 and 3 are ACTION_UP and ACTION_CANCEL, so a cancelled
                // gesture also ends the press instead of leaving it stuck at true.
                if (motionEvent.getAction() == 0) {
                    view.setAlpha(0.5f);
                    PreviewComponent.this.viewModel.getPressedLiveData().setValue(true);
                } else if (motionEvent.getAction() == 1 || motionEvent.getAction() == 3) {
                    view.setAlpha(1.0f);
                    PreviewComponent.this.viewModel.getPressedLiveData().setValue(false);
                }
                ANRTrace.a(20768);
                // Returning true claims the whole gesture, so the view keeps receiving moves and
                // the final up or cancel event.
                return true;
            }
        });
        // Same behaviour as the icon listener, so either view can drive the pressed state.
        this.viewBinding.tvPreview.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public final boolean onTouch(View view, MotionEvent motionEvent) {
                ANRTrace.e(31516);
                if (motionEvent.getAction() == 0) {
                    view.setAlpha(0.5f);
                    PreviewComponent.this.viewModel.getPressedLiveData().setValue(true);
                } else if (motionEvent.getAction() == 1 || motionEvent.getAction() == 3) {
                    view.setAlpha(1.0f);
                    PreviewComponent.this.viewModel.getPressedLiveData().setValue(false);
                }
                ANRTrace.a(31516);
                return true;
            }
        });
        // The text form is the default; the icon stays hidden even though the constructor gave it
        // a label.
        AutoFitTextView autoFitTextView = this.viewBinding.tvPreview;
        ViewUtils.visible(autoFitTextView);
        IconFrontView iconFrontView = this.viewBinding.ivContrast;
        ViewUtils.gone(iconFrontView);
        // With nothing to compare against, the component hides itself entirely; a missing studio
        // view model or layer manager leaves the text visible.
        if (!(imageStudioViewModel == null || (layerManager2 = imageStudioViewModel.getLayerManager()) == null)) {
            if (!layerManager2.hasLayers()) {
                AutoFitTextView autoFitTextView2 = this.viewBinding.tvPreview;
                ViewUtils.gone(autoFitTextView2);
                IconFrontView iconFrontView2 = this.viewBinding.ivContrast;
                ViewUtils.gone(iconFrontView2);
                ViewUtils.gone(this);
            }
        }
        ANRTrace.a(41551);
    }

    public PreviewComponent(@NonNull Context context) {
        this(context, null);
    }

    public PreviewComponent(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public PreviewComponent(@NonNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        ComponentContrastBinding componentContrastBinding = ComponentContrastBinding.inflate(LayoutInflater.from(getContext()));
        // The icon gets its text here, before the root is attached, although initOwners later
        // hides the icon.
        componentContrastBinding.ivContrast.setText(ResSTRING.edit_icon_preview);
        addView(componentContrastBinding.getRoot());
        this.viewBinding = componentContrastBinding;
    }

    /**
     * Shared pressed state; observers of pressedLiveData react without holding this view, and it
     * has no value before the first touch.
     */
    public static final class PreviewViewModel extends AndroidViewModel {
        @NonNull
        private final MutableLiveData<Boolean> pressedLiveData = new MutableLiveData<>();

        public PreviewViewModel(@NonNull Application application) {
            super(application);
        }

        @NonNull
        public final MutableLiveData<Boolean> getPressedLiveData() {
            ANRTrace.e(890);
            MutableLiveData<Boolean> mutableLiveData = this.pressedLiveData;
            ANRTrace.a(890);
            return mutableLiveData;
        }
    }
}
