package com.elrovio.beautyplus.web;

import android.net.Uri;

import com.elrovio.beautyplus.router.RouterEntity;

/**
 * A page that shows a BeautyPlusWebView (the web activity, the operation ad dialog) and the
 * WebPageHandler that answers its page's script commands and links.
 */
public interface WebPageContract {

    interface WebPageView {
        /** The page finished loading. */
        void onPageStateChanged();

        /** Share info the page set: an image to fetch for the share dialog, at thumbUrl. */
        void onShareCallback(String shareImagePath, String thumbImagePath, String dialogTitle, String thumbUrl);

        /** Shares to the platform the page chose. */
        void onShareImage(String shareDesc, String imageUrl, String referPath, String channelType,
                          int shareToPlatform, String copywritingContent);

        void onSharePlatform(String shareDesc, String imageUrl, String referPath, String channelType);

        void onRouterEntity(RouterEntity routerEntity);

        /** The page failed to load. */
        void onDialogCancel();

        /** Opens uri in the app pkg, or webUrl when that app is missing. */
        void openAppByPackage(String pkg, Uri uri, String webUrl);

        void openUriInBrowser(Uri uri);

        void handleRouterResult(int openResult, Uri intentUri, RouterEntity entity);

        void closePage();

        default void hideLoading() {
            onDismissLoading();
        }

        default void onDismissLoading() {
        }

        void loadUri(Uri uri);

        BeautyPlusWebView getWebView();

        void toggleLoading(boolean loading);

        void openWebPage(String title, String link, boolean isAdvert, String lastPage);

        /** Shows the waiting dialog. */
        void showShareDialog();

        void openIntentUri(Uri uri);

        void loadUrlFromCallback(String url);

        void onLoadingState(boolean show);
    }

    interface WebPagePresenter {
        /** Where the camera opened from the page saved its picture. */
        String getClientSign();

        /** Saves the image at url, once storage may be written. */
        void requestShareImage(String url);

        void onDestroy();
    }
}
