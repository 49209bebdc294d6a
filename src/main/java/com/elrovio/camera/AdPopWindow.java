/*
 * Builds a pop-up style ad window through a fluent builder that mirrors AdDialog's. Options, the
 * ad and the listeners are stored on the builder. create() inflates the pop-window layout, keeps
 * its native ad view, wires a close button and a report control, and returns a sized dialog. The
 * outer AdPopWindow type only forwards its constructors to Dialog; create() returns an AdDialog
 * themed with the pop-window style. showAd() renders only after create() has stored the ad view,
 * so setNativeAd, create and showAd must run in that order for the ad to appear.
 */
package com.elrovio.camera;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.elrovio.widget.PressImageView;
import com.renvozo.hwbusinesskit.core.ad.NativeAd;
import com.renvozo.hwbusinesskit.core.widget.NativeAdView;
import com.renvozo.library.device2.DeviceUtils;
import com.res.ANRTrace;
import com.res.provider.ResID;
import com.res.provider.ResLAYOUT;
import com.res.provider.ResSTYLE;

/**
 * The constructors only forward to Dialog; the builder below does not create this class.
 */
public class AdPopWindow extends Dialog {

    public AdPopWindow(@NonNull Context context) {
        super(context);
    }

    public AdPopWindow(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    public static class AdPopWindowBuilder {
        private Context context;
        private boolean cancelable = true;
        /**
         * Defaults: cancelable is true and canceledOnTouchOutside is false. styleRes starts at 0,
         * which create() replaces with the pop-window style.
         */
        private boolean canceledOnTouchOutside;

        private int styleRes;
        private DialogInterface.OnDismissListener dismissListener;

        private NativeAd nativeAd;
        /**
         * Null until create() finds the view, which keeps showAd() and the report callback from
         * using it earlier.
         */
        private NativeAdView adView;

        private AdActionListener listener;

        public AdPopWindowBuilder(Context context) {
            this.context = context;
        }

        /**
         * 设置点击背景是否可以取消
         * Sets whether this dialog is canceled when touched outside the window's
         * bounds. If setting to true, the dialog is set to be cancelable if not
         * already set.
         *
         * @param canceledOnTouchOutside "Whether the dialog should be canceled when touched outside
         *                               the window."
         */
        public AdPopWindowBuilder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            ANRTrace.enter(19465);
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            ANRTrace.exit(19465);
            return this;
        }

        /**
         * 设置是否可以取消
         * Sets whether this dialog is cancelable with the {@link KeyEvent#KEYCODE_BACK BACK} key.
         *
         * @param cancelable 是否可以取消
         */
        public AdPopWindowBuilder setCancelable(boolean cancelable) {
            ANRTrace.enter(19466);
            this.cancelable = cancelable;
            ANRTrace.exit(19466);
            return this;
        }

        /**
         * 设置广告对象
         */
        public AdPopWindowBuilder setNativeAd(NativeAd ad) {
            ANRTrace.enter(19467);
            this.nativeAd = ad;
            ANRTrace.exit(19467);
            return this;
        }

        /**
         *  设置Dialog 取消监听
         */
        public AdPopWindowBuilder setOnDismissListener(DialogInterface.OnDismissListener listener) {
            ANRTrace.enter(19469);
            this.dismissListener = listener;
            ANRTrace.exit(19469);
            return this;
        }

        /**
         * 设置广告事件监听
         *
         * @param listener 监听器
         */
        public AdPopWindowBuilder setListener(AdActionListener listener) {
            ANRTrace.enter(19468);
            this.listener = listener;
            ANRTrace.exit(19468);
            return this;
        }

        /**
         * 设置Dialog 样式
         */
        public AdPopWindowBuilder setStyleRes(int styleRes) {
            ANRTrace.enter(19464);
            this.styleRes = styleRes;
            ANRTrace.exit(19464);
            return this;
        }

        /**
         * 展示广告
         */
        public void showAd() {
            ANRTrace.enter(19471);
            // Skipped without any signal when either the ad or the view from create() is missing.
            if (null != nativeAd && adView != null) {
                nativeAd.show(adView);
            }
            ANRTrace.exit(19471);
        }

        /**
         * 创建Dialog 对象
         */
        public AdDialog create() {
            ANRTrace.enter(19470);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Non-positive values, including the unset 0, fall back to ResSTYLE.advertPopWindow.
            // The fallback is stored, so repeated create() calls keep it.
            if (styleRes <= 0) {
                styleRes = ResSTYLE.advertPopWindow;
            }
            AdDialog adDialog = new AdDialog(context, styleRes);
            adDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            // Because setCancelable comes last, passing false here also turns off outside-touch
            // cancelling, whatever was set before.
            adDialog.setCancelable(cancelable);
            adDialog.setOnDismissListener(dismissListener);
            View viewLayout = inflater.inflate(ResLAYOUT.camera_advert_pop_window, null, false);
            // Unlike in AdDialog, the ad container here is looked up under ResID.nativeAdView. It
            // is kept on the builder for showAd() and notifyAdClicked().
            adView = viewLayout.findViewById(ResID.nativeAdView);

            PressImageView reportSetting = viewLayout.findViewById(ResID.piv_report_enter);
            reportSetting.setOnClickListener(v -> notifyAdClicked(v));
            ImageButton ibClose = viewLayout.findViewById(ResID.iv_cancel);
            // This is the only dismiss control wired in this layout. It closes the dialog, which
            // fires any dismiss listener, and then destroys the ad.
            ibClose.setOnClickListener(v -> dismissOnClose(adDialog, v));

            adDialog.setContentView(viewLayout);
            // The width comes from getMinScreenSide() and the height from getMaxScreenSide(). The
            // attributes are written back so the window applies them.
            WindowManager.LayoutParams lp = adDialog.getWindow().getAttributes();
            lp.width = DeviceUtils.getMinScreenSide();
            lp.height = DeviceUtils.getMaxScreenSide();
            adDialog.getWindow().setAttributes(lp);
            ANRTrace.exit(19470);
            return adDialog;
        }

        /**
         * 点击关闭按钮
         *
         * @param dialog 弹框对象
         * @param view   点击源
         */
        private void dismissOnClose(AdDialog dialog, View view) {
            ANRTrace.enter(19472);
            dialog.dismiss();
            nativeAd.destroy();
            ANRTrace.exit(19472);
        }

        /**
         * 点击举报入口
         *
         * @param view 点击源
         */
        private void notifyAdClicked(View view) {
            ANRTrace.enter(19473);
            // A report tap is dropped when no listener is set. Otherwise the listener gets the
            // stored ad view, not the tapped button.
            if (listener != null) {
                listener.onFeedbackClick(adView);
            }
            ANRTrace.exit(19473);
        }

    }


}
