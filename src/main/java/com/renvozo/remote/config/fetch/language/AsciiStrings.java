/*
 * ASCII-only character tests and case conversion that ignore Locale and only ever touch the
 * letters A-Z and a-z. The single-character helpers are the building blocks: the string tests loop
 * over them, and the string conversions use them to locate the first character that needs
 * changing. Each conversion hands back the same instance when nothing changes, and otherwise fills
 * a new char array. Every method calls ANRTrace.e with its own number on entry and ANRTrace.a with
 * that same number before each return or throw, so any new exit path has to do the same.
 */
package com.renvozo.remote.config.fetch.language;

import com.res.ANRTrace;

/**
 * 对各种类型的字符串进行判断、转换的工具类
 */
final class AsciiStrings {

    /**
     * Private so the class can't be instantiated; everything in it is static.
     */
    private AsciiStrings() {
    }

    /**
     * 同{@link String#equalsIgnoreCase(String)}一致，但避免了繁琐的语义检测
     * <p>
     * 直接看字符是不是符合大小写是否相等，二进制是否相等
     *
     * @param str1 字符串1
     * @param str2 字符串2
     * @return equalsIgnoreCase与否
     */
    public static boolean equalsIgnoreCase(final String str1, final String str2) {
        ANRTrace.e(53062);
        int strLen;
        // The identity check also covers both arguments being null. Otherwise both must be
        // non-null, because length() is called on each of them.
        if (str1 == str2) {
            ANRTrace.a(53062);
            return true;
        }

        strLen = str1.length();
        if (strLen != str2.length()) {
            ANRTrace.a(53062);
            return false;
        }

        for (int i = 0; i < strLen; ++i) {
            char c1 = str1.charAt(i);
            char c2 = str2.charAt(i);
            // The raw characters are compared first, and folding happens only when they differ.
            // Only A-Z fold, so "Ab1" equals "aB1", while accented letters that differ only in
            // case don't match.
            if (c1 != c2 && toLowerChar(c1) != toLowerChar(c2)) {
                ANRTrace.a(53062);
                return false;
            }
        }
        ANRTrace.a(53062);
        return true;
    }

    /**
     * 判断字符是不是字母，[a-zA-Z]
     *
     * @param ch 字符
     * @return 是否是字母
     */
    static boolean isLetter(final char ch) {
        ANRTrace.e(53070);
        // The test is purely by code range, so non-ASCII letters such as 'é' return false.
        final boolean ret = (ch >= 'A' && ch <= 'Z') ||
                (ch >= 'a' && ch <= 'z');
        ANRTrace.a(53070);
        return ret;
    }

    /**
     * 比{@link AsciiStrings#isLetter(char)}宽泛，
     * 就是多了一个isDigit
     *
     * @param ch 字符
     * @return 是不是[a-zA-Z0-9]
     */
    static boolean isLetterOrDigit(final char ch) {
        ANRTrace.e(53074);
        final boolean ret = isLetter(ch) || isDigit(ch);
        ANRTrace.a(53074);
        return ret;
    }

    /**
     * 判断字符串是不是字母、数字
     *
     * @param str 字符串
     * @return 是否是字母、数字
     * @see AsciiStrings#isLetter(char)
     * @see AsciiStrings#isDigit(char)
     */
    public static boolean isAlphanumeric(final String str) {
        ANRTrace.e(53075);
        // An empty string passes, because the loop never runs and the method returns true.
        int arraySize = str.length();
        for (int i = 0; i < arraySize; ++i) {
            if (!isLetterOrDigit(str.charAt(i))) {
                ANRTrace.a(53075);
                return false;
            }
        }
        ANRTrace.a(53075);
        return true;
    }

    /**
     * 见{@link AsciiStrings#isAlphanumeric(String)}的字符串处理
     *
     * @param str 字符串
     * @return 是否是字母
     */
    static boolean isLetters(final String str) {
        ANRTrace.e(53071);
        // The same loop shape as isAlphanumeric, with the letter test alone, so digits fail here
        // and "" returns true.
        int arraySize = str.length();
        for (int i = 0; i < arraySize; ++i) {
            if (!isLetter(str.charAt(i))) {
                ANRTrace.a(53071);
                return false;
            }
        }
        ANRTrace.a(53071);
        return true;
    }

    /**
     * 判断字符是小写字符
     *
     * @param ch 字符
     * @return 是小写字符
     */
    private static boolean isLowerLetter(final char ch) {
        ANRTrace.e(53069);
        boolean ret = (ch >= 'a' && ch <= 'z');
        ANRTrace.a(53069);
        return ret;
    }

    /**
     * 判断字符是不是数字
     *
     * @param ch 字符
     * @return 是数字
     */
    static boolean isDigit(final char ch) {
        ANRTrace.e(53072);
        boolean ret = (ch >= '0' && ch <= '9');
        ANRTrace.a(53072);
        return ret;
    }

    /**
     * 同{@link AsciiStrings#isAlphanumeric(String)}
     *
     * @param str 字符串
     * @return 是否是数字
     */
    static boolean isDigits(final String str) {
        ANRTrace.e(53073);
        int arraySize = str.length();
        for (int i = 0; i < arraySize; ++i) {
            if (!isDigit(str.charAt(i))) {
                ANRTrace.a(53073);
                return false;
            }
        }
        ANRTrace.a(53073);
        return true;
    }

