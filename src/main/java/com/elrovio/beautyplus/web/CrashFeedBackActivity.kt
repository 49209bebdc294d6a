/*
 * Collects crash feedback as a rating from a custom seekbar, a message capped at 500 trimmed
 * characters and a contact that must be a non-empty valid email. onCreate builds the views and
 * listeners first, then gets the view model and observes its send result. The send button checks
 * the network, repeat clicks and the contact before handing everything to the view model. When a
 * result arrives, a stub view is shown and the screen closes two seconds later. A global layout
 * listener shifts the form up while the keyboard hides the character counter, and onDestroy
 * removes it.
 */
package com.elrovio.beautyplus.web

import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.elrovio.beautyplus.BaseActivity
import com.elrovio.beautyplus.databinding.ActivityCrashFeedBackBinding
import com.elrovio.camera.montage.CustomSeekbar
import com.elrovio.camera.mvp.helper.ViewStubUtils
import com.elrovio.util.MainThread2
import com.elrovio.util.ResourceUtil
import com.elrovio.util.TransitionUtils
import com.elrovio.util.common.ClickDebouncer
import com.renvozo.library.device2.DeviceUtils
import com.renvozo.library.util.net.NetworkUtils
import com.res.ANRTrace
import com.res.provider.ResLAYOUT
import com.res.provider.ResSTRING
import app.core.context.AppContext
import app.toast.ToastUtils

class CrashFeedBackActivity : BaseActivity() {

    private lateinit var viewBinding: ActivityCrashFeedBackBinding
    private lateinit var viewModel: CrashFeedBackViewModel

    /**
     * Set in setupViews from the first child of android.R.id.content; both layoutListener and
     * onDestroy read it, so it must be assigned before either runs.
     */
    private lateinit var childOfContent: View
    // Moves the content up while the soft keyboard covers the character counter
    private val layoutListener =
            ViewTreeObserver.OnGlobalLayoutListener {
                ANRTrace.e(41520)
                val r = Rect()
                childOfContent.getWindowVisibleDisplayFrame(r)
                val bottom = r.bottom
                val top = r.top
                val rootViewHeight = childOfContent.rootView.height
                // The part of the root not inside the visible frame is taken as keyboard height: a
                // root of 2000 px and a frame from 0 to 1200 give 800.
                val keyboardHeight = rootViewHeight - (bottom - top)
                // The keyboard counts as shown only above a quarter of the root height, so 800 >
                // 500 passes, while a smaller inset such as a bar does not.
                val keyboardShowing = keyboardHeight > rootViewHeight / 4
                // Despite its name, this is the gap from the counter's bottom to the bottom of the
                // layout.
                val keyboardTop = viewBinding.root.height - (viewBinding.textCount.bottom)
                val contentViewMargin = DeviceUtils.dpToPx(20f)
                if (keyboardShowing) {
                    // With a gap of 300 and a 60 px margin, an 800 px keyboard gives diff 440 and
                    // the content moves up 440; a diff of zero or less leaves it in place.
                    val diff = keyboardHeight - (keyboardTop + contentViewMargin)
                    viewBinding.mCrashFeedContent.translationY = if (diff > 0) (-diff).toFloat() else 0f
                } else {
                    viewBinding.mCrashFeedContent.translationY = 0f
                }
                ANRTrace.a(41520)
            }

