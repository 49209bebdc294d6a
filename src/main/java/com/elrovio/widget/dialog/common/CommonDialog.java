/*
 * Builds and shows centred one- or two-button message dialogs, and offers many static shortcuts,
 * most of which end in one eight-argument showDialog. The Builder collects texts, listeners and a
 * cancelable flag. build() turns them into a VideoPictureTipsDialogConfig wrapped by a
 * ContentDialogDelegate, and wires each button and each cancel or dismiss event to small listener
 * classes that call back into that same Builder, which holds the caller's callbacks. Because those
 * callbacks are read from the Builder when the event fires, setting a listener on the Builder
 * after build() still changes what the built dialog does. A static isDialogShowing flag keeps a
 * second network error dialog from opening until runAfterDismiss clears it, and package-private
 * helpers do the settings, permission, home-screen and rating actions on a BaseDialog.
 */
package com.elrovio.widget.dialog.common;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;

import com.elrovio.home.NewHomeActivity;
import com.elrovio.widget.dialog.delegate.ContentDialogDelegate;
import com.elrovio.widget.dialog.delegate.DelegateDialogFragment;
import com.elrovio.widget.dialog.delegate.DialogButton;
import com.elrovio.widget.dialog.delegate.XDialogKt;
import com.elrovio.widget.dialog.delegate.tips.VideoPictureTipsDialogConfig;
import com.renvozo.library.util.Debug.Debug;
import com.res.provider.ResSTRING;
import com.res.provider.ResSTYLE;

import kotlin.Unit;

import framework.dialog.BaseDialog;
import app.toast.ToastUtils;

import java.util.ArrayList;

import org.apache.http.util.TextUtils;

public class CommonDialog extends DelegateDialogFragment {


    /**
     * Mutable settings for one dialog, and every setter returns the Builder for chaining. The
     * Builder stays in use after build(), because each listener created in build() keeps a
     * reference to it and calls its perform methods.
     */
    public static class Builder {
        private DismissListener cancelListener;
        /**
         * The field names and listener types are crossed: cancelListener is a DismissListener, told
         * when the dialog closes however it does, and dismissListener is a DialogCancelListener, told
         * on a cancel (back key or a touch outside) only.
         */
        private DialogCancelListener dismissListener;

        private String title;
        private String message;

        private String positiveText;
        private String negativeText;

        private boolean cancelOnTouch;
        /**
         * build() applies this one flag both to cancelling with the back key and to cancelling by
         * a touch outside the dialog. It defaults to false, so a Builder that never calls
         * setCancelable gives a dialog that can be closed only by a button or by code.
         */
        private boolean cancelable;


        /**
         * The positive listener receives onClick and the negative listener receives onAction, each
         * with the CommonDialog. When either one is null, its button just dismisses the dialog.
         */
        private DialogClickListener positiveListener;
        private DialogActionListener negativeListener;


        public String getTitle() {
            return title;
        }

        public String getMessage() {
            return message;
        }

        public String getPositiveText() {
            return positiveText;
        }

        public String getNegativeText() {
            return negativeText;
        }

