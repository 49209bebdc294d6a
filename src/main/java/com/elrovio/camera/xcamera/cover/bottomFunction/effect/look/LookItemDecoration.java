package com.elrovio.camera.xcamera.cover.bottomFunction.effect.look;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvozo.library.device2.DeviceUtils;

/**
 * <p>
 * Description: 风格滤镜 列表 间隔
 * </p>
 */
public final class LookItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only the first adapter position gets a leading gap, so the list starts inset while later
        // items are spaced only by their right offset.
        if (parent.getChildAdapterPosition(view) == 0) {
            // The values go through DeviceUtils.dpToPxInt before use; the first item gets 12 on the left and 10 on
            // the right, and every other item 10 on the right only.
            outRect.set(DeviceUtils.dpToPxInt(12.0F), 0, DeviceUtils.dpToPxInt(10.0F), 0);
        } else {
            outRect.set(0, 0, DeviceUtils.dpToPxInt(10.0F), 0);
        }
    }
}
