/*
 * Walks the photo request of a web page through the app's real pages. The test opens the referral
 * page from settings and sends it an openPhotoLibrary command asking for a 1:1 crop. It picks the
 * album's second picture, applies the crop and checks that the saved file is square. Robolectric
 * records started activities but does not carry their results back, so the test passes them up by
 * hand: the crop page's result goes to the album, then the album's result goes to the web page. It
 * ends when the page's script is handed the cropped path.
 */
package com.elrovio.beautyplus.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.beautyplus.AppStart;
import com.elrovio.beautyplus.AppTestRunner;
import com.elrovio.beautyplus.R;
import com.elrovio.cloudalbum.bean.CAImageInfo;
import com.elrovio.home.NewHomeActivity;
import com.elrovio.mypage.album.AlbumPicture;
import com.elrovio.mypage.album.BpAlbumActivity;
import com.renvozo.core.processor.ShadowImageEditProcessor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

/** A web page asks for a photo cropped to 1:1: the album opens, the picked picture is cropped on the crop page, and its path goes back to the page. */
@RunWith(AppTestRunner.class)
@Config(shadows = ShadowImageEditProcessor.class)
public class CropPhotoActivityTest {

    @Test
    public void thePagesRequestGetsThePickedPictureCroppedToItsRatio() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The permissions and the mounted state are set before any page starts, so every page sees
        // them from its first check.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The album list below waits for exactly two items, and the second is the one picked.
        AlbumPicture.put();
        NewHomeActivity home = AppStart.toHome();
        home.findViewById(R.id.ivSetting).performClick();
        Activity settings = AppStart.next(home);
        settings.findViewById(R.id.tv_referral).performClick();
        Activity page = AppStart.next(settings);
        if (page instanceof NewHomeActivity) { // the launcher's second start of home
            // Skipping that extra start leaves the settings page's next start as the web page.
            page = AppStart.next(settings);
        }
        WebView webView = page.findViewById(R.id.advert_web);

        // The page's script asks for a photo cropped to a square.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView,
                "mtcommand://openPhotoLibrary?data=" + Uri.encode("{\"crop\":\"1:1\"}")));
        // This is an effectively final copy for the lambda, because page is reassigned above and
        // cannot be captured.
        Activity web = page;
        // The wait uses peek, so the start stays queued for the get below.
        AppStart.idleUntil(() -> shadowOf(web).peekNextStartedActivityForResult() != null);
        // The request's intent is kept, because receiveResult at the end must be given the same
        // intent to reach the page.
        Intent albumIntent = shadowOf(page).getNextStartedActivityForResult().intent;
        BpAlbumActivity album = (BpAlbumActivity) AppStart.next(page);
        RecyclerView list = album.findViewById(R.id.rv_album);
        AppStart.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // Laying the list out creates its view holders, without which
        // findViewHolderForAdapterPosition returns null.
        AppStart.layOut(list);
        while (shadowOf(album).getNextStartedActivityForResult() != null) { // the earlier pages' starts, recorded app-wide
            continue;
        }
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        AppStart.idleUntil(() -> shadowOf(album).peekNextStartedActivityForResult() != null);
        // This intent is kept so that the crop page's result can be delivered back to the album.
        Intent cropIntent = shadowOf(album).getNextStartedActivityForResult().intent;
        CropPhotoActivity crop = (CropPhotoActivity) AppStart.next(album);
        // The decor view is given a size so the crop view can compute a crop rectangle; the wait
        // also needs the bitmap to be loaded.
        AppStart.layOut(crop.getWindow().getDecorView());
        AppStart.idleUntil(() -> CropPhotoActivity.getBitmap(crop) != null && crop.getBinding().cropView.hasValidCropRect());

        // The apply button crops and saves.
        crop.findViewById(R.id.ibtn_beauty_apply).performClick();
        // The apply button saves and then finishes the page, so finishing means the result is set.
        AppStart.idleUntil(crop::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        // The result carries a CAImageInfo under "EXTRA_IMAGE"; its path is the cropped file.
        String cropped = ((CAImageInfo) shadowOf(crop).getResultIntent().getParcelableExtra("EXTRA_IMAGE")).getImagePath();
        BitmapFactory.Options size = new BitmapFactory.Options();
        // With inJustDecodeBounds only the size is read and no pixels are decoded.
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(cropped, size);
        // A file that is missing or cannot be decoded leaves outWidth not positive, so this fails.
        assertTrue("a saved picture", size.outWidth > 0);
        assertEquals("cropped to the page's 1:1", size.outWidth, size.outHeight);

        // The crop page's result goes to the album, which finishes with its own result, and that
        // result is then passed on to the web page.
        shadowOf(album).receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        AppStart.idleUntil(album::isFinishing);
        shadowOf(page).receiveResult(albumIntent, shadowOf(album).getResultCode(), shadowOf(album).getResultIntent());
        // The page's script gets the cropped picture.
        AppStart.idleUntil(() -> String.valueOf(shadowOf(webView).getLastLoadedUrl()).contains(cropped));
    }
}
