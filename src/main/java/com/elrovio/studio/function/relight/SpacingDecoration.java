/*
 * Adds horizontal gaps of 14 dp around list items: the first item gets 14 dp on both sides and
 * every other item 14 dp on its right. This gives equal gaps at both ends and between items, for
 * example 14|A|14|B|14|C|14.
 */
package com.elrovio.studio.function.relight;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.util.ViewUtils;
import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

public final class SpacingDecoration extends RecyclerView.ItemDecoration {

   SpacingDecoration() {
   }

   @Override
   public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                              @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
      ANRTrace.e(1664);
      Intrinsics.checkNotNullParameter(outRect, "outRect");
      Intrinsics.checkNotNullParameter(view, "view");
      Intrinsics.checkNotNullParameter(parent, "parent");
      Intrinsics.checkNotNullParameter(state, "state");
      super.getItemOffsets(outRect, view, parent, state);
      // A view with no adapter position, reported as -1, takes the right-only branch.
      if (parent.getChildAdapterPosition(view) == 0) {
         outRect.set(ViewUtils.dpToPx(14), 0, ViewUtils.dpToPx(14), 0);
      } else {
         outRect.set(0, 0, ViewUtils.dpToPx(14), 0);
      }

      ANRTrace.a(1664);
   }
}
