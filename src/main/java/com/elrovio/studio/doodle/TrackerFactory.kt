/*
 * Creates a new MaterialVisibleTracker on each call, using the view model's doodle counts for the
 * fragment's current category and passing itself as owner.
 */
package com.elrovio.studio.doodle

import com.res.ANRTrace

class TrackerFactory(val fragment: DoodlePagerFragment) : () -> MaterialVisibleTracker {
  override fun invoke(): MaterialVisibleTracker {
    ANRTrace.e(25435)
    val categoryId = fragment.viewModel.getCategoryDoodleCounts(fragment.doodleCategory?.keys() ?: "")
    return MaterialVisibleTracker(this, categoryId)
      .also { ANRTrace.a(25435) }
  }
}
