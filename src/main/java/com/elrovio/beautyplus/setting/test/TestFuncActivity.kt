/*
 * Runs a debug screen of test switches and shortcuts. Each switch is seeded from AppSettings or
 * SubscribeManager, and a listener writes its new state back; click handlers open other screens,
 * web pages or an app deep link. Counting and background work go to TestFuncViewModel, whose
 * LiveData streams are observed here and turned into toasts, label text or switch flips. onCreate
 * sets the content view before observeViewModel and initViews, since both look up views by id. The
 * discount time typed into the edit field is saved only when the activity stops.
 */
package com.elrovio.beautyplus.setting.test

import android.Manifest
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.elrovio.beautyfilter.NewFilterConfig
import com.elrovio.beautyfilter.NoStickLiveData
import com.elrovio.beautyplus.BaseActivity
import com.elrovio.beautyplus.R
import com.elrovio.beautyplus.router.RouterDispatcher
import com.elrovio.beautyplus.setting.abtest.ABTestSettingActivity
import com.elrovio.beautyplus.setting.widget.SwitchView
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ArGroupDownloader
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.look.LookConfig
import com.elrovio.camera.xcamera.widget.CameraSwitchButton
import com.elrovio.repository.XRepository
import com.elrovio.studio.doodle.DoodleConfig
import com.elrovio.studio.sticker.StickerConfig
import com.elrovio.util.GoFunctionUtils
import com.elrovio.util.delegate.DelegateHolder
import com.elrovio.util.delegate.process.SdCardTreeDelegate
import com.elrovio.util.permission.PermissionCallback
import com.elrovio.util.permission.PermissionRequest
import com.elrovio.util.permission.PermissionResult
import com.elrovio.widget.title.BackTitleItem
import com.elrovio.widget.title.XTitleBar
import com.renvozo.library.util.Debug.Debug
import com.renvozo.mtlab.beautyplus.utils.MeituCrashUtil
import com.nordadex.uichecker.UiCheckerInit
import app.settings.AppSettings
import app.settings.ArMaterialConfig
import app.settings.SubscribeManager
import app.toast.ToastUtils
import app.core.context.AppContext

class TestFuncActivity : BaseActivity(), View.OnClickListener {

    /**
     * Lazy, so the view model is fetched on first use from an activity that already exists.
     * ViewModelProviders scopes it to this activity, so every handler below talks to the same
     * instance.
     */
    private val viewModelLazy = lazy() {
        ViewModelProviders.of(this).get(TestFuncViewModel::class.java)!!
    }

    /**
     * Asks ActivityManager to erase this app's own user data, the same as clearing it from system
     * settings.
     */
    private fun clearAppUserData() {
        val activityManager = AppContext.getContext()!!.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        activityManager.clearApplicationUserData()
    }

    private fun getViewModel(): TestFuncViewModel {
        return viewModelLazy.value
    }

    /**
     * A single shared object that keeps no state, so it can be registered again by any activity
     * instance. A negative count means nothing was consumed. Zero or more counts as success, so 0
     * shows "Count = 0" and -1 shows the nothing-to-consume toast.
     */
    object ConsumeObserver : Observer<Int> {
        private fun showConsumeResult(consumeCount: Int) {
            if (consumeCount >= 0) {
                ToastUtils.postShortFormatted("Consume Success.\nCount = $consumeCount")
            } else ToastUtils.postShortFormatted("Nothing to consumeAsync.")
        }

        override fun onChanged(consumeCount: Int) {
            showConsumeResult(consumeCount!!)
        }
    }

    /**
     * Shows one toast when generation starts (true) and another when it ends (false).
     */
    object FileGenerateObserver : Observer<Boolean> {
        private fun showFileGenerateState(isGenerating: Boolean) {
            if (isGenerating) ToastUtils.postShortFormatted("开始生成文件...") else ToastUtils.postShortFormatted("文件生成结束.")
        }

        override fun onChanged(isGenerating: Boolean) {
            showFileGenerateState(isGenerating!!)
        }
    }

