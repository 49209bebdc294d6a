package com.elrovio.home

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModelProvider
import com.elrovio.beautyplus.BaseActivity
import com.elrovio.util.ActionType
import com.elrovio.widget.recycler.BaseViewHolder

abstract class BaseHomeModuleVH<T>(context: Context?, group: ViewGroup?, layoutId: Int) : BaseViewHolder<T>(context, group, layoutId), LifecycleObserver {

    /**
     * Construction needs a BaseActivity: null or any other context throws ClassCastException. The
     * view model is activity-scoped, so all holders in that activity share one instance.
     */
    val contentViewModel: NewHomeContentViewModel =
            ViewModelProvider(context as BaseActivity).get(NewHomeContentViewModel::class.java)


    val activity: Activity = context as Activity

    val positionKey = "CENTER_POSITION"

    /** Key under which the home list's adapter keeps the material last picked in this module. */
    val selectionKey: String
        get() = "SELECTED_MATERIAL_$layoutPosition"


    init {
        if (context is BaseActivity) {
            // Ties the onActivity* hooks below to the activity's lifecycle.
            context.lifecycle.addObserver(this)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    open fun onActivityStart() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    open fun onActivityResume() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    open fun onActivityPause() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    open fun onActivityStop() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    open fun onActivityDestroy() {

    }


    // Returns 2 when the view lies within the screen bounds, 1 or 0 otherwise.
    @ActionType
    fun checkVisibility(view: View): Int {
        // Stays 2 unless the span from location[1] to location[1] plus height leaves
        // 0..statusBarHeight; 0 when the span lies wholly past either bound.
        var position = 2
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val viewTop = location[1]
        val viewBottom = viewTop + view.height
        if (viewTop < 0 || viewBottom > HomeItemStyle.INSTANCE.statusBarHeight) {
            position = if (viewBottom <= 0 || viewTop >= HomeItemStyle.INSTANCE.statusBarHeight) {
                0
            } else {
                1
            }
        }
        return position
    }


    open fun onShowStateChanged(@ActionType type: Int) {

    }
}
