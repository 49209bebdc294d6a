/*
 * A sticker guide popup that lives in a view stub. show() inflates the stub, binds its layout,
 * fills in the sticker, title and text, and then fades and scales the card in. dismiss() hides the
 * close button and fades the card out before hiding the stub. The confirm button hides the stub at
 * once and runs the click callback. position and the content setters must be set before show(),
 * because setupContent reads them. The dismissing flag is shared by the close and confirm paths so
 * that only one of them acts.
 */
package com.elrovio.studio.sticker

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.graphics.Point
import android.view.View
import androidx.databinding.ViewStubProxy
import com.elrovio.beautyplus.databinding.StickerGuiderLayoutBinding
import com.elrovio.camera.animation.FloatValuer
import com.elrovio.camera.mvp.helper.ViewStubUtils
import com.elrovio.util.GlideProxy
import com.elrovio.util.ViewUtils
import com.elrovio.util.ViewUtils2
import com.renvozo.library.device2.DeviceUtils

class StickerGuider(private val viewStubProxy: ViewStubProxy) {

    lateinit var mViewBinding: StickerGuiderLayoutBinding

    /**
     * Screen width minus a 30dp margin on each side. setupContent may shrink it, and because it is
     * a var the shrunk value stays for later shows.
     */
    private var contentWidth = DeviceUtils.getScreenWidth() - 2 * DeviceUtils.dpToPx(30f)
    private val screenWidth = DeviceUtils.getScreenWidth()
    private val screenHeight = DeviceUtils.getScreenHeight()

    private val alphaTween = FloatValuer()
    private val xTween = FloatValuer()
    private val yTween = FloatValuer()
    private val scaleTween = FloatValuer()
    private val offsetTween = FloatValuer()

    /**
     * Must be assigned before show(), or setupContent throws because the lateinit property is
     * uninitialized.
     */
    lateinit var position: Point

    /**
     * Set by dismiss() and the confirm click, and cleared only by show(), so repeated close taps
     * start one exit animation at most.
     */
    private var dismissing = false

    fun getImageUrl(): String? {
        return imageUrl
    }

    fun setImageUrl(imageUrl: String?) {
        this.imageUrl = imageUrl
    }

    fun getAnimationPath(): String? {
        return animationPath
    }

    fun setAnimationPath(animationPath: String?) {
        this.animationPath = animationPath
    }

    fun getTitle(): String? {
        return title
    }

    fun setTitle(title: String?) {
        this.title = title
    }

    fun getContent(): String? {
        return content
    }

    fun setContent(content: String?) {
        this.content = content
    }

    fun getClickCallback(): (() -> Unit)? {
        return clickCallback
    }

    fun setClickCallback(clickCallback: (() -> Unit)?) {
        this.clickCallback = clickCallback
    }

    private var imageUrl: String? = null;
    private var animationPath: String? = null;
    private var title: String? = null;
    private var content: String? = null;
    private var clickCallback: (() -> Unit)? = null;

    companion object {

        fun create(viewStubProxy: ViewStubProxy): StickerGuider {
            return StickerGuider(viewStubProxy)
        }
    }

    fun show() {
        ViewStubUtils.show(viewStubProxy)
        // The binding exists only once the stub is inflated. If it is still null here,
        // mViewBinding keeps any earlier value, or the next line throws if there is none.
        if (viewStubProxy.binding != null) {
            mViewBinding = viewStubProxy.binding as StickerGuiderLayoutBinding
        }
        dismissing = false
        // dismiss() sets the close button to gone, so each show has to make it visible again.
        mViewBinding.ivCommonDialogBClose.visibility = View.VISIBLE

        setupContent()

        playEntranceAnimation()
    }

    fun dismiss() {
        if (dismissing) return

        ViewUtils.gone(mViewBinding.ivCommonDialogBClose)
        dismissing = true

        playExitAnimation()
    }

