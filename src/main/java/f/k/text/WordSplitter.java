package f.k.text;

import com.res.ANRTrace;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

/**
 * Used for splitting text into single characters, each one kept together with the
 * format, modifier, mark, symbol and surrogate code points that follow it.
 */
public class WordSplitter {
    /**
     * Given a position, return a string with leading character the one in text and following characters
     * the ones that are attached to it.
     * @param text Text containing the string to extract
     * @param position Position specifying the start character in the string
     * @return String extracted
     */
    private static String extractWord(String text, int position) {
        // Assumes position is in range; codePointAt throws for an out-of-range index, including on
        // an empty string.
        ANRTrace.enter(56959);
        /* Find the end of this word. */
        int end = position + Character.charCount(text.codePointAt(position));
        // Absorbs every following attached code point, so a base character followed by two
        // combining marks becomes one three-code-point group.
        while (end < text.length()) {
            int c = text.codePointAt(end);
            if (isDelimiter(c)) {
                end += Character.charCount(c);
            } else {
                break;
            }
        }

        StringBuilder sb = new StringBuilder(2);
        sb.setLength(0);

        // Steps by code point so a surrogate pair is copied whole rather than as two halves.
        for (int j = position; j < end; j += Character.charCount(text.codePointAt(j))) {
            int c = text.codePointAt(j);
            sb.appendCodePoint(c);
        }

        String result = sb.toString();
        ANRTrace.exit(56959);
        return result;
    }

    /**
     * Decodes with one charset and re-encodes with another; returns null when either charset name
     * is not supported.
     */
    public static byte[] transcode(byte[] source, String fromEncoding, String toEncoding) {
        ANRTrace.enter(56957);
        String s = null;
        try {
            s = new String(source, fromEncoding);
            byte[] bytes = s.getBytes(toEncoding);
            ANRTrace.exit(56957);
            return bytes;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        ANRTrace.exit(56957);
        return null;
    }

    /**
     * Split text into single characters together with their attached code points.
     * @param content Text to split
     * @return Extracted character groups
     */
    public static String[] splitWords(String content) {
        // Empty content yields an empty array; a null content throws.
        ANRTrace.enter(56958);
        ArrayList<String> wordList = new ArrayList<String>();

        int characterIndex = 0;

        while (characterIndex < content.length()) {
            /* Extract this word from content. */
            String wordString = extractWord(content, characterIndex);

            // Advancing by the group's char length (not its code point count) keeps the index on a
            // char boundary, since a supplementary character takes two chars.
            characterIndex += wordString.length();

            wordList.add(wordString);
        }

        String[] ret = new String[wordList.size()];
        for (int j = 0; j < wordList.size(); j++) {
            ret[j] = wordList.get(j);
        }

        ANRTrace.exit(56958);
        return ret;
    }

    /**
     * Code points attached to the preceding character are in these categories:
     * Format
     * Modifier symbol
     * Non-spacing mark
     * Other symbol
     * Surrogate
     * @param c Character code point to test
     * @return If it belongs to the preceding character return true
     */
    private static boolean isDelimiter(int c) {
        // Besides combining marks, OTHER_SYMBOL and standalone SURROGATE code points are also
        // attached to the preceding character.
        ANRTrace.enter(56960);
        boolean result;
        if (Character.getType(c) == Character.FORMAT ||
                Character.getType(c) == Character.MODIFIER_SYMBOL ||
                Character.getType(c) == Character.NON_SPACING_MARK ||
                Character.getType(c) == Character.OTHER_SYMBOL ||
                Character.getType(c) == Character.SURROGATE){
            result = true;
        } else {
            result = false;
        }
        ANRTrace.exit(56960);
        return result;
    }
}
