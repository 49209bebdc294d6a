/*
 * Parses text typed into a pre-release settings screen and switches the app's pre-release
 * configuration. handleMessage dispatches by prefix. A bpsecret: code, while not yet verified, is
 * sent for network verification. mrsecret: keys go to the filter, makeup, sticker and doodle
 * configs, and new:mrsecret goes to the subscription config. Results reach the UI only through
 * showLoading and showToast, whose LiveData objects are created lazily on first read.
 */
package com.elrovio.beautyplus.setting.preenv

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.settings.SubscribeManager
import com.elrovio.beautyfilter.NewFilterConfig
import com.elrovio.beautyfilter.NoStickLiveData
import com.elrovio.camera.ardata.ArRequestTask
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.MakeupConfig
import com.elrovio.studio.doodle.DoodleConfig
import com.elrovio.studio.sticker.StickerConfig
import com.elrovio.util.ResourceUtil
import com.renvozo.library.util.net.NetworkUtils
import com.renvozo.template.feedback.util.PreReleaseConfig
import com.res.ANRTrace
import com.res.provider.ResSTRING
import app.core.context.AppContext

class PreEnvViewModel(application: Application) : AndroidViewModel(application) {

    private val loadingLiveData: Lazy<MutableLiveData<Boolean>> = lazy { MutableLiveData<Boolean>() }

    private val toastLiveData: Lazy<NoStickLiveData<String>> = lazy { NoStickLiveData<String>() }

    private fun getString(resId: Int): String {
        ANRTrace.e(18194)
        val string = ResourceUtil.getString(resId)
        ANRTrace.a(18194)
        return string
    }

    private fun isSecretCode(msg: String): Boolean {
        ANRTrace.e(18195)
        // Once verification is valid, bpsecret: messages no longer match here and fall through
        // handleMessage to the request_error toast.
        val isSecretCode = !PreReleaseConfig.isVerifiedAndValid() && msg.startsWith("bpsecret:")
        ANRTrace.a(18195)
        return isSecretCode
    }

    private fun verifySecret(msg: String) {
        ANRTrace.e(18196)

        if (!NetworkUtils.isNetworkAvailable(AppContext.getContext())) {
            // Uses setValue, so verifySecret must be called on the main thread; the callback below
            // posts instead, which works from any thread.
            showToast.value = getString(ResSTRING.error_network)
            ANRTrace.a(18196)
            return
        }

        showLoading.value = true
        // Everything after the first colon is the code, e.g. "bpsecret:abc" yields "abc"; the
        // prefix check guarantees a colon exists.
        val startIndex = msg.indexOf(":")
        val secretCode = msg.substring(startIndex + 1)
        PreReleaseConfig.verifyPreReleasePassword(AppContext.getContext(), secretCode, object : PreReleaseConfig.VerifyCallback {
            override fun onFinish() {
                ANRTrace.e(4119)
                showLoading.postValue(false)
                // Only a valid verification starts an ArRequestTask and shows the confirmation;
                // any other outcome shows request_error.
                if (PreReleaseConfig.isVerifiedAndValid()) {
                    ArRequestTask(AppContext.getContext()).execute()
                    showToast.postValue(getString(ResSTRING.pre_verify_auto_reply))
                } else {
                    showToast.postValue(getString(ResSTRING.request_error))
                }
                ANRTrace.a(4119)
            }
        })
        ANRTrace.a(18196)
    }

    val showLoading: MutableLiveData<Boolean>
        get() {
            ANRTrace.e(18192)
            val liveData = loadingLiveData.value
            ANRTrace.a(18192)
            return liveData
        }

    val showToast: NoStickLiveData<String>
        get() {
            ANRTrace.e(18193)
            val liveData = toastLiveData.value
            ANRTrace.a(18193)
            return liveData
        }

    fun handleMessage(msg: String) {
        ANRTrace.e(18197)
        if (isSecretCode(msg)) {
            verifySecret(msg)
            ANRTrace.a(18197)
            return
        }
        // The whole message, prefix included, is stored as the key in each config.
        if (msg.startsWith("mrsecret:")) {
            NewFilterConfig.setPreReleaseKey(msg)
            MakeupConfig.INSTANCE.setPreRelease(msg)
            StickerConfig.setPreReleaseKey(msg)
            DoodleConfig.INSTANCE.setPreReleaseKey(msg)
            showToast.value = getString(ResSTRING.pre_verify_auto_reply)
        } else if (msg.startsWith("new:mrsecret")) {
            SubscribeManager.setPreReleaseSubsConfig(msg)
            showToast.value = getString(ResSTRING.pre_verify_auto_reply)
        } else {
            showToast.value = getString(ResSTRING.request_error)
        }

        ANRTrace.a(18197)
    }
}
