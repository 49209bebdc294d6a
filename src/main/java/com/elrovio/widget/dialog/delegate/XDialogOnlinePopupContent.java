/*
 * Fills a VideoPictureTipsDialogConfig from the builder's $config as a Kotlin function of one
 * argument, reading the config, the popup type and $dispatchFun through this$0. Media comes first:
 * a local path naming an existing file becomes a VideoConfig with a local PlaySource, and anything
 * else becomes a PictureConfig. The title, two text lines and any visible confirm and cancel
 * buttons follow, then centring and the close flag. The click handlers built here keep this
 * instance, so they reach $config, $dispatchFun and $this_XDialog through it when they are
 * clicked.
 */
package com.elrovio.widget.dialog.delegate;

import androidx.annotation.NonNull;

import com.elrovio.home.entity.PopupConfig;
import com.elrovio.util.ViewUtils;
import com.elrovio.util.common.GeometryUtils;
import com.elrovio.video.PlaySource;
import com.elrovio.widget.dialog.delegate.tips.PictureConfig;
import com.elrovio.widget.dialog.delegate.tips.VideoConfig;
import com.elrovio.widget.dialog.delegate.tips.VideoPictureTipsDialogConfig;
import com.renvozo.library.storage.FileUtils;
import com.res.ANRTrace;
import com.res.provider.ResSTRING;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Fills the tips dialog from a PopupConfig. A local media file that exists becomes a video;
 * otherwise the path is passed as a picture. Title, two content lines, buttons, centring and the
 * close icon follow.
 */
final class XDialogOnlinePopupContent extends Lambda implements Function1 {
    /**
     * The dialog this content belongs to; the picture click handler casts it to CommonDialog and
     * dismisses it.
     */
    final DelegateDialogFragment $this_XDialog;
    /**
     * The enclosing builder, and the only route to $config, $this_createOnlinePopupDialog and
     * $dispatchFun, for this class and for the handlers it creates.
     */
    final /* synthetic */ XDialogOnlinePopupBuilder this$0;

    XDialogOnlinePopupContent(XDialogOnlinePopupBuilder xDialogOnlinePopupBuilder, DelegateDialogFragment delegateDialogFragment) {
        // Arity 1: the lambda takes the config to fill.
        super(1);
        this.this$0 = xDialogOnlinePopupBuilder;
        this.$this_XDialog = delegateDialogFragment;
    }

    /**
     * Generic Function1 entry: casts the argument to VideoPictureTipsDialogConfig, fills it, and
     * returns Unit, so any other argument type fails with ClassCastException.
     */
    @Override
    public Object invoke(Object p1) {
        ANRTrace.e(31747);
        invoke((VideoPictureTipsDialogConfig) p1);
        Unit unit = Unit.INSTANCE;
        ANRTrace.a(31747);
        return unit;
    }

