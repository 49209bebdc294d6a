/*
 * Runs the album screen's puzzle mode, in which album taps feed a PuzzlePanel instead of the
 * adapter's previous item listener and selection is capped at 9. showPuzzlePanel and
 * hidePuzzlePanel switch the mode through applyPuzzleLayout, which holds the shared puzzleMode
 * flag that every callback checks. Each image passes an asynchronous aspect-ratio check before it
 * reaches the panel, and the result is handled on the main thread. ImageSlot events from EventBus
 * write images into given panel slots, back press leaves the mode, and the first list drag slides
 * the entry button off to the left.
 */
package com.elrovio.mypage.album

import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import com.elrovio.camera.mvp.helper.ViewStubUtils
import com.elrovio.cloudalbum.bean.CAImageInfo
import com.elrovio.mypage.puzzle.PuzzlePanel
import com.elrovio.puzzle.patchedworld.layout.ImageSlot
import com.elrovio.statistics.AnalyticsAgent2
import com.elrovio.util.MainThread2
import com.elrovio.util.gone as hide
import com.elrovio.util.invisible as makeInvisible
import com.elrovio.util.visible as show
import com.renvozo.ratiorelativelayout.RatioRelativeLayout
import com.res.provider.ResSTRING
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.toast.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 拼图
 */
class PuzzleComponent(activity: BpAlbumActivity) : BaseAlbumComponent(activity), CommonAlbumAdapter.OnItemActionListener {
    //拼图板
    private var puzzlePanel: PuzzlePanel? = null
    //原本的监听事件
    private var previousListener: CommonAlbumAdapter.OnItemActionListener? = null
    //拼图模式
    private var puzzleMode = false

    /**
     * Opening directly through directToPuzzle passes false, so the puzzle_choose_imp event is not
     * logged, unlike opening from the entry button.
     */
    override fun onCreate() {
        super.onCreate()
        owner.viewBinding.albumList.addOnScrollListener(PuzzleScrollListener())

        owner.viewBinding.llPuzzle.visibility = View.VISIBLE
        owner.viewBinding.llPuzzle.setOnClickListener {
            owner.viewBinding.tvMask.visibility = View.GONE
            showPuzzlePanel(true)
            AnalyticsAgent2.logSimpleEvent("album_puzzle_clk")
        }

        owner.viewBinding.puzzleSelect.setOnClickListener {
            // A null value means nothing is selected; a non-null index is used directly on
            // albumAdapter.images, so it must be within that list.
            val selectedIndex = owner.viewModel.selectedIndex.value
            if (selectedIndex != null) {
                val imageInfo = owner.albumAdapter.images[selectedIndex]
                loadPuzzleImage(imageInfo, true)
            }
        }

        //注册EventBus监听
        EventBus.getDefault().register(this)

        if (owner.viewModel.albumSetting.directToPuzzle) {
            showPuzzlePanel(false)
        }

        // This observer only ever shows the select button: puzzle mode must be on, the album
        // visible, and blackState not true.
        owner.viewModel.selectedIndex.observe(owner, Observer {
            if (puzzleMode && owner.isAlbumVisible && owner.viewModel.blackState.value != true) {
                owner.viewBinding.puzzleSelect.show()
            }
        })

        // In puzzle mode, a true blackState hides the select button, panel and spacer, and false
        // shows them again, passing false to the panel where entering and leaving the mode pass
        // true.
        owner.viewModel.blackState.observe(owner, Observer { isBalck ->
            if (puzzleMode) {
                if (isBalck) {
                    owner.viewBinding.puzzleSelect.hide()
                    puzzlePanel?.hidePanel(owner, false)
                    owner.viewBinding.puzzleViewSpace.hide()
                } else {
                    owner.viewBinding.puzzleSelect.show()
                    puzzlePanel?.showPanel(owner, false)
                    owner.viewBinding.puzzleViewSpace.show()
                }
            }
        })
    }

