/*
 * A full-screen dialog that edits a text layer's content and justification. The view model is
 * resolved lazily from the host activity, so it is shared with anything else scoped to that
 * activity. Its TextLayerInfo seeds the field's text, typeface and justify when the dialog is
 * created. The binding exists only after onCreate, which Dialog runs on the first show, so
 * showFrom shows the dialog before touching any view. The three justify views go through
 * applyJustify, which keeps the justify field, the highlights and the gravity in step, and
 * ConfirmClickListener later reads that field back.
 */
package com.elrovio.studio.text;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.elrovio.beautyplus.BaseActivity;
import com.elrovio.beautyplus.databinding.TextEditPageBinding;
import com.elrovio.repository.child.TextFontRepository;
import com.elrovio.studio.bean.TextLayerInfo;
import com.elrovio.util.MainThread2;
import com.elrovio.util.ViewUtils;
import com.elrovio.util.ResourceUtil;
import com.elrovio.widget.NotchUtils;
import com.renvozo.library.device2.DeviceUtils;
import com.res.ANRTrace;
import com.res.provider.ResCOLOR;
import com.res.provider.ResID;
import com.res.provider.ResLAYOUT;
import com.res.provider.ResSTYLE;

import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.HashMap;

public final class TextEditPage extends Dialog {

    // Maps a justify value to the gravity of the text input.
    @NonNull
    private static final HashMap<Integer, Integer> gravityByJustify;
    public static final Companion Companion;
    /**
     * Resolved on the first getValue through ViewModelInitializer, so the activity's
     * ViewModelProvider is not consulted until a method first needs the model.
     */
    private final Lazy viewModel;
    /**
     * Holds the current justify choice. It starts at 0 until initViews applies the stored or
     * default value, and ConfirmClickListener reads it back through getJustify.
     */
    private int justify;
    /**
     * Null until onCreate binds the layout; each method that touches views checks it first.
     */
    private TextEditPageBinding binding;

    static {
        ANRTrace.begin(583);
        Companion = new Companion(null);
        // Only the three values that the page's selector views produce are mapped; a lookup for
        // any other value returns null.
        HashMap<Integer, Integer> map = new HashMap<>(4);
        map.put(33, 19);
        map.put(34, 17);
        map.put(36, 21);
        gravityByJustify = map;
        ANRTrace.end(583);
    }

    /**
     * Only captures the activity for the lazy view model; the views are built later in onCreate.
     */
    public TextEditPage(@NonNull final BaseActivity activity) {
        super(activity, ResSTYLE.TextEditPageDialog);
        this.viewModel = LazyKt.lazy(new ViewModelInitializer(activity));
    }

    private final TextViewModel getViewModel() {
        ANRTrace.begin(578);
        TextViewModel model = (TextViewModel) viewModel.getValue();
        ANRTrace.end(578);
        return model;
    }

