// Stand-in for the Kotlin Android Extensions' synthetic view properties of layout/item_camera_filter_original.xml (the plugin
// is gone from Kotlin 2 and never served for Maven): each finds the view of the same id.
package kotlinx.android.synthetic.main.item_camera_filter_original.view

import com.elrovio.beautyplus.R

/**
 * Each access calls findViewById again; keep the result when used often.
 */
val android.view.View.vIfvIcon: com.elrovio.widget.round.RoundIconfontTextView get() = findViewById(R.id.vIfvIcon)
val android.view.View.vTvOriName: android.widget.TextView get() = findViewById(R.id.vTvOriName)
