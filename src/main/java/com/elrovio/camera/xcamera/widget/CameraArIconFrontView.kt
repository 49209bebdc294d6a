/*
 * Shows either the base IconFrontView rendering or an AR icon drawn centred on the canvas. The
 * icon description lives in a companion field shared by all instances; preloadArIcon fills it
 * through TaskExecutor from ArMaterialConfig, and refreshArIcon applies it to this view. A type of
 * 4 loads a remote image through Glide, and a type of 5 builds a looping AnimationDrawable from
 * frame files listed in a local plist. Frame timing runs on a main-looper Handler through a
 * Drawable.Callback, and releaseAnimation, called on detach, stops the animation and drops pending
 * frame posts.
 */
package com.elrovio.camera.xcamera.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.util.AttributeSet
import android.webkit.URLUtil
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.elrovio.camera.animation.CenterDrawable
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ArGroupDownloader
import com.elrovio.push.bean.PushItem
import com.elrovio.util.GlideProxy
import com.elrovio.util.TaskExecutor
import com.elrovio.util.ViewUtils
import com.elrovio.util.common.GeometryUtils
import com.elrovio.util.common.ResultCallback
import com.elrovio.util.NamedTask
import com.elrovio.widget.IconFrontView
import com.renvozo.core.parse.MteDict
import com.renvozo.core.parse.MtePlistParser
import app.util2.Md5Utils
import com.renvozo.library.device2.DeviceUtils
import com.renvozo.library.storage.FileUtils
import com.renvozo.library.util.Debug.Debug
import com.renvozo.template.bean.ArMaterialGroup
import app.settings.ArMaterialConfig
import app.core.context.AppContext
import java.io.File

class CameraArIconFrontView : IconFrontView {
    /**
     * When non-null, onDraw draws this instead of calling super, after moving the canvas origin to
     * the view centre.
     */
    var arDrawable: CenterDrawable? = null
    /**
     * Runs the frame runnables posted by frameCallback; releaseAnimation clears everything queued
     * here.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Last bean this view applied; refreshArIcon compares it with the shared bean to skip repeated
     * loads.
     */
    var innerPushStringBean: PushItem? = null
    var animationDrawable: AnimationDrawable? = null
    // The drawable holds its callback weakly, so the view keeps it here.
    private var frameCallback: Drawable.Callback? = null