    private fun playEntranceAnimation() {
        run {
            // The card starts transparent at 70% scale and animates to full size and opacity with
            // the view animator's default duration.
            mViewBinding.rlCommonDialogBContent.alpha = 0f
            mViewBinding.rlCommonDialogBContent.scaleX = 0.7f
            mViewBinding.rlCommonDialogBContent.scaleY = 0.7f

            mViewBinding.rlCommonDialogBContent.animate()
                .scaleX(1f)
                .scaleY(1f)
                .alpha(1f)
                .start()
        }

        run {
            mViewBinding.root.alpha = 0f
            mViewBinding.root.animate()
                .alpha(1f)
                .start()
        }
    }

    private fun setupContent() {

        // Caps the width at three quarters of the screen height less 240dp. For example, at
        // density 3 with a 1920px height the cap is (1920-720)*3/4 = 900, so a 900px width is left
        // unchanged.
        if (contentWidth > (DeviceUtils.getScreenHeight() - DeviceUtils.dpToPx(240f)) * 3 / 4) {
            contentWidth = (DeviceUtils.getScreenHeight() - DeviceUtils.dpToPx(240f)) * 3 / 4
        }
        ViewUtils2.setViewWidth(mViewBinding.rlCommonDialogBContent, contentWidth.toInt())

        xTween.setRange(0f, position.x - screenWidth / 2f)

        val iconSize = DeviceUtils.dpToPxFloat(45f)

        alphaTween.setRange(1f, 0f)

        //设置view加载位置 相对位置
        val _yTop = (position.y - DeviceUtils.dpToPxFloat(45.5f))
        yTween.setRange(0f, _yTop - screenHeight / 2f)
        // Runs from the icon-to-card width ratio down to zero. For example, a 135px icon on a
        // 900px card gives 0.15.
        scaleTween.setRange(iconSize / contentWidth, 0f)

        offsetTween.setRange(_yTop - screenHeight / 2f, position.y + DeviceUtils.dpToPxFloat(17.5f) - screenHeight / 2f)

        mViewBinding.ivCommonDialogBClose.setOnClickListener {
            dismiss()
        }

        // Skips the exit animation, and setting dismissing makes any later dismiss() a no-op until
        // the next show().
        mViewBinding.tvConfirm.setOnClickListener {
            //防止重复点击
            dismissing = true
            ViewStubUtils.hide(viewStubProxy)
            clickCallback?.invoke()
        }

        // 是动态贴纸
        if (animationPath != null) {
            mViewBinding.stickerAnimView.loadAnimation(animationPath!!, null)
            mViewBinding.stickerAnimView.needLooping = true
        } else {
            //静态贴纸
            if (imageUrl != null) {
                GlideProxy.createBuilder(mViewBinding.root.context)
                    .setAssetPath(imageUrl!!)
                    .into(mViewBinding.ivSticker)
            }
        }
        mViewBinding.tvContent.text = content;
        mViewBinding.tvTitle.text = title;

    }

    private fun playExitAnimation() {
        mViewBinding.rlCommonDialogBContent.pivotX = mViewBinding.rlCommonDialogBContent.width / 2f
        mViewBinding.rlCommonDialogBContent.pivotY = mViewBinding.rlCommonDialogBContent.height / 2f
        // The set's 600ms duration is applied to its children, so this fade runs for 600ms, not
        // 300ms.
        val alpha = ValueAnimator.ofFloat(1f, 0f).apply {
            duration = 300
            addUpdateListener {
                val _alpha = it.animatedValue as Float
                mViewBinding.rlCommonDialogBContent.alpha = _alpha
            }
        }
        val animSet = AnimatorSet().apply {
            play(alpha)
            duration = 600
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // The stub is hidden only after the fade ends. dismissing stays true until
                    // show() resets it.
                    ViewStubUtils.hide(viewStubProxy)
                }
            })
        }
        animSet.start()
    }


    fun isInflated(): Boolean {
        return ViewStubUtils.isShowing(viewStubProxy)
    }
}
