/*
 * Builds and configures DelegateDialogFragment dialogs through static helpers that take the
 * receiver as their first argument. A caller passes a block to buildDialog, which runs it on a new
 * fragment. Inside that block, the add and set helpers fill a DialogConfig's title, content list,
 * close flag and button list, and popupCenter or popupBottomSheet apply layout presets. The
 * $default variants fill in omitted arguments from a bit mask, then call the full method.
 * createOnlinePopupDialog wires a server-driven popup to a link handler that chooses between the
 * router, the subscription screen and an in-app web page.
 */
package com.elrovio.widget.dialog.delegate;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyplus.ActivityStackTracker;
import com.elrovio.beautyplus.router.RouterDispatcher;
import com.elrovio.beautyplus.router.RouterEntity;
import com.elrovio.beautyplus.router.RouterUriConverter;
import com.elrovio.beautyplus.web.WebActivity;
import com.elrovio.billing.activity.ProActivityLauncher;
import com.elrovio.home.entity.DialogDataEntity;
import com.elrovio.util.ViewUtils;
import com.elrovio.widget.dialog.delegate.tips.DialogConfig;
import com.elrovio.widget.dialog.delegate.tips.DialogStyle;
import com.elrovio.widget.dialog.delegate.tips.VideoPictureTipsDialogConfig;
import com.renvozo.library.hwanalytics.spm.SPMManager;
import com.renvozo.library.hwanalytics.spm.SpmCache;
import com.renvozo.library.hwanalytics.spm.model.PositionModel;
import com.renvozo.library.device2.DeviceUtils;
import com.res.ANRTrace;
import com.res.provider.ResSTRING;
import com.res.provider.ResSTYLE;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import framework.dialog.BaseDialog;

/**
 * Holds only static helpers and no fields, so calls need no instance and share no state between
 * dialogs.
 */
public final class XDialogKt {

    public static final void setCloseButton(@NonNull DialogConfig dialogConfig, boolean z) {
        ANRTrace.begin(10710);
        // Each Intrinsics check throws if the named argument is null, so a null receiver fails
        // here before the config is touched.
        Intrinsics.checkParameterIsNotNull(dialogConfig, "$this$CloseButton");
        dialogConfig.setShowClose(z);
        ANRTrace.end(10710);
    }

    public static final void addContent(@NonNull DialogConfig dialogConfig, @Nullable String str) {
        ANRTrace.begin(10709);
        Intrinsics.checkParameterIsNotNull(dialogConfig, "$this$Content");
        // A null string is stored as an empty one, so this path never adds null to the content
        // list. Each call appends one entry, duplicates included, and entries keep call order.
        dialogConfig.getContent().add(str == null ? "" : str);
        ANRTrace.end(10709);
    }

    public static final void addNegativeButton(@NonNull DialogConfig dialogConfig, @NonNull String str, @NonNull Function1<? super DelegateDialogFragment, Unit> function1) {
        ANRTrace.begin(10714);
        Intrinsics.checkParameterIsNotNull(dialogConfig, "$this$NegativeButton");
        Intrinsics.checkParameterIsNotNull(str, "text");
        Intrinsics.checkParameterIsNotNull(function1, "onClick");
        // The first constructor argument marks the button kind: 0 here, 1 for positive and 2 for
        // pro. Buttons are appended, so the order of the add calls becomes the order in the list.
        dialogConfig.getButtons().add(new DialogButton(0, str, function1));
        ANRTrace.end(10714);
    }

    public static void addNegativeButton$default(DialogConfig dialogConfig, String str, Function1 function1, int i, Object obj) {
        ANRTrace.begin(10715);
        // Bit 0 of the mask means the text was omitted, and bit 1 means the click handler was
        // omitted. For mask 1 the text becomes the cancel string and the given handler is kept;
        // for mask 3 both fall back to defaults.
        if ((i & 1) != 0) {
            str = ViewUtils.getString(ResSTRING.cancel);
        }
        if ((i & 2) != 0) {
            function1 = XDialogDefaultNegativeClick.INSTANCE;
        }
        addNegativeButton(dialogConfig, str, function1);
        ANRTrace.end(10715);
    }

    public static final void addPositiveButton(@NonNull DialogConfig dialogConfig, @NonNull String str, @NonNull Function1<? super DelegateDialogFragment, Unit> function1) {
        ANRTrace.begin(10711);
        Intrinsics.checkParameterIsNotNull(dialogConfig, "$this$PositiveButton");
        Intrinsics.checkParameterIsNotNull(str, "text");
        Intrinsics.checkParameterIsNotNull(function1, "onClick");
        dialogConfig.getButtons().add(new DialogButton(1, str, function1));
        ANRTrace.end(10711);
    }

