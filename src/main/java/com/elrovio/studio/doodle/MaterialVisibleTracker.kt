/*
 * Logs impression analytics for doodle materials shown in a RecyclerView. The scroll listener base
 * class calls onExposure, which passes fully exposed doodle holders to trackVisibleMaterial.
 * canReport answers with whether the owner fragment is visible to the user. Each accepted material
 * is handed to TaskExecutor as a MaterialImpressionReporter, which builds and logs the event.
 */
package com.elrovio.studio.doodle

import androidx.recyclerview.widget.RecyclerView
import com.elrovio.statistics.AnalyticsAgent2
import com.elrovio.statistics.SpmAnalytics
import com.elrovio.util.TaskExecutor
import com.elrovio.util.VisibleItemScrollListener
import com.res.ANRTrace

class MaterialVisibleTracker(
  private val owner: TrackerFactory,
  map: HashMap<String, Int>
) : VisibleItemScrollListener<String>(map) {

  override fun onExposure(position: Int?, holder: RecyclerView.ViewHolder?) {
    ANRTrace.e(7009)
    trackVisibleMaterial(position, holder)
    ANRTrace.a(7009)
  }

  override fun canReport(): Boolean {
    ANRTrace.e(7007)
    val canReport = owner.fragment.isUserVisible()
    ANRTrace.a(7007)
    return canReport
  }

  fun trackVisibleMaterial(position: Int?, holder: RecyclerView.ViewHolder?) {
    ANRTrace.e(7008)
    // Only fully shown doodle holders (exposure 2) are reported; the argument is the exposure
    // level, not a position.
    if (holder is DoodleViewHolder && position == 2) {
      val data = holder.item
      if (data != null) {
        // If the item data is non-null but of another type, this cast throws.
        val target = data.data as DoodleMaterial?
        if (target != null && markVisible(target.id)) {
          TaskExecutor.execute("MaterialVisibleTracker", MaterialImpressionReporter(target, this))
        }
      }
    }
    ANRTrace.a(7008)
  }

  private class MaterialImpressionReporter(
    private val material: DoodleMaterial,
    private val tracker: MaterialVisibleTracker
  ): Runnable {
    override fun run() {
      ANRTrace.e(1937)
      val data = HashMap<String, String>(8)
      data.put(
        "bru_material_tag", SpmAnalytics.mapCategoryCode(tracker.owner.fragment.doodleCategory?.keys() ?: "-2",
          material.id)
      )
      data.put("涂鸦笔素材ID", material.id)
      AnalyticsAgent2.logEventInternal("beauty_doodle_imp", data)
      ANRTrace.a(1937)
    }
  }
}
