/*
 * With no active network, the help page must build its list from the help text saved under the
 * help key. One saved entry names feature 17, which the page doesn't know, and the saved picture
 * of feature 1 must still reach the page's picture addresses.
 */
package com.elrovio.beautymain.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.beautymain.utils.HelpInfoManager;
import com.elrovio.beautyplus.AppTestRunner;
import com.elrovio.beautyplus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** Offline the help page shows the help it saved from the server, passing over an entry for a feature it doesn't know (id 17). */
@RunWith(AppTestRunner.class)
public class BeautyHelpOfflineTest {

    @Test
    public void offlineTheSavedHelpShowsPastAnUnknownFeature() {
        Context app = RuntimeEnvironment.getApplication();
        // A null active network makes the connectivity manager report no connection, so the page
        // cannot reach the server and has only the store to read.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // The text must be stored before the page is built, because create() runs the page's
        // setup, and that setup is where this text is read.
        HelpInfoManager.getStore(app).putString2(HelpInfoManager.HELP_INFO_KEY,
                "{\"new\":{\"feature\":17,\"picture\":\"p17.jpg\"},\"smooth\":{\"feature\":1,\"picture\":\"p1.jpg\"}}");
        BeautyHelpActivity page = Robolectric.buildActivity(BeautyHelpActivity.class).create().get();
        // The count is read straight after create(), with no layout, so it is what the page loaded
        // while it was created.
        assertEquals(17, ((RecyclerView) page.findViewById(R.id.beauty_help_recyclerview)).getAdapter().getItemCount());
        // "p1.jpg" belongs to "smooth", which comes after the unknown "new" entry in the text, so
        // finding it shows that reading went on past the unknown feature.
        assertTrue(Arrays.asList(page.getPictureUrls()).contains("p1.jpg"));
    }
}
