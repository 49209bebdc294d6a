/*
 * A mutable holder for a single match: the offset, the index of the matched alternative, and the
 * text. A matchIndex of -1, which both the constructor and reset() set, stands for "no match", and
 * hasMatch() tests for any non-negative index.
 */
package com.renvozo.remote.config.fetch.language;

import com.res.ANRTrace;

/**
 * 匹配结果对象
 */
class MatchResult {
    /**
     * 匹配到的字符所处位置
     */
    int offset;

    /**
     * 匹配的是哪一个？小于0表示没有匹配
     */
    int matchIndex;

    /**
     * 匹配结果字符串
     */
    String matchedText;

    public MatchResult() {
        this.reset();
    }

    /**
     * 是否有匹配结果
     *
     * @return 是否有匹配结果
     */
    public boolean hasMatch() {
        ANRTrace.e(53032);
        boolean result = matchIndex >= 0;
        ANRTrace.a(53032);
        return result;
    }

    /**
     * 复位为初始值
     */
    public void reset() {
        ANRTrace.e(53031);
        offset = 0;
        matchIndex = -1;
        matchedText = null;
        ANRTrace.a(53031);
    }
}
