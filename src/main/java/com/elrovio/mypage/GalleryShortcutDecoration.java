/*
 * Draws an inflated gallery shortcut bar over a grid RecyclerView, directly beneath the first
 * item, and only while that item is the first visible one. The bar's height scales with how much
 * of the first item is still on screen, so it shrinks away as the grid scrolls up.
 */
package com.elrovio.mypage;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvozo.library.device2.DeviceUtils;
import com.res.ANRTrace;
import com.res.provider.ResLAYOUT;

public class GalleryShortcutDecoration extends RecyclerView.ItemDecoration
{
    private final View enterView;

    public GalleryShortcutDecoration(Context context)
    {
        // Inflated without a parent and never added to the hierarchy; onDrawOver supplies its
        // layout params and an exact measure on every frame.
        enterView = LayoutInflater.from(context).inflate(ResLAYOUT.easy_editor_shortcut_enter_gallery, null);
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state)
    {
        ANRTrace.e(23808);
        super.onDrawOver(c, parent, state);

        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager)
        {
            int firstVisibleItem = ((GridLayoutManager) manager).findFirstVisibleItemPosition();
            if (firstVisibleItem != 0)
            {
                //不是第一项则不绘制
                ANRTrace.a(23808);
                return;
            }

            RecyclerView.ViewHolder viewHolder = parent.findViewHolderForLayoutPosition(firstVisibleItem);
            if(viewHolder != null)
            {
                final View firstItemView = viewHolder.itemView;
                final int itemHeight = firstItemView.getHeight();
                final int top = firstItemView.getBottom();
                // With the item's top at 0 or above the screen, bottom / height is the fraction of
                // the first item still visible. A 300px item whose bottom sits at 150px gives 0.5,
                // so the bar is 25dp tall.
                final float topPercent = top / (float) itemHeight;
                enterView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (DeviceUtils.dpToPxInt(50.0F) * topPercent)));

                // The width is the parent's content width exactly, and the height is forced to the
                // scaled 50dp.
                final int spec_width = MeasureSpec.makeMeasureSpec(parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight(), MeasureSpec.EXACTLY);
                final int spect_height = MeasureSpec.makeMeasureSpec((int) (DeviceUtils.dpToPxInt(50.0F) * topPercent), MeasureSpec.EXACTLY);
                enterView.measure(spec_width, spect_height);
                final int height = enterView.getMeasuredHeight();

                enterView.layout(parent.getPaddingLeft(), top, parent.getPaddingLeft() + enterView.getMeasuredWidth(), top + height);

                // draw paints in the view's own coordinates, so the canvas is translated to top to
                // place the bar under the first item. save and restore keep that shift from
                // leaking into later drawing.
                c.save();
                c.translate(0F, top);
                enterView.draw(c);
                c.restore();
            }
        }
        ANRTrace.a(23808);
    }
}