    /**
     * Mutates the receiver in a fixed order: media, title, text, second text, confirm, cancel,
     * centring, close flag. A null $config yields no media path, null texts, no buttons, and the
     * close flag only when the type is 3.
     */
    public final void invoke(@NonNull VideoPictureTipsDialogConfig receiver) {
        ANRTrace.e(31748);
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        // The config may be null; every read below falls back to null rather than failing.
        PopupConfig popupConfig = this.this$0.$config;
        // Stays null unless the cancel button passes the visibility rule below.
        PopupConfig.CancelButton hiddenCancelButton = null;
        PopupConfig.Media media;
        String localPath;
        // $config, then its media, each may be null; the path is read again from $config in each
        // branch below instead of reusing this value.
        if (popupConfig != null && (media = popupConfig.getMedia()) != null) {
            localPath = media.getLocalPath();
        } else {
            localPath = null;
        }
        // Only a file that exists on disk counts as video; a missing or null path goes down the
        // picture branch.
        if (FileUtils.exists(localPath)) {
            PlaySource.PlaySourceFactory playSourceFactory = PlaySource.FACTORY;
            PopupConfig popupConfig2 = this.this$0.$config;
            PopupConfig.Media media2;
            String localPath2;
            if (popupConfig2 != null && (media2 = popupConfig2.getMedia()) != null) {
                localPath2 = media2.getLocalPath();
            } else {
                localPath2 = null;
            }
            // Safe to assert here, since the exists check above already passed for this path.
            Intrinsics.checkNotNull(localPath2);
            // Wraps the file path as a local play source for the video.
            PlaySource playSource = playSourceFactory.ofLocal(localPath2);
            PopupConfig popupConfig3 = this.this$0.$config;
            PopupConfig.Media media3;
            String ratio;
            if (popupConfig3 != null && (media3 = popupConfig3.getMedia()) != null) {
                ratio = media3.getRatio();
            } else {
                ratio = null;
            }
            // The same ratio string drives both branches, so video and picture get one size rule.
            receiver.setVideoConfig(new VideoConfig(playSource, GeometryUtils.parseRatio(ratio), new XDialogOnlinePopupVideoClick(this)));
        } else {
            // Also reached when media exists but its path is null or names no file; the path goes
            // into the picture config unchanged, null included.
            PopupConfig popupConfig2 = this.this$0.$config;
            PopupConfig.Media media2;
            String local;
            if (popupConfig2 != null && (media2 = popupConfig2.getMedia()) != null) {
                local = media2.getLocalPath();
            } else {
                local = null;
            }
            PopupConfig popupConfig3 = this.this$0.$config;
            PopupConfig.Media media3;
            String ratio;
            if (popupConfig3 != null && (media3 = popupConfig3.getMedia()) != null) {
                ratio = media3.getRatio();
            } else {
                ratio = null;
            }
            // The trailing 6 and null are default-argument flags for the two nulls passed in the
            // middle.
            receiver.setPictureConfig(new PictureConfig(local, null, null, GeometryUtils.parseRatio(ratio), new XDialogOnlinePopupPictureClick(this)));
        }
        PopupConfig popupConfig4 = this.this$0.$config;
        String string;
        if (popupConfig4 != null) {
            string = popupConfig4.getTitle();
        } else {
            string = null;
        }
        // A null title or text is handed on as is; the helpers decide whether to show it.
        XDialogKt.setTitle(receiver, string);
        PopupConfig popupConfig5 = this.this$0.$config;
        String string2;
        if (popupConfig5 != null) {
            string2 = popupConfig5.getText();
        } else {
            string2 = null;
        }
        // The first text line; the second line is added after it, so they keep this order.
        XDialogKt.addContent(receiver, string2);
        PopupConfig popupConfig6 = this.this$0.$config;
        String string3;
        if (popupConfig6 != null) {
            string3 = popupConfig6.getTextTwo();
        } else {
            string3 = null;
        }
        XDialogKt.addContent(receiver, string3);
        PopupConfig popupConfig7 = this.this$0.$config;
        if (popupConfig7 != null) {
            PopupConfig.ConfirmButton confirmButton = popupConfig7.getConfirmButton();
            if (confirmButton != null) {
                // A button shows only when the popup type is not 3 and its status is 1; type 3
                // hides both buttons.
                boolean visible = this.this$0.$this_createOnlinePopupDialog.getPopupType() != 3 && confirmButton.getStatus() == 1;
                // Turning a hidden button into null lets the one null check below cover both an
                // absent button and a hidden one.
                if (!visible) {
                    confirmButton = null;
                }
                if (confirmButton != null) {
                    // Example: text null or empty gives the dialog_confirm string; text "Go" gives
                    // "Go".
                    CharSequence text = confirmButton.getText();
                    String str;
                    // A null or empty button label falls back to the stock confirm string.
                    if (text == null || text.length() == 0) {
                        str = ViewUtils.getString(ResSTRING.dialog_confirm);
                    } else {
                        str = confirmButton.getText();
                        // getText is read a second time here; the empty check above covered the
                        // first read.
                        Intrinsics.checkNotNull(str);
                    }
                    // The click action gets the button, this builder and the dialog config, so it
                    // can act on the button's own settings.
                    XDialogKt.addPositiveButton(receiver, str, new XDialogOnlinePopupConfirmClick(confirmButton, this, receiver));
                }
            }
        }
        PopupConfig popupConfig8 = this.this$0.$config;
        if (popupConfig8 != null) {
            PopupConfig.CancelButton cancelButton = popupConfig8.getCancelButton();
            if (cancelButton != null) {
                // Same visibility rule as the confirm button: popup type must not be 3 and status
                // must be 1.
                boolean visible = this.this$0.$this_createOnlinePopupDialog.getPopupType() != 3 && cancelButton.getStatus() == 1;
                // Begins from the null held in hiddenCancelButton and is replaced only when
                // visible.
                PopupConfig.CancelButton shownCancelButton = hiddenCancelButton;
                if (visible) {
                    shownCancelButton = cancelButton;
                }
                if (shownCancelButton != null) {
                    CharSequence text = shownCancelButton.getText();
                    String str;
                    if (text == null || text.length() == 0) {
                        // Same fallback as confirm, with the cancel string.
                        str = ViewUtils.getString(ResSTRING.cancel);
                    } else {
                        str = shownCancelButton.getText();
                        Intrinsics.checkNotNull(str);
                    }
                    // Cancel only dismisses, using the shared instance.
                    XDialogKt.addNegativeButton(receiver, str, XDialogOnlinePopupCancelClick.INSTANCE);
                }
            }
        }
        // Centring is applied after the buttons and before the close flag.
        XDialogKt.popupCenter(receiver);
        boolean showCloseButton;
        // Type 3 has no buttons, so the close icon is forced on; otherwise a way out would be
        // missing. Other types show it only when closeIcon is 1.
        if (this.this$0.$this_createOnlinePopupDialog.getPopupType() != 3) {
            PopupConfig popupConfig9 = this.this$0.$config;
            // Example: type 1 with closeIcon 1 gives true; type 1 with closeIcon 0, or a null
            // config, gives false.
            showCloseButton = popupConfig9 != null && popupConfig9.getCloseIcon() == 1;
        } else {
            showCloseButton = true;
        }
        // Written on every call, so the receiver's close flag is always set by this lambda.
        XDialogKt.setCloseButton(receiver, showCloseButton);
        ANRTrace.a(31748);
    }
}
