package com.elrovio.mypage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.beautyplus.AppStart;
import com.elrovio.beautyplus.AppTestRunner;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.util.StoragePaths;
import com.elrovio.home.NewHomeActivity;
import com.elrovio.mypage.album.AlbumPicture;
import com.elrovio.mypage.album.BpAlbumActivity;
import com.elrovio.mypage.album.CommonAlbumAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

/**
 * The album of the user's pictures (MyPageAlbumActivity hands on to BpAlbumActivity; the home page's album entry opens
 * that one itself): a picture in the folder the app saves to is listed with its thumbnail, and its enlarge badge opens it
 * in the big preview.
 */
@RunWith(AppTestRunner.class)
public class MyPageAlbumTest {

    @Test
    public void aSavedPictureIsListedAndOpensInThePreview() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File saved = AlbumPicture.put();
        // The helper's file sits in the app's camera folder, the one the album scans.
        assertEquals("in the folder the app saves to", StoragePaths.cameraDir + saved.getName(), saved.getPath());

        NewHomeActivity home = AppStart.toHome();
        home.findViewById(R.id.go_album_container).performClick();
        BpAlbumActivity album = (BpAlbumActivity) AppStart.next(home);
        RecyclerView grid = album.getViewBinding().albumList;
        // Two rows: the day's heading and the picture.
        AppStart.idleUntil(() -> grid.getChildCount() == 2); // the day's heading and the picture
        AppStart.layOut(grid);
        View picture = grid.getChildAt(1);
        // The picture is row 1 of the grid but image 0 of the adapter, since headings are not
        // images.
        assertEquals(CommonAlbumAdapter.VIEW_TYPE_IMAGE, grid.getChildViewHolder(picture).getItemViewType());
        assertEquals(saved.getPath(), album.getAlbumAdapter().getImages().get(0).getImagePath());
        ImageView thumb = picture.findViewById(R.id.iv_thumb); // the picture shown (a loaded bitmap), in place of its placeholder
        assertEquals(View.VISIBLE, thumb.getVisibility());
        // A drawable not created from a resource (-1) is the loaded bitmap, not the placeholder.
        AppStart.idleUntil(() -> shadowOf(thumb.getDrawable()).getCreatedFromResId() == -1);

        View enlarge = picture.findViewById(R.id.iv_preview); // the picture's enlarge badge
        assertEquals(View.VISIBLE, enlarge.getVisibility());
        enlarge.performClick();
        AlbumHelper preview = album.getAlbumHelper();
        AppStart.idleUntil(() -> preview.isVisible() && preview.getImageDrawable() != null); // the picture shown
        // The preview opens at the first picture, tag 0.
        assertEquals(0, preview.getCurrentPhotoTag());
    }
}
