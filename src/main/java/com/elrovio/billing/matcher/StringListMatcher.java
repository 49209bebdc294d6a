/*
 * Matches a string when the list passed to the constructor contains it.
 */
package com.elrovio.billing.matcher;

import com.res.ANRTrace;

import java.util.List;

// 字符串列表匹配器
public class StringListMatcher extends ValueMatcher<List<String>> {

    public StringListMatcher(List<String> t) {
        super(t);
    }

    @Override
    public boolean matches(String s) {
        ANRTrace.begin(8532);
        // indexOf compares with equals and returns -1 when nothing matches, so an empty list
        // always gives false.
        boolean matched = value.indexOf(s) >= 0;
        ANRTrace.end(8532);
        return matched;
    }
}