    /**
     * Cached by onSizeChanged and zero before the first layout, so an earlier draw translates by
     * nothing.
     */
    var mWidth = 0
    var mHeight = 0

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        releaseAnimation()
    }

    override fun onDraw(canvas: Canvas) {
        if (arDrawable == null) {
            super.onDraw(canvas)
        } else {
            canvas.save()
            // For a 100x60 view the origin moves to (50, 30).
            canvas.translate(mWidth / 2f, mHeight / 2f)
            arDrawable?.draw(canvas)
            canvas.restore()
        }
    }


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mWidth = w
        mHeight = h
    }

    /**
     * 释放动画
     */
    fun releaseAnimation() {
        // Nulling the field matters because loadFrames only builds a new AnimationDrawable when
        // this is null.
        animationDrawable?.apply {
            stop()
            animationDrawable = null
        }
        // A null token removes every pending frame post, so no queued frame invalidates a detached
        // view.
        handler.removeCallbacksAndMessages(null)
    }

    fun loadArIcon() {
        preloadArIcon()
        refreshArIcon()
    }


    /**
     * 数据加载或者更改后需要重新刷新ui
     */
    private fun refreshArIcon() {
        // This also returns when both beans are null, and when a new bean has the same url as the
        // applied one.
        if (sPushStringBean == innerPushStringBean || sPushStringBean?.url == innerPushStringBean?.url) {
            return
        }
        innerPushStringBean = sPushStringBean
        val push = sPushStringBean
        if (push == null) {
            arDrawable = null
            invalidate()
            return
        }
        // A missing or non-numeric type becomes 0, which falls to the else branch and clears the
        // icon.
        val type = GeometryUtils.parseIntOrDefault(push.type, 0)
        when (type) {
            4 -> {
                // Only http and https urls are loaded; any other value clears the icon.
                if (!TextUtils.isEmpty(push.url) && (URLUtil.isHttpUrl(push.url) || URLUtil.isHttpsUrl(push.url))) {
                    GlideProxy.createBuilder(context).setUrl(push.url).setSize(ViewUtils.dpToPx(35), ViewUtils.dpToPx(35)).into(object : CustomTarget<Drawable>() {
                        // Nothing is cleared here, so arDrawable keeps the last loaded image.
                        override fun onLoadCleared(placeholder: Drawable?) {
                        }

                        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                            arDrawable = CenterDrawable(resource)
                                    .setWidth(DeviceUtils.dpToPx(35f))
                                    .setHeight(DeviceUtils.dpToPx(35f))
                                    .commit()
                            invalidate()
                        }
                    })
                } else {
                    arDrawable = null
                    invalidate()
                }
            }
            5 -> {
                // Frame decoding is handed to TaskExecutor; the task updates the view only through
                // postInvalidate.
                TaskExecutor.execute(LoadApngDrawablesTask(push, "LoadApngDrawables", this))
            }
            else -> {
                arDrawable = null
                invalidate()
            }
        }
    }

    internal class LoadApngDrawablesTask(val pushStringBean: PushItem, name: String,
                                         private val view: CameraArIconFrontView) :
            NamedTask(name) {
        /**
         * The loaded flag makes the finally block clear the icon after a failed load or a thrown
         * error. A successful load while detached leaves arDrawable unchanged and does not start
         * the animation.
         */
        override fun execute() {
            // 帧加载成功后不再清除图标
            var loaded = false
            try {
                if (!loadFrames()) {
                    return
                }
                loaded = true
                // Detached views are skipped because onDetachedFromWindow has already released the
                // animation.
                if (view.isAttachedToWindow) {
                    view.arDrawable = CenterDrawable(view.animationDrawable)
                            .setWidth(DeviceUtils.dpToPx(35f))
                            .setHeight(DeviceUtils.dpToPx(35f))
                            .commit()
                    view.postInvalidate()
                    view.animationDrawable?.start()
                }
            } catch (e: Throwable) {
                Debug.logThrowable(e)
            } finally {
                if (!loaded) {
                    view.arDrawable = null
                    view.postInvalidate()
                }
            }


        }

        private fun loadFrames(): Boolean {
            val context = AppContext.getContext()
            // Frames come from <icon dir>/<md5 of url>/ar_icon, and the plist there must exist or
            // the load fails.
            val iconDir = view.getArIconPath(context, pushStringBean) + "/ar_icon"
            val config = "$iconDir/ar_icon_config.plist"
            if (!FileUtils.isFileExist(config)) {
                return false
            }
            val parser = MtePlistParser()
            val dict: MteDict<*>? = parser.parse(config, null)
            val frameNames = ArrayList<String>()
            // Each plist entry, in index order, is a frame file name. An entry that is not a
            // String throws, and execute catches that and clears the icon.
            dict?.let {
                if (it.size() > 0) {
                    for (i in 0 until it.size()) {
                        frameNames.add(it.objectForIndex(i) as String)
                    }
                }
            }
            if (frameNames.isEmpty()) {
                return false
            }
            // An existing AnimationDrawable is reused as it is, so its frames stay until
            // releaseAnimation nulls it.
            if (view.animationDrawable == null) {
                view.animationDrawable = AnimationDrawable()
                for (i in frameNames.indices) {
                    val path = "$iconDir/${frameNames[i]}"
                    val drawable = Drawable.createFromPath(path)

                    // Every frame lasts 50 ms except the last, which lasts 3000 ms. With 20
                    // frames, 19 × 50 = 950 ms of motion is followed by a 3 s pause before the
                    // loop repeats.
                    val interval = if (i == frameNames.size - 1) {
                        3000
                    } else {
                        50
                    }
                    // Files that fail to decode are skipped, so the animation can have fewer
                    // frames than the plist lists.
                    if (drawable != null) {
                        view.animationDrawable?.addFrame(drawable, interval)
                    }
                }
                view.frameCallback = object : Drawable.Callback {
                    override fun invalidateDrawable(drawable: Drawable) {}

                    // The drawable passes an absolute uptime, which is turned into a delay. A time
                    // of now + 50 becomes a 50 ms postDelayed.
                    override fun scheduleDrawable(drawable: Drawable, runnable: Runnable, longValue: Long) {
                        view.handler.postDelayed(object : Runnable {
                            override fun run() {
                                runnable.run()
                                // invalidateDrawable is empty, so the redraw after each frame
                                // comes from this call.
                                view.postInvalidate()
                            }
                        }, longValue - SystemClock.uptimeMillis())
                    }

                    override fun unscheduleDrawable(drawable: Drawable, runnable: Runnable) {}
                }
                view.animationDrawable?.setCallback(view.frameCallback)
            }
            // The animation loops instead of stopping on the long last frame.
            view.animationDrawable?.isOneShot = false
            return true
        }
    }

    /**
     * AR图标缓存目录
     */
    fun getArIconDir(context: Context): String {
        // When getExternalFilesDir returns null, a fixed app folder under external storage is
        // used.
        return (context.getExternalFilesDir("ar_icon") ?: File(Environment.getExternalStorageDirectory().absolutePath + "/Android/data/com.elrovio.beautyplus/ar_icon")).path
    }

    /**
     * 根据ar url解析后的本地路径
     */
    fun getArIconPath(context: Context, pushStringBean: PushItem): String? {
        // Hashing the url gives each icon url its own cache folder.
        return getArIconDir(context) + "/" + Md5Utils.md5(pushStringBean.url)
    }

    companion object {
        /**
         * Written by PreloadRunnable or setPushStringBean and read by every view's refreshArIcon.
         */
        private var sPushStringBean: PushItem? = null
        /**
         * Set to the group number once that group's download returns a non-null group.
         */
        private var sIndex = 0
        /**
         * 预加载ar图标
         */
        fun preloadArIcon() {
            // Preloading happens only while no bean is set; setPushStringBean(null) allows it to
            // run again.
            if (sPushStringBean != null) {
                return
            }
            TaskExecutor.executeNamed("parseArPushStringBean", PreloadRunnable)
        }

        private object PreloadRunnable : Runnable {
            override
            fun run() {
                // This may store null, which makes views clear their icon on the next refresh.
                sPushStringBean = ArMaterialConfig.getButtonPictureBean(AppContext.getContext())
                val pushStringBean = sPushStringBean ?: return
                val embedId = pushStringBean.groupNumber.toString()
                if (!TextUtils.isEmpty(embedId)) {
                    val groupId = GeometryUtils.parseIntOrDefault(embedId, -1)
                    // Only a positive group number that differs from the configured icon group
                    // starts a download.
                    if (groupId > 0 && groupId != ArMaterialConfig.getIconGroupNumber(AppContext.getContext())) {
                        ArGroupDownloader.getInstance().getGroupByNumberAsync(groupId, MaterialGroupCallback<Any>(groupId))
                    }
                }
            }

            class MaterialGroupCallback<T>(internal val index: Int) : ResultCallback<ArMaterialGroup> {
                
                override fun onResult(value: ArMaterialGroup?) {
                    // onGroupLoaded ignores a null group, so sIndex changes only on success.
                    onGroupLoaded(value as ArMaterialGroup?)
                }

                private fun onGroupLoaded(group: ArMaterialGroup?) {
                    group ?: return
                    // index is the group number captured when the callback was created.
                    sIndex = index
                }
            }
        }
        val pushStringBean: PushItem?
            get() = sPushStringBean


        fun setPushStringBean(pushStringBean: PushItem?) {
            sPushStringBean = pushStringBean
        }

        fun getIndex(): Int {
            return sIndex
        }

        fun setIndex(sIndex: Int) {
            Companion.sIndex = sIndex
        }

    }


}