    /**
     * Takes effect only while installed by showPuzzlePanel. Type 0 opens the preview, any other
     * type adds the image when puzzle mode is on, and a null info is ignored.
     */
    override fun onAction(type: Int, pos: Int, info: CAImageInfo?, view: View?) {
        if (info == null) {
            return
        }
        if (type == 0) {
            owner.openPreview(pos, info, view)
        } else if (puzzleMode) {
            loadPuzzleImage(info, true)
        }
    }

    /**
     * The back press is consumed whenever puzzle mode is on, even when hidePuzzlePanel returns
     * early because albumHelper is busy.
     */
    override fun isBackHandled(): Boolean {
        if (puzzleMode) {
            hidePuzzlePanel()
            return true
        }
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        if (puzzleMode) {
            AnalyticsAgent2.logSimpleEvent("puzzle_choose_imp")
        }
    }

    /**
     * Delivered on the main thread, and ignored unless the panel exists, puzzle mode is on and a
     * slot is given. The slot's index picks the panel position.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPuzzleEvent(imageSlot: ImageSlot?) {
        if (puzzlePanel != null && puzzleMode && imageSlot != null) {
            puzzlePanel!!.setImageAt(imageSlot.index, imageSlot.imageInfo)
        }
    }

    /**
     * While the album is visible, this only reports an impression and hides the select button, or
     * does nothing if albumHelper is busy, and puzzleMode stays true. Otherwise it restores the
     * normal layout, an unlimited selection count and the saved listener.
     */
    private fun hidePuzzlePanel() {
        if (owner.isAlbumVisible) {
            if (owner.albumHelper.isBusy) {
                return
            }
            owner.reportImpression()
            owner.viewBinding.puzzleSelect.hide()
        } else {
            applyPuzzleLayout(false)
            owner.albumAdapter.applySelectMode(0, true)
            owner.albumAdapter.setMaxSelectCount(Integer.MAX_VALUE)
            owner.albumAdapter.setItemListener(previousListener)
            puzzlePanel?.hidePanel(owner, true)
            owner.viewBinding.puzzleViewSpace.hide()
        }
    }

