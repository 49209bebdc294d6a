// Stand-in for the Kotlin Android Extensions' synthetic view properties of layout/item_home_filter2_module.xml (the plugin
// is gone from Kotlin 2 and never served for Maven): each finds the view of the same id.
package kotlinx.android.synthetic.main.item_home_filter2_module.view

import com.elrovio.beautyplus.R

/**
 * Each access searches the row again; a missing id fails at once, as the type is non-null.
 */
val android.view.View.civBackground: com.elrovio.widget.CircleImageView get() = findViewById(R.id.civBackground)
val android.view.View.tvTitle: android.widget.TextView get() = findViewById(R.id.tvTitle)
val android.view.View.tvName: android.widget.TextView get() = findViewById(R.id.tvName)
val android.view.View.idvPager: com.elrovio.widget.IndicatorLineView get() = findViewById(R.id.idvPager)
val android.view.View.llContent: android.widget.LinearLayout get() = findViewById(R.id.llContent)
val android.view.View.rvMaterial: com.elrovio.home.InnerRecyclerView get() = findViewById(R.id.rvMaterial)
