/*
 * Groups a session id with its page records; toString nests each PageEntity's own toString inside
 * the list's bracketed, comma-separated form.
 */
package com.renvozo.library.analytics.report.payload;

import com.res.ANRTrace;

import java.util.ArrayList;
import java.util.List;

/**
 * 会话中的页面信息.
 */

public class SessionPages {
    public String sessionId;
    /**
     * Starts empty, so toString prints pages=[] rather than null.
     */
    public List<PageEntity> pages = new ArrayList<>();

    @Override
    public String toString() {
        ANRTrace.e(54076);
        final StringBuilder sb = new StringBuilder();
        sb.append("{session_id='").append(sessionId).append('\'');
        sb.append(", pages=").append(pages);
        sb.append('}');
        String str = sb.toString();
        ANRTrace.a(54076);
        return str;
    }
}
