/*
 * Turns touches on a contrast control into a shared pressed flag. While a finger is down, the
 * touched view dims to half opacity and the view model's LiveData holds true. On release or
 * cancel, the view returns to full opacity and the flag becomes false. The constructor inflates
 * and attaches the layout, and initViews picks which of the two controls is shown. initOwners must
 * run before any touch, because both listeners use the view model it fetches.
 */
package com.elrovio.studio.component;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelStoreOwner;

import com.elrovio.beautyplus.databinding.ComponentContrastBinding;
import com.elrovio.util.ViewUtils;

/**
 * 对比效果组件
 * 按下时将按压状态设为 true，松开或取消时设为 false
 */
public final class ContrastComponent extends ComponentView {
    private final ComponentContrastBinding viewBinding;
    private ContrastViewModel viewModel;

    public ContrastComponent(@NonNull Context context) {
        this(context, null);
    }

    public ContrastComponent(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContrastComponent(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ComponentContrastBinding binding = ComponentContrastBinding.inflate(LayoutInflater.from(getContext()));
        addView(binding.getRoot());
        viewBinding = binding;
    }

    /**
     * Shows only the text preview control and hides the image one. Both controls carry identical
     * listeners, so either one yields the same pressed signal.
     */
    public final void initViews() {
        ViewUtils.gone(viewBinding.ivContrast);
        ViewUtils.visible(viewBinding.tvPreview);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void initOwners(@NonNull ViewModelStoreOwner storeOwner, @NonNull LifecycleOwner lifecycleOwner) {
        viewModel = obtainViewModel(ContrastViewModel.class);
        // Returning true consumes ACTION_DOWN, which is what lets the view receive the matching UP
        // or CANCEL. Without it the flag could stay true and the view could stay at half opacity.
        viewBinding.ivContrast.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                v.setAlpha(0.5f);
                viewModel.getPressedState().setValue(true);
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                v.setAlpha(1f);
                viewModel.getPressedState().setValue(false);
            }
            return true;
        });

        viewBinding.tvPreview.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                v.setAlpha(0.5f);
                viewModel.getPressedState().setValue(true);
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                v.setAlpha(1f);
                viewModel.getPressedState().setValue(false);
            }
            return true;
        });
    }


    public static final class ContrastViewModel extends AndroidViewModel {
        @NonNull
        private final MutableLiveData<Boolean> pressedState = new MutableLiveData<>();

        public ContrastViewModel(@NonNull Application application) {
            super(application);
        }

        @NonNull
        public final MutableLiveData<Boolean> getPressedState() {
            return pressedState;
        }
    }
}
