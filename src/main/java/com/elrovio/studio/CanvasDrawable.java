package com.elrovio.studio;

import android.graphics.Canvas;

import androidx.annotation.NonNull;

/**
 * @Description 对Canvas进行操作的功能的抽象
 */
public interface CanvasDrawable {

    /**
     * 在Canvas上绘制特定的内容
     *
     * @param canvas 画布
     */
    void draw(@NonNull Canvas canvas);
}
