/*
 * Fills the tips dialog's content once it is attached: an optional close icon, a video and/or
 * picture sized from the shorter screen side, a title with up to two text lines, and a row or
 * column of styled buttons. Every choice is read from VideoPictureTipsDialogConfig and applied to
 * the DialogPictureTipsBinding that the DialogDelegate base inflates. Config type 1 switches
 * colors and button styles to a premium look and forces buttons into a column. Each button view
 * gets a ButtonClickListener that calls the button's own callback. onRelease runs the base cleanup
 * and then releases the video container.
 */
package com.elrovio.widget.dialog.delegate

import android.graphics.drawable.GradientDrawable
import android.text.TextPaint
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.elrovio.beautyplus.databinding.DialogPictureTipsBinding
import com.elrovio.camera.animation.ListUtils
import com.elrovio.util.GlideProxy
import com.elrovio.util.dp
import com.elrovio.util.dpf
import com.elrovio.util.gone
import com.elrovio.util.resColor
import com.elrovio.util.setSize as setLimitHeight
import com.elrovio.util.setMargins2 as setLimitWidth
import com.elrovio.util.visible as show
import com.elrovio.widget.PressTextView
import com.elrovio.widget.dialog.common.CommonDialog
import com.elrovio.widget.dialog.delegate.tips.VideoPictureTipsDialogConfig
import com.renvozo.library.image.bitmap.BitmapUtil
import com.renvozo.library.device2.DeviceUtils
import com.res.provider.ResCOLOR
import com.res.provider.ResDRAWABLE
import com.res.provider.ResID