    /**
     * setupViews must run first, because the observer and the listeners use viewBinding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ANRTrace.e(36835)
        super.onCreate(savedInstanceState)
        setupViews()
        setupViewModel()
        ANRTrace.a(36835)
    }



    private fun setupViewModel() {
        ANRTrace.e(36836)
        viewModel = ViewModelProvider(this).get(CrashFeedBackViewModel::class.java)
        // Each emission shows the stub and schedules finish; the 2000 ms delay keeps the stub
        // visible before the screen closes.
        viewModel.sendResult.observe(this) {
            ANRTrace.e(20669)
            ANRTrace.e(20670)
            ViewStubUtils.show(viewBinding.stubProxy)
            MainThread2.getMainHandler().postDelayed({
                ANRTrace.e(4343)
                finish()
                ANRTrace.a(4343)
            }, 2000)
            ANRTrace.a(20670)
            ANRTrace.a(20669)
        }
        ANRTrace.a(36836)
    }

    private fun setupViews() {
        ANRTrace.e(36837)
        viewBinding = DataBindingUtil.setContentView(this, ResLAYOUT.activity_crash_feed_back)
        val content = findViewById<View>(android.R.id.content) as FrameLayout
        content.let {
            childOfContent = it.getChildAt(0)
            childOfContent.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
            // Only progress changes move the label; a drag start switches the tip text, and a
            // committed value does nothing here.
            viewBinding.feedBackBar.setOnProgressChangeListener(object : CustomSeekbar.OnProgressChangeListener {
                override fun onProgressChanged(progress: Int, change: Boolean) {
                    ANRTrace.e(39490)
                    updateProgressLabel(progress)
                    ANRTrace.a(39490)
                }

                override fun onProgressCommitted(progress: Int, fromUser: Boolean) {
                    ANRTrace.e(39491)
                    ANRTrace.a(39491)
                }

                override fun onDragStarted(progress: Int) {
                    ANRTrace.e(39489)
                    viewBinding.tipText.setText(ResSTRING.feed_back_bar_prompt2)
                    ANRTrace.a(39489)
                }
            })
            // The network check comes first, so offline taps toast without debouncing;
            // validateContact, which shows its own toasts, runs only when the click is not a
            // repeat. The message text is sent as is, even when empty.
            viewBinding.sendBtn.setOnClickListener {
                ANRTrace.e(28825)
                val contact = viewBinding.feedEmailAddressContent.text.toString()
                val content = viewBinding.feedEmailContentContent.text.toString()
                if (!NetworkUtils.isNetworkAvailable(AppContext.getContext())) {
                    ToastUtils.showShortResCentered(ResSTRING.error_network)
                } else {
                    if (!ClickDebouncer.isRepeatClick() && validateContact(contact)) {
                        viewModel.sendFeedback(content, contact, viewBinding.feedBackBar.progress, supportFragmentManager)
                    }
                }
                ANRTrace.a(28825)
            }
            viewBinding.iconFrontView.setOnClickListener {
                ANRTrace.e(13349)
                finish()
                ANRTrace.a(13349)
            }
            // Starting rating.
            viewBinding.feedBackBar.progress = 5
            viewBinding.feedEmailContentContent.addTextChangedListener(object : TextWatcher {

                // Snapshot taken in beforeTextChanged, used to roll back an edit that pushes the
                // text past the limit.
                var previousText: String? = null
                override fun afterTextChanged(s: Editable?) {
                    ANRTrace.e(6583)
                    val text = s.toString()
                    val temp = text.trim()
                    val selectionStart = viewBinding.feedEmailContentContent.selectionStart
                    val selectionEnd = viewBinding.feedEmailContentContent.selectionEnd
                    // The limit counts trimmed text, so leading and trailing whitespace is not
                    // counted.
                    if (temp.length > 500) {
                        // With a range selected, the text from one character before the selection
                        // through its end is cut; otherwise the whole edit is undone by restoring
                        // the snapshot. setText fires this watcher again, which stops changing the
                        // text once it is within the limit.
                        if (selectionStart != selectionEnd) {
                            s!!.delete(selectionStart - 1, selectionEnd)
                            viewBinding.feedEmailContentContent.setText(s.toString())
                        } else {
                            viewBinding.feedEmailContentContent.setText(previousText)
                        }
                        // Replacing the text resets the cursor, so it is put back at the end.
                        viewBinding.feedEmailContentContent.setSelection(viewBinding.feedEmailContentContent.length())
                        ToastUtils.showShortCentered(ResourceUtil.getString(ResSTRING.alert_words_limit))
                    }
                    // The counter shows the untrimmed length.
                    viewBinding.textCount.text = String.format("%s/500", viewBinding.feedEmailContentContent.text.length)
                    ANRTrace.a(6583)
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    ANRTrace.e(6584)
                    previousText = viewBinding.feedEmailContentContent.text.toString()
                    ANRTrace.a(6584)
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    ANRTrace.e(6585)
                    ANRTrace.a(6585)
                }
            })
        }
        ANRTrace.a(36837)
    }

    /**
     * The push-down transition follows every close, both from the back icon and from the delayed
     * finish after sending.
     */
    override fun finish() {
        ANRTrace.e(36841)
        super.finish()
        TransitionUtils.pushDownTransition(this)
        ANRTrace.a(36841)
    }

    override fun onDestroy() {
        ANRTrace.e(36840)
        super.onDestroy()
        // Removes the listener added in setupViews so the tree observer no longer holds this
        // activity.
        childOfContent.viewTreeObserver.removeGlobalOnLayoutListener(layoutListener)
        ANRTrace.a(36840)
    }

    /**
     * Places the value label over the thumb by shifting it from the bar's center. With width 1000
     * and progressEnd 10, a value of 3 gives step 300 and translationX -200. At 0 or progressEnd,
     * half the thumb size is added or taken away so the label stays over the thumb rather than the
     * bar's edge.
     */
    private fun updateProgressLabel(i: Int) {
        ANRTrace.e(36838)
        viewBinding.tvSeekbarProgress.text = i.toString()
        val step = viewBinding.feedBackBar.getWidth() * i / viewBinding.feedBackBar.progressEnd * 1.0f
        val margin: Float
        if (i == 0) {
            margin = step + viewBinding.feedBackBar.getThumbSize() / 2.0f
        } else if (i == viewBinding.feedBackBar.progressEnd) {
            margin = step - viewBinding.feedBackBar.getThumbSize() / 2.0f
        } else {
            margin = step
        }
        viewBinding.tvSeekbarProgress.translationX = margin - viewBinding.feedBackBar.getWidth() / 2.0f
        ANRTrace.a(36838)
    }

    /**
     * Returns false after a toast when the contact is empty or fails viewModel.isValidEmail; only
     * a passing contact allows sending.
     */
    private fun validateContact(contact: String): Boolean {
        ANRTrace.e(36839)
        if (TextUtils.isEmpty(contact)) {
            ToastUtils.showShortCentered(getString(ResSTRING.alert_empty_contact))
            ANRTrace.a(36839)
            return false
        } else if (!viewModel.isValidEmail(contact)) {
            ToastUtils.showShortCentered(getString(ResSTRING.email_error))
            ANRTrace.a(36839)
            return false
        } else {
            ANRTrace.a(36839)
            return true
        }
    }
}
