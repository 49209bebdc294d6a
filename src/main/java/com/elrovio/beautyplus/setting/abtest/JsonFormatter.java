package com.elrovio.beautyplus.setting.abtest;

import com.res.ANRTrace;

public class JsonFormatter {

    private static final String INDENT = "\u0020\u0020";

    /**
     * 格式化 JSON 字符串，出错时返回原字符串
     */
    public static String format(String json) {
        ANRTrace.e(26741);
        try {
            // A null input makes unescapeUnicode return null, so toCharArray throws and the catch
            // returns the null input.
            char[] chars = unescapeUnicode(json).toCharArray();
            StringBuilder builder = new StringBuilder();
            int indent = 0;
            for (int i = 0; i < chars.length; i++) {
                // Copies a string literal whole so commas and brackets inside it are not
                // formatted; for example "a,b" stays on one line, and an unterminated literal
                // copies the rest of the input.
                if (chars[i] == '"') {
                    builder.append(chars[i]);
                    i++;
                    while (i < chars.length) {
                        // Passing i - 1 starts the backslash count just before the quote: one
                        // backslash is odd, so the quote is escaped and the string goes on, while
                        // two backslashes are even and the string ends.
                        if (chars[i] == '"' && isUnescapedQuote(chars, i - 1)) {
                            builder.append(chars[i]);
                            break;
                        } else {
                            builder.append(chars[i]);
                        }
                        i++;
                    }
                } else if (chars[i] == ',') {
                    builder.append(',');
                    builder.append('\n');
                    builder.append(makeIndent(indent));
                } else if (chars[i] == '{' || chars[i] == '[') {
                    indent++;
                    builder.append(chars[i]);
                    builder.append('\n');
                    builder.append(makeIndent(indent));
                } else if (chars[i] == '}' || chars[i] == ']') {
                    // Extra closing brackets push indent below zero; makeIndent then adds no
                    // spaces.
                    indent--;
                    builder.append('\n');
                    builder.append(makeIndent(indent));
                    builder.append(chars[i]);
                } else {
                    // Whitespace from the input, including existing line breaks, is copied
                    // unchanged.
                    builder.append(chars[i]);
                }
            }
            String s = builder.toString();
            ANRTrace.a(26741);
            return s;
        } catch (Exception e) {
            e.printStackTrace();
        }
        ANRTrace.a(26741);
        return json;
    }

    private static String makeIndent(int indent) {
        ANRTrace.e(26743);
        StringBuilder buffer = new StringBuilder();
        for (int i = 0; i < indent; i++) {
            buffer.append(INDENT);
        }
        String s = buffer.toString();
        ANRTrace.a(26743);
        return s;
    }

    /**
     * 从 index 开始向前数连续的反斜杠，个数为偶数时，其后的引号未被转义。
     */
    private static boolean isUnescapedQuote(char[] chars, int index) {
        ANRTrace.e(26742);
        int count = 0;
        // Stops at -1, so a quote at position 0 counts zero backslashes and is treated as
        // unescaped.
        while (index > -1) {
            if (chars[index] == '\\') {
                count++;
                index--;
            } else {
                boolean b = count % 2 == 0;
                ANRTrace.a(26742);
                return b;
            }
        }
        boolean b = count % 2 == 0;
        ANRTrace.a(26742);
        return b;
    }

    private static String unescapeUnicode(String utfString) {
        ANRTrace.e(26744);
        if (utfString == null) {
            ANRTrace.a(26744);
            return null;
        }
        StringBuilder sb = new StringBuilder();
        int i = 0;
        int pos = 0;
        while (i < utfString.length()) {
            char c = utfString.charAt(i);
            pos = i + 6;
            // Needs i + 6 < length, so a six-character escape that ends the input exactly is
            // copied literally rather than converted.
            if (pos < utfString.length() && c == '\\' && utfString.charAt(i + 1) == 'u') {
                String str = utfString.substring(i + 2, i + 6);
                char ch;
                try {
                    ch = (char) Integer.parseInt(str, 16);
                    sb.append(ch);
                } catch (NumberFormatException nfe) {
                    // On non-hex digits nothing is appended, yet i still jumps by six, so the
                    // whole escape is dropped.
                    nfe.fillInStackTrace();
                }
                i = pos;
            } else {
                sb.append(utfString.charAt(i));
                i++;
            }
        }
        String s = sb.toString();
        ANRTrace.a(26744);
        return s;
    }
}