    /**
     * The animating flag is only ever set to true, so each SlideAnimator slides the entry button
     * once.
     */
    inner class SlideAnimator {
        private var animating = false
        private var slideAnimation: TranslateAnimation? = null

        fun startSlideAnimation() {
            if (animating) {
                return
            }
            animating = true
            if (slideAnimation == null) {
                // The distance is read from tvPuzzle.right when the animation is first built. For
                // example, a right of 120 px moves the button 120 px to the left.
                slideAnimation = TranslateAnimation(
                    0f,
                    -owner.viewBinding.tvPuzzle.right.toFloat(),
                    0f,
                    0f
                )
                slideAnimation!!.apply {
                    duration = 200
                    fillAfter = true
                    setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation) {
                        }

                        // fillAfter only keeps the drawn position, so the margin is shifted by the
                        // same amount, for example from 16 to -104, and the animation is then
                        // cleared so the offset is not applied twice.
                        override fun onAnimationEnd(animation: Animation) {
                            val layoutParams: RatioRelativeLayout.LayoutParams =
                                owner.viewBinding.llPuzzle.layoutParams as RatioRelativeLayout.LayoutParams
                            layoutParams.leftMargin += -owner.viewBinding.tvPuzzle.right
                            owner.viewBinding.llPuzzle.layoutParams = layoutParams
                            owner.viewBinding.llPuzzle.clearAnimation()
                        }

                        override fun onAnimationRepeat(animation: Animation) {
                        }
                    })
                }
            }

            owner.viewBinding.llPuzzle.startAnimation(slideAnimation)
        }
    }

    //加载拼图图片
    private fun loadPuzzleImage(imageInfo: CAImageInfo, addPuzzle: Boolean) {
        // The callback may arrive on another thread, so its handling is posted to the main
        // handler. Code 0 passes, code 1 means the ratio exceeds the limit of 5.0, and any other
        // code shows the bad-image toast.
        AlbumImageUtils.checkImageRatio(
            imageInfo.imagePath,
            imageInfo.isUploaded,
            5.0f,
            object : AlbumImageUtils.ImageCheckCallback {
                override fun onResult(resultCode: Int, resultMsg: String) {
                    MainThread2.getMainHandler().post {
                        when (resultCode) {
                            0 -> {
                                // addPuzzle is false when the panel has just removed an image, so
                                // only the button alpha is refreshed. A full or missing panel
                                // shows the puzzle_max toast instead of adding.
                                if (addPuzzle) {
                                    val panel = puzzlePanel
                                    if (panel != null && !panel.isFull) {
                                        puzzlePanel?.addImage(owner, imageInfo)
                                    } else {
                                        ToastUtils.showShortRes(ResSTRING.puzzle_max)
                                    }
                                }
                                // The select button dims to 0.3 while the panel is full,
                                // signalling that no more images fit.
                                if (puzzlePanel?.isFull == true) {
                                    owner.viewBinding.puzzleSelect.alpha = 0.3F
                                } else {
                                    owner.viewBinding.puzzleSelect.alpha = 1.0F
                                }
                            }
                            1 -> {
                                //图片长宽比过大
                                ToastUtils.showShortRes(ResSTRING.t_not_support_ratio)
                            }
                            else -> ToastUtils.showShortRes(ResSTRING.image_bad)
                        }
                    }
                }
            })
    }

    /**
     * The layout is applied first so puzzleMode is true before any panel callback runs. The panel
     * is inflated from the stub only once and then reused.
     */
    private fun showPuzzlePanel(showMask: Boolean) {
        applyPuzzleLayout(true)
        if (puzzlePanel == null) {
            val view = ViewStubUtils.getOrInflate(owner.viewBinding.stubProxy)
            puzzlePanel = PuzzlePanel(owner, view).apply {
                setListener(object : PuzzlePanel.OnPuzzleListener {
                    // A removed image is deselected in the adapter and rechecked with addPuzzle
                    // false, which only updates the select button's alpha.
                    override fun onImageRemoved(image: CAImageInfo?) {
                        owner.albumAdapter.deselectImage(image)
                        if (image != null) {
                            loadPuzzleImage(image, false)
                        }
                    }
                })
            }
        }
        owner.albumAdapter.applySelectMode(0, true)
        owner.albumAdapter.setMaxSelectCount(9)
        // The current listener is saved before this component replaces it, so hidePuzzlePanel can
        // put it back.
        previousListener = owner.albumAdapter.getListener()
        owner.albumAdapter.setItemListener(this)
        if (showMask) {
            AnalyticsAgent2.logSimpleEvent("puzzle_choose_imp")
        }

        puzzlePanel?.showPanel(owner, true)
        owner.viewBinding.puzzleViewSpace.show()
        owner.showBucketTip()
    }

    /**
     * Besides setting puzzleMode, this swaps the chrome. Puzzle mode hides the entry and menu,
     * swaps the two back buttons, and makes the ad container invisible rather than gone, so its
     * space is kept.
     */
    private fun applyPuzzleLayout(puzzle: Boolean) {
        puzzleMode = puzzle
        if (puzzle) {
            owner.viewBinding.llPuzzle.visibility = View.GONE
            owner.viewBinding.ivMenu.visibility = View.GONE
            owner.viewBinding.ivBack.show()
            owner.viewBinding.ifvBack.hide()
            owner.viewBinding.flAdLayoutContainer.makeInvisible()
        } else {
            owner.viewBinding.llPuzzle.visibility = View.VISIBLE
            owner.viewBinding.ivMenu.visibility = View.VISIBLE
            owner.viewBinding.ivBack.hide()
            owner.viewBinding.ifvBack.show()
            owner.viewBinding.flAdLayoutContainer.show()
        }
    }

    /**
     * Added once in onCreate. A drag starts the slide only when the needPuzzle setting is on, and
     * SlideAnimator ignores every later call.
     */
    inner class PuzzleScrollListener : RecyclerView.OnScrollListener() {
        private val animator = SlideAnimator()

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING
                && owner.viewModel.albumSetting.needPuzzle
            ) {
                animator.startSlideAnimation()
            }
        }
    }
}