    public static void addPositiveButton$default(DialogConfig dialogConfig, String str, Function1 function1, int i, Object obj) {
        ANRTrace.begin(10712);
        // Uses the same mask scheme as the negative variant, but the default text is the ok string
        // and the default handler is the positive click.
        if ((i & 1) != 0) {
            str = ViewUtils.getString(ResSTRING.ok);
        }
        if ((i & 2) != 0) {
            function1 = XDialogDefaultPositiveClick.INSTANCE;
        }
        addPositiveButton(dialogConfig, str, function1);
        ANRTrace.end(10712);
    }

    public static final void addProButton(@NonNull DialogConfig dialogConfig, @NonNull String str, @NonNull Function1<? super DelegateDialogFragment, Unit> function1) {
        ANRTrace.begin(10713);
        Intrinsics.checkParameterIsNotNull(dialogConfig, "$this$ProButton");
        Intrinsics.checkParameterIsNotNull(str, "text");
        Intrinsics.checkParameterIsNotNull(function1, "onClick");
        // Kind 2 sets this apart from the positive and negative buttons. It has no $default
        // variant, so both text and handler must be given.
        dialogConfig.getButtons().add(new DialogButton(2, str, function1));
        ANRTrace.end(10713);
    }

    public static final void setTitle(@NonNull DialogConfig dialogConfig, @Nullable String str) {
        ANRTrace.begin(10708);
        Intrinsics.checkParameterIsNotNull(dialogConfig, "$this$Title");
        // Null becomes an empty title, so this helper never passes null to setTitle.
        if (str == null) {
            str = "";
        }
        dialogConfig.setTitle(str);
        ANRTrace.end(10708);
    }

    public static final void showVideoPictureTips(@NonNull DelegateDialogFragment delegateDialogFragment, @NonNull Function1<? super VideoPictureTipsDialogConfig, Unit> function1) {
        ANRTrace.begin(10707);
        Intrinsics.checkParameterIsNotNull(delegateDialogFragment, "$this$VideoPictureTips");
        Intrinsics.checkParameterIsNotNull(function1, "content");
        // Centring is applied before the caller's block runs, so anything the block sets on the
        // config overrides those presets. The delegate is attached only after the block, so it
        // receives the finished config.
        VideoPictureTipsDialogConfig popupCenter = popupCenter(new VideoPictureTipsDialogConfig());
        function1.invoke(popupCenter);
        delegateDialogFragment.setDelegate(new ContentDialogDelegate(delegateDialogFragment, popupCenter));
        ANRTrace.end(10707);
    }

    /**
     * The block runs synchronously on the new fragment, and the fragment is returned without being
     * shown. Showing it is up to the caller, as the show helpers below do.
     */
    @NonNull
    public static final DelegateDialogFragment buildDialog(@NonNull Function1<? super DelegateDialogFragment, Unit> function1) {
        ANRTrace.begin(10706);
        Intrinsics.checkParameterIsNotNull(function1, "content");
        DelegateDialogFragment delegateDialogFragment = new DelegateDialogFragment();
        function1.invoke(delegateDialogFragment);
        ANRTrace.end(10706);
        return delegateDialogFragment;
    }

    @NonNull
    public static final DelegateDialogFragment buildTips(@Nullable String str, @Nullable String str2, @Nullable String str3, @Nullable String str4, boolean z, @DialogStyle int i, @Nullable Function1<? super DelegateDialogFragment, Unit> function1, @Nullable Function1<? super DelegateDialogFragment, Unit> function12) {
        ANRTrace.begin(10698);
        // The builder takes the arguments in a different order than this method. It receives the
        // three strings, then the second callback, then the fourth string, then the first
        // callback, then the style and the flag. Any change here must keep that order.
        DelegateDialogFragment buildDialog = buildDialog(new XDialogTipsBuilder(str, str2, str3, function12, str4, function1, i, z));
        ANRTrace.end(10698);
        return buildDialog;
    }

    public static DelegateDialogFragment buildTips$default(String str, String str2, String str3, String str4, boolean z, int i, Function1 function1, Function1 function12, int i2, Object obj) {
        ANRTrace.begin(10699);
        // Each mask bit marks one omitted argument in declaration order, bits 0 to 7. Omitted
        // strings and callbacks become null, the flag becomes false and the style becomes 2. For
        // example, mask 33 (bits 0 and 5) clears the first string and sets style 2, and leaves the
        // other arguments as passed.
        if ((i2 & 1) != 0) {
            str = null;
        }
        if ((i2 & 2) != 0) {
            str2 = null;
        }
        if ((i2 & 4) != 0) {
            str3 = null;
        }
        if ((i2 & 8) != 0) {
            str4 = null;
        }
        if ((i2 & 16) != 0) {
            z = false;
        }
        if ((i2 & 32) != 0) {
            i = 2;
        }
        if ((i2 & 64) != 0) {
            function1 = null;
        }
        if ((i2 & 128) != 0) {
            function12 = null;
        }
        DelegateDialogFragment buildTips = buildTips(str, str2, str3, str4, z, i, function1, function12);
        ANRTrace.end(10699);
        return buildTips;
    }

