/*
 * Downloads the app's store web page with Jsoup and pulls out the text next to the "Current
 * Version" label. It saves that text through AppSettings, where VersionChecker.isUpdateNeeded
 * reads it. The request blocks the calling thread, and VersionChecker queues this task through
 * TaskExecutor.
 */
package com.elrovio.util;

import android.text.TextUtils;

import com.elrovio.util.NamedTask;
import com.res.ANRTrace;

import app.settings.AppSettings;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import org.jsoup.nodes.Element;

public final class VersionFetchTask extends NamedTask {

    VersionFetchTask(String name) {
        super(name);
    }

    @Override
    public void execute() {
        try {
            ANRTrace.e(24115);
            String url = "https://play.google.com/store/apps/details?id=com.elrovio.beautyplus&hl=en";
            try {
                // The request gives up after 30,000 ms; an IOException, timeouts included, is
                // printed and leaves the stored version unchanged.
                Element document = org.jsoup.Jsoup.connect(url)
                        .timeout(30000)
                        .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                        .referrer("http://www.google.com")
                        .get();

                String versionName = null;

                if (document != null) {
                    Iterator iterator = document.getElementsContainingOwnText("Current Version").iterator();

                    // Each sibling's text overwrites versionName, so the last sibling of the last
                    // matching element wins.
                    while (iterator.hasNext()) {
                        Element element = (Element) iterator.next();
                        if (element.siblingElements() != null) {
                            ArrayList e = element.siblingElements();
                            for (Element s : (ArrayList<Element>) e) {
                                String text = s.text();
                                versionName = text;
                            }
                        }
                    }

                    // An empty or missing result keeps the previously stored version.
                    if (!TextUtils.isEmpty(versionName)) {
                        AppSettings.setNewestVersion(versionName);
                    }
                }

            } catch (IOException e) {
                e.printStackTrace();
            }

        } finally {
            ANRTrace.a(24115);
        }
    }

}