        public boolean isCancelOnTouch() {
            return cancelOnTouch;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }


        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * build() pairs each text with its own field's button and listener.
         */
        public Builder setPositiveText(String positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public Builder setNegativeText(String negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public Builder setCancelOnTouch(boolean cancelOnTouch) {
            this.cancelOnTouch = cancelOnTouch;
            return this;
        }


        public Builder setPositiveListener(DialogClickListener positiveListener) {
            this.positiveListener = positiveListener;
            return this;
        }


        public Builder setNegativeListener(DialogActionListener negativeListener) {
            this.negativeListener = negativeListener;
            return this;
        }

        public Builder setCancelListener(DismissListener cancelListener) {
            this.cancelListener = cancelListener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setDismissListener(DialogCancelListener dismissListener) {
            this.dismissListener = dismissListener;
            return this;
        }

        /**
         * Creates a new CommonDialog and a new config on each call. With an empty title, the
         * message takes the title slot and no content list is set. With a title, a non-empty
         * message becomes the single content line. For example, title null and message "No
         * network" shows "No network" as the title with no body.
         */
        public CommonDialog build() {
            CommonDialog commonDialog = new CommonDialog();
            VideoPictureTipsDialogConfig config = new VideoPictureTipsDialogConfig();
            if (TextUtils.isEmpty(title)) {
                config.setTitle(message);
            } else {
                config.setTitle(title);
                ArrayList<String> contentList = new ArrayList<>();
                    if(!TextUtils.isEmpty(message)){
                        contentList.add(message);
                    }
                config.setContent(contentList);
            }
            ArrayList<DialogButton> buttons = new ArrayList<>();
            // A button is added only for a non-empty text, with id 0 for positive and 1 for
            // negative. If both texts are empty the dialog has no buttons, and it can then be
            // closed only by cancelling (when cancelable is true) or from code.
            if (!TextUtils.isEmpty(positiveText)) {
                buttons.add(new DialogButton(0, positiveText, new PositiveButtonListener(this, commonDialog)));

            }
            if (!TextUtils.isEmpty(negativeText)) {
                buttons.add(new DialogButton(1, negativeText, new NegativeButtonListener(this, commonDialog)));
            }
            config.setButtons(buttons);
            //对话框操作回调
            config.setOnCancelListener(new CancelDialogListener(this, commonDialog));
            config.setOnDismissListener(new DismissDialogListener(this, commonDialog));
            config.setCanceledOnTouchOutside(cancelable);
            config.setCancelable(cancelable);
            // No close icon is shown, so the buttons and, when cancelable is set, the back key or
            // an outside touch are the only ways out.
            config.setShowClose(false);
            XDialogKt.popupCenter(config);
            commonDialog.setDelegate(new ContentDialogDelegate(commonDialog, config));
            return commonDialog;
        }

        /**
         * Runs on a cancel only. The DialogInterface argument is not passed on; the stored
         * listener receives the CommonDialog instead.
         */
        private void handleCancel(CommonDialog commonDialog, DialogInterface dialog) {
            if (dismissListener != null) {
                dismissListener.onCancel(commonDialog);
            }
        }

        /**
         * Runs on every close, whether it comes from a button, a cancel or code. The listener
         * receives the CommonDialog and not the DialogInterface.
         */
        private void handleDismiss(CommonDialog commonDialog, DialogInterface dialog) {
            if (cancelListener != null) {
                cancelListener.onDismiss(commonDialog);
            }
        }


        /**
         * With a positive listener set, the click is handed to it and this method does not
         * dismiss; without one, the button closes the dialog. It returns null where the Kotlin
         * callback type expects Unit.
         */
        private Unit handlePositiveClick(CommonDialog commonDialog, DelegateDialogFragment delegateDialogFragment) {
            if (positiveListener != null) {
                positiveListener.onClick(commonDialog);
            } else {
                delegateDialogFragment.dismiss();
            }
            return null;
        }

        /**
         * Works like the positive handler but for the button with id 1: a negative listener takes
         * over the click through onAction, and without one the button dismisses.
         */
        private Unit handleCancelClick(CommonDialog commonDialog, DelegateDialogFragment delegateDialogFragment) {
            if (negativeListener != null) {
                negativeListener.onAction(commonDialog);
            }else{
                delegateDialogFragment.dismiss();
            }
            return null;
        }

        /**
         * Public entry points for the listener classes at the end of this file; each one only
         * forwards to its private handler.
         */
        public Unit performCancelClick(CommonDialog commonDialog, DelegateDialogFragment delegateDialogFragment) {
            return handleCancelClick(commonDialog, delegateDialogFragment);
        }

        public Unit performPositiveClick(CommonDialog commonDialog, DelegateDialogFragment delegateDialogFragment) {
            return handlePositiveClick(commonDialog, delegateDialogFragment);
        }

        public void performDismiss(CommonDialog commonDialog, DialogInterface dialog) {
            handleDismiss(commonDialog, dialog);
        }

        public void performCancel(CommonDialog commonDialog, DialogInterface dialog) {
            handleCancel(commonDialog, dialog);
        }
    }

    /** Shows the dialog built by a {@link Builder}. */
    public void showDialog() {
        show();
    }

    @Override
    protected int getAnimationStyle() {
        return ResSTYLE.center_zoom_in_animation;
    }

    /**
     * Returns true for null, and for an Activity that is finishing or destroyed. Any other
     * Context, such as an application context, counts as valid. Callers check this before reading
     * strings or showing a dialog.
     */
    public static boolean isInvalidContext(Context context) {
        if (context == null) {
            return true;
        }
        if (context instanceof Activity) {
            return ((Activity) context).isFinishing() || ((Activity) context).isDestroyed();
        }
        return false;
    }


    /**
     * Shows the same dialog as showCameraAlbumDialog, with no extra listener for after the
     * settings screen is opened.
     */
    public static void showCameraPermissionDialog(Activity activity) {
        showCameraAlbumDialog(activity, (DialogClickListener) null);
    }

    /**
     * The title and message come from the camera/album access strings. The settings button carries
     * a GoToSettingsListener and the cancel button a DismissAndFinishListener, both bound to the
     * activity. Because it goes through showDialogWithTitleAndListener, the dialog cannot be
     * cancelled with the back key or an outside touch.
     */
    public static void showCameraAlbumDialog(final Activity activity, final DialogClickListener listener) {
        showDialogWithTitleAndListener(activity.getString(ResSTRING.unable_access_to_camera_or_album), activity.getString(ResSTRING.go_settings),
                activity.getString(ResSTRING.settings),
                new GoToSettingsListener(activity, listener),
                activity.getString(ResSTRING.cancel),
                new DismissAndFinishListener(activity));
    }

    public static void showNetworkErrorDialog(final Context context) {
        showNetworkErrorDialogWith(context, (Runnable) null);
    }

    /**
     * Static, so it is shared by every network error request. It becomes true once a network error
     * dialog is shown, and within this class only runAfterDismiss sets it back to false. While it
     * is true, showNetworkErrorDialogWith returns without showing anything.
     */
    private static boolean isDialogShowing = false;

    /**
     * The runnable goes to a NetworkErrorDismissListener that is set as the DismissListener, so it
     * is tied to the dialog closing rather than to the button. The flag is set after show(), so an
     * exception thrown from show() leaves it false.
     */
    public static void showNetworkErrorDialogWith(Context context, Runnable runnable) {
        if (context == null || isDialogShowing) {
            return;
        }
        if (isInvalidContext(context)) {
            return;
        }
        // With no positive listener, a click on the go_it button just dismisses.
        CommonDialog dialog = new Builder()
                .setMessage(context.getString(ResSTRING.error_network))
                .setPositiveText(context.getString(ResSTRING.go_it))
                .setCancelable(true)
                .setCancelListener(new NetworkErrorDismissListener(runnable))
                .build();
        dialog.show();
        isDialogShowing = true;
    }

    public static void showUpdateDialog(final Context context) {
        if (isInvalidContext(context)) {
            return;
        }
        // With no title, the need_update text moves into the title slot. The cancel button has no
        // listener, so it only dismisses, and the back key or an outside touch also cancel the
        // dialog.
        UpdateClickListener listener = new UpdateClickListener(context);
        showDialog(null, context.getString(ResSTRING.need_update),
                context.getString(ResSTRING.update_push_ok), listener,
                context.getString(ResSTRING.update_push_cancle), null, true, null);
    }

    /** Style of the plain centred dialog. */
    public static final int STYLE_NORMAL = 0;

    /**
     * A request failed: same as the network error dialog, which tells the user to check the
     * connection and try again.
     */
    public static void showErrorDialog(Context context) {
        showNetworkErrorDialog(context);
    }

    public static void showNoNetworkDialog(Context context) {
        showNetworkErrorDialog(context);
    }

    /**
     * The material can no longer be used (taken down or not served to this region).
     */
    public static void showUnavailableDialog(Context context) {
        if (isInvalidContext(context)) {
            return;
        }
        // showMessage makes the dialog non-cancelable, so only the go_it button, which just
        // dismisses, closes it.
        showMessage(context.getString(ResSTRING.t_request_material_error_tip), context.getString(ResSTRING.go_it));
    }

    public static void showGroupUnavailableDialog(Context context) {
        showUnavailableDialog(context);
    }

    /**
     * The material needs features this device or version does not have.
     */
    public static void showUnsupportedDialog(Context context) {
        if (isInvalidContext(context)) {
            return;
        }
        // Also non-cancelable through showMessage; the single go_it button is the only way to
        // close the dialog.
        showMessage(context.getString(ResSTRING.t_not_support_material_tip), context.getString(ResSTRING.go_it));
    }

    public static void showUpgradeDialog(Context context) {
        showUpdateDialog(context);
    }

    public static void showOneButtonDialog(String message, String buttonText, DialogClickListener listener) {
        // The dialog is cancelable. A null listener makes the single button a plain dismiss.
        showDialog(null, message, buttonText, listener, null, null, true, null);
    }

    /**
     * Message with two buttons: the first text with its click listener, the second with its action.
     */
    public static void showTwoButtonDialog(String message, String positiveText, DialogClickListener positiveListener,
                                           String negativeText, DialogActionListener negativeListener, DismissListener dismissListener) {
        showDialog(null, message, positiveText, positiveListener, negativeText, negativeListener, true, dismissListener);
    }

    /**
     * Message with a confirm and a cancel button; the dismiss listener is told when it is cancelled.
     */
    public static void showConfirmDialog(String message, String positiveText, DialogClickListener positiveListener,
                                         String negativeText, DialogActionListener negativeListener, DismissListener dismissListener) {
        // Apart from its name, this is the same as showTwoButtonDialog: the dialog is cancelable
        // and the dismiss listener runs on every close.
        showDialog(null, message, positiveText, positiveListener, negativeText, negativeListener, true, dismissListener);
    }

    public static void showConfirmDialog(String message, String positiveText, DialogClickListener positiveListener, String negativeText) {
        showConfirmDialog(message, positiveText, positiveListener, negativeText, null, null);
    }

    public static void showDialog(String message, String buttonText, DialogClickListener positiveListener,
                                  String negativeText, DialogActionListener negativeListener, DismissListener dismissListener) {
        showDialog(null, message, buttonText, positiveListener, negativeText, negativeListener, true, dismissListener);
    }

    public static void showTwoButtonDialog(String message, String positiveText, DialogClickListener positiveListener, String negativeText) {
        showTwoButtonDialog(message, positiveText, positiveListener, negativeText, null, null);
    }

    /** Same as {@link #isInvalidContext}. */
    public static boolean isActivityFinished(Context context) {
        return isInvalidContext(context);
    }

    public static void showTipDialog(String message, String buttonText, DialogClickListener listener, boolean cancelable) {
        // cancelable controls both the back key and an outside touch. There is no negative button.
        showMessageWithCallbackAndCancelable(message, buttonText, listener, cancelable);
    }

    public static void showDialog(String title, String message, String buttonText, DialogClickListener positiveListener) {
        showDialog(title, message, buttonText, positiveListener, null, null, true, null);
    }

    public static void showSettingsDialog(Activity activity) {
        // A RetryClickListener bound to the activity becomes the positive listener of the retry
        // dialog.
        showRetryDialog(activity, new RetryClickListener(activity));
    }

    public static void showRetryDialog(final Activity activity, final DialogClickListener listener) {
        // Uses the camera/album title with the try_again message and a single dialog_i_konw
        // button. The dialog is cancelable.
        showDialogWithTitle(activity.getString(ResSTRING.unable_access_to_camera_or_album), activity.getString(ResSTRING.try_again),
                activity.getString(ResSTRING.dialog_i_konw),
                listener);
    }

    /**
     * One-button message over a purchase dialog; with no listener the button only closes it.
     */
    public static void showMessageDialog(Activity activity, String message, DialogClickListener listener) {
        if (isInvalidContext(activity)) {
            return;
        }
        // Passes through to a cancelable one-button dialog. With a null listener, the go_it button
        // dismisses.
        showMessageWithCallback(message, activity.getString(ResSTRING.go_it), listener);
    }

    /**
     * A purchase or restore of the product named by the title did not go through.
     */
    public static void showRestoreFailedDialog(Activity activity, String productTitle) {
        if (isInvalidContext(activity)) {
            return;
        }
        // A non-empty product title becomes the title and the failure text the body. A null or
        // empty title moves the failure text into the title slot instead.
        showDialog(productTitle, activity.getString(ResSTRING.purchase_restore_failed), activity.getString(ResSTRING.go_it), null);
    }

    public static void showFailedDialog(Activity activity, String productTitle) {
        if (isInvalidContext(activity)) {
            return;
        }
        showDialog(productTitle, activity.getString(ResSTRING.purchasing_failure), activity.getString(ResSTRING.go_it), null);
    }

    public static void showPermissionDialog(Activity activity, int requestCode, String[] permission) {
        // PermissionCancelListener, bound to the activity, is the default action for the cancel
        // button.
        showPermissionDialogWithCallback(activity, requestCode, permission, new PermissionCancelListener(activity));
    }

    public static void showPermissionDialogWithCallback(Activity activity, int requestCode, String[] permission,
                                                        DialogActionListener callbackListener) {
        // Not cancelable. The allow button carries a RequestPermissionsListener holding the
        // permissions and the request code. The cancel button uses the given callback, whose
        // onAction takes the place of plain dismissal.
        showDialogWithTitleAndListener(activity.getString(ResSTRING.unable_access_to_camera), activity.getString(ResSTRING.need_permission_to_selfie),
                activity.getString(ResSTRING.allow),
                new RequestPermissionsListener(activity, permission, requestCode),
                activity.getString(ResSTRING.cancel), callbackListener);
    }

    public static void showMessage(String message, String buttonText) {
        // One button, no callbacks and not cancelable, so the button, which only dismisses, is the
        // only way out.
        showDialog(null, message, buttonText, null, null, null, false, null);
    }

    public static void showMessageWithCallback(String message, String buttonText, DialogClickListener listener) {
        showDialog(null, message, buttonText, listener, null, null, true, null);
    }

    public static void showMessageWithDismissListener(String message, String buttonText, DialogClickListener listener, DismissListener dismissListener) {
        // Not cancelable, unlike showMessageWithCallback. The dismiss listener still runs when the
        // button closes the dialog.
        showDialog(null, message, buttonText, listener, null, null, false, dismissListener);
    }

    public static void showMessageWithButton(String message, String buttonText, DialogClickListener listener,
                                             String negativeText) {
        showDialog(null, message, buttonText, listener, negativeText, null, true, null);
    }

    public static void showMessageWithButtonAndListener(String message, String buttonText, DialogClickListener positiveListener,
                                                        String negativeText, DialogActionListener negativeListener) {
        showDialog(null, message, buttonText, positiveListener, negativeText, negativeListener, true, null);
    }

    public static void showMessageWithButtonAndDismiss(String message, String buttonText, DialogClickListener positiveListener,
                                                       String negativeText, DialogActionListener negativeListener, DismissListener dismissListener) {
        // The same as showMessageWithButtonAndListener, except that the dialog is not cancelable
        // and a dismiss listener is attached.
        showDialog(null, message, buttonText, positiveListener, negativeText, negativeListener, false, dismissListener);
    }

    public static void showMessageWithButtonAndCancelable(String message, String buttonText, DialogClickListener positiveListener,
                                                          String negativeText, DialogActionListener negativeListener, boolean needCancel) {
        showDialog(null, message, buttonText, positiveListener, negativeText, negativeListener, needCancel, null);
    }

    public static void showMessageWithCancelable(String message, String buttonText, DialogClickListener positiveListener,
                                                 String negativeText, boolean needCancel) {
        showDialog(null, message, buttonText, positiveListener, negativeText, null, needCancel, null);
    }

    public static void showMessageWithCallbackAndCancelable(String message, String buttonText, DialogClickListener positiveListener, boolean needCancel) {
        showDialog(null, message, buttonText, positiveListener, null, null, needCancel, null);
    }

    public static void showDialogWithTitle(String title, String message, String buttonText, DialogClickListener positiveListener) {
        showDialog(title, message, buttonText, positiveListener, null, null, true, null);
    }

    public static void showDialogWithTitleAndDismiss(String title, String message, String buttonText, DialogClickListener positiveListener, DismissListener dismissListener) {
        // Unlike showDialogWithTitle, this passes needCancel false, so only the button can close
        // the dialog.
        showDialog(title, message, buttonText, positiveListener, null, null, false, dismissListener);
    }

    public static void showDialogWithTitleAndButton(String title, String message, String buttonText, DialogClickListener positiveListener, String negativeText) {
        // Not cancelable. The negative button has no listener and only dismisses.
        showDialog(title, message, buttonText, positiveListener, negativeText, null, false, null);
    }

    public static void showDialogWithTitleAndListener(String title, String message, String buttonText,
                                                      DialogClickListener positiveListener, String negativeText,
                                                      DialogActionListener negativeListener) {
        showDialog(title, message, buttonText, positiveListener, negativeText, negativeListener, false, null);
    }

    public static void showDialogWithTitleAndCancelable(String title, String message, String buttonText, DialogClickListener positiveListener, String negativeText, DialogActionListener negativeListener, boolean needCancel) {
        showDialog(title, message, buttonText, positiveListener, negativeText, negativeListener, needCancel, null);
    }

    /**
     * Most of the shortcuts above end here, while the network error ones build their own dialog.
     * needCancel drives both back-key and outside-touch cancelling. The DismissListener is told of
     * every close. The visibility check looks only at the instance just built.
     */
    public static void showDialog(String title, String message, String buttonText,
                                  DialogClickListener positiveListener, String negativeText,
                                  DialogActionListener negativeListener, boolean needCancel, DismissListener dismissListener) {
        CommonDialog commonDialog = new Builder()
                .setTitle(title)
                .setMessage(message)
                .setPositiveText(buttonText)
                .setPositiveListener(positiveListener)
                .setNegativeText(negativeText)
                .setNegativeListener(negativeListener)
                .setCancelable(needCancel)
                .setCancelListener(dismissListener)
                .build();
        if (!commonDialog.isVisible()) {
            commonDialog.show();
        }
    }

    /**
     * Dismisses first, then opens the system app-details screen for this package through a
     * "package:" URI built with Uri.fromParts. The listener is told afterwards and receives the
     * BaseDialog.
     */
    static void goToAppSettings(final Activity activity, final DialogClickListener listener, BaseDialog dialog) {
        dialog.dismiss();
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", activity.getApplicationContext().getPackageName(), null);
        intent.setData(uri);
        activity.startActivity(intent);
        if (listener != null) {
            listener.onClick(dialog);
        }
    }

    /**
     * Unlike dismissAndRestartHome, this neither dismisses the dialog nor acts on an activity that
     * is already finishing. CLEAR_TOP with SINGLE_TOP brings an existing NewHomeActivity in the
     * task to the front and clears the activities above it, and then the current activity
     * finishes.
     */
    static void restartHome(Activity activity, BaseDialog dialog) {
        if (activity != null && !activity.isFinishing()) {
            Intent intent = new Intent(activity, NewHomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            activity.startActivity(intent);
            activity.finish();
        }
    }

    /**
     * Dismisses the dialog, then finishes the activity when there is one.
     */
    static void dismissAndFinish(Activity activity, BaseDialog dialog) {
        dialog.dismiss();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Clears isDialogShowing before running the runnable, so a network error dialog can be shown
     * again even if the runnable throws. The dialog argument is not touched.
     */
    static void runAfterDismiss(Runnable runnable, BaseDialog dialog) {
        isDialogShowing = false;
        if (runnable != null) {
            runnable.run();
        }
    }

    /**
     * Dismisses, then starts NewHomeActivity with the same flags as restartHome and finishes the
     * current activity. Unlike restartHome, it does not first check whether the activity is
     * finishing.
     */
    static void dismissAndRestartHome(Activity activity, BaseDialog dialog) {
        dialog.dismiss();
        if (activity != null) {
            Intent intent = new Intent(activity, NewHomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            activity.startActivity(intent);
            activity.finish();
        }
    }

    /**
     * Dismisses before the system permission prompt appears. The result reaches the activity's
     * onRequestPermissionsResult with this requestCode.
     */
    static void dismissAndRequestPermissions(Activity activity, String[] permission, int requestCode, BaseDialog dialog) {
        dialog.dismiss();
        ActivityCompat.requestPermissions(activity, permission, requestCode);
    }

    /**
     * Opens the rating URL from resources with ACTION_VIEW. A non-Activity context needs
     * FLAG_ACTIVITY_NEW_TASK to start an activity. Any exception, such as no app able to handle
     * the URL, is logged and a long toast is shown. The dialog is dismissed in every case.
     */
    static void openGradePage(Context context, BaseDialog dialog) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(context.getString(ResSTRING.software_grade_url)));
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            Debug.logException(e);
            ToastUtils.postLongRes(ResSTRING.open_failed);
        }

        dialog.dismiss();
    }


    /** The builder's button and dialog callbacks, each bound to the dialog it was built for. */
    static final class PositiveButtonListener implements kotlin.jvm.functions.Function1<DelegateDialogFragment, Unit> {
        private final Builder builder;
        private final CommonDialog dialog;

        PositiveButtonListener(Builder builder, CommonDialog dialog) {
            this.builder = builder;
            this.dialog = dialog;
        }

        @Override
        public Unit invoke(DelegateDialogFragment fragment) {
            return builder.performPositiveClick(dialog, fragment);
        }
    }

    /**
     * Does the same as the positive listener, but for the button with id 1, routing to
     * performCancelClick.
     */
    static final class NegativeButtonListener implements kotlin.jvm.functions.Function1<DelegateDialogFragment, Unit> {
        private final Builder builder;
        private final CommonDialog dialog;

        NegativeButtonListener(Builder builder, CommonDialog dialog) {
            this.builder = builder;
            this.dialog = dialog;
        }

        @Override
        public Unit invoke(DelegateDialogFragment fragment) {
            return builder.performCancelClick(dialog, fragment);
        }
    }

    /**
     * Registered as the config's cancel listener. It forwards to the Builder, which calls the
     * stored DialogCancelListener.
     */
    static final class CancelDialogListener implements DialogInterface.OnCancelListener {
        private final Builder builder;
        private final CommonDialog dialog;

        CancelDialogListener(Builder builder, CommonDialog dialog) {
            this.builder = builder;
            this.dialog = dialog;
        }

        @Override
        public void onCancel(DialogInterface dialogInterface) {
            builder.performCancel(dialog, dialogInterface);
        }
    }

    /**
     * Registered as the config's dismiss listener. It forwards to the Builder, which calls the
     * stored DismissListener.
     */
    static final class DismissDialogListener implements DialogInterface.OnDismissListener {
        private final Builder builder;
        private final CommonDialog dialog;

        DismissDialogListener(Builder builder, CommonDialog dialog) {
            this.builder = builder;
            this.dialog = dialog;
        }

        @Override
        public void onDismiss(DialogInterface dialogInterface) {
            builder.performDismiss(dialog, dialogInterface);
        }
    }
}
