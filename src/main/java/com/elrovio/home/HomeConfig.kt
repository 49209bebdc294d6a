/*
 * Drives a promotional bar that sits inside one RecyclerView row and, as that row scrolls toward
 * the top of the screen, moves into a fixed parent view and reshapes itself. As the list's scroll
 * listener, onScrolled reads the on-screen Y of the row at position and turns it into a progress
 * value with progressFor. That value is fed into FloatValuer objects that set the parent's height,
 * the corner radii, and the bar's width, height and margins, and then attachToParent or
 * attachToChild moves the bar's root view. The text setters and refreshSubsPic share cachedPicUrl
 * with animateSubsPanel, which slides between the no-offer panel and the offer or picture panel.
 */
package com.elrovio.home

import android.text.TextUtils
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import com.elrovio.beautyplus.databinding.AdsorbentLayoutBinding
import com.elrovio.billing.pro.SubsConfigManager
import com.elrovio.camera.animation.FloatAnimator
import com.elrovio.camera.animation.FloatValuer
import com.elrovio.util.GlideProxy
import com.elrovio.util.ResourceUtil
import com.elrovio.util.ViewUtils
import com.elrovio.util.ViewUtils2
import com.elrovio.widget.NotchUtils
import com.renvozo.library.device2.DeviceUtils
import com.renvozo.ratiorelativelayout.RatioRelativeLayout
import com.res.provider.ResSTRING
import app.core.context.AppContext

/**
 * The listener must be registered on the RecyclerView that holds the row at position. The
 * constructor sizes parentView at once, so the bar's dock area exists before any scroll.
 */
