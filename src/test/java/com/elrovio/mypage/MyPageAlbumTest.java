package com.elrovio.mypage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.beautyplus.AppStart;
import com.elrovio.beautyplus.AppTestRunner;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.util.StoragePaths;
import com.elrovio.home.NewHomeActivity;
import com.elrovio.mypage.album.BpAlbumActivity;
import com.elrovio.mypage.album.CommonAlbumAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The album of the user's pictures (MyPageAlbumActivity hands on to BpAlbumActivity; the home page's album entry opens
 * that one itself): a picture the app saved is listed, and a long press opens it in the big preview.
 */
@RunWith(AppTestRunner.class)
public class MyPageAlbumTest {

    @Test
    public void aSavedPictureIsListedAndOpensInThePreview() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        SavedPictures.file = new File(StoragePaths.createSavePhotoPath());
        SavedPictures.file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(SavedPictures.file)) {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Robolectric.setupContentProvider(SavedPictures.class, MediaStore.AUTHORITY);

        NewHomeActivity home = AppStart.toHome();
        home.findViewById(R.id.go_album_container).performClick();
        BpAlbumActivity album = (BpAlbumActivity) AppStart.next(home);
        RecyclerView grid = album.getViewBinding().albumList;
        AppStart.idleUntil(() -> grid.getChildCount() == 2); // the day's heading and the picture
        AppStart.layOut(grid);
        View picture = grid.getChildAt(1);
        assertEquals(CommonAlbumAdapter.VIEW_TYPE_IMAGE, grid.getChildViewHolder(picture).getItemViewType());
        assertEquals(SavedPictures.file.getPath(), album.getAlbumAdapter().getImages().get(0).getImagePath());

        View enlarge = picture.findViewById(R.id.iv_preview); // the picture's enlarge badge
        assertEquals(View.VISIBLE, enlarge.getVisibility());
        enlarge.performClick();
        AlbumHelper preview = album.getAlbumHelper();
        AppStart.idleUntil(() -> preview.isVisible() && preview.getImageDrawable() != null);
        assertEquals(0, preview.getCurrentPhotoTag());
        assertNotNull(((ImageView) preview.getView().findViewWithTag(0).findViewById(R.id.iv_photo)).getDrawable());
    }

    /** The phone's media store holding the one picture the app saved, as the system's scanner gives it. */
    public static class SavedPictures extends ContentProvider {
        static File file;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                switch (projection[i]) {
                    case MediaStore.Images.Media._ID: row[i] = 1L; break;
                    case MediaStore.Images.Media.DATA: row[i] = file.getPath(); break;
                    case MediaStore.Images.Media.BUCKET_ID: row[i] = "1"; break;
                    case MediaStore.Images.Media.BUCKET_DISPLAY_NAME: row[i] = "Camera"; break;
                    case MediaStore.Images.Media.MIME_TYPE: row[i] = "image/jpeg"; break;
                    case MediaStore.Images.Media.WIDTH: row[i] = 400; break;
                    case MediaStore.Images.Media.HEIGHT: row[i] = 300; break;
                    case MediaStore.Images.Media.SIZE: row[i] = file.length(); break;
                    default: row[i] = file.lastModified() / 1000;
                }
            }
            cursor.addRow(row);
            return cursor;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return "image/jpeg"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }
}