    @NonNull
    public static final DelegateDialogFragment createOnlinePopupDialog(@NonNull DialogDataEntity dialogDataEntity, @NonNull Activity activity) {
        ANRTrace.begin(10700);
        Intrinsics.checkParameterIsNotNull(dialogDataEntity, "$this$createOnlinePopupDialog");
        Intrinsics.checkParameterIsNotNull(activity, "ctx");
        // Opens app deep links through the router, any other link in the web page.
        final class XDialogOnlinePopupLinkDispatcher extends Lambda implements Function1 {
            /**
             * Captured at construction so the handler can launch screens from this activity and
             * read the popup's rid when a link is clicked.
             */
            final Activity $ctx;
            final DialogDataEntity $this_createOnlinePopupDialog;

            XDialogOnlinePopupLinkDispatcher(DialogDataEntity entity, Activity ctx) {
                // Arity 1 matches the single link argument the handler receives.
                super(1);
                this.$this_createOnlinePopupDialog = entity;
                this.$ctx = ctx;
            }

            /**
             * Generic Function1 entry point: it casts the argument to String, so a non-string
             * argument throws ClassCastException here, and it returns Unit.
             */
            @Override
            public Object invoke(Object obj) {
                ANRTrace.begin(5668);
                invoke((String) obj);
                Unit unit = Unit.INSTANCE;
                ANRTrace.end(5668);
                return unit;
            }

            public final void invoke(@NonNull String str) {
                ANRTrace.begin(5669);
                Intrinsics.checkParameterIsNotNull(str, "link");
                // The prefix match is case-sensitive because ignoreCase is false. Links without
                // the app scheme open the web page, with the link passed as the url extra.
                if (TextUtils.isEmpty(str) || !StringsKt.startsWith(str, "beautyplus://", false)) {
                    Activity activity = this.$ctx;
                    Intent intent = new Intent();
                    intent.setClass(this.$ctx, WebActivity.class);
                    intent.putExtra("url", str);
                    activity.startActivity(intent);
                } else {
                    // Before routing, the top analytics position model is tagged with the popup's
                    // rid, so what follows is tied to this popup. If there is no top model, the
                    // tag is skipped.
                    PositionModel topModel = SPMManager.Companion.getInstance().getTopModel();
                    if (topModel != null) {
                        topModel.setContent(this.$this_createOnlinePopupDialog.getRid());
                    }
                    // Subscription links cache the click position first, then open the pro screen
                    // with a source string built from a fixed prefix plus the rid. Any other
                    // scheme link is dispatched by the router.
                    if (RouterUriConverter.INSTANCE.isSubscriptionUrl(str)) {
                        SpmCache.INSTANCE.put("source_click_position", "\u5185\u5bb9");
                        ProActivityLauncher.startProWithDeepLink(this.$ctx, "\u9996\u9875\u5f39\u7a97_" + this.$this_createOnlinePopupDialog.getRid(), new RouterEntity(str));
                    } else {
                        RouterDispatcher.INSTANCE.routeString(this.$ctx, str);
                    }
                }
                ANRTrace.end(5669);
            }
        }
        // The popup config comes from the entity itself. The link handler is built with the same
        // entity and activity, so every link in this popup launches from the activity passed here.
        DelegateDialogFragment buildDialog = buildDialog(new XDialogOnlinePopupBuilder(dialogDataEntity, dialogDataEntity.getPopupConfig(),
                new XDialogOnlinePopupLinkDispatcher(dialogDataEntity, activity)));
        ANRTrace.end(10700);
        return buildDialog;
    }

    public static DelegateDialogFragment createOnlinePopupDialog$default(DialogDataEntity dialogDataEntity, Activity activity, int i, Object obj) {
        ANRTrace.begin(10701);
        // Bit 0 set means no activity was given, so the top tracked activity is used. The not-null
        // check throws if the tracker has none, before any dialog is built.
        if ((i & 1) != 0) {
            ActivityStackTracker activityStackManager = ActivityStackTracker.getInstance();
            Intrinsics.checkExpressionValueIsNotNull(activityStackManager, "ActivityStackManager.getInstance()");
            activity = activityStackManager.getTopActivity();
            Intrinsics.checkExpressionValueIsNotNull(activity, "ActivityStackManager.getInstance().topActivity");
        }
        DelegateDialogFragment createOnlinePopupDialog = createOnlinePopupDialog(dialogDataEntity, activity);
        ANRTrace.end(10701);
        return createOnlinePopupDialog;
    }