class HomeConfig(
    private val parentView: ViewGroup,
    private val adsorbentViewBinding: AdsorbentLayoutBinding,
    var position: Int
) : RecyclerView.OnScrollListener() {

    /** 完全体：100% */
    private var fullyExpanded: Boolean = false
    /** 是否显示图片层 */
    private var pictureShowing: Boolean = false

    /** -1 once the bar is hidden for a subscribed user; read back so it stays hidden. */
    var showState: Int = 0

    /**
     * These are the layout params the root uses while it sits inside the list row: full width at
     * the small height, never changed after creation.
     */
    private val fullWidthParams = RelativeLayout.LayoutParams(
        RelativeLayout.LayoutParams.MATCH_PARENT,
        smallHeight.toInt()
    )
    /**
     * This single params object is shared by every progress step: updateRatioParams mutates it,
     * and attachToParent hands the same instance to the root view.
     */
    private val ratioParams = RatioRelativeLayout.LayoutParams(
        RatioRelativeLayout.LayoutParams.MATCH_PARENT,
        barHeight.toInt()
    )

    /**
     * The corner radius is 6 dp at the start of its range and 0 at the end, so the docked bar
     * loses its rounding as it expands.
     */
    private val cornerValuer: FloatValuer = FloatValuer().apply {
        setRange(
            DeviceUtils.dpToPx(6f),
            0f
        )
    }
    private val contentHeightValuer = FloatValuer().apply {
        setRange(
            smallHeight,
            barHeight
        )
    }
    private val ratioHeightValuer: FloatValuer
    /**
     * At the first end of both ranges the two 18 dp margins below add up to the 36 dp taken off
     * the width, so the bar is inset evenly on each side.
     */
    private val widthValuer: FloatValuer = FloatValuer().apply {
        setRange(
            DeviceUtils.getMinScreenSide() - DeviceUtils.dpToPx(36f),
            DeviceUtils.getMinScreenSide().toFloat()
        )
    }
    private val marginValuer: FloatValuer = FloatValuer().apply {
        setRange(
            DeviceUtils.dpToPx(18f),
            0f
        )
    }

    private val offsetValuer: FloatValuer

    /**
     * This buffer is reused by getLocationOnScreen on every scroll callback instead of allocating
     * a new array each frame.
     */
    private val location = IntArray(2)
    private val minGap = DeviceUtils.dpToPx(16f)
    private val maxGap = DeviceUtils.dpToPx(41f)

    // 自动计算的阈值
    private var threshold: Float = iconSize
    /**
     * It starts at 1 rather than 0, so the first scroll that finds the row below the threshold
     * still runs the restore branch once and puts the bar back into the row.
     */
    private var lastProgress: Float = 1f

    /**
     * On notched or long screens, the parent height and both end values include statusBarHeight so
     * the docked bar extends under the status bar. Elsewhere they are barHeight alone.
     * offsetValuer starts iconSize taller than its end.
     */
    init {
        // 初始化 offsetValuer
        val startOffset = if (NotchUtils.hasNotch() || DeviceUtils.isLongScreen()) {
            barHeight + iconSize + statusBarHeight
        } else {
            barHeight + iconSize
        }
        val endOffset = if (NotchUtils.hasNotch() || DeviceUtils.isLongScreen()) {
            barHeight + statusBarHeight  // 刘海屏额外增加状态栏高度
        } else {
            barHeight
        }
        offsetValuer = FloatValuer().apply {
            setRange(startOffset, endOffset)
        }

        // 初始化 ratioHeightValuer
        val endRatio = if (NotchUtils.hasNotch() || DeviceUtils.isLongScreen()) {
            barHeight + statusBarHeight
        } else {
            barHeight
        }
        ratioHeightValuer = FloatValuer().apply {
            setRange(
                smallHeight,
                endRatio
            )
        }

        threshold = iconSize + DeviceUtils.dpToPxInt(6f)
        if (NotchUtils.hasNotch() || DeviceUtils.isLongScreen()) {
            threshold += statusBarHeight
        }
        // 最终阈值始终包含状态栏高度
        threshold = iconSize + DeviceUtils.dpToPxInt(6f) + statusBarHeight

        val height = if (NotchUtils.hasNotch() || DeviceUtils.isLongScreen()) {
            barHeight + statusBarHeight  // 刘海屏额外增加状态栏高度
        } else {
            barHeight
        }
        // parentView starts at the bar's full docked height, which matches the end of
        // offsetValuer's range.
        ViewUtils2.setViewHeight(parentView, height.toInt())
    }

    private var noOffTitle: String? = null
    private var offText: String? = null
    private var subsOffText: String? = null
    private var cachedPicUrl: String? = null

    /** 恢复默认内容（不销毁图片） */
    fun hidePicture() {
        pictureShowing = false
        ViewUtils.gone(adsorbentViewBinding.vRoundCornerContainer)
        ViewUtils.visible(adsorbentViewBinding.ivDiamond)
    }

    /**
     * dy is not read. The ALIGN_PARENT_BOTTOM rule keeps the bar pinned to the bottom of
     * parentView while parentView's height changes.
     */
    private fun updateRatioParams(dy: Int, p: Float) {
        ratioParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
        ratioParams.width = widthValuer.computeValue(p).toInt()
        ratioParams.height = ratioHeightValuer.computeValue(p).toInt()
        ratioParams.leftMargin = marginValuer.computeValue(p).toInt()
        ratioParams.rightMargin = marginValuer.computeValue(p).toInt()
    }

    /**
     * Unlike updateRatioParams, this method reassigns layoutParams, and that reassignment is what
     * makes the content view lay out again with the new size.
     */
    private fun updateContentParams(dy: Int, p: Float) {
        val lp = adsorbentViewBinding.rlContent.layoutParams as FrameLayout.LayoutParams
        // 宽高随进度动态变化
        lp.width = widthValuer.computeValue(p).toInt()
        lp.height = contentHeightValuer.computeValue(p).toInt()
        adsorbentViewBinding.rlContent.layoutParams = lp
    }

    private fun applyProgress(p: Float) {
    }

    /*  ---------- 挂载 ---------- */

    private fun attachToParent(rv: RecyclerView, pos: Int) {
        // A View can have only one parent, so the root is detached from wherever it is (normally
        // the list row) before being added. addView would otherwise throw. Any failure is printed
        // and swallowed.
        if (parentView.indexOfChild(adsorbentViewBinding.root) < 0) {
            adsorbentViewBinding.root.parent?.let {
                if (it is ViewGroup) {
                    it.removeView(adsorbentViewBinding.root)
                }
            }
            try {
                parentView.addView(adsorbentViewBinding.root, ratioParams)
            } catch (e: Throwable) {
                e.printStackTrace()
            }

        } else {
            // Reassigning the already mutated ratioParams makes the view request layout, so the
            // new width, height and margins take effect while the bar stays docked.
            adsorbentViewBinding.root.layoutParams = ratioParams
        }
    }

    /**
     * pos is an index among the RecyclerView's current children, not an adapter position. If that
     * child is not a ViewGroup, the root is removed from parentView and left detached.
     */
    private fun attachToChild(rv: RecyclerView, pos: Int) {
        val child = (rv as ViewGroup).getChildAt(pos)
        // 1. 从 parentView 移除（若存在）
        if (parentView.indexOfChild(adsorbentViewBinding.root) >= 0) {
            parentView.removeView(adsorbentViewBinding.root)
        }
        // 2. 加到 child（若存在）
        if (child is ViewGroup && child.indexOfChild(adsorbentViewBinding.root) < 0) {
            try {
                child.addView(adsorbentViewBinding.root, fullWidthParams)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    /*  ---------- 进度曲线 ---------- */
    private fun progressFor(top: Int): Float {
        // Example with threshold 150 and iconSize 60: top 90 or less gives 1; top 120 gives (150 −
        // 120) / 60 = 0.5; top 150 or more gives 0. Progress rises toward 1 as the row moves up
        // across one icon height below the threshold.
        val t = top.toFloat()
        return when {
            t <= threshold - iconSize -> {
                1f                              // 完全展开
            }
            t < threshold && t > threshold - iconSize-> {
                (threshold - t) / iconSize
            }
            else -> 0f
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val lm = recyclerView.layoutManager as? LinearLayoutManager ?: return

        // The child index is the adapter position minus the first visible position. getChildAt
        // returns null when that index is outside the visible children, so the method stops once
        // the row is scrolled off screen.
        val first = lm.findFirstVisibleItemPosition()
        val idx = position - first

        val child = (recyclerView as ViewGroup).getChildAt(idx) ?: return
        child.getLocationOnScreen(location)

        // location[1] is the row's top edge in screen coordinates. Below the threshold it is
        // compared in progressFor.
        if (location[1] < threshold) {
            // ===== 进入“水滴”状态 =====
            val p = progressFor(location[1])

            // This skips all layout work on repeated frames once the bar is fully expanded.
            // setFullyExpanded can pre-set this flag from outside.
            if (p == 1f && fullyExpanded) {
                return  // 已经完全展开且进度不变，直接返回
            }

            ViewUtils2.setViewHeight(
                parentView,
                offsetValuer.computeValue(p).toInt()   // 实时跟手动画
            )

            val obOff = adsorbentViewBinding.gradient
            obOff.setCorner(cornerValuer.computeValue(p))

            val rightObOff = adsorbentViewBinding.vRoundCornerContainer
            rightObOff.setCornerRadius(cornerValuer.computeValue(p))

            val leftObOff = adsorbentViewBinding.vRcPicTitleContainer
            leftObOff.setCornerRadii(cornerValuer.computeValue(p), 0f, 0f, cornerValuer.computeValue(p))

            updateRatioParams(location[1], p)
            updateContentParams(location[1], p)
            applyProgress(p)

            // The bar is reparented after its params are updated, so it enters parentView with the
            // current progress sizes.
            attachToParent(recyclerView, position)
            lastProgress = p
            fullyExpanded = p == 1f
        }
        else {
            // ===== 回到列表原位 =====
            // 只有从展开状态恢复时才更新布局
            if (lastProgress == 0f) return  // 已经是收起状态，直接返回

            // With the row back below the threshold, every valuer is read at 0. This restores the
            // original corners and content size before the bar returns to the row.
            val obOff = adsorbentViewBinding.gradient
            obOff.setCorner(cornerValuer.computeValue(0f))

            val rightObOff = adsorbentViewBinding.vRoundCornerContainer
            rightObOff.setCornerRadius(cornerValuer.computeValue(0f))

            val leftObOff = adsorbentViewBinding.vRcPicTitleContainer
            leftObOff.setCornerRadii(cornerValuer.computeValue(0f), 0f, 0f, cornerValuer.computeValue(0f))

            updateContentParams(dy, 0f)
            applyProgress(0f)
            attachToChild(recyclerView, position - first)
            fullyExpanded = false
            lastProgress = 0f
        }
    }
    /**
     * isFullyExpanded and isFloatingIcon both report the same flag, which onScrolled sets only
     * when progress reaches exactly 1.
     */
    fun isFullyExpanded(): Boolean = fullyExpanded

    /** Whether the entry is docked as the floating ("water drop") icon at the top. */
    fun isFloatingIcon(): Boolean = fullyExpanded

    /** The config's text under the entry (the corner marker); an empty text leaves it as it is. */
    fun setCornerMarkerText(text: String?) {
        if (!TextUtils.isEmpty(text)) {
            adsorbentViewBinding.tvSubsOffBottom.text = text
        }
    }
    /**
     * Setting true makes onScrolled skip its next frame that computes progress 1, because that
     * frame looks unchanged.
     */
    fun setFullyExpanded(fullyExpanded: Boolean) {
        this.fullyExpanded = fullyExpanded
    }

    /**
     * Repeating the same text does nothing. No picture URL with empty, "100%" or "0%" text still
     * reaches animateSubsPanel(false), which shows the no-offer panel. A picture URL equal to
     * cachedPicUrl returns early with no animation.
     */
    fun setOffText(offText: String?) {
        if (this.offText == offText) {
            return
        }
        this.offText = offText
        val picUrl = SubsConfigManager.INSTANCE.getMainTitlePic()
        var shouldAnimate = false
        if (TextUtils.isEmpty(picUrl)) {
            //没有图片
            if (TextUtils.isEmpty(offText)|| "100%" == offText||"0%"==offText) {
                // Clearing the cache to an empty string means that any non-empty picture URL later
                // seen by refreshSubsPic or the setters counts as new.
                cachedPicUrl = ""
                ViewUtils.gone(adsorbentViewBinding.vRcPicTitleContainer)
            } else {
                cachedPicUrl = ""
                ViewUtils.gone(adsorbentViewBinding.vRcPicTitleContainer)
                ViewUtils.visible(adsorbentViewBinding.tvSubsOff)
                ViewUtils.visible(adsorbentViewBinding.tvSubsOffBottom)
                adsorbentViewBinding.tvSubsOff.text = "$offText OFF"
                shouldAnimate = true
            }
        } else {
            if (picUrl != cachedPicUrl) {
                cachedPicUrl = picUrl
                ViewUtils.visible(adsorbentViewBinding.vRcPicTitleContainer)
                val radius = cornerRadiusPx
                adsorbentViewBinding.vRcPicTitleContainer.setCornerRadii(radius, 0f, 0f, radius)
                ViewUtils.visible(adsorbentViewBinding.tvSubsOff)
                ViewUtils.visible(adsorbentViewBinding.tvSubsOffBottom)

                GlideProxy.createBuilder(AppContext.getContext())
                    .load(cachedPicUrl)
                    .into(adsorbentViewBinding.picImage)
                shouldAnimate = true
            } else {
                return
            }
        }
        animateSubsPanel(shouldAnimate)
    }

    /**
     * Unlike the other setters, this one has no equality check, so it updates the views on every
     * call.
     */
    fun setNoOffTitle(noOffTitle: String?) {
        this.noOffTitle = noOffTitle
        if (TextUtils.isEmpty(noOffTitle)) {
            // 如果标题为空，则使用默认标题
            ViewUtils.visible(adsorbentViewBinding.tvNoOffTitle)
            ViewUtils.gone(adsorbentViewBinding.tvNoOffFreeTry)
            ViewUtils.gone(adsorbentViewBinding.tvNoOffFreeTrySubtitle)
            adsorbentViewBinding.tvSubsOffBottom.text = ResourceUtil.getString3(ResSTRING.beauty_plus_premium)
        } else {
            ViewUtils.gone(adsorbentViewBinding.tvNoOffTitle)
            ViewUtils.visible(adsorbentViewBinding.tvNoOffFreeTry)
            adsorbentViewBinding.tvNoOffFreeTry.text = noOffTitle
            ViewUtils.visible(adsorbentViewBinding.tvNoOffFreeTrySubtitle)
            adsorbentViewBinding.tvSubsOffBottom.text = noOffTitle
        }
    }

    /**
     * This follows setOffText, except that the text is shown as given, with no " OFF" suffix, and
     * only empty text counts as having no offer.
     */
    fun setSubsOffText(subsOffText: String?) {
        if (this.subsOffText == subsOffText) {
            return
        }
        this.subsOffText = subsOffText
        val picUrl = SubsConfigManager.INSTANCE.getMainTitlePic()
        var shouldAnimate = false

        if (TextUtils.isEmpty(picUrl)) {
            //没有图片
            if (TextUtils.isEmpty(subsOffText)) {
                cachedPicUrl = ""
                ViewUtils.gone(adsorbentViewBinding.vRcPicTitleContainer)
            } else {
                cachedPicUrl = ""
                ViewUtils.gone(adsorbentViewBinding.vRcPicTitleContainer)
                ViewUtils.visible(adsorbentViewBinding.tvSubsOff)
                ViewUtils.visible(adsorbentViewBinding.tvSubsOffBottom)
                adsorbentViewBinding.tvSubsOff.text = subsOffText
                shouldAnimate = true
            }
        } else {
            if (picUrl != cachedPicUrl) {
                cachedPicUrl = picUrl
                ViewUtils.visible(adsorbentViewBinding.vRcPicTitleContainer)
                val radius = cornerRadiusPx
                adsorbentViewBinding.vRcPicTitleContainer.setCornerRadii(radius, 0f, 0f, radius)
                ViewUtils.visible(adsorbentViewBinding.tvSubsOff)
                ViewUtils.visible(adsorbentViewBinding.tvSubsOffBottom)
                GlideProxy.createBuilder(AppContext.getContext())
                    .load(cachedPicUrl)
                    .into(adsorbentViewBinding.picImage)
                shouldAnimate = true
            } else {
                return
            }
        }
        animateSubsPanel(shouldAnimate)
    }

    /**
     * hasPic receives the setters' shouldAnimate flag: true reveals the offer title panel, false
     * reveals the no-offer panel. A root height of 0 means the view is not laid out yet, so the
     * end state is applied directly instead of animating.
     */
    private fun animateSubsPanel(hasPic: Boolean){
        val contentHeight = adsorbentViewBinding.root.height
        val hasHeight = contentHeight > 0
        val topPanel = adsorbentViewBinding.rlSubsNoOff
        val titlePanel = adsorbentViewBinding.llSubsOff
        ViewUtils.visible(titlePanel)
        if (!hasHeight){
            if (hasPic) {
                ViewUtils.gone(topPanel)
                ViewUtils.visible(titlePanel)
            } else {
                ViewUtils.visible(topPanel)
                ViewUtils.gone(titlePanel)
            }
            return
        }
        FloatAnimator.ofFloat(0f, 1f)
            .setDuration(300)
            .setListener(object : FloatAnimator.AnimationListener{
                override fun onAnimationStart(animation: FloatAnimator?) {

                }

                override fun onAnimationUpdate(
                    fraction: Float,
                    value: Float
                ) {
                    // Example with contentHeight 100 and value 0.25, hasPic true: the top panel
                    // sits at −25 and the title panel at 75. At value 1 they reach −100 and 0,
                    // sliding one panel out upward and the other in from below.
                    val updateBtnHeight = value * contentHeight
                    if (hasPic) {
                        topPanel.translationY = -updateBtnHeight
                        titlePanel.translationY = contentHeight - updateBtnHeight
                        adsorbentViewBinding.vRcPicTitleContainer.translationY = contentHeight - updateBtnHeight
                    } else {
                        topPanel.translationY = contentHeight - updateBtnHeight
                        titlePanel.translationY = -updateBtnHeight
                        adsorbentViewBinding.vRcPicTitleContainer.translationY = -updateBtnHeight
                    }
                }

                // In the no-picture case the cached URL is cleared here as well, so the next
                // refreshSubsPic with any URL reloads and animates.
                override fun onAnimationEnd(animation: FloatAnimator?) {
                    if (hasPic) {
                        ViewUtils.gone(topPanel)
                    } else {
                        cachedPicUrl = ""
                        ViewUtils.visible(topPanel)
                        ViewUtils.gone(adsorbentViewBinding.vRcPicTitleContainer)
                    }
                }

                override fun onAnimationCancel(animation: FloatAnimator?) {
                }
            }
            ).start()
    }

    fun isPictureShowing(): Boolean {
        return pictureShowing
    }
    /**
     * This only records the flag. Unlike showPicture and hidePicture, it does not change any view.
     */
    fun setPictureShowing(pictureShowing: Boolean) {
        this.pictureShowing = pictureShowing
    }
    /**
     * Both an empty URL and an unchanged URL leave the views alone. A new URL is loaded into
     * picImage and always animates toward the picture panel.
     */
    fun refreshSubsPic() {
        val picUrl = SubsConfigManager.INSTANCE.getMainTitlePic()
        if(TextUtils.isEmpty(picUrl) || picUrl == cachedPicUrl){
            return
        }
        cachedPicUrl = picUrl
        ViewUtils.visible(adsorbentViewBinding.vRcPicTitleContainer)
        val radius = cornerRadiusPx
        adsorbentViewBinding.vRcPicTitleContainer.setCornerRadii(radius, 0f, 0f, radius)
        ViewUtils.visible(adsorbentViewBinding.tvSubsOff)
        ViewUtils.visible(adsorbentViewBinding.tvSubsOffBottom)
        GlideProxy.createBuilder(AppContext.getContext())
            .load(cachedPicUrl)
            .into(adsorbentViewBinding.picImage)

        animateSubsPanel(true)
    }
    /** 显示背景图 */
    fun showPicture(path: String) {
        pictureShowing = true
        ViewUtils.visible(adsorbentViewBinding.vRoundCornerContainer)
        ViewUtils.visible(adsorbentViewBinding.ivDiamond)
        // The icon is sized from widthValuer's endValue and offsetValuer's startValue rather than
        // the current progress, so its size does not follow the scroll. BottomCropTransform is
        // applied when the image is loaded into it.
        ViewUtils2.setViewWidth(adsorbentViewBinding.leftIcon, widthValuer.endValue.toInt())
        ViewUtils2.setViewHeight(adsorbentViewBinding.leftIcon, offsetValuer.startValue.toInt())
        GlideProxy.createBuilder(parentView.context)
            .load(path)
            .apply(
                RequestOptions()
                    .transform(GlideProxy.BottomCropTransform())
            )
            .into(adsorbentViewBinding.leftIcon)
    }


    /**
     * These sizes are computed once, when the class is first used, from the device's density and
     * status bar height at that time.
     */
    companion object {
        val iconSize: Float = DeviceUtils.dpToPx(20f)
        val smallHeight: Float = DeviceUtils.dpToPx(52f)
        val barHeight: Float = DeviceUtils.dpToPx(58f)
        val statusBarHeight: Int = DeviceUtils.getStatusBarHeight()
        val cornerRadiusPx: Float = DeviceUtils.dpToPxInt(6f).toFloat()
        /** The notch's extra top height: on notched screens the status bar height again, as above. */
        val notchHeight: Int = statusBarHeight
    }
}
