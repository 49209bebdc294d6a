package com.elrovio.studio.component

import android.app.Activity
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.core.context.AppContext
import app.settings.SubscribeManager
import com.elrovio.billing.activity.ProActivityLauncher
import com.elrovio.studio.effect.BaseEffect
import com.elrovio.studio.sub.SubModuleEnum

/**
 * Pro state of a studio screen. An effect may be applied when the user is subscribed, pro was
 * unlocked here, or the effect still has a trial; otherwise the subscription page opens and its
 * answer is read when the observed screen resumes.
 */
class StudioProViewModel(application: Application) : AndroidViewModel(application), LifecycleEventObserver {

    /** The studio page keeps one of its own, outside a view model store. */
    constructor() : this(AppContext.getApplication())

    /** True once pro was unlocked from this screen. */
    val proUnlockEvent = MutableLiveData<Boolean>()

    /** Set when the subscription page is opened. */
    val showProEvent by lazy(StudioProViewModelShowProEvent2)

    /** The subscription state seen when coming back from the subscription page. */
    val proSubscribeBackEvent by lazy(StudioProViewModelProSubscribeBackEvent2)

    val onThingInTheEndEvent by lazy(StudioProViewModelOnThingInTheEndEvent2)

    val forwardEvent = MutableLiveData<Boolean>()

    /** The text telling how many free uses of a paid function are left; the free-use view shows it. */
    val freeUseTimesTips = MutableLiveData<String?>()

    /**
     * Read once here; afterwards only a return from the subscription page changes it.
     */
    val subscribedLiveData = MutableLiveData(SubscribeManager.isSubscribed())

    /**
     * The effect checkPro falls back to when the caller passes none.
     */
    private var effect: BaseEffect? = null

    /**
     * Callback of the subscription page opened last. A second open before a resume replaces it,
     * and the earlier caller never hears back.
     */
    private var pendingResult: ((Boolean) -> Unit)? = null

    fun setEffect(effect: BaseEffect) {
        this.effect = effect
        // The trial count is refreshed here and again on each checkPro.
        effect.updateTrialCount()
    }

    fun checkPro(activity: Activity?, subModuleEnum: SubModuleEnum, effect: BaseEffect? = this.effect, callback: (Boolean) -> Unit) {
        // A subscription or an unlock from this screen lets any effect through without using a
        // trial.
        if (SubscribeManager.isSubscribed() || proUnlockEvent.value == true) {
            callback(true)
            return
        }
        if (effect != null) {
            // Refreshed before canUse on every check, not only in setEffect.
            effect.updateTrialCount()
            if (effect.canUse()) {
                // A trial is used up only when it is what lets the effect through.
                effect.consumeTrial()
                callback(true)
                return
            }
        }
        // With no effect, or no trial left, the subscription page decides.
        toPro(activity, subModuleEnum, callback)
    }

    fun checkProWithResult(activity: Activity?, subModuleEnum: SubModuleEnum, effect: BaseEffect? = this.effect, callback: (Boolean) -> Unit) =
        checkPro(activity, subModuleEnum, effect, callback)

    fun toPro(activity: Activity?, subModuleEnum: SubModuleEnum, callback: (Boolean) -> Unit) =
        openPro(activity, subModuleEnum.statisticName, callback)

    /** The page's own subscription entry: the sources are reported to the subscription page. */
    fun subscribe(activity: Activity?, sources: Array<String>, imageCachePath: String, callback: (Boolean) -> Unit) =
        openPro(activity, sources.joinToString(","), callback)

    private fun openPro(activity: Activity?, source: String, callback: (Boolean) -> Unit) {
        if (activity == null) {
            // Without an activity no page can open, so the caller gets a denial at once.
            callback(false)
            return
        }
        // The answer is read when the activity (or the observed screen) resumes; the observer is
        // added before the callback is kept, so the events replayed on adding it answer nothing.
        (activity as? LifecycleOwner)?.lifecycle?.addObserver(this)
        pendingResult = callback
        showProEvent.value = true
        ProActivityLauncher.startPro(activity, source)
    }

    fun requestPro(activity: Activity?, subModuleEnum: SubModuleEnum, callback: (Boolean) -> Unit) =
        toPro(activity, subModuleEnum, callback)

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event != Lifecycle.Event.ON_RESUME) return
        // Cleared before it runs, so later resumes answer nothing. The observer itself is not
        // removed here.
        val result = pendingResult ?: return
        pendingResult = null
        // Read fresh rather than from subscribedLiveData, so a change made on the page is seen.
        val subscribed = SubscribeManager.isSubscribed()
        subscribedLiveData.value = subscribed
        proSubscribeBackEvent.value = subscribed
        // A return without a subscription leaves proUnlockEvent as it was, so an earlier unlock
        // stays.
        if (subscribed) {
            proUnlockEvent.value = true
        }
        result(subscribed)
    }
}