    /**
     * Called from onCreate once the binding is set; with a null binding it does nothing.
     */
    private final void initViews() {
        ANRTrace.begin(580);
        final TextEditPageBinding binding = this.binding;
        if (binding != null) {
            // counterText clears the field and dismisses, while errorText commits the edit; each
            // listener holds this binding and this page.
            binding.counterText.setOnClickListener(new ClearTextClickListener(binding, this));
            binding.errorText.setOnClickListener(new ConfirmClickListener(binding, this));
            binding.confirmIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ANRTrace.begin(13305);
                    // Each of the three selector views applies one fixed justify value: 33, 34 or
                    // 36.
                    TextEditPage.selectJustify(TextEditPage.this, 33);
                    ANRTrace.end(13305);
                }
            });
            binding.clearIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ANRTrace.begin(35860);
                    TextEditPage.selectJustify(TextEditPage.this, 34);
                    ANRTrace.end(35860);
                }
            });
            binding.closeIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ANRTrace.begin(24332);
                    TextEditPage.selectJustify(TextEditPage.this, 36);
                    ANRTrace.end(24332);
                }
            });
            EditText inputField = binding.inputField;
            TextLayerInfo layerInfo = this.getViewModel().getTextLayerInfo();
            TextGroupParam groupParam;
            String text;
            // A missing layer info, group param or text at any step leaves the field empty.
            if (layerInfo == null || (groupParam = layerInfo.getTextGroupParam()) == null
                    || (text = groupParam.getText()) == null) {
                text = "";
            }
            inputField.setText((CharSequence) text);
            binding.inputField.setLineSpacing(0.0F, 1.1F);
            TextFontRepository fontRepository = TextFontRepository.INSTANCE;
            TextLayerInfo fontLayerInfo = this.getViewModel().getTextLayerInfo();
            TextGroupParam fontGroupParam;
            String fontId;
            if (fontLayerInfo != null && (fontGroupParam = fontLayerInfo.getTextGroupParam()) != null) {
                fontId = fontGroupParam.getFontId();
            } else {
                fontId = null;
            }
            // When the layer has no group param, a null fontId is passed on and the repository
            // decides what to return for it.
            Typeface typeface = fontRepository.getTypeface(fontId);
            // When no typeface is found, the field falls back to a system default typeface in the
            // style passed here.
            if (typeface == null) {
                inputField = binding.inputField;
                Intrinsics.checkNotNullExpressionValue(inputField, "viewBiding.textEdit");
                inputField.setTypeface(Typeface.defaultFromStyle(1));
            } else {
                inputField = binding.inputField;
                Intrinsics.checkNotNullExpressionValue(inputField, "viewBiding.textEdit");
                inputField.setTypeface(typeface);
            }

            TextLayerInfo justifyLayerInfo = this.getViewModel().getTextLayerInfo();
            TextGroupParam justifyGroupParam;
            int justify;
            if (justifyLayerInfo != null && (justifyGroupParam = justifyLayerInfo.getTextGroupParam()) != null) {
                justify = justifyGroupParam.getJustify();
            } else {
                // Without stored parameters the page starts with justify 34, which has an entry in
                // gravityByJustify.
                justify = 34;
            }

            // Goes through applyJustify rather than setting the field alone, so the highlights and
            // gravity match the starting value.
            applyJustify(justify);
            // Auto-sizing is set up on a later main-thread turn, and the watcher is attached
            // there, so the setText above never reaches it.
            MainThread2.postToMain((Runnable) (new TextWatcherSetupRunnable(binding, this)));
        }
        ANRTrace.end(580);
    }

    /**
     * Stores the value, then restyles the views. The selector whose value matches gets one color,
     * the other two get color_80ffffff, and the field's gravity comes from gravityByJustify. For
     * example, 36 highlights closeIcon and sets gravity 21, while an unmapped value such as 35
     * highlights none and uses 17.
     */
    private final void applyJustify(int newJustify) {
        ANRTrace.begin(581);
        this.justify = newJustify;
        TextEditPageBinding currentBinding = this.binding;
        // The binding is re-read before each step and each view is null-checked, so a call made
        // before onCreate only stores the value.
        if (currentBinding != null && currentBinding.confirmIcon != null) {
            currentBinding.confirmIcon.setTextColor(newJustify == 33 ? -1 : ResourceUtil.getColor(ResCOLOR.color_80ffffff));
        }

        currentBinding = this.binding;
        if (currentBinding != null && currentBinding.clearIcon != null) {
            currentBinding.clearIcon.setTextColor(newJustify == 34 ? -1 : ResourceUtil.getColor(ResCOLOR.color_80ffffff));
        }

        currentBinding = this.binding;
        if (currentBinding != null && currentBinding.closeIcon != null) {
            currentBinding.closeIcon.setTextColor(newJustify == 36 ? -1 : ResourceUtil.getColor(ResCOLOR.color_80ffffff));
        }

        currentBinding = this.binding;
        if (currentBinding != null) {
            EditText editText = currentBinding.inputField;
            if (editText != null) {
                Integer gravity = gravityByJustify.get(this.justify);
                int gravityValue = gravity != null ? gravity : 17;
                editText.setGravity(gravityValue);
            }
        }

        ANRTrace.end(581);
    }

    /**
     * Hides the source image, shows the dialog, then focuses the field and requests the keyboard;
     * the dismiss listener shows the image again when the page closes.
     */
    public final void showFrom(@NonNull final ImageView view) {
        ANRTrace.begin(582);
        Intrinsics.checkNotNullParameter(view, "view");
        ViewUtils.gone(view);
        // show() runs onCreate on the first display, so the binding is set by the time it is read
        // below.
        this.show();
        final TextEditPageBinding binding = this.binding;
        if (binding != null) {
            binding.inputField.requestFocus();
            // Posting defers the keyboard request until the view's queue runs it, after focus has
            // been requested.
            binding.inputField.post((Runnable) (new ShowKeyboardRunnable(binding)));
        }

        // Set on every call, and it replaces any earlier dismiss listener, so the image restored
        // is the one from the latest call.
        this.setOnDismissListener(new ImageDismissListener(view));
        ANRTrace.end(582);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ANRTrace.begin(579);
        super.onCreate(savedInstanceState);
        this.setContentView(ResLAYOUT.text_edit_page);
        // The binding is attached to the root view that setContentView just inflated, and
        // initViews depends on it.
        this.binding = (TextEditPageBinding) DataBindingUtil.bind(this.findViewById(ResID.root));
        Window window = this.getWindow();
        if (window != null) {
            // Each window step fetches getWindow again and is skipped when it returns null.
            window.setSoftInputMode(16);
        }

        window = this.getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            if (attributes != null) {
                attributes.width = -1;
                attributes.height = -1;
                // The flags field is assigned here, not combined with earlier flags, when the
                // device has no notch; with a notch, DeviceUtils.clearFullScreenFlag is called
                // instead.
                if (!NotchUtils.hasNotch()) {
                    attributes.flags = 1024;
                } else {
                    DeviceUtils.clearFullScreenFlag(this.getWindow());
                }
            }
        }

        window = this.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(17170445);
        }

        // initViews runs last, so the binding and window are ready before the listeners and
        // starting values are applied.
        this.initViews();
        ANRTrace.end(579);
    }

    // Accessors used by the listeners of this page.
    public static final void selectJustify(TextEditPage page, int justify) {
        // Full selection, the same as the selector views use: it stores the value and restyles the
        // highlights and gravity.
        ANRTrace.begin(587);
        page.applyJustify(justify);
        ANRTrace.end(587);
    }

    /**
     * Stores the value only; unlike selectJustify, it leaves the highlights and gravity unchanged.
     */
    public static final void setJustify(TextEditPage page, int justify) {
        ANRTrace.begin(586);
        page.justify = justify;
        ANRTrace.end(586);
    }

    /**
     * ConfirmClickListener uses this value both to compare with and to write into the group param.
     */
    public static final int getJustify(TextEditPage page) {
        ANRTrace.begin(585);
        int justify = page.justify;
        ANRTrace.end(585);
        return justify;
    }

    /**
     * The first call here creates the lazy view model through ViewModelInitializer.
     */
    public static final TextViewModel viewModelOf(TextEditPage page) {
        ANRTrace.begin(584);
        TextViewModel model = page.getViewModel();
        ANRTrace.end(584);
        return model;
    }

    /**
     * Returns the static map itself, so a change made through it affects the gravity of every
     * page.
     */
    public static final HashMap getGravityMap() {
        ANRTrace.begin(588);
        HashMap map = gravityByJustify;
        ANRTrace.end(588);
        return map;
    }

    /**
     * Gives static access to the gravity map through the single Companion instance created in the
     * static initializer.
     */
    public static final class Companion {
        private Companion() {
        }

        @NonNull
        public final HashMap<Integer, Integer> getGravityMap() {
            ANRTrace.begin(8297);
            HashMap map = TextEditPage.getGravityMap();
            ANRTrace.end(8297);
            return map;
        }

        /**
         * The marker argument is ignored; the static initializer builds Companion through this
         * constructor with null.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
