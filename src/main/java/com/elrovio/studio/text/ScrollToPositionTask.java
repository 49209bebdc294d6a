/*
 * Holds a list index and the picker, then applies the index through the adapter when posted. The
 * index is -1 when no color matched.
 */
package com.elrovio.studio.text;

/**
 * 列表布局完成后再选中对应位置的颜色
 */
final class ScrollToPositionTask implements Runnable {

    final int position;
    final HorizontalColorPicker picker;

    ScrollToPositionTask(int position, HorizontalColorPicker picker) {
        this.position = position;
        this.picker = picker;
    }

    public final void run() {
        picker.getAdapter().selectByPosition(position);
    }


}
