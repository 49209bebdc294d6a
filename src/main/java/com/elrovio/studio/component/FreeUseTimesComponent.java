/*
 * Shows a free-use-count tip by observing a text LiveData from a view model and copying each
 * non-null value into the layout's text view. initOwners must be called with a lifecycle owner
 * before the text updates at all.
 */
package com.elrovio.studio.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

import com.elrovio.beautyplus.databinding.ComponentFreeUseTimesBinding;

import kotlin.jvm.JvmOverloads;

/**
 * description 免费次数显示视图
 */
public final class FreeUseTimesComponent extends ComponentView {

    @NonNull
    private final ComponentFreeUseTimesBinding mViewBinding;

    @JvmOverloads
    public FreeUseTimesComponent(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With a null parent, the XML root's layout attributes are ignored, so addView gives it
        // this container's default layout params.
        ComponentFreeUseTimesBinding binding = ComponentFreeUseTimesBinding.inflate(LayoutInflater.from(context), null, false);
        addView(binding.getRoot());
        mViewBinding = binding;
    }

    @JvmOverloads
    public FreeUseTimesComponent(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @JvmOverloads
    public FreeUseTimesComponent(@NonNull Context context) {
        this(context, null);
    }

    @NonNull
    public final ComponentFreeUseTimesBinding getMViewBinding() {
        return mViewBinding;
    }

    @Override
    public void initOwners(@NonNull ViewModelStoreOwner storeOwner, @NonNull LifecycleOwner lifecycleOwner
    ) {
        super.initOwners(storeOwner, lifecycleOwner);
        StudioProViewModel studioProViewModel = obtainViewModel(StudioProViewModel.class);
        // The observer is bound to lifecycleOwner and only receives values while that owner is
        // started. A null value leaves the previous text unchanged.
        studioProViewModel.getFreeUseTimesTips().observe(lifecycleOwner, s -> {
            if (s != null) {
                mViewBinding.tv.setText(s);
            }
        });
    }

}
