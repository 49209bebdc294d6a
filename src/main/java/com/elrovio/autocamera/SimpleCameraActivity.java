package com.elrovio.autocamera;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.elrovio.beautyplus.BaseActivity;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * A full-screen camera page backed by a {@link SimpleCameraViewModel}. It inflates the page's
 * layout as a data binding ({@link #dataBinding}, also reachable as {@link #binding}), makes the
 * view model of the type the subclass names, lets the subclass set up views and listeners, asks
 * for the camera (and, if wanted, microphone) permissions and opens the camera into the preview
 * view. The camera follows the page's life cycle through the view model.
 *
 * @param <B>  the page's binding
 * @param <VM> the page's camera view model
 */
public abstract class SimpleCameraActivity<B extends ViewDataBinding, VM extends SimpleCameraViewModel> extends BaseActivity {

    /** Focus mode passed to the camera when the page has a focus view (tap and face focus). */
    public static final int FOCUS_MODE_TAP_AND_FACE = 1;

    protected B dataBinding;
    /** Same object as {@link #dataBinding}. */
    protected B binding;
    protected VM viewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the base class finished the page in super.onCreate, nothing is set up and viewModel
        // stays null; the life-cycle overrides below check for that.
        if (isFinishing()) {
            return;
        }
        if (shouldKeepScreenOn()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        if (shouldHideStatusBar()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // Lets the content lay out behind the status bar area as well.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        dataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        // Both fields hold the same binding so subclasses may use either name.
        binding = dataBinding;
        // Needed for LiveData expressions in the layout to update.
        dataBinding.setLifecycleOwner(this);
        // Scoped to this activity, so the same view model instance survives configuration changes.
        viewModel = new ViewModelProvider(this).get(viewModelClass());
        // Order matters: the page model is set up before views, events and listeners, and all of
        // these run before the camera is opened.
        initPageModel();
        initViews();
        bindEvents();
        bindListeners();
        viewModel.requestPermissions(this, isAudioRequired());
        // The preview view id wins; the layout id is used only when it is 0, and both may be 0.
        int previewId = getCameraViewId() != 0 ? getCameraViewId() : getCameraLayoutId();
        // Focus mode 1 is passed only when the page names a focus view; otherwise 0.
        viewModel.openCamera(this, getFocusViewId() != 0 ? FOCUS_MODE_TAP_AND_FACE : 0, previewId);
    }

    /** The VM type argument of the first generic superclass that names one. */
    @SuppressWarnings("unchecked")
    private Class<VM> viewModelClass() {
        // Walks up from the concrete class. For example, FooActivity extends
        // SimpleCameraActivity<FooBinding, FooVM> yields FooVM.
        Class<?> type = getClass();
        while (type != null && type != SimpleCameraActivity.class) {
            Type superType = type.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                Type[] arguments = ((ParameterizedType) superType).getActualTypeArguments();
                // Only a concrete class as the second argument counts; a type variable left open
                // by a generic intermediate class makes the walk go one level higher.
                if (arguments.length > 1 && arguments[1] instanceof Class) {
                    return (Class<VM>) arguments[1];
                }
            }
            type = type.getSuperclass();
        }
        // Reached when no superclass up to this one names a concrete view model class.
        throw new IllegalStateException(getClass().getName() + " names no camera view model type");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Null when onCreate returned early for a finishing page; the same holds in the overrides
        // below.
        if (viewModel != null) {
            viewModel.onResume();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (viewModel != null) {
            viewModel.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            viewModel.onDestroy();
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (viewModel != null) {
            viewModel.saveState(outState);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (viewModel != null) {
            // Forwarded together with the activity so the view model can act on the grant.
            viewModel.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        }
    }

    // ---------------------------------------------------------------- access

    public B getBinding() {
        return dataBinding;
    }

    public VM getViewModel() {
        return viewModel;
    }

    // ---------------------------------------------------------------- hooks

    @LayoutRes
    public abstract int getLayoutId();

    /** Id of the view the preview is shown in; 0 to use {@link #getCameraLayoutId()}. */
    public int getCameraViewId() {
        // The default means: use the layout id instead.
        return 0;
    }

    /** Id of the layout the preview is added to, for pages that name it this way. */
    public int getCameraLayoutId() {
        return 0;
    }

    /** Id of the focus indicator view; 0 for a page without tap focus. */
    public int getFocusViewId() {
        return 0;
    }

    /** Whether the microphone is asked for as well (for video recording). */
    protected boolean isAudioRequired() {
        return false;
    }

    /** Runs first after the view model exists, before the views are set up. */
    protected void initPageModel() {
    }

    protected void initViews() {
    }

    public void bindEvents() {
    }

    public void bindListeners() {
    }

    /** The preview's size on screen changed. */
    public void onPreviewSizeChanged(int width, int height) {
    }

    public boolean isPreviewFullScreen() {
        return false;
    }

    public boolean isBackEnabled() {
        return true;
    }

    public boolean shouldKeepScreenOn() {
        return true;
    }

    public boolean shouldHideStatusBar() {
        return true;
    }

    /** True when the page was opened from a home-screen shortcut. */
    protected boolean isShortcutLaunch() {
        return false;
    }
}