    /**
     * Called once from onCreate. Every observer is bound to this activity's lifecycle, so delivery
     * follows the activity's state.
     */
    private fun observeViewModel() {
        // Consume Observable.
        getViewModel().apply {
            consumeData.observe(this@TestFuncActivity, ConsumeObserver)
            dialogEvent.observe(this@TestFuncActivity, FileGenerateObserver)

            // 开启弹窗调试-观察者，当弹窗调试有正向计数时，改为展示数字，没有时，才实际操作弹窗调试的开关值
            switchCrashDebugState.observeWithVersion(this@TestFuncActivity, object : NoStickLiveData.VersionedObserver<Int?>() {
                // The value is the number of taps still needed. Null is ignored. For example,
                // values 4, 3, 2 and 1 only rewrite the label, and 0 or below flips the switch.
                override fun onValue(value: Int?) {
                    if (value == null) {
                        return
                    }
                    if (value > 0) {
                        findViewById<TextView>(R.id.vTvCrashDebug).text = "闪退弹窗（再点文字${value}次以开启/关闭）"
                    } else {
                        // The label goes back to the five-tap text, and the switch state is
                        // flipped from its current value and saved. The switch is disabled in
                        // initViews, so this countdown is the only way it changes.
                        findViewById<TextView>(R.id.vTvCrashDebug).text = "闪退弹窗（再点文字5次以开启/关闭）"
                        val crashDebugSwitchView = findViewById<SwitchView>(R.id.crashDebug)
                        crashDebugSwitchView.isOpened = !findViewById<SwitchView>(R.id.crashDebug).isOpened
                        AppSettings.setCrashDebug(crashDebugSwitchView.isOpened)
                    }
                }
            })
            switchCppCrashDebugState.observeWithVersion(this@TestFuncActivity, object : NoStickLiveData.VersionedObserver<Int?>() {
                // Same countdown as the crash switch, but reaching zero does not toggle anything:
                // it calls MeituCrashUtil.createCrash. The label is not reset on that path.
                override fun onValue(value: Int?) {
                    if (value == null) {
                        return
                    }
                    if (value > 0) {
                        findViewById<TextView>(R.id.vTvCppCrashDebug).text = "闪退弹窗（再点文字${value}次以开启/关闭）"
                    } else {
                        MeituCrashUtil.createCrash()
                    }
                }
            })

            // SO 丢失调试
            switchSoMissState.observeWithVersion(this@TestFuncActivity, object : NoStickLiveData.VersionedObserver<Int?>() {
                // Mirrors the crash-dialog countdown: positive values update the label, and zero
                // or below resets the text, flips the disabled soMissDebug switch and saves it
                // with setDebugMissSo.
                override fun onValue(value: Int?) {
                    if (value == null) {
                        return
                    }
                    if (value > 0) {
                        findViewById<TextView>(R.id.vTvSoMissDebug).text = "SO 丢失（再点文字${value}次以开启/关闭）"
                    } else {
                        findViewById<TextView>(R.id.vTvSoMissDebug).text = "SO 丢失（再点文字5次以开启/关闭）"
                        val soMissDebugSwitchView = findViewById<SwitchView>(R.id.soMissDebug)
                        soMissDebugSwitchView.isOpened = !findViewById<SwitchView>(R.id.soMissDebug).isOpened
                        AppSettings.setDebugMissSo(soMissDebugSwitchView.isOpened)
                    }
                }
            })

            // Inside apply, this is the view model, so the view model itself is added as an
            // observer of the activity's lifecycle.
            lifecycle.addObserver(this)
        }
    }

