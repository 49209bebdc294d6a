/*
 * Shows a native ad in a dialog that is built through a fluent builder and sized from the screen's
 * sides. The builder collects options, an ad and listeners. create() inflates the ad layout,
 * stores the ad container it finds, wires the close, cancel and report controls, and returns the
 * sized dialog. showAd() can only render after create() has stored that container, so the working
 * order is setNativeAd, then create, then showAd. Both dismiss controls dismiss the dialog and
 * then destroy the ad. The report control forwards the ad container to the action listener.
 */
package com.elrovio.camera;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.elrovio.widget.PressImageView;
import com.elrovio.widget.dialog.BaseDialog;
import com.renvozo.hwbusinesskit.core.ad.NativeAd;
import com.renvozo.hwbusinesskit.core.widget.NativeAdView;
import com.renvozo.library.device2.DeviceUtils;
import com.res.ANRTrace;
import com.res.provider.ResID;
import com.res.provider.ResLAYOUT;
import com.res.provider.ResSTYLE;

/**
 * The constructors only pass through to BaseDialog; AdDialogBuilder.create() uses the themed one.
 */
public class AdDialog extends BaseDialog {

    public AdDialog(@NonNull Context context) {
        super(context);
    }

    public AdDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    public static class AdDialogBuilder {
        private Context context;
        /**
         * Defaults: cancelable is true, canceledOnTouchOutside is false, and styleRes is 0, which
         * create() replaces with the default ad dialog style.
         */
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside;

        private int styleRes;
        private DialogInterface.OnDismissListener dismissListener;

        private NativeAd nativeAd;
        /**
         * Assigned only by create() and null until then, so showAd() does nothing before the
         * dialog is created.
         */
        private NativeAdView adView;

        private AdActionListener listener;

        public AdDialogBuilder(Context context) {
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
        public AdDialogBuilder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            ANRTrace.enter(18658);
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            ANRTrace.exit(18658);
            return this;
        }

        /**
         * 设置是否可以取消
         * Sets whether this dialog is cancelable with the {@link KeyEvent#KEYCODE_BACK BACK} key.
         *
         * @param cancelable 是否可以取消
         */
        public AdDialogBuilder setCancelable(boolean cancelable) {
            ANRTrace.enter(18659);
            this.cancelable = cancelable;
            ANRTrace.exit(18659);
            return this;
        }

        /**
         * 设置广告对象
         */
        public AdDialogBuilder setNativeAd(NativeAd ad) {
            ANRTrace.enter(18660);
            this.nativeAd = ad;
            ANRTrace.exit(18660);
            return this;
        }

        /**
         *  设置Dialog 取消监听
         */
        public AdDialogBuilder setOnDismissListener(DialogInterface.OnDismissListener listener) {
            ANRTrace.enter(18661);
            this.dismissListener = listener;
            ANRTrace.exit(18661);
            return this;
        }

        /**
         * 设置广告事件监听
         *
         * @param listener 监听器
         */
        public AdDialogBuilder setListener(AdActionListener listener) {
            ANRTrace.enter(18662);
            this.listener = listener;
            ANRTrace.exit(18662);
            return this;
        }

        /**
         * 设置Dialog 样式
         */
        public AdDialogBuilder setStyleRes(int styleRes) {
            ANRTrace.enter(18657);
            this.styleRes = styleRes;
            ANRTrace.exit(18657);
            return this;
        }

        /**
         * 展示广告
         */
        public void showAd() {
            ANRTrace.enter(18664);
            // Does nothing unless an ad was supplied and create() has already found the container
            // view.
            if (null != nativeAd && adView != null) {
                nativeAd.show(adView);
            }
            ANRTrace.exit(18664);
        }

        /**
         * 创建Dialog 对象
         */
        public AdDialog create() {
            ANRTrace.enter(18663);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Any non-positive value, including the unset default of 0, falls back to
            // ResSTYLE.advertDialog. The field itself is overwritten, so later create() calls
            // reuse that style.
            if (styleRes <= 0) {
                styleRes = ResSTYLE.advertDialog;
            }
            AdDialog adDialog = new AdDialog(context, styleRes);
            adDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            // setCancelable runs after setCanceledOnTouchOutside, so a false cancelable value
            // wins. Android's Dialog only cancels on an outside touch while it is cancelable.
            adDialog.setCancelable(cancelable);
            adDialog.setOnDismissListener(dismissListener);
            // Inflated with no parent; the dialog becomes the view's container through
            // setContentView below.
            View viewLayout = inflater.inflate(ResLAYOUT.camera_advert_dialog, null, false);
            // Kept on the builder so that showAd() and the report callback use this view. A second
            // create() call replaces it with the newer dialog's container.
            adView = viewLayout.findViewById(ResID.ll_ad_container);

            ImageView cancelIv = viewLayout.findViewById(ResID.iv_cancel);
            RelativeLayout closeRl = viewLayout.findViewById(ResID.rl_cancle);
            // Both the close area and the cancel icon dismiss the dialog first, which fires any
            // dismiss listener, and then destroy the ad.
            closeRl.setOnClickListener(v -> dismissOnClose(adDialog, v));


            cancelIv.setOnClickListener(v -> dismissOnCancel(adDialog, v));

            PressImageView reportSetting = viewLayout.findViewById(ResID.piv_report_enter);
            reportSetting.setOnClickListener(v -> notifyAdClicked(v));
            adDialog.setContentView(viewLayout);
            // The window attributes are read, given a width from getMinScreenSide() and a height
            // from getMaxScreenSide(), and written back with setAttributes so the window takes the
            // new size.
            WindowManager.LayoutParams lp = adDialog.getWindow().getAttributes();
            lp.width = DeviceUtils.getMinScreenSide();
            lp.height = DeviceUtils.getMaxScreenSide();
            adDialog.getWindow().setAttributes(lp);
            ANRTrace.exit(18663);
            return adDialog;
        }

        /**
         * 点击关闭按钮
         *
         * @param dialog 弹框对象
         * @param view   点击源
         */
        private void dismissOnClose(AdDialog dialog, View view) {
            ANRTrace.enter(18667);
            dialog.dismiss();
            // The ad is destroyed after dismissal is requested, and the same order is used on both
            // dismiss paths.
            nativeAd.destroy();
            ANRTrace.exit(18667);
        }

        /**
         * 点击取消按钮
         *
         * @param dialog 弹框对象
         * @param view   点击源
         */
        private void dismissOnCancel(AdDialog dialog, View view) {
            ANRTrace.enter(18666);
            dialog.dismiss();
            nativeAd.destroy();
            ANRTrace.exit(18666);
        }

        /**
         * 点击举报入口
         *
         * @param view 点击源
         */
        private void notifyAdClicked(View view) {
            ANRTrace.enter(18665);
            // With no listener the report tap is ignored. With one, the listener receives the ad
            // container, not the view that was tapped.
            if (listener != null) {
                listener.onFeedbackClick(adView);
            }
            ANRTrace.exit(18665);
        }

    }


}
