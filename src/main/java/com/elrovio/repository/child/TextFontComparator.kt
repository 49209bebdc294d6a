/*
 * Orders text font materials by ascending sort value and breaks ties with the internal flag;
 * paired ANRTrace.e and ANRTrace.a calls surround every return.
 */
package com.elrovio.repository.child

import com.elrovio.studio.text.TextFontMaterial
import com.res.ANRTrace

import java.util.Comparator

/**
 * 字体比较器，用于文字字体排序
 * 排序值相同时，内置字体排在前面
 */
internal class TextFontComparator : Comparator<TextFontMaterial?> {

    override fun compare(m1: TextFontMaterial?, m2: TextFontMaterial?): Int {
        ANRTrace.e(28982)
        // A null on either side returns 0, so a null counts as equal to any font.
        if (m1 == null || m2 == null) {
            ANRTrace.a(28982)
            return 0
        }
        if (m1.sort == m2.sort) {
            val result = if (m1.isInternal && m2.isInternal) {
                0
            } else if (m1.isInternal) {
                -1
            } else if (m2.isInternal) {
                1
            } else {
                0
            }
            ANRTrace.a(28982)
            return result
        }
        // For example, sort values 3 and 5 give a negative result, so the font with sort 3 comes
        // first.
        val result = m1.sort.compareTo(m2.sort)
        ANRTrace.a(28982)
        return result
    }
}
