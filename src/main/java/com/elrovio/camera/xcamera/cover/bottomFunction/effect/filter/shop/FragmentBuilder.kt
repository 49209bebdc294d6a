/*
 * Adds, shows, hides and removes fragments in a host activity. Each fragment class's simple name
 * serves both as the fragment tag and as the key into a map of weak activity references. The add
 * and show methods record the activity. hideFragment and removeFragment can act only after one of
 * those methods has run for the same class, because they look the activity up in that map. Every
 * transaction is committed with commitNowAllowingStateLoss, so it runs synchronously and does not
 * throw after the activity has saved its state.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.shop

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.elrovio.beautyplus.base.BaseFragment
import com.res.provider.ResANIM
import java.lang.ref.WeakReference

/**
 * 用于 fragment 增加移除显示隐藏等
 */
class FragmentBuilder {

    //记录某个fragment 那个activity的
    private val activityRefs = HashMap<String, WeakReference<FragmentActivity>>(8)

    companion object {
        private const val TAG = "FragmentBuilder"

        // A single shared instance, created on first access under a lock.
        val instance: FragmentBuilder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { FragmentBuilder() }
    }

    fun <T : BaseFragment> hideFragment(
        fragmentClass: Class<T>,
        enterAnim: Int = ResANIM.beauty_bottom_menu_up,
        exitAnim: Int = ResANIM.beauty_bottom_menu_down
    ) {
        val activity = activityRefs[fragmentClass.simpleName]?.get()
        // Does nothing if no activity was recorded, if the recorded one was collected, or if it is
        // finishing.
        if (activity == null || activity.isFinishing) return
        activity.supportFragmentManager.findFragmentByTag(fragmentClass.simpleName)?.let {
            activity.supportFragmentManager.beginTransaction()
                .setCustomAnimations(enterAnim, exitAnim)
                .hide(it).commitNowAllowingStateLoss()
        }
    }

    fun <T : BaseFragment> removeFragment(
        fragmentClass: Class<T>,
        enterAnim: Int = ResANIM.beauty_bottom_menu_up,
        exitAnim: Int = ResANIM.beauty_bottom_menu_down
    ): Boolean {
        var removed = false
        var activity = activityRefs[fragmentClass.simpleName]?.get()
        if (activity != null && !activity.isFinishing) {
            activity.supportFragmentManager.findFragmentByTag(fragmentClass.simpleName)?.let {
                activity.supportFragmentManager.beginTransaction()
                    .setCustomAnimations(enterAnim, exitAnim)
                    .remove(it).commitNowAllowingStateLoss()
                removed = true
            }
        }
        // The record is dropped even when no fragment with the tag was found, so a later hide or
        // remove for this class does nothing until the class is added again.
        activityRefs.remove(fragmentClass.simpleName)
        return removed
    }


    fun <T : BaseFragment> addFragment(
        container: View,
        fragmentClass: Class<T>,
        enterAnim: Int = ResANIM.beauty_bottom_menu_up,
        exitAnim: Int = ResANIM.beauty_bottom_menu_down
    ): T? {
        var baseFragment: BaseFragment? = null
        try {
            // Any failure returns null, such as a container whose context is not a
            // FragmentActivity or a class that newInstance cannot build. If the failure comes
            // after the map write, the activity record stays.
            val activity: FragmentActivity = container.context as FragmentActivity
            activityRefs[fragmentClass.simpleName] = WeakReference(activity)
            baseFragment = fragmentClass.newInstance() as BaseFragment
            activity.supportFragmentManager.beginTransaction()
                .add(container.id, baseFragment, fragmentClass.simpleName)
                .setCustomAnimations(enterAnim, exitAnim)
                .show(baseFragment).commitNowAllowingStateLoss()
        } catch (e: Exception) {
            return null
        }
        return baseFragment as T?
    }

    fun <T : BaseFragment> addFragmentWithArgs(
        container: View,
        fragmentClass: Class<T>,
        params: Bundle,
        enterAnim: Int = ResANIM.beauty_bottom_menu_up,
        exitAnim: Int = ResANIM.beauty_bottom_menu_down
    ): T? {
        var baseFragment: BaseFragment? = null
        try {
            val activity: FragmentActivity = container.context as FragmentActivity
            activityRefs[fragmentClass.simpleName] = WeakReference(activity)
            baseFragment = fragmentClass.newInstance() as BaseFragment
            // Arguments are set before the transaction, so the fragment can read them in its
            // lifecycle callbacks.
            baseFragment.arguments = params
            activity.supportFragmentManager.beginTransaction()
                .add(container.id, baseFragment, fragmentClass.simpleName)
                .setCustomAnimations(enterAnim, exitAnim)
                .show(baseFragment).commitNowAllowingStateLoss()
        } catch (e: Exception) {
            return null
        }
        return baseFragment as T?
    }

    fun <T : BaseFragment> showOrCreateFragment(
        ctx: FragmentActivity,
        containerId: Int,
        fragmentClass: Class<T>,
        enterAnim: Int = ResANIM.beauty_bottom_menu_up,
        exitAnim: Int = ResANIM.beauty_bottom_menu_down
    ): T? {
        try {
            activityRefs[fragmentClass.simpleName] = WeakReference(ctx)
            // Reuses the fragment already tagged with the class's simple name and adds it only
            // when it is not yet attached, so repeated calls show one instance rather than
            // stacking new ones.
            val baseFragment = ctx.supportFragmentManager.findFragmentByTag(fragmentClass.simpleName)
                ?: fragmentClass.newInstance() as BaseFragment
            val transaction = ctx.supportFragmentManager.beginTransaction()
            if (!baseFragment.isAdded) {
                transaction.add(containerId, baseFragment, fragmentClass.simpleName)
            }
            transaction.setCustomAnimations(enterAnim, exitAnim)
                .show(baseFragment).commitNowAllowingStateLoss()
            return baseFragment as T
        } catch (e: Exception) {
            return null
        }
    }

}
