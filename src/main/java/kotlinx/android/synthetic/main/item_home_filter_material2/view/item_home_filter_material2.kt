// Stand-in for the Kotlin Android Extensions' synthetic view properties of layout/item_home_filter_material2.xml (the plugin
// is gone from Kotlin 2 and never served for Maven): each finds the view of the same id.
package kotlinx.android.synthetic.main.item_home_filter_material2.view

import com.elrovio.beautyplus.R

/**
 * Each access calls findViewById again; in a bind method read a view once and keep it, since every
 * lookup walks the row.
 */
val android.view.View.vTopMask: android.view.View get() = findViewById(R.id.vTopMask)
val android.view.View.llTryNow: android.widget.LinearLayout get() = findViewById(R.id.llTryNow)
val android.view.View.tvTryNow: com.elrovio.widget.AutoFitTextView get() = findViewById(R.id.tvTryNow)
val android.view.View.tvFilterName: com.elrovio.comic.widget.StrokeTextView get() = findViewById(R.id.tvFilterName)
val android.view.View.ivIap: android.widget.ImageView get() = findViewById(R.id.ivIap)
val android.view.View.vMask: android.view.View get() = findViewById(R.id.vMask)
val android.view.View.ivImage: android.widget.ImageView get() = findViewById(R.id.ivImage)
val android.view.View.vBackGround: android.view.View get() = findViewById(R.id.vBackGround)
