/*
 * Mirrors an eraser check box into a view model so other code can read or observe whether erasing
 * is on. The constructor inflates and attaches the layout. initOwners fetches the view model and
 * wires the check box to it, so toggles made before initOwners runs are not recorded.
 */
package com.elrovio.studio.component;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelStoreOwner;

import com.elrovio.beautyplus.databinding.ComponentEraserBinding;

/**
 * 橡皮擦组件
 */
public final class EraserComponent extends ComponentView {
    private final ComponentEraserBinding viewBinding;

    private EraserViewModel viewModel;

    public EraserComponent(@NonNull Context context) {
        this(context, null);
    }

    public EraserComponent(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EraserComponent(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ComponentEraserBinding binding = ComponentEraserBinding.inflate(LayoutInflater.from(getContext()));
        addView(binding.getRoot());
        binding.getLifecycleOwner();
        viewBinding = binding;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void initOwners(@NonNull ViewModelStoreOwner storeOwner, @NonNull LifecycleOwner lifecycleOwner) {
        viewModel = obtainViewModel(EraserViewModel.class);
        // Each check change is pushed with setValue, which must be called on the main thread.
        // Observers of checkedState then receive the new boolean.
        viewBinding.checkBox.setOnCheckedChangeListener(((buttonView, isChecked) -> viewModel.getCheckedState().setValue(isChecked)));
    }


    public static final class EraserViewModel extends AndroidViewModel {
        @NonNull
        private final MutableLiveData<Boolean> checkedState = new MutableLiveData<>(false);

        public EraserViewModel(@NonNull Application application) {
            super(application);
        }

        @NonNull
        public final MutableLiveData<Boolean> getCheckedState() {
            return checkedState;
        }
    }
}