    /**
     * Each switch gets its stored state before its listener is attached, so seeding the initial
     * value never reaches the listener.
     */
    private fun initViews() {
        findViewById<TextView>(R.id.vTvConsume).setOnClickListener(this)
        findViewById<TextView>(R.id.vTvClear).setOnClickListener(this)
        findViewById<TextView>(R.id.vTvABTest).setOnClickListener(this)
        findViewById<TextView>(R.id.vTvBugKiller).setOnClickListener(this)

        findViewById<XTitleBar>(R.id.xtb).addLeftItem(object : BackTitleItem() {
            override fun onItemClick(v: View?) {
                finish()
            }
        })
        findViewById<LinearLayout>(R.id.llUrlJump).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llOneThingInTheEnd).setOnClickListener(this)
        findViewById<SwitchView>(R.id.vSwitchDebugEffectTool).run {
            isOpened = AppSettings.isDebugEffectTool(context)
            // Writes the new state straight to AppSettings, using the switch's own context.
            setOnStateChangedListener { _, flag ->
                AppSettings.setDebugEffectTool(
                        context,
                        flag
                )
            }
        }
        // Disabled so a direct tap cannot change it. Only the tap countdown on vTvCrashDebug flips
        // it.
        findViewById<SwitchView>(R.id.crashDebug).run {
            isEnabled = false
            isOpened = AppSettings.isCrashDebug()
        }

