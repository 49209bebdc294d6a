/*
 * A cursor over one input string that cuts it into tokens at a single delimiter character or at
 * any character in a delimiter set. Unlike StringTokenizer, it yields empty tokens between
 * adjacent delimiters and exposes each token's start and end offsets. Construction, firstToken,
 * setInput and resetTo all position the cursor on a token at once, and nextToken then steps past
 * the delimiter at tokenEnd. For example, "a//b" split on "/" gives "a" (0,1), then "" (2,2), then
 * "b" (3,4), and then null with isFinished() true.
 */
package com.renvozo.remote.config.fetch.language;

import com.res.ANRTrace;

/**
 * 自定义tokenizer
 *
 * @see java.util.StringTokenizer
 */
class DelimitedTokenizer {

    /**
     * 当前的token片段
     */
    private String token;

    /**
     * 输入字符串段
     */
    private String input;

    /**
     * 单个分隔符
     */
    private char delimiter;

    /**
     * 多个分隔符
     */
    private String delimiters;

    /**
     * token片段起始位置
     */
    private int tokenStart;

    /**
     * token片段结束位置
     */
    private int tokenEnd;

    /**
     * 是否遍历完整个字符串
     */
    private boolean finished;

    public DelimitedTokenizer(String uriPattern, String delimiters) {
        this.input = uriPattern;
        // A one-character set is stored in delimiter and leaves delimiters null, which
        // findDelimiter uses to take the single-character path. An empty set never matches, so the
        // whole input becomes one token.
        if (delimiters.length() == 1) {
            this.delimiter = delimiters.charAt(0);
        } else {
            this.delimiters = delimiters;
        }

        this.resetTo(0);
    }

    /**
     * 找分隔符的方法，返回找到的下角标
     *
     * @param offset 开始查找的位置
     * @return 找到的分隔符位置，找不到时返回输入字符串的长度
     */
    private int findDelimiter(int offset) {
        ANRTrace.e(52982);

        int length = input.length();

        // The result is the index of the first delimiter at or after offset, or input.length()
        // when there is none. tokenEnd relies on that fallback to mark the last token.
        if (this.delimiters == null) {
            for (int i = offset; i < length; ++i) {
                if (input.charAt(i) == delimiter) {
                    ANRTrace.a(52982);
                    return i;
                }
            }
        } else {
            int delimsLength = delimiters.length();

            for (int i = offset; i < length; ++i) {
                char ch = input.charAt(i);
                for (int j = 0; j < delimsLength; ++j) {
                    if (ch == delimiters.charAt(j)) {
                        ANRTrace.a(52982);
                        return i;
                    }
                }
            }
        }

        ANRTrace.a(52982);
        return length;
    }


    /**
     * 获取查到的token值
     *
     * @return token值
     */
    public String getToken() {
        ANRTrace.e(52974);
        String result = this.token;
        ANRTrace.a(52974);
        return result;
    }

    /**
     * 获取token遍历结束的下角标
     *
     * @return 返回遍历结束的地方
     */
    public int getTokenEnd() {
        ANRTrace.e(52976);
        int result = this.tokenEnd;
        ANRTrace.a(52976);
        return result;
    }

    /**
     * 获取token开始处的位置
     *
     * @return 返回起始下角标
     */
    public int getTokenStart() {
        ANRTrace.e(52975);
        final int result = this.tokenStart;
        ANRTrace.a(52975);
        return result;
    }

    /**
     * 获取第一个token，并把当前的token复位为第一个token
     *
     * @return 首个token值
     */
    public String firstToken() {
        ANRTrace.e(52973);
        // This rewinds through resetTo(0), so finished is cleared and the first token is
        // recomputed rather than cached.
        this.resetTo(0);
        String result = this.token;
        ANRTrace.a(52973);
        return result;
    }

    /**
     * 是否还有更多的token
     *
     * @return true有，false没有
     */
    public boolean hasMoreTokens() {
        ANRTrace.e(52979);
        // This is true whenever tokenEnd sits on a delimiter, even one at the very end. So "a/"
        // yields "a" and then an empty token before null.
        boolean result = this.tokenEnd < this.input.length();
        ANRTrace.a(52979);
        return result;
    }

    /**
     * 是否完成所有的token遍历
     *
     * @return true完成，false没完成
     */
    public boolean isFinished() {
        ANRTrace.e(52977);
        // The flag becomes true only after nextToken is called past the last token. Right after
        // construction it is false, even for input that has a single token.
        boolean result = this.finished;
        ANRTrace.a(52977);
        return result;
    }

    /**
     * 得到下一个token，并把token游标更新到下一个
     *
     * @return 下一个token
     */
    public String nextToken() {
        ANRTrace.e(52978);
        if (this.hasMoreTokens()) {
            // Adding 1 skips the delimiter character that ended the previous token.
            int tempStart = this.tokenEnd + 1;
            this.tokenStart = tempStart;
            this.tokenEnd = this.findDelimiter(tempStart);
            this.token = this.input.substring(this.tokenStart, this.tokenEnd);
        } else {
            // At the end, the start collapses onto tokenEnd and the token becomes null. Calling
            // again keeps returning null.
            this.tokenStart = this.tokenEnd;
            this.token = null;
            this.finished = true;
        }

        String result = this.token;
        ANRTrace.a(52978);
        return result;
    }

    /**
     * 复位到某个位置
     *
     * @param offset 复位的下角标
     * @return 当前tokenizer
     */
    public DelimitedTokenizer resetTo(int offset) {
        ANRTrace.e(52980);
        // An offset equal to the length is accepted and gives an empty final token. The offset
        // doesn't need to be a token boundary: resetTo(2) on "abc/d" yields "c".
        if (offset <= this.input.length()) {
            this.tokenStart = offset;
            this.tokenEnd = this.findDelimiter(offset);
            this.token = this.input.substring(this.tokenStart, this.tokenEnd);
            this.finished = false;
            ANRTrace.a(52980);
            return this;
        }

        IndexOutOfBoundsException e = new IndexOutOfBoundsException();
        ANRTrace.a(52980);
        throw e;
    }

    /**
     * 设置新的输入字符串，并复位到开头
     *
     * @param input 新的输入字符串
     * @return 当前的tokenizer
     */
    public DelimitedTokenizer setInput(String input) {
        ANRTrace.e(52981);
        // The delimiter configuration is kept, and only the text and the cursor change.
        this.input = input;
        this.resetTo(0);
        ANRTrace.a(52981);
        return this;
    }
}
