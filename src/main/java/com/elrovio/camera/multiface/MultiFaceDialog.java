/*
 * A full-screen dialog that shows an image with detected face rectangles over it and lets the user
 * pick one face by tapping. Confirming dismisses the dialog and passes the picked index to a
 * FaceSelectCallback; cancelling dismisses it and reports the cancellation. Callers set the data
 * with setFaceData and setFaceParams before show(). Only updateFaceView binds that data to the
 * views, and it does so only once the layout exists and an image URL is set. The current pick
 * lives in selectedValue, which the face-click listener writes and the confirm handler reads.
 */
package com.elrovio.camera.multiface;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.elrovio.beautymain.data.FaceDetectResult;
import com.elrovio.beautyplus.databinding.DialogMontageMultipleFaceBinding;
import com.elrovio.makeup.widget.MakeupMultipleFaceSelectView;
import com.elrovio.util.GlideProxy;
import com.renvozo.core.types.FaceData;
import com.renvozo.library.device2.DeviceUtils;
import com.res.ANRTrace;
import com.res.provider.ResDRAWABLE;
import com.res.provider.ResLAYOUT;
import com.res.provider.ResSTYLE;

import app.settings.PictureQualityPrefs;

public class MultiFaceDialog extends Dialog {
    private DialogMontageMultipleFaceBinding binding;

    private int faceIndex;
    private int faceCount;
    /**
     * Index of the face last clicked. show() resets it to 0, so confirming without any click
     * reports 0.
     */
    private int selectedValue;

    private String imageUrl;
    private FaceData faceData;

    /**
     * Rebuilt from faceData, faceIndex and faceCount on every updateFaceView.
     */
    private FaceDetectResult faceSource;

    private RequestOptions requestOptions;

    private FaceSelectCallback callback;

    public MultiFaceDialog(Context context) {
        super(context, ResSTYLE.fullScreenDialog);

        // Glide options: no disk cache, memory cache allowed, the same placeholder for loading,
        // error and null sources, and fit-center scaled to the size from PictureQualityPrefs.
        requestOptions = (RequestOptions) ((RequestOptions) new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(false))
                .placeholder(ResDRAWABLE.setting_loading_icon_placeholder)
                .error(ResDRAWABLE.setting_loading_icon_placeholder)
                .fallback(ResDRAWABLE.setting_loading_icon_placeholder)
                .fitCenter()
                .override(PictureQualityPrefs.getImageQuality());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ANRTrace.e(7324);
        super.onCreate(savedInstanceState);
        binding = (DialogMontageMultipleFaceBinding) DataBindingUtil.inflate(LayoutInflater.from(getContext()), ResLAYOUT.dialog_montage_multiple_face, null, false);
        setContentView(binding.getRoot());
        // Binds here because show() skips binding on the first show, when the binding is still
        // null.
        updateFaceView();
        ANRTrace.a(7324);
    }

    @Override
    public void show() {
        ANRTrace.e(7328);
        // Resets the pick before rebinding so a previous session's choice is not reported.
        selectedValue = 0;
        // On the first show the binding is null and this does nothing; Dialog.show() then runs
        // onCreate, which binds.
        updateFaceView();
        super.show();
        ANRTrace.a(7328);
    }

    private void updateFaceView() {
        ANRTrace.e(7325);
        // Without both a binding and a non-empty URL, no listeners are attached, so neither button
        // responds.
        if (binding != null && !TextUtils.isEmpty(imageUrl)) {
            GlideProxy.with(getContext()).load(imageUrl).placeholder(ResDRAWABLE.setting_loading_icon_placeholder).into(binding.imageView);
            this.faceSource = new FaceDetectResult(this.faceData, this.faceIndex, this.faceCount);

            binding.multipleFaceSelectView.setNeedShowBlingAnimation(true);
            binding.multipleFaceSelectView.setIsSelectSingleFace(true);
            binding.multipleFaceSelectView.setNormalRectColor(-1);
            binding.multipleFaceSelectView.setSelectedRectColor(-304762);
            binding.multipleFaceSelectView.setShowOkOnlySelected(true);
            // Face rectangles are mapped into screen width by screen height minus 167dp. For
            // example, on a 1080x2340 screen at density 3 that is 1080 by 2340−501 = 1839.
            binding.multipleFaceSelectView.setFaceDataSource(this.faceSource.getMakeupFaceDataArray(DeviceUtils.getScreenWidth(),
                    DeviceUtils.getScreenHeight()  - DeviceUtils.dp2px(167f)));
            binding.multipleFaceSelectView.invalidate();
            binding.multipleFaceSelectView.setOnMultipleFaceSelectListener(new MakeupMultipleFaceSelectView.OnMultipleFaceSelectListener() {
                @Override
                public void onFacesSelected(int[] facesIndexArray) {
                    ANRTrace.e(37767);
                    ANRTrace.a(37767);
                }

                @Override
                public void onFaceClicked(int faceIndex, boolean isSelectSingleFace) {
                    ANRTrace.e(37768);
                    // Qualified with MultiFaceDialog.this because the parameter faceIndex shadows
                    // the field of the same name.
                    MultiFaceDialog.this.selectedValue = faceIndex;
                    ANRTrace.a(37768);
                }
            });
            // Bound through the public onCancel and onConfirm, which delegate to the private
            // handlers below.
            binding.imageButton.setOnClickListener(this::onCancel);
            binding.textView.setOnClickListener(this::onConfirm);
            ANRTrace.a(7325);
        } else {
            ANRTrace.a(7325);
        }
    }

    private void onCancelClicked(View view) {
        ANRTrace.e(7331);
        // The dialog is dismissed before the callback runs, so the callback sees it closed.
        this.dismiss();
        if (this.callback != null) {
            this.callback.onCancelled();
        }
        ANRTrace.a(7331);
    }

    private void onConfirmClicked(View view) {
        ANRTrace.e(7330);
        this.dismiss();
        if (this.callback != null) {
            this.callback.onValueSelected(this.selectedValue);
        }
        ANRTrace.a(7330);
    }

    /**
     * Only stores the values; they take effect at the next show() or onCreate.
     */
    public void setFaceData(String imageUrl, FaceData faceData) {
        ANRTrace.e(7326);
        this.imageUrl = imageUrl;
        this.faceData = faceData;
        ANRTrace.a(7326);
    }

    public void setFaceParams(int faceIndex, int faceCount) {
        ANRTrace.e(7327);
        this.faceIndex = faceIndex;
        this.faceCount = faceCount;
        ANRTrace.a(7327);
    }

    public void setCallback(FaceSelectCallback callback) {
        ANRTrace.e(7329);
        this.callback = callback;
        ANRTrace.a(7329);
    }

    public void onCancel(View view) {
        this.onCancelClicked(view);
    }

    public void onConfirm(View view) {
        this.onConfirmClicked(view);
    }

    public interface FaceSelectCallback {
        void onValueSelected(int value);

        void onCancelled();
    }
}
