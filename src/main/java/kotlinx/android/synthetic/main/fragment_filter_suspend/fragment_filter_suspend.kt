// Stand-in for the Kotlin Android Extensions' synthetic view properties of layout/fragment_filter_suspend.xml (the plugin
// is gone from Kotlin 2 and never served for Maven): each finds the view of the same id.
package kotlinx.android.synthetic.main.fragment_filter_suspend

import com.elrovio.beautyplus.R

/**
 * Looked up on every access; requireView throws while the fragment has no view.
 */
val androidx.fragment.app.Fragment.vSeekBar: com.elrovio.widget.XSeekBar get() = requireView().findViewById(R.id.vSeekBar)
