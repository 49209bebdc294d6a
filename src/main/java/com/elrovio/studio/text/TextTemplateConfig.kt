/*
 * Holds per-template switches: six edit permissions for text properties such as spacing, font and
 * background, plus two append flags for stroke and glow.
 */
package com.elrovio.studio.text

import java.io.Serializable

/**
 * Every edit flag defaults to true and both append flags to false. Serializable lets an instance
 * pass through Java object serialization.
 */
data class TextTemplateConfig(
        //文字间距
        var canEditSpacing:Boolean = true,
        //描边
        var canEditStroke:Boolean = true,
        //编辑
        var canEditText:Boolean = true,
        //字体
        var canEditFont:Boolean = true,
        //阴影
        var canEditShadow:Boolean = true,
        //文字模版背景是否可编辑
        var canEditBg:Boolean = true,
        //添加描边
        var appendStoke:Boolean = false,
        //添加发光
        var appendGlow:Boolean = false


) : Serializable
