/*
 * Keeps one headless fragment per activity, found or added under a fixed tag, and hands
 * DelegateProcess objects to it. The constructor looks up or attaches the fragment at once, and
 * dispatch later passes each process to that fragment through MainThread2.runOnMainThread.
 */
package com.elrovio.util.delegate

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.elrovio.util.delegate.ProcessFragment as DelegateFragment
import com.elrovio.util.MainThread2
import java.lang.ref.WeakReference

class DelegateHolder(
    private val activity: FragmentActivity
) {

    private val tag = "IProcessHandle"
    /**
     * Held weakly, so once the fragment has been collected dispatch drops the process without any
     * effect.
     */
    private var fragmentRef: WeakReference<DelegateFragment>

    init {
        fragmentRef = findOrAddFragment(activity.supportFragmentManager)
    }

    // Reuses the tagged headless fragment if present, otherwise attaches a new one
    private fun findOrAddFragment(manager: FragmentManager): WeakReference<DelegateFragment> {
        var fragment = manager.findFragmentByTag(tag) as DelegateFragment?
        if (fragment == null) {
            fragment = DelegateFragment()
            manager.beginTransaction()
                .add(fragment, tag)
                .commitNowAllowingStateLoss()
        }
        return WeakReference(fragment)
    }

    fun dispatch(delegateProcess: DelegateProcess) {
        MainThread2.runOnMainThread {
            fragmentRef.get()?.addProcess(delegateProcess)
        }
    }
}
