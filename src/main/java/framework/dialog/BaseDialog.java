package framework.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.elrovio.beautyplus.ActivityStackTracker;
import com.elrovio.widget.dialog.BaseDialogFragment;

/**
 * Dialog fragment whose content is a data-binding layout. A subclass gives the layout
 * (getLayoutId, or getLayoutResId) and fills its views in one of the setup hooks (bindDelegate,
 * initView, initViews, setupViews), which run once the binding is inflated; the binding is
 * reachable as mBinding, binding and viewBinding. The dialog theme comes from getDialogTheme (or
 * getDialogStyle), the window animation from getAnimationStyle (or getThemeStyle); 0 keeps the
 * default. show() and showDialog() show it in the current activity.
 */
public abstract class BaseDialog<B extends ViewDataBinding> extends BaseDialogFragment {

    /**
     * All three point to the same binding once onCreateView ran; null before that.
     */
    protected B mBinding;
    protected B binding;
    protected ViewDataBinding viewBinding;

    protected int getLayoutId() {
        // A subclass overrides one of the two; an override of getLayoutId wins.
        return getLayoutResId();
    }

    protected int getLayoutResId() {
        return 0;
    }

    protected void bindDelegate() {
    }

    protected void initView() {
    }

    protected void initViews() {
    }

    protected void setupViews() {
    }

    protected void setupContent() {
    }

    protected int getDialogTheme() {
        return getDialogStyle();
    }

    public int getDialogStyle() {
        return 0;
    }

    protected int getAnimationStyle() {
        return getThemeStyle();
    }

    protected int getThemeStyle() {
        return 0;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate because the style must be in place before the dialog is created.
        int theme = getDialogTheme();
        if (theme != 0) {
            setStyle(STYLE_NORMAL, theme);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        B inflated = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        mBinding = inflated;
        binding = inflated;
        viewBinding = inflated;
        // Inflated unattached; the fragment adds the root itself.
        return inflated.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The hooks always run once each, in this order, after the binding is inflated.
        bindDelegate();
        initView();
        initViews();
        setupViews();
        setupContent();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Applied in onStart because the dialog's window exists by then.
        int animation = getAnimationStyle();
        Dialog dialog = getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
        if (animation != 0 && window != null) {
            window.setWindowAnimations(animation);
        }
    }

    /**
     * Shows the dialog in the activity on top of the stack. Nothing happens when there is none,
     * when it is finishing, or when its state is already saved.
     */
    public void show() {
        Activity activity = ActivityStackTracker.getInstance().getCurrentActivity();
        if (!(activity instanceof FragmentActivity) || activity.isFinishing()) {
            return;
        }
        FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
        // Showing after the state is saved would throw, so the dialog is quietly not shown.
        if (!manager.isStateSaved()) {
            // Tagged with the subclass's simple name.
            show(manager, getClass().getSimpleName());
        }
    }

    /**
     * Same as show().
     */
    public void showDialog() {
        show();
    }

    /** Shows the dialog in the given activity (not the top of the stack); same rules as show(). */
    public void showOn(Activity activity) {
        if (!(activity instanceof FragmentActivity) || activity.isFinishing()) {
            return;
        }
        FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
        if (!manager.isStateSaved()) {
            show(manager, getClass().getSimpleName());
        }
    }

    /** The home page's test shortcut to the bokeh editor shows this dialog over the current page. */
    public void showBokehDialog() {
        // Same as show(): the activity on top of the stack.
        show();
    }
}
