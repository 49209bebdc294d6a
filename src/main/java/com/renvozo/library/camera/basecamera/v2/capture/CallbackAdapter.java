package com.renvozo.library.camera.basecamera.v2.capture;

import android.media.MediaRecorder;
import app.net.ParamGetRequest;
import com.elrovio.camera.VideoSegmentManager;
import com.elrovio.material.ImageSegmentExecutor;
import com.elrovio.repository.child.makeup.MakeupMaterial;
import java.util.HashMap;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import com.elrovio.beautyplus.router.RouterEntity;
import com.elrovio.beautyplus.web.BeautyPlusWebView;

import com.renvozo.library.camera.basecamera.v2.AfResultWaiter;

public class CallbackAdapter {

    public static class Function1 {

        public Unit invoke(ImageSegmentExecutor.ProgressEntity progressEntity) {
            return null;
        }

        public Unit invoke(ParamGetRequest paramGetRequest) {
            return null;
        }

        public Unit invoke(HashMap<String, Object> hashMap) {
            return null;
        }

        public Object invoke(Object obj) {
            return null;
        }

        public Unit invoke(VideoSegmentManager.Segment videoSession) {
            return null;
        }

        public Unit invoke(MediaRecorder mediaRecorder) {
            return null;
        }

        public Unit invoke(Integer num) {
            return null;
        }

        public Unit invoke(Boolean previewing) {
            return null;
        }

        public Unit invoke(MakeupMaterial material) {
            return null;
        }
    }

    public static class BaseDialog {

        public void bindDelegate() {
        }

        public int getDialogTheme() {
            return 0;
        }

        public int getLayoutId() {
            return 0;
        }

        public void initViews() {
        }

        public void onDismiss(DialogInterface dialog) {
        }

        public void dismiss() {
        }

        public void onPageStateChanged() {
        }

        public void onShareCallback(String success, String message, String platform, String extra) {
        }

        public void openUriInBrowser(Uri uri) {
        }

        public void onRouterEntity(RouterEntity entity) {
        }

        public void handleRouterResult(int state, Uri uri, RouterEntity entity) {
        }

        public void openIntentUri(Uri uri) {
        }

        public void toggleLoading(boolean show) {
        }

        public void loadUri(Uri uri) {
        }

        public void showShareDialog() {
        }

        public void onDismissLoading() {
        }

        public void openWebPage(String url, String from, boolean needUrlEncode, String extra) {
        }

        public void onSharePlatform(String callback, String json, String platform, String extra) {
        }

        public void onDialogCancel() {
        }

        public void loadUrlFromCallback(String url) {
        }

        public void openAppByPackage(String url, Uri uri, String action) {
        }

        public BeautyPlusWebView getWebView() {
            return null;
        }

        public void closePage() {
        }

        public void onLoadingState(boolean waiting) {
        }

        public void onShareImage(String callback, String json, String platform, String extra, int num, String p) {
        }

        public void dismissAllowingStateLoss() {
        }

        public void onDestroy() {
        }

        public void onDestroyView() {
        }

        public void initView() {
        }

        public int getAnimationStyle() {
            return 0;
        }

        public int getDialogStyle() {
            return 0;
        }

        public void setupContent() {
        }

        public int getLayoutResId() {
            return 0;
        }

        public void onCreate(Bundle savedInstanceState) {
        }

        public void onPause() {
        }

        public void onResume() {
        }

        public void onViewCreated(View view, Bundle savedInstanceState) {
        }

        public void bindView() {
        }

        public void setupViews() {
        }
    }

    public static Object wrap(AfResultWaiter afResultWaiter) {
        return null;
    }
}