    /**
     * 判断字符是不是大写字符
     *
     * @param ch 字符
     * @return 是否是大写字符
     */
    private static boolean isUpperLetter(final char ch) {
        ANRTrace.e(53068);
        boolean ret = (ch >= 'A' && ch <= 'Z');
        ANRTrace.a(53068);
        return ret;
    }

    /**
     * 把字符转换为小写字符
     *
     * @param ch 字符
     * @return 转换为小写字符后的结果
     */
    static char toLowerChar(final char ch) {
        ANRTrace.e(53064);
        char result = ch;
        if (isUpperLetter(ch)) {
            // 'A' (65) and 'a' (97) are 32 apart, so 'Q' (81) becomes 113, which is 'q'. Any
            // character outside A-Z is returned unchanged.
            result = (char) (ch + 32);
        }
        ANRTrace.a(53064);
        return result;
    }

    /**
     * 字符串转换为小写字符串，基于ASCII字符表转换
     * 不基于Locale的类库方法
     * 上一次原版{@link String#toLowerCase()}，与Locale有关
     *
     * @param str 字符串
     * @return 转换为小写的字符串
     */
    public static String toLowerString(final String str) {
        ANRTrace.e(53065);
        int arraySize = str.length();
        int firstUpper;
        // The scan stops at the first uppercase letter. If none is found, str itself is returned
        // and no array is allocated.
        for (firstUpper = 0; firstUpper < arraySize; ++firstUpper) {
            if (isUpperLetter(str.charAt(firstUpper))) {
                break;
            }
        }
        if (firstUpper == arraySize) {
            ANRTrace.a(53065);
            return str;
        }
        char[] charColl = new char[arraySize];
        char ch;
        for (int i = 0; i < arraySize; ++i) {
            ch = str.charAt(i);
            // Characters before firstUpper are already known not to be uppercase, so they are
            // copied as they are. For example, "abC-D" gives firstUpper 2 and the result "abc-d".
            if (i >= firstUpper) {
                ch = toLowerChar(ch);
            }
            charColl[i] = ch;
        }

        String result = new String(charColl);
        ANRTrace.a(53065);
        return result;
    }

    /**
     * 使字符串第一个字符为大写，其余为小写
     *
     * @param str 字符串
     * @return 转换后的结果
     */
    static String capitalizeFirst(final String str) {
        ANRTrace.e(53067);
        int arraySize = str.length();
        if (arraySize == 0) {
            ANRTrace.a(53067);
            return str;
        }
        int firstIndex = 0;

        // If the first character is lowercase, firstIndex stays 0. Otherwise the search looks for
        // the first uppercase letter after index 0. "HELLO" gives 1, and "Hello" finds none and is
        // returned unchanged.
        if (!isLowerLetter(str.charAt(0))) {
            firstIndex = arraySize;
            for (int tempIndex = 1; tempIndex < arraySize; ++tempIndex) {
                if (isUpperLetter(str.charAt(tempIndex))) {
                    firstIndex = tempIndex;
                    break;
                }
            }
        }

        if (firstIndex == arraySize) {
            // There is nothing to capitalize...
            ANRTrace.a(53067);
            return str;
        }

        char[] charColl = new char[arraySize];
        char ch;
        for (int i = 0; i < arraySize; ++i) {
            ch = str.charAt(i);
            // Index 0 is uppercased only when it was lowercase. Characters before firstIndex are
            // kept and the rest are lowercased, so "aBC" becomes "Abc", "HELLO" becomes "Hello"
            // and "1ABC" becomes "1abc".
            if (i == 0 && firstIndex == 0) {
                charColl[i] = toUpperChar(ch);
            } else if (i < firstIndex) {
                charColl[i] = ch;
            } else {
                charColl[i] = toLowerChar(ch);
            }
        }

        String result = new String(charColl);
        ANRTrace.a(53067);
        return result;
    }

    /**
     * 把字符转为大写字符
     *
     * @param ch 字符
     * @return 转换为大写字符的结果
     */
    static char toUpperChar(final char ch) {
        ANRTrace.e(53063);
        char result = ch;
        if (isLowerLetter(ch)) {
            // This mirrors toLowerChar. 'q' (113) becomes 81, which is 'Q', and anything outside
            // a-z is untouched.
            result = (char) (ch - 32);
        }
        ANRTrace.a(53063);
        return result;
    }

    /**
     * 把字符串转换为大写字符串
     *
     * @param str 字符串
     * @return 转换后的结果
     */
    static String toUpperString(final String str) {
        ANRTrace.e(53066);
        int arraySize = str.length();
        int firstLower;
        // This is the mirror of toUpperString's scan: "ABc-d" gives firstLower 2 and the result
        // "ABC-D", while a string with no lowercase letters comes back as the same instance.
        for (firstLower = 0; firstLower < arraySize; ++firstLower) {
            if (isLowerLetter(str.charAt(firstLower))) {
                break;
            }
        }
        if (firstLower == arraySize) {
            ANRTrace.a(53066);
            return str;
        }
        char[] charColl = new char[arraySize];

        char ch;
        for (int i = 0; i < arraySize; ++i) {
            ch = str.charAt(i);
            if (i >= firstLower) {
                ch = toUpperChar(ch);
            }
            charColl[i] = ch;
        }

        String result = new String(charColl);
        ANRTrace.a(53066);
        return result;
    }
}
