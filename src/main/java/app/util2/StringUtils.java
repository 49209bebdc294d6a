/*
 * Concatenates strings, using plain + for fewer than four and a StringBuilder otherwise. Null
 * elements become "null" either way; a null array throws.
 */
package app.util2;

import com.res.ANRTrace;

public class StringUtils {
    public static String concat(String... strings) {
        String emptyString;
        ANRTrace.enter(50873);
        if (strings.length < 4) {
            emptyString = "";
            for (String str : strings) {
                emptyString = emptyString + str;
            }
            ANRTrace.exit(50873);
            return emptyString;
        }
        emptyString = appendAll(new StringBuilder(), strings).toString();
        ANRTrace.exit(50873);
        return emptyString;
    }

    /**
     * Appends into the caller's builder and returns it so calls can be chained.
     */
    public static StringBuilder appendAll(StringBuilder builder, String... strings) {
        ANRTrace.enter(50874);
        for (String str : strings) {
            builder.append(str);
        }
        ANRTrace.exit(50874);
        return builder;
    }
}
