package com.elrovio.studio.formula.convert

import androidx.annotation.Keep

/**
 * 裁剪信息保存
 *
 * @property type 裁剪比例类型
 * @property rotate 裁剪旋转角度
 * @property flipX 裁剪X方向翻转
 * @property flipY 裁剪Y方向翻转
 */
@Keep
data class CropInfo(
        val type: Int,
        val rotate: Float,
        val flipX: Boolean,
        val flipY: Boolean
)
