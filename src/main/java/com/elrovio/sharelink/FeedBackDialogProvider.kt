/*
 * Builds the ad-feedback dialog for a share dialog when invoked as a function. Invoking it creates
 * the dialog through AdFeedbackDialogs, passing a callback that holds this provider, so every
 * callback action reaches back to the same shareDialog and its binding, feedback manager and
 * native ad. Submitting feedback or confirming pro membership both release the native ad and hide
 * the ad container.
 */
package com.elrovio.sharelink

import android.app.Dialog
import com.elrovio.beautyplus.adfeedback.AdCallback
import com.elrovio.util.AdFeedbackDialogs
import com.elrovio.util.GoFunctionUtils
import com.elrovio.util.ViewUtils
import com.elrovio.util.delegate.DelegateHolder
import com.elrovio.util.delegate.process.ProLaunchDelegate
import com.res.ANRTrace

class FeedBackDialogProvider(private val shareDialog: ShareDialog) : (() -> Dialog) {
    override fun invoke(): Dialog {
        ANRTrace.begin(33963)
        // apply returns the created dialog unchanged, so the trace ends after creation and the
        // caller gets that same dialog.
        return createDialog().apply {
            ANRTrace.end(33963)
        }
    }

    private fun createDialog(): Dialog {
        ANRTrace.begin(33964)
        return AdFeedbackDialogs.showFeedbackDialog(shareDialog.activity, FeedBackCallback(this)).apply {
            ANRTrace.end(33964)
        }
    }

    class FeedBackCallback(private val dialogHost: FeedBackDialogProvider) : AdCallback {
        override fun onFeedbackSubmitted() {
            ANRTrace.begin(15271)
            // The capture is taken from the container before the native ad is released and the
            // container hidden.
            dialogHost.shareDialog.feedBackManager.captureAndLoad(dialogHost.shareDialog.shareBinding.rlAdContainer)
            dialogHost.shareDialog.releaseNativeAd()
            ViewUtils.gone(dialogHost.shareDialog.shareBinding.rlAdContainer)
            ANRTrace.end(15271)
        }

        override fun onOpenAdsPage() {
            ANRTrace.begin(15270)
            GoFunctionUtils.openAdsPage()
            ANRTrace.end(15270)
        }

        override fun onRemoveAdsClick(adId: String?) {
            ANRTrace.begin(15272)
            // A null builder activity or a null adId skips the dispatch, so the ad stays visible.
            dialogHost.shareDialog.builder.activity?.apply {
                if (adId != null) {
                    // Hide the ad once the user has become a pro member
                    DelegateHolder(this).dispatch(object : ProLaunchDelegate(adId) {
                        override fun onProResult(proMember: Boolean) {
                            ANRTrace.begin(5252)
                            if (proMember) {
                                dialogHost.shareDialog.releaseNativeAd()
                                ViewUtils.gone(dialogHost.shareDialog.shareBinding.rlAdContainer)
                            }
                            ANRTrace.end(5252)
                        }
                    })
                }
            }
            ANRTrace.end(15272)
        }
    }
}