class ContentDialogDelegate(
    dialog: DelegateDialogFragment,
    config: VideoPictureTipsDialogConfig
) : DialogDelegate<VideoPictureTipsDialogConfig, DialogPictureTipsBinding>(dialog, config) {


    /**
     * The base class calls this from attachToRoot only while contentShown is false, so views are
     * filled and button views are added once, even if the root is attached again.
     */
    override fun onContentReady() {
        val cardView = binding.card
        cardView.radius = 20.dpf

        // Without showClose the icon is left as the layout defines it; with it, the icon shrinks
        // when pressed and its click dismisses the dialog.
        if (config.showClose) {
            binding.ivClose.show()
            binding.ivClose.pressHelper.shrinkEnabled = true
            // The handler casts the dialog to CommonDialog, so this needs the fragment to be a
            // CommonDialog.
            binding.ivClose.setOnClickListener {
                (dialog as CommonDialog).dismiss()
            }
        }

        // Video and picture are checked separately, so a config that carries both shows both
        // views.
        config.videoConfigCopy?.let {
            binding.videoContainer.show()
            binding.videoContainer.loadCover(it.videoPlaySourceCopy.coverPath)
            binding.videoContainer.setPlaySource(it.videoPlaySourceCopy)
            val ratio = it.ratioCopy
            // The same width and height values are later passed to the card's setMargins2 call, so
            // the media gets whatever is left of the shorter screen side after them, e.g. 1080 -
            // 60 - 60 = 960 px.
            val maxWidth =
                DeviceUtils.getMinScreenSide() - config.width - config.height
            // Height comes from width divided by the width-to-height ratio, e.g. 960 / (16 / 9) =
            // 540 px, truncated by toInt.
            val maxHeight = (maxWidth / ratio).toInt()
            binding.videoContainer.setLimitHeight(maxHeight, maxWidth)
            // Dismiss is called before onClickCopy, so the callback receives a dialog that is
            // already being dismissed.
            binding.videoContainer.setOnClickListener { (dialog as CommonDialog).dismiss();config.videoConfigCopy?.onClickCopy?.invoke(dialog) }
        }
        config.pictureConfigCopy?.let {
            binding.iv.show()
            // Only the first usable source is used, checked in this order: path, then a valid
            // bitmap, then a drawable; if none is set, the view is shown empty and gets no click
            // listener.
            when {
                !TextUtils.isEmpty(it.picturePathCopy) -> {
                    GlideProxy.with(dialog.context).load(it.picturePathCopy)
                        .into(binding.iv)
                    // A path is loaded asynchronously, so its size is not yet known and the
                    // config's ratioCopy is used instead of image dimensions.
                    val ratio = it.ratioCopy
                    val maxWidth =
                        DeviceUtils.getMinScreenSide() - config.width - config.height
                    val maxHeight = (maxWidth / ratio).toInt()
                    binding.iv.setLimitHeight(maxHeight, maxWidth)
                    binding.iv.setOnClickListener { config.pictureConfigCopy?.onClickCopy?.invoke(dialog) }
                }
                BitmapUtil.isValid(it.bitmapCopy) -> {
                    binding.iv.setImageBitmap(it.bitmapCopy)
                    // BitmapUtil.isValid guards this branch before the non-null assertions; an
                    // 800x600 bitmap gives a ratio of 1.333, so a 960 px width yields a height of
                    // 720.
                    val ratio = (it.bitmapCopy?.width!! * 1f) / it.bitmapCopy?.height!!
                    val maxWidth =
                        DeviceUtils.getMinScreenSide() - config.width - config.height
                    val maxHeight = (maxWidth / ratio).toInt()
                    binding.iv.setLimitHeight(maxHeight, maxWidth)
                    binding.iv.setOnClickListener { config.pictureConfigCopy?.onClickCopy?.invoke(dialog) }
                }
                null != it.drawableCopy -> {
                    binding.iv.setImageDrawable(it.drawableCopy)
                    // The ratio comes from intrinsic size, which is -1 on both sides for drawables
                    // without one, giving a ratio of 1 and a square area.
                    val ratio = (it.drawableCopy?.intrinsicWidth!! * 1f) / it.drawableCopy?.intrinsicHeight!!
                    val maxWidth =
                        DeviceUtils.getMinScreenSide() - config.width - config.height
                    val maxHeight = (maxWidth / ratio).toInt()
                    binding.iv.setLimitHeight(maxHeight, maxWidth)
                    binding.iv.setOnClickListener { config.pictureConfigCopy?.onClickCopy?.invoke(dialog) }
                }
            }
        }

        // Type 1 is premium; it changes the card and text colors below, the button styles, and
        // forbids side-by-side buttons.
        val isPremium = config.type == 1

        val textTitleColor = if (isPremium) ResCOLOR.color_222222 else ResCOLOR.color_222222
        val textMessageColor = if (isPremium) ResCOLOR.Gray_C else ResCOLOR.Gray_C
        val textButtonColor = if (isPremium) ResCOLOR.white else ResCOLOR.white

        // Type 2 hides the pro badge and uses textButtonColor as the card background; type 1 shows
        // the diamond badge on a textTitleColor card with recolored text; other types keep the
        // layout's defaults.
        when (config.type) {
            2 -> {
                binding.ivPro.gone()
                binding.card.setCardBackgroundColor(textButtonColor.resColor)
            }
            1 -> {
                binding.ivPro.setImageResource(ResDRAWABLE.premium_img_bg_diamond)
                binding.card.setCardBackgroundColor(textTitleColor.resColor)
                binding.tvTitle.setTextColor(textButtonColor.resColor)
                binding.tvContent.setTextColor(textMessageColor.resColor)
                binding.tvSubtitle.setTextColor(textMessageColor.resColor)
            }
        }

        (binding.card.layoutParams as? FrameLayout.LayoutParams)?.let {
            // The gravity is applied only when the card sits in a FrameLayout, since other
            // parents' params are skipped by the safe cast.
            it.gravity = config.gravity
        }
        // The padding is applied to all four sides; twice its value is subtracted when measuring
        // side-by-side button width below.
        binding.llContent.setPadding(
            config.padding,
            config.padding,
            config.padding,
            config.padding
        )
        // setLimitWidth is the imported alias of setMargins2; config.offset is its fourth
        // argument.
        binding.card.setLimitWidth(config.width, 0, config.height, config.offset)

        // The text block is skipped only when the title is empty and every content entry is null
        // or empty, e.g. title "" with content ["", null].
        if (!(TextUtils.isEmpty(config.title) && config.content.none { !it.isNullOrEmpty() })) {
            binding.llContent.show()
            if (!TextUtils.isEmpty(config.title)) {
                binding.tvTitle.show()
                binding.tvTitle.text = config.title
            }

            // Only the first two entries are read: index 0 fills the subtitle and index 1 the main
            // text; later entries are ignored and empty ones leave their view untouched.
            config.content.forEachIndexed { index, content ->
                if ((index == 0) && !TextUtils.isEmpty(content)) {
                    binding.tvSubtitle.show()
                    binding.tvSubtitle.text = content
                }
                if ((index == 1) && !TextUtils.isEmpty(content)) {
                    binding.tvContent.show()
                    binding.tvContent.text = content
                }
            }
        }


        // Buttons also force the content block visible, even when it has no title or text.
        if (!ListUtils.isEmpty(config.buttons)) {
            binding.llButton.show()
            binding.llContent.show()
            val count = config.buttons.size


            // 两个按钮
            var canSideBySide = if (count == 2) {
                // This is the width each of two buttons would get in a row, e.g. at density 3:
                // (1080 - 60 - 60 - 2*48 - 48) / 2 = 408 px.
                val width =
                    (DeviceUtils.getMinScreenSide() - config.width - config.height - config.padding * 2 -
                            (count - 1) * 16.dp) / count

                // The row is allowed only if no label, measured at 16dp, is wider than that share.
                val textPaint = TextPaint()
                textPaint.textSize = 16.dpf
                config.buttons.firstOrNull {
                    textPaint.measureText(it.textValue) > width
                } == null
            } else {
                false
            }
            // Premium dialogs always stack buttons vertically, whatever the measurement gave.
            canSideBySide = canSideBySide && !isPremium

            binding.llButton.orientation = if (canSideBySide && !isPremium) {
                LinearLayout.HORIZONTAL
            } else {
                LinearLayout.VERTICAL
            }

            // side by side buttons are laid out as cancel, confirm, never ask
            val sortedButtons = ArrayList<DialogButton>()
            // In the row, only the first button of each uiStateValue 0, 1 and 2 is taken, so two
            // buttons with the same state leave one out; the column keeps config order as given.
            if (count == 2 && canSideBySide) {
                config.buttons.firstOrNull { it.uiStateValue == 0 }?.let { sortedButtons.add(it) }
                config.buttons.firstOrNull { it.uiStateValue == 1 }?.let { sortedButtons.add(it) }
                config.buttons.firstOrNull { it.uiStateValue == 2 }?.let { sortedButtons.add(it) }
            } else {
                sortedButtons.addAll(config.buttons)
            }

            // Each button becomes a PressTextView that scales to 0.95 while pressed.
            sortedButtons.forEachIndexed { index, button ->
                val pressTextView = PressTextView(dialog.context)
                pressTextView.pressHelper.shrinkEnabled = true
                pressTextView.pressHelper.shrinkScale = 0.95f
                button.apply {
                    // uiStateValue 1 is the positive button: it gets the ResID.tvPositive id and a
                    // rounded left-to-right gradient, with premium using its own four fixed stops
                    // and black text.
                    when (uiStateValue) {
                        1 -> {
                            pressTextView.apply {
                                id = ResID.tvPositive
                                text = textValue
                                gravity = Gravity.CENTER
                                textSize = 16f
                                if (isPremium) {
                                    setTextColor(ResCOLOR.black.resColor)
                                    val drawable = GradientDrawable(
                                        GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(
                                            0xFFFF99D6.toInt(),
                                            0xFFBAACFC.toInt(),
                                            0xFF6ADAF8.toInt(),
                                            0xFFAFF2C0.toInt()
                                        )
                                    )
                                    drawable.cornerRadius = 25.dpf
                                    background = drawable
                                } else {
                                    setTextColor(ResCOLOR.white.resColor)
                                    val drawable = GradientDrawable(
                                        GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(
                                            ResCOLOR.color_fd5a5c.resColor,
                                            ResCOLOR.color_fe537f.resColor,
                                            ResCOLOR.color_ff48b1.resColor
                                        )
                                    )
                                    drawable.cornerRadius = 25.dpf
                                    background = drawable
                                }
                            }
                        }
                        // uiStateValue 2 gets no id and a radial gradient from Premium_Black to
                        // textTitleColor, 100dp in radius and centered horizontally, half a height
                        // above the top.
                        2 -> {
                            pressTextView.apply {
                                text = textValue
                                gravity = Gravity.CENTER
                                setTextColor(textButtonColor.resColor)
                                textSize = 16f

                                val drawable = GradientDrawable(
                                    GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(
                                        ResCOLOR.Premium_Black.resColor,
                                        textTitleColor.resColor
                                    )
                                )
                                drawable.gradientType = GradientDrawable.RADIAL_GRADIENT
                                drawable.gradientRadius = 100.dpf
                                drawable.setGradientCenter(0.5f, -0.5f)
                                drawable.cornerRadius = 25.dpf
                                background = drawable
                            }
                        }
                        else -> {
                            pressTextView.apply {
                                if (uiStateValue == 0) {
                                    pressTextView.id = ResID.tvNegative
                                }
                                text = textValue
                                gravity = Gravity.CENTER
                                textSize = 16f
                                if (isPremium) {
                                    setTextColor(textMessageColor.resColor)
                                    val drawable = GradientDrawable()
                                    drawable.setColor(ResCOLOR.Gray_A.resColor)
                                    drawable.cornerRadius = 25.dpf
                                    background = drawable
                                } else {
                                    setTextColor(ResCOLOR.Gray_A.resColor)
                                    val drawable = GradientDrawable()
                                    drawable.setColor(ResCOLOR.Gray_Background.resColor)
                                    drawable.cornerRadius = 25.dpf
                                    background = drawable
                                }
                            }
                        }
                    }

                    // In a row, width 0 with weight 1 splits the space equally; in a column, each
                    // button fills the width; both are 44dp tall.
                    if (canSideBySide) {
                        binding.llButton.addView(
                            pressTextView,
                            LinearLayout.LayoutParams(
                                0,
                                44.dp,
                                1f
                            )
                        )
                    } else {
                        binding.llButton.addView(
                            pressTextView,
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            44.dp
                        )
                    }

                    // Every button except the last gets a gap; the 16dp in a row matches the
                    // single gap subtracted in the width check, and a column uses 8dp instead.
                    if (index != count - 1) {
                        if (canSideBySide) {
                            pressTextView.setLimitWidth(0, 0, 16.dp, 0)
                        } else {
                            pressTextView.setLimitWidth(0, 0, 0, 8.dp)
                        }
                    }

                    // The click only runs the button's own callback with this dialog; unlike the
                    // close icon and the video, nothing here dismisses the dialog.
                    pressTextView.setOnClickListener(
                        ButtonClickListener(
                            index,
                            button,
                            binding.llButton,
                            count - 1,
                            this@ContentDialogDelegate,
                            count,
                            canSideBySide,
                            isPremium
                        )
                    )
                }
            }
        }
    }

    /**
     * Runs the base cleanup first, then releases the video container.
     */
    override fun onRelease() {
        super.onRelease()
        binding.videoContainer.release()
    }

}