        // Each tap counts down; the switch toggles once the count reaches zero
        findViewById<TextView>(R.id.vTvCrashDebug).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                getViewModel().decrementCrashCount()
            }
        })

        // Opens DialogTestActivity with an explicit class intent. The clicked view is not used.
        findViewById<RelativeLayout>(R.id.ll_dialog).setOnClickListener { v ->
            val it = Intent()
                .setClass(this@TestFuncActivity, DialogTestActivity::class.java)
            startActivity(it)
        }
        // Disabled like the crash switch. Only the countdown on vTvSoMissDebug toggles it.
        findViewById<SwitchView>(R.id.soMissDebug).run {
            isEnabled = false
            isOpened = AppSettings.isDebugMissSo()
        }
        findViewById<TextView>(R.id.vTvSoMissDebug).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                getViewModel().decrementSoMissCount()
            }
        })
        // Each tap lowers the native-crash countdown that the switchCppCrashDebugState observer
        // watches.
        findViewById<TextView>(R.id.vTvCppCrashDebug).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                getViewModel().decrementCppCrashCount()
            }
        })
        findViewById<SwitchView>(R.id.vSwitchTestPrintFaceInfos).run {
            isOpened = AppSettings.isPrintFaceInfos(context)
            // The listener keeps the switch so it can reach a context. The switch argument passed
            // to onStateChanged is ignored.
            setOnStateChangedListener(PrintFaceInfosListener(this))
        }
        findViewById<SwitchView>(R.id.vSwitchArDownload).run {
            isOpened = AppSettings.isArDownloaded(context)
            setOnStateChangedListener(ArDownloadListener(this))
        }
        findViewById<SwitchView>(R.id.vSwitchFormalHomeDuration).run {
            isOpened = AppSettings.isHomeDurationEnabled(context)
            setOnStateChangedListener { _, flag ->
                AppSettings.setHomeDurationEnabled(context, flag)
            }
        }
        findViewById<SwitchView>(R.id.vSwitchCameraEffeckCheck).run {
            isOpened = AppSettings.isCameraEffectCheck(context)
            setOnStateChangedListener { _, flag ->
                AppSettings.setCameraEffectCheck(context, flag)
            }
        }
        // Several switches share one listener instance each, taken from the listener class's
        // instance field.
        findViewById<SwitchView>(R.id.vSwitchFirebaseEventOutput).run {
            isOpened = AppSettings.isFirebaseOutput()
            setOnStateChangedListener(FirebaseOutputSwitchListener.instance)
        }
        findViewById<SwitchView>(R.id.vSwitchUIChecker).run {
            isOpened = AppSettings.isUiCheckerSwitchOn()
            setOnStateChangedListener(object : SwitchView.OnStateChangedListener {
                // Turning the switch on first asks for READ_EXTERNAL_STORAGE. Only when that is
                // granted are UiCheckerInit and the stored setting enabled. A denial turns both
                // off and puts the switch back to closed. Only one permission is requested, so the
                // first result is the one that matters. Turning it off needs no permission.
                override fun onStateChanged(switchView: SwitchView, open: Boolean) {
                    if (open) {
                        PermissionRequest(this@TestFuncActivity).addPermissions(Manifest.permission.READ_EXTERNAL_STORAGE).requestAll(object : PermissionCallback {
                            override fun onPermissionResult(permissionResults: List<PermissionResult>) {
                                val readPermission = permissionResults[0]
                                if (readPermission.isSuccess) {
                                    UiCheckerInit.setDebugEnabled(true)
                                    AppSettings.setUiCheckerSwitch(true)
                                } else {
                                    UiCheckerInit.setDebugEnabled(false)
                                    AppSettings.setUiCheckerSwitch(false)
                                    findViewById<SwitchView>(R.id.vSwitchUIChecker).run {
                                        isOpened = false
                                    }
                                }
                            }
                        })
                    } else {
                        UiCheckerInit.setDebugEnabled(false)
                        AppSettings.setUiCheckerSwitch(false)
                    }
                }
            })
        }
        findViewById<SwitchView>(R.id.vSwitchDiscount).run {
            isOpened = AppSettings.isShowDiscount()
            setOnStateChangedListener(DiscountSwitchListener.instance)
        }
        findViewById<SwitchView>(R.id.vSwitchFilterDataSource).run {
            isOpened = AppSettings.isFilterSource()
            setOnStateChangedListener(FilterDataSourceSwitchListener.instance)
        }
        findViewById<SwitchView>(R.id.vSwitchProductCenterDebug).run {
            isOpened = AppSettings.isTestMaterialEnvironment()
            setOnStateChangedListener(object : SwitchView.OnStateChangedListener {
                // The environment flag is stored first. Then the look update value and the
                // sticker, doodle and filter request tags are set to empty, the XRepository cache
                // is reset, the AR update tag is blanked and every downloaded AR material is
                // deleted.
                override fun onStateChanged(switchView: SwitchView?, open: Boolean) {
                    AppSettings.setTestMaterialEnvironment(open)
                    (LookConfig.getInstanceHolder().value as LookConfig).setUpdateValue("")
                    StickerConfig.setRequestTag("")
                    DoodleConfig.INSTANCE.setRequestTag("")
                    NewFilterConfig.setRequestTag("")
                    XRepository.INSTANCE.resetCache()
                    ArMaterialConfig.setHttpDataUpdateTag(this@TestFuncActivity, "")
                    ArGroupDownloader.getInstance().deleteAllArMaterials()
                }
            })
        }
        // Unlike the face-info and AR-download listeners, this listener is given the activity, not
        // the switch.
        findViewById<SwitchView>(R.id.svScanArPerformance).run {
            isOpened = AppSettings.isScanArPerformance()
            setOnStateChangedListener(ScanArPerformanceListener(this@TestFuncActivity))
        }

        // The subscription switches are set without animation from SubscribeManager, and the
        // new-user ones from AppSettings. Their listeners are attached only after that, so seeding
        // runs before any listener is set.
        findViewById<CameraSwitchButton>(R.id.sw_proxy).setOpenWithoutAnimation(SubscribeManager.isProxySubValid())
        findViewById<CameraSwitchButton>(R.id.sw_fake).setOpenWithoutAnimation(SubscribeManager.isFakeSubValid())
        findViewById<CameraSwitchButton>(R.id.sw_proxy).setOnSwitchListener(ProxySubSwitchListener())
        findViewById<CameraSwitchButton>(R.id.sw_fake).setOnSwitchListener(FakeSubSwitchListener())
        findViewById<CameraSwitchButton>(R.id.sw_new_user_proxy).setOpenWithoutAnimation(AppSettings.isProxyNewUser())
        findViewById<CameraSwitchButton>(R.id.sw_fake_new_user).setOpenWithoutAnimation(AppSettings.isFakeNewUser())
        findViewById<CameraSwitchButton>(R.id.sw_new_user_proxy).setOnSwitchListener(NewUserProxySwitchListener())
        findViewById<CameraSwitchButton>(R.id.sw_fake_new_user).setOnSwitchListener(FakeNewUserSwitchListener())

        findViewById<TextView>(R.id.createDump).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The heap dump runs through the view model. FileGenerateObserver shows the start
                // and end toasts for dialogEvent.
                getViewModel().dumpHeap()
            }
        })


        findViewById<RelativeLayout>(R.id.ll_store).setOnClickListener {
            // A DelegateHolder bound to this activity dispatches an SdCardTreeDelegate.
            DelegateHolder(this@TestFuncActivity)
                .dispatch(SdCardTreeDelegate())
        }

        findViewById<LinearLayout>(R.id.vLlProduct).setOnClickListener(PurchaseInfoClickListener.instance)
        // Shows the current new-user discount time as text. onStop parses it back into a Long.
        findViewById<EditText>(R.id.et_input).apply {
            this.setText(SubscribeManager.getNewUserDiscountTime().toString())
        }
        // Starts a purchase of one fixed product id through the view model. PurchaseCallback
        // receives the outcome.
        findViewById<LinearLayout>(R.id.vLlPurchase).setOnClickListener {
            getViewModel().purchaseProduct(
                this@TestFuncActivity,
                "com.elrovio.beautyplus.unlock_remover",
                PurchaseCallback()
            )
        }
        findViewById<SwitchView>(R.id.vOnBoardingSwitch).run {
            isOpened = AppSettings.isOnboardingEnabled()
            setOnStateChangedListener(OnBoardingSwitchListener.instance)
        }
    }

    /**
     * A nested class rather than an inner one, so it keeps no reference to the activity. It reads
     * the context from the switch it was built with.
     */
    class PrintFaceInfosListener(private val switchView: SwitchView) : SwitchView.OnStateChangedListener {
        @Override
        override fun onStateChanged(switchView: SwitchView?, open: Boolean) {
            AppSettings.setPrintFaceInfos(this.switchView.context, open)
        }
    }

    /**
     * Same shape as PrintFaceInfosListener, but it saves the AR download flag.
     */
    class ArDownloadListener(private val switchView: SwitchView) : SwitchView.OnStateChangedListener {
        @Override
        override fun onStateChanged(switchView: SwitchView?, open: Boolean) {
            AppSettings.setArDownload(this.switchView.context, open)
        }
    }

    /**
     * Dispatches clicks by view id. Ids with no branch here, such as those that have their own
     * listeners, are ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.vTvClear -> {
                clearAppUserData()
            }
            R.id.vTvABTest -> {
                startActivity(Intent(this, ABTestSettingActivity::class.java))
            }
            R.id.vTvBugKiller -> {
                GoFunctionUtils.openWebPage(this, "https://bugkiller.example/home/")
            }
            R.id.vTvConsume -> {
                // The consume row only asks the view model to check Google Play services
                // availability.
                getViewModel().checkGmsAvailability()
            }
            R.id.llUrlJump -> {
                GoFunctionUtils.openWebPage(this, "https://h5.example/public/factory/?path=beautyplusdeeplinktesthomepage&intl=1")
            }
            R.id.llOneThingInTheEnd -> {
                // Opens a fixed in-app route through RouterDispatcher instead of a web page.
                RouterDispatcher.INSTANCE.routeUri(this, Uri.parse("beautyplus://p_edit/f_filter?content=1706&strength=70&photo_type=photo_local&album_instant=true&p_sub_style=compare"))
            }
        }
    }

    /**
     * The layout must be set first: observeViewModel and initViews both call findViewById, which
     * needs the content view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test_func)
        observeViewModel()
        initViews()
    }

    /**
     * The edit field is saved on every stop, not when the text changes.
     */
    override fun onStop() {
        super.onStop()
        try {
            val et_input = findViewById<EditText>(R.id.et_input)
            val input = et_input.text.toString()
            // toLong throws on empty or non-numeric text. For example, "30" stores 30, while "" or
            // "3a" is logged and the stored time is left as it was, because setNewUserDiscountTime
            // is never reached.
            SubscribeManager.setNewUserDiscountTime(input.toLong())
        } catch (e: Exception) {
            Debug.logException(e)
        }
    }
}
