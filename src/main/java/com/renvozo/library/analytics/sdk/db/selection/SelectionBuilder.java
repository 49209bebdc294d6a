/*
 * Collects non-empty SQL WHERE fragments and joins them into one selection string. Each fragment
 * is wrapped in parentheses and the fragments are joined with AND. build returns null when nothing
 * was added.
 */
package com.renvozo.library.analytics.sdk.db.selection;

import android.text.TextUtils;

import com.res.ANRTrace;

import java.util.ArrayList;
import java.util.List;

public class SelectionBuilder {
    private static final String[] EMPTY_ARGS;
    private final List<String> conditions = new ArrayList<String>();

    static {
        ANRTrace.e(54868);
        // Used only as the typed array for toArray.
        EMPTY_ARGS = new String[0];
        ANRTrace.a(54868);
    }

    public SelectionBuilder(String condition) {
        addCondition(condition);
    }

    private static String joinConditions(String... conditions) {
        ANRTrace.e(54867);
        StringBuilder buf = new StringBuilder();
        for (String condition : conditions) {
            if (!TextUtils.isEmpty(condition)) {
                if (buf.length() > 0) {
                    buf.append(" AND ");
                }
                // Parentheses keep each fragment's own OR clauses grouped; for example, "a=? OR
                // b=?" and "c=?" give "(a=? OR b=?) AND (c=?)".
                buf.append("(");
                buf.append(condition);
                buf.append(")");
            }
        }
        String selection = buf.toString();
        ANRTrace.a(54867);
        return selection;
    }

    public SelectionBuilder addCondition(String condition) {
        ANRTrace.e(54865);
        // Null or empty fragments are skipped here and again in joinConditions.
        if (!TextUtils.isEmpty(condition)) {
            conditions.add(condition);
        }
        ANRTrace.a(54865);
        return this;
    }

    public String build() {
        ANRTrace.e(54866);
        // Returning null rather than an empty string means no selection at all for the query.
        if (conditions.size() == 0) {
            ANRTrace.a(54866);
            return null;
        }
        String result = joinConditions(conditions.toArray(EMPTY_ARGS));
        ANRTrace.a(54866);
        return result;
    }
}
