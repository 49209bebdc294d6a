/*
 * Builds a dialog that shows a title, a subtitle, a scrollable list of permissions and one
 * positive button. The Builder records settings through chained setters, then create inflates the
 * layout, binds content and the button into it, applies the cancel and dismiss settings and sets
 * it as the content view. Settings are read only when create runs, so setters must be called
 * before create. show wraps the platform call so any Exception is logged instead of reaching the
 * caller.
 */
package com.elrovio.beautyplus.permission;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.widget.dialog.BaseDialog;
import com.renvozo.library.util.Debug.Debug;
import com.res.ANRTrace;
import com.res.provider.ResID;
import com.res.provider.ResLAYOUT;
import com.res.provider.ResSTYLE;

import java.util.List;

public class PermissionDialog extends BaseDialog {

    public static class Builder {
        /**
         * Used to resolve text resources, inflate the layout and build the list's layout manager,
         * so it must be valid when create runs.
         */
        private Context context;
        private String title;
        private String subtitle;
        private List<PermissionBean> permissions;
        private String positiveText;
        /**
         * Both flags default to true; create combines them so touch-outside cancelling also needs
         * cancelable.
         */
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnDismissListener dismissListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(int titleId) {
            ANRTrace.e(32740);
            try {
                this.title = (String) context.getText(titleId);
                return this;
            } finally {
                ANRTrace.a(32740);
            }
        }

        public Builder setSubtitle(int subtitleId) {
            ANRTrace.e(32741);
            try {
                this.subtitle = (String) context.getText(subtitleId);
                return this;
            } finally {
                ANRTrace.a(32741);
            }
        }

        public Builder setPermissions(List<PermissionBean> permissions) {
            ANRTrace.e(32742);
            try {
                this.permissions = permissions;
                return this;
            } finally {
                ANRTrace.a(32742);
            }
        }

        public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            ANRTrace.e(32743);
            try {
                // Setting this text is what makes bindPositiveButton show the button; the listener
                // may be null and the button still dismisses the dialog.
                this.positiveText = context.getString(textId);
                this.positiveListener = listener;
                return this;
            } finally {
                ANRTrace.a(32743);
            }
        }

        public Builder setCancelable(boolean cancelable) {
            ANRTrace.e(32744);
            try {
                this.cancelable = cancelable;
                return this;
            } finally {
                ANRTrace.a(32744);
            }
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            ANRTrace.e(32745);
            try {
                this.canceledOnTouchOutside = canceledOnTouchOutside;
                return this;
            } finally {
                ANRTrace.a(32745);
            }
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
            ANRTrace.e(32746);
            try {
                this.dismissListener = dismissListener;
                return this;
            } finally {
                ANRTrace.a(32746);
            }
        }

        private void bindContent(final View container) {
            ANRTrace.e(32748);
            try {
                // Set only by a shown title or subtitle; a visible permission list does not count
                // toward it.
                boolean hasSome = false;

                // TextUtils.isEmpty treats null and "" alike, so a title that was never set hides
                // the title view.
                if (!TextUtils.isEmpty(title)) {
                    ((TextView) container.findViewById(ResID.title)).setText(title);
                    hasSome = true;
                } else {
                    container.findViewById(ResID.title).setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(subtitle)) {
                    ((TextView) container.findViewById(ResID.subtitle)).setText(subtitle);
                    hasSome = true;
                } else {
                    container.findViewById(ResID.subtitle).setVisibility(View.GONE);
                }
                // An empty or null list hides the RecyclerView entirely; for example,
                // setPermissions with an empty list yields no list area.
                if (permissions != null && permissions.size() > 0) {
                    RecyclerView permissionView = container.findViewById(ResID.recycle_permission_list);
                    permissionView.setVisibility(View.VISIBLE);
                    // Declares that adapter changes do not alter the RecyclerView's own size,
                    // which lets it skip relayout on item updates.
                    permissionView.setHasFixedSize(true);
                    permissionView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL,
                            false));
                    // The adapter receives the builder's list reference, not a copy.
                    PermissionAdapter adapter = new PermissionAdapter(context, permissions);
                    permissionView.setAdapter(adapter);
                } else {
                    container.findViewById(ResID.recycle_permission_list).setVisibility(View.GONE);
                }
                // When neither title nor subtitle is shown, the whole main_content_ll block is
                // hidden.
                if (!hasSome) {
                    container.findViewById(ResID.main_content_ll).setVisibility(View.GONE);
                }
            } finally {
                ANRTrace.a(32748);
            }
        }

        private void bindPositiveButton(final PermissionDialog dialog, final View container) {
            ANRTrace.e(32749);
            try {
                // Only non-null after setPositiveButton, so a dialog built without it shows no
                // button.
                if (positiveText != null) {
                    ((Button) container.findViewById(ResID.btn_positive)).setText(positiveText);
                    container.findViewById(ResID.btn_positive).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ANRTrace.e(4057);
                            try {
                                // The listener runs before dismiss, so it sees the dialog still
                                // showing, and receives BUTTON_POSITIVE as the which argument.
                                if (positiveListener != null) {
                                    positiveListener.onClick(dialog, Dialog.BUTTON_POSITIVE);
                                }
                                dialog.dismiss();
                            } finally {
                                ANRTrace.a(4057);
                            }
                        }
                    });
                } else {
                    container.findViewById(ResID.btn_positive).setVisibility(View.GONE);
                }
            } finally {
                ANRTrace.a(32749);
            }
        }

        public PermissionDialog create() {
            ANRTrace.e(32747);
            try {
                // The dialog is created first because bindPositiveButton needs it for the click
                // handler to dismiss.
                final PermissionDialog dialog = new PermissionDialog(context, ResSTYLE.baseDialog);
                View container = LayoutInflater.from(context).inflate(ResLAYOUT.dialog_permission_alert, null);
                bindContent(container);
                bindPositiveButton(dialog, container);
                dialog.setCancelable(cancelable);
                if (dismissListener != null) {
                    dialog.setOnDismissListener(dismissListener);
                }
                // Sets the open and close animation on the dialog's window before it is shown.
                dialog.getWindow().setWindowAnimations(ResSTYLE.center_zoom_in_animation);
                // Dialog.setCanceledOnTouchOutside(true) also makes a dialog cancelable, so ANDing
                // with cancelable keeps a non-cancelable dialog from being switched back. Example:
                // cancelable false and canceledOnTouchOutside true pass false.
                dialog.setCanceledOnTouchOutside(cancelable && canceledOnTouchOutside);
                // Set last, after all views in the container are bound and the window is
                // configured.
                dialog.setContentView(container);
                return dialog;
            } finally {
                ANRTrace.a(32747);
            }
        }
    }

    public PermissionDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void show() {
        ANRTrace.e(27624);
        try {
            // Any Exception from showing is caught and printed through Debug.printThrowable, so
            // the caller gets no error and the dialog may simply not appear.
            super.show();
        } catch (Exception e) {
            Debug.printThrowable(e);
        } finally {
            ANRTrace.a(27624);
        }
    }
}
