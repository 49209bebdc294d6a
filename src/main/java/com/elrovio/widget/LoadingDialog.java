/*
 * Builds a loading dialog from a builder that holds the cancel flags, context and theme. create
 * passes the builder and its current theme to the dialog. onCreate then copies the cancel flags
 * onto the dialog, sets a window animation and a transparent background, and takes its content
 * from a loading config. Each method body is bracketed by ANRTrace.e and ANRTrace.a calls that
 * share one number.
 */
package com.elrovio.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.widget.dialog.BaseDialog;
import com.elrovio.widget.dialog.delegate.tips.DialogConfig;
import com.elrovio.widget.dialog.delegate.tips.LoadingDialogConfig;
import com.res.ANRTrace;
import com.res.provider.ResCOLOR;
import com.res.provider.ResSTYLE;

public final class LoadingDialog extends BaseDialog {

    /**
     * Kept so onCreate can read the cancel flags when the window is built, rather than when the
     * constructor runs.
     */
    private final LoadingDialogBuilder builder;

    public LoadingDialog(
            @NonNull LoadingDialogBuilder builder,
            int themeResId) {
        super(builder.getContext(), themeResId);
        this.builder = builder;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ANRTrace.e(25933);
        super.onCreate(savedInstanceState);
        // The content layout comes from this config's getTheme. The builder's theme goes only to
        // the Dialog constructor as its theme.
        DialogConfig dialogConfig =
                new LoadingDialogConfig(false, null, 3, null);
        Window window = getWindow();
        // getWindow can return null, so each window call is guarded separately.
        if (window != null) {
            window.setWindowAnimations(ResSTYLE.alpha_in_animation);
        }
        Window window2 = getWindow();
        if (window2 != null) {
            window2.setBackgroundDrawableResource(ResCOLOR.transparent);
        }
        // The flags are read once here. Changing the builder after onCreate has run does not
        // update this dialog.
        setCancelable(builder.isCancelable());
        setCanceledOnTouchOutside(builder.isCanceledOnTouchOutside());
        setContentView(dialogConfig.getTheme());
        ANRTrace.a(25933);
    }


    /**
     * Holds the dialog settings. Defaults are not cancelable, not cancelable on outside touch, and
     * theme baseDialog. The with* variants and setCancelable return this for chaining; the other set* variants do not.
     */
    public static final class LoadingDialogBuilder {
        private boolean cancelable;
        private boolean canceledOnTouchOutside;
        private int themeResId;
        @NonNull
        private final Context context;


        public LoadingDialogBuilder(@NonNull Context context) {
            this.context = context;
            // Default dialog theme. create uses whatever value is set at the moment it is called.
            this.themeResId = ResSTYLE.baseDialog;
        }

        @NonNull
        public final LoadingDialog create() {
            ANRTrace.e(31325);
            // Each call makes a new dialog that holds this same builder.
            LoadingDialog loadingDialog = new LoadingDialog(this, this.themeResId);
            ANRTrace.a(31325);
            return loadingDialog;
        }

        public final boolean isCancelable() {
            ANRTrace.e(31319);
            boolean z = this.cancelable;
            ANRTrace.a(31319);
            return z;
        }

        public final boolean isCanceledOnTouchOutside() {
            ANRTrace.e(31317);
            boolean z = this.canceledOnTouchOutside;
            ANRTrace.a(31317);
            return z;
        }

        @NonNull
        public final Context getContext() {
            ANRTrace.e(31326);
            Context context = this.context;
            ANRTrace.a(31326);
            return context;
        }

        public final int getThemeResId() {
            ANRTrace.e(31321);
            int i = this.themeResId;
            ANRTrace.a(31321);
            return i;
        }


        public final LoadingDialogBuilder setCancelable(boolean value) {
            ANRTrace.e(31320);
            this.cancelable = value;
            ANRTrace.a(31320);
            return this;
        }

        @NonNull
        public final LoadingDialogBuilder withCancelable(boolean value) {
            ANRTrace.e(31323);
            this.cancelable = value;
            ANRTrace.a(31323);
            return this;
        }

        public final void setCanceledOnTouchOutside(boolean value) {
            ANRTrace.e(31318);
            this.canceledOnTouchOutside = value;
            ANRTrace.a(31318);
        }

        @NonNull
        public final LoadingDialogBuilder withCanceledOnTouchOutside(boolean value) {
            ANRTrace.e(31324);
            this.canceledOnTouchOutside = value;
            ANRTrace.a(31324);
            return this;
        }

        public final void setThemeResId(int i) {
            ANRTrace.e(31322);
            this.themeResId = i;
            ANRTrace.a(31322);
        }
    }
}
