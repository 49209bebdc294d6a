/*
 * Holds the shared objects of one edit session: a GL thread reference, a frame-copy shader, a
 * frame pool, a texture pool and a list of state listeners. Each public call is wrapped in a pair
 * of ANRTrace enter and exit calls with the same id. Listeners get onEditStart as soon as they are
 * added and onEditEnd when removed or on release. The processor and context members only delegate
 * to the observer methods and to the same fields.
 */
package com.elrovio.editengine

import com.elrovio.easyeditor.utils.opengl.EglThread
import com.elrovio.easyeditor.utils.opengl.FboEntity
import com.elrovio.easyeditor.utils.opengl.TextureHelper
import com.elrovio.studio.FboPool
import com.elrovio.studio.shader.FboCopyShader
import com.elrovio.util.ViewUtils
import com.res.ANRTrace
import java.util.LinkedList

class EditEngine {

    /**
     * Nullable and set from outside; renderContext returns this same reference.
     */
    var glEditor: EglThread? = null
        get() {
            ANRTrace.e(31802)
            val value = field
            ANRTrace.a(31802)
            return value
        }
        set(value) {
            ANRTrace.e(31803)
            field = value
            ANRTrace.a(31803)
        }

    val shaderHelper = FboCopyShader()
        get() {
            ANRTrace.e(31804)
            val value = field
            ANRTrace.a(31804)
            return value
        }

    val sceneState: FboPool = FboPool()
        get() {
            ANRTrace.e(31805)
            val value = field
            ANRTrace.a(31805)
            return value
        }

    val historyManager = HWTexturePool()
        get() {
            ANRTrace.e(31806)
            val value = field
            ANRTrace.a(31806)
            return value
        }

    /**
     * A LinkedList allows duplicates, so adding one listener twice stores two entries and release
     * calls its onEditEnd twice.
     */
    private val observers = LinkedList<EditStateListener>()

    fun resetShaders() {
        ANRTrace.e(31807)
        shaderHelper.reset()
        ANRTrace.a(31807)
    }

    /**
     * Shader and pools are released before listeners are told, so an onEditEnd handler already
     * sees both pools cleared.
     */
    fun release() {
        ANRTrace.e(31808)
        shaderHelper.release()
        sceneState.clear()
        historyManager.clear()

        val iterator = observers.iterator()
        while (iterator.hasNext()) {
            val observer = iterator.next()
            observer.onEditEnd()
        }
        observers.clear()
        ANRTrace.a(31808)
    }

    fun addObserver(observer: EditStateListener) {
        ANRTrace.e(31809)
        ViewUtils.log("addObserver:" + observer, "dev")
        observers.add(observer)
        observer.onEditStart()
        ANRTrace.a(31809)
    }

    /**
     * A null argument does nothing, while a listener that was never added still gets onEditEnd.
     */
    fun removeObserver(observer: EditStateListener?) {
        ANRTrace.e(31810)
        ViewUtils.log("removeObserver:" + observer, "dev")
        if (null != observer) {
            observers.remove(observer)
        }
        observer?.onEditEnd()
        ANRTrace.a(31810)
    }


    // Copies the given frame into a newly created texture of the same size.
    fun copyFrame(frame: FboEntity?): FboEntity? {
        ANRTrace.e(31811)
        if (null == frame) {
            // The exit trace must run before the early return to keep the enter and exit calls
            // paired.
            ANRTrace.a(31811)
            return null
        }
        // A 720x1280 frame yields a new 720x1280 texture, which is created directly and not taken
        // from sceneState.
        val newFrame = TextureHelper.createTexture(frame.width, frame.height)
        shaderHelper.copyFbo(frame, newFrame)
        ANRTrace.a(31811)
        return newFrame
    }

    /** The pool the frames are taken from and given back to. */
    val fboPool: FboPool
        get() = sceneState

    /** The sub-functions' effect processors are told when the edit starts and ends, as any observer. */
    fun addProcessor(processor: EditStateListener) = addObserver(processor)

    /**
     * Same contract as removeObserver, including the null case.
     */
    fun removeProcessor(processor: EditStateListener?) = removeObserver(processor)

    /** The GL thread the processors render on. */
    val renderContext: EglThread?
        get() = glEditor

    /** The frame pool the processors take their frames from. */
    val canvasInfo: FboPool
        get() = sceneState
}
