/*
 * Shows a subscribe dialog configured entirely through its nested Builder: build creates the
 * dialog and attaches the builder, setupContent binds that builder as the layout model and wires
 * four click targets, and onDismiss forwards to the builder's dismiss listener. The two buttons
 * run their listener if one is set and otherwise dismiss; a tap on the content layout dismisses
 * only when the builder is cancelable, and taps on the root layout do nothing. The dialog keeps
 * the builder by reference, so listeners changed after build are picked up at the next click.
 */
package com.elrovio.widget.dialog.common;

import android.content.DialogInterface;
import android.view.View;

import com.elrovio.beautyplus.databinding.DialogCommonSubscribeBinding;
import com.res.ANRTrace;
import com.res.provider.ResLAYOUT;
import com.res.provider.ResSTYLE;
import framework.dialog.BaseDialog;

public class CommonSubscribeDialog extends BaseDialog<DialogCommonSubscribeBinding> {

    /**
     * Null when the dialog is created without setBuilder; setupContent then dismisses before
     * wiring any click handler, which is why the handlers read it without a null check.
     */
    private Builder builder;

    private void onLeftClick(View v) {
        ANRTrace.e(8661);
        // The left listener is called through onAction and the right one through onClick; with no
        // listener either button simply dismisses.
        if (builder.getLeftClickListener() != null) {
            builder.getLeftClickListener().onAction(this);
        } else {
            dismiss();
        }
        ANRTrace.a(8661);
    }

    private void onRightClick(View v) {
        ANRTrace.e(8660);
        if (builder.getRightClickListener() != null) {
            builder.getRightClickListener().onClick(this);
        } else {
            dismiss();
        }
        ANRTrace.a(8660);
    }

    private void onCloseClick(View view) {
        ANRTrace.e(8659);
        // cancelable defaults to false, so a content tap does nothing unless setCancelable(true)
        // was called.
        if (builder.isCancelable()) {
            dismiss();
        }
        ANRTrace.a(8659);
    }

    /**
     * Setting any click listener makes rootLayout clickable, so taps on it stop there and change
     * nothing.
     */
    static void onBackgroundClick(View view) {
        // block the background
        ANRTrace.e(8658);
        ANRTrace.a(8658);
    }

    @Override
    protected void setupContent() {
        ANRTrace.e(8655);
        // With no builder there is nothing to show: the dialog dismisses and returns early,
        // closing its trace first.
        if (builder == null) {
            dismiss();
            ANRTrace.a(8655);
            return;
        }

        // The layout model is the builder itself, the same object the click handlers consult.
        binding.setModel(builder);

        // confirmButton maps to the left listener and cancelButton to the right one.
        binding.confirmButton.setOnClickListener(this::onLeftClick);
        binding.cancelButton.setOnClickListener(this::onRightClick);
        binding.contentLayout.setOnClickListener(this::onCloseClick);
        binding.rootLayout.setOnClickListener(CommonSubscribeDialog::onBackgroundClick);
        ANRTrace.a(8655);
    }

    @Override
    protected int getAnimationStyle() {
        ANRTrace.e(8654);
        int n = ResSTYLE.center_zoom_in_animation;
        ANRTrace.a(8654);
        return n;
    }

    @Override
    protected int getLayoutResId() {
        ANRTrace.e(8653);
        int n = ResLAYOUT.dialog_common_subscribe;
        ANRTrace.a(8653);
        return n;
    }

    public void setBuilder(Builder builder) {
        ANRTrace.e(8656);
        this.builder = builder;
        ANRTrace.a(8656);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        ANRTrace.e(8657);
        super.onDismiss(dialog);
        // Runs after the base dismissal, and only if a builder and a dismiss listener were both
        // set.
        if (builder != null && builder.getDismissListener() != null) {
            builder.getDismissListener().onDismiss(this);
        }
        ANRTrace.a(8657);
    }

    /**
     * Collects texts, the cancelable flag and three listeners; each setter returns this for
     * chaining, and unset fields stay null or false.
     */
    public static class Builder {
        private String title;
        private String message;
        private String buttonText;
        private boolean cancelable;

        private DialogActionListener leftClickListener;
        private DialogClickListener rightClickListener;
        private DismissListener dismissListener;

        /**
         * Each call makes a new dialog sharing this builder, so two builds give two dialogs tied
         * to one configuration.
         */
        public CommonSubscribeDialog build() {
            ANRTrace.e(3986);
            CommonSubscribeDialog commonDialog = new CommonSubscribeDialog();
            commonDialog.setBuilder(this);
            ANRTrace.a(3986);
            return commonDialog;
        }

        public String getTitle() {
            ANRTrace.e(3972);
            String str = title;
            ANRTrace.a(3972);
            return str;
        }

        public DismissListener getDismissListener() {
            ANRTrace.e(3984);
            DismissListener dismissListener = this.dismissListener;
            ANRTrace.a(3984);
            return dismissListener;
        }

        public DialogActionListener getLeftClickListener() {
            ANRTrace.e(3982);
            DialogActionListener dialogActionListener = this.leftClickListener;
            ANRTrace.a(3982);
            return dialogActionListener;
        }

        public String getButtonText() {
            ANRTrace.e(3976);
            String str = buttonText;
            ANRTrace.a(3976);
            return str;
        }

        public DialogClickListener getRightClickListener() {
            ANRTrace.e(3980);
            DialogClickListener dialogClickListener = this.rightClickListener;
            ANRTrace.a(3980);
            return dialogClickListener;
        }

        public String getMessage() {
            ANRTrace.e(3974);
            String str = message;
            ANRTrace.a(3974);
            return str;
        }

        public boolean isCancelable() {
            ANRTrace.e(3978);
            boolean z = cancelable;
            ANRTrace.a(3978);
            return z;
        }

        public Builder setTitle(String title) {
            ANRTrace.e(3973);
            this.title = title;
            ANRTrace.a(3973);
            return this;
        }

        public Builder setDismissListener(DismissListener dismissListener) {
            ANRTrace.e(3985);
            this.dismissListener = dismissListener;
            ANRTrace.a(3985);
            return this;
        }

        public Builder setLeftClickListener(DialogActionListener leftClickListener) {
            ANRTrace.e(3983);
            this.leftClickListener = leftClickListener;
            ANRTrace.a(3983);
            return this;
        }

        public Builder setButtonText(String buttonText) {
            ANRTrace.e(3977);
            this.buttonText = buttonText;
            ANRTrace.a(3977);
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            ANRTrace.e(3979);
            this.cancelable = cancelable;
            ANRTrace.a(3979);
            return this;
        }

        public Builder setRightClickListener(DialogClickListener rightClickListener) {
            ANRTrace.e(3981);
            this.rightClickListener = rightClickListener;
            ANRTrace.a(3981);
            return this;
        }

        public Builder setMessage(String message) {
            ANRTrace.e(3975);
            this.message = message;
            ANRTrace.a(3975);
            return this;
        }

    }
}