    @NonNull
    public static final <T extends DialogConfig> T popupBottomSheet(@NonNull T t) {
        ANRTrace.begin(10716);
        Intrinsics.checkParameterIsNotNull(t, "$this$popupBottomSheet");
        // Gravity 80 is Android's Gravity.BOTTOM. The config is changed in place and returned, so
        // the call can be chained or wrapped around a new config.
        t.setAnimation(ResSTYLE.up_down_animation);
        t.setGravity(80);
        t.setPadding(ViewUtils.dpToPx(24));
        t.setWidth(ViewUtils.dpToPx(16));
        t.setHeight(ViewUtils.dpToPx(16));
        t.setOffset(ViewUtils.dpToPx(16));
        ANRTrace.end(10716);
        return t;
    }

    @NonNull
    public static final <T extends DialogConfig> T popupCenter(@NonNull T t) {
        int i;
        int i2;
        ANRTrace.begin(10717);
        Intrinsics.checkParameterIsNotNull(t, "$this$popupCenter");
        t.setAnimation(ResSTYLE.center_zoom_in_animation);
        // Gravity 17 is Gravity.CENTER. As in popupBottomSheet, the same instance is changed in
        // place and returned.
        t.setGravity(17);
        t.setPadding(ViewUtils.dpToPx(24));
        // The shorter screen side is compared with 375 dp converted to pixels. Below that the
        // value is 30 dp, otherwise it is 40 dp.
        if (DeviceUtils.getMinScreenSide() < ViewUtils.dpToPx(375)) {
            i = ViewUtils.dpToPx(30);
        } else {
            i = ViewUtils.dpToPx(40);
        }
        t.setWidth(i);
        // The height uses the same test as the width, so both always get the same value.
        if (DeviceUtils.getMinScreenSide() < ViewUtils.dpToPx(375)) {
            i2 = ViewUtils.dpToPx(30);
        } else {
            i2 = ViewUtils.dpToPx(40);
        }
        t.setHeight(i2);
        ANRTrace.end(10717);
        return t;
    }

    public static final void showAppUpdate() {
        // Builds and shows in one step. The cast relies on DelegateDialogFragment being a
        // BaseDialog, and because the builder is a singleton, every call gets the same setup.
        ANRTrace.begin(10702);
        ((BaseDialog) buildDialog(XDialogAppUpdateBuilder.INSTANCE)).show();
        ANRTrace.end(10702);
    }

    public static final void showNetRetry(@NonNull Function1<? super DelegateDialogFragment, Unit> function1) {
        ANRTrace.begin(10703);
        // The given handler is passed to the retry builder. The dialog is shown at once, so the
        // caller gets no fragment to adjust.
        Intrinsics.checkParameterIsNotNull(function1, "onClick");
        ((BaseDialog) buildDialog(new XDialogNetRetryBuilder(function1))).show();
        ANRTrace.end(10703);
    }

    public static final void showNetError() {
        // Works like showAppUpdate: a fixed builder instance and an immediate show, with no caller
        // input.
        ANRTrace.begin(10704);
        ((BaseDialog) buildDialog(XDialogNetErrorBuilder.INSTANCE)).show();
        ANRTrace.end(10704);
    }

    public static final void showGooglePlayError() {
        // Follows the same pattern as showNetError, with its own builder.
        ANRTrace.begin(10705);
        ((BaseDialog) buildDialog(XDialogGooglePlayErrorBuilder.INSTANCE)).show();
        ANRTrace.end(10705);
    }

    /** Same as {@link #addPositiveButton}. */
    public static void positiveButton(@NonNull DialogConfig dialogConfig, @NonNull String text, @NonNull Function1<? super DelegateDialogFragment, Unit> onClick) {
        // Adds no trace calls of its own; the traced work happens in addPositiveButton.
        addPositiveButton(dialogConfig, text, onClick);
    }

    /** Same as {@link #addNegativeButton}. */
    public static void negativeButton(@NonNull DialogConfig dialogConfig, @NonNull String text, @NonNull Function1<? super DelegateDialogFragment, Unit> onClick) {
        // Like positiveButton, this only forwards, and tracing happens in addNegativeButton.
        addNegativeButton(dialogConfig, text, onClick);
    }

    /** The usual look of a tips dialog: centred, as {@link #popupCenter}. */
    @NonNull
    public static <T extends DialogConfig> T applyDefaultStyle(@NonNull T config) {
        // Returns whatever popupCenter returns: the same instance, with centre gravity, the zoom
        // animation and the size presets.
        return popupCenter(config);
    }
}
