package com.elrovio.studio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.beautyplus.AppTestRunner;
import com.elrovio.beautyplus.R;
import com.elrovio.mypage.album.BpAlbumActivity;
import com.elrovio.home.NewHomeActivity;
import com.elrovio.beautyplus.AppStart;
import com.elrovio.beautyplus.databinding.ConfirmCancelComponentBinding;
import com.elrovio.studio.component.ConfirmCancelComponent;
import com.elrovio.studio.function.AdjustFragment;
import com.elrovio.studio.sub.SubModuleEnum;
import com.elrovio.widget.XSeekBar;
import com.elrovio.studio.sub.FunctionSubTabFragment;
import com.elrovio.studio.sub.SubTabEditFragment;
import com.elrovio.studio.sub.SubTabEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

/** The photo editor: home -> album -> a picture picked -> the editor opens with it -> its edit tab's adjust applied -> saved. */
@RunWith(AppTestRunner.class)
public class ImageStudioActivityTest {

    @Test
    public void aPicturePickedInTheAlbumIsAdjustedInTheEditorAndSaved() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1 << 20, 1 << 19, 1 << 19); // 2 GB free
        putPicture(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera/pic.jpg"));

        // The program's start, then the home page's edit entry opens the album.
        NewHomeActivity home = AppStart.toHome();
        while (shadowOf(home).getNextStartedActivity() != null) {
            continue;
        }
        home.findViewById(R.id.go_album_container).performClick();
        BpAlbumActivity album = next(home, BpAlbumActivity.class);
        idle();

        RecyclerView list = album.findViewById(R.id.rv_album);
        assertEquals("the picture under its date", 2, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        ImageStudioActivity studio = next(album, ImageStudioActivity.class);
        for (int i = 0; i < 100 && !studio.getViewModel().isValid(); i++) { idle(); Thread.sleep(50); }
        assertEquals(400, studio.getViewModel().getImageData().getBitmapWidth());

        // The bottom tabs show, the first one's panel open; the edit tab opens its functions.
        idle();
        assertEquals(SubTabEnum.values().length, studio.getBinding().tabLayout.getChildCount());
        assertTrue(studio.getSupportFragmentManager().findFragmentByTag(SubTabEnum.Beauty.name()) instanceof SubTabEditFragment);
        studio.getBinding().tabLayout.getChildAt(SubTabEnum.Edit.ordinal()).performClick();
        idle();
        FunctionSubTabFragment edit = (FunctionSubTabFragment) studio.getSupportFragmentManager().findFragmentByTag(SubTabEnum.Edit.name());
        assertTrue(edit.isVisible());

        // Its adjust function: picked, a slider moved, confirmed; the picture takes the effect.
        RecyclerView functions = edit.getViewBinding().rvFunction;
        AppStart.layOut(functions);
        functions.findViewHolderForAdapterPosition(SubTabEnum.Companion.getEditModules().indexOf(SubModuleEnum.Adjust)).itemView.performClick();
        idle();
        AdjustFragment adjust = (AdjustFragment) studio.getSupportFragmentManager().findFragmentByTag(ImageStudioActivity.SUB_MODULE_KEY);
        AppStart.idleUntil(adjust::isProcessorReady);
        ((XSeekBar) adjust.getView().findViewById(R.id.xsb_auto)).setProgress(50);
        assertTrue(adjust.getEffectGroup().isEnabled());
        ConfirmCancelComponent confirm = find(adjust.getView(), ConfirmCancelComponent.class);
        ((ConfirmCancelComponentBinding) DataBindingUtil.getBinding(confirm.getChildAt(0))).confirmButton.performClick();
        AppStart.idleUntil(() -> !adjust.isAdded());
        assertTrue(studio.getViewModel().getPictureLayer().getImageResults().contains(adjust.getEffectGroup()));
        assertTrue("the adjusted picture kept", new File(adjust.getEffectGroup().getLabel()).exists());

        studio.getBinding().saveBtn.performClick();
        String saved = null;
        for (int i = 0; i < 100 && saved == null; i++) { idle(); saved = studio.getViewModel().getSavedEvent().getValue(); }
        assertNotNull("a saved picture", saved);
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(saved, size);
        assertEquals(400, size.outWidth);
        assertEquals(300, size.outHeight);
    }

    /** The first view of [cls] in [view]'s tree. */
    private static <T extends View> T find(View view, Class<T> cls) {
        if (cls.isInstance(view)) return cls.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), cls);
            if (found != null) return found;
        }
        return null;
    }

    /** The page that [from] starts, once the tasks its click runs in the background are done. */
    private static <T extends Activity> T next(Activity from, Class<T> cls) throws InterruptedException {
        Intent intent = null;
        for (int i = 0; i < 100 && intent == null; i++) {
            idle();
            intent = shadowOf(from).getNextStartedActivity();
            if (intent == null) Thread.sleep(50);
        }
        assertNotNull(intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A JPEG in the pictures folder, and its row in the media store as the system's scanner gives it. */
    private static void putPicture(File file) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        MediaProvider.row = new Object[][]{
                {MediaStore.Images.Media._ID, 1L}, {MediaStore.Images.Media.DATA, file.getPath()},
                {MediaStore.Images.Media.BUCKET_ID, "1"}, {MediaStore.Images.Media.BUCKET_DISPLAY_NAME, "Camera"},
                {MediaStore.Images.Media.MIME_TYPE, "image/jpeg"}, {MediaStore.Images.Media.WIDTH, 400},
                {MediaStore.Images.Media.HEIGHT, 300}, {MediaStore.Images.Media.SIZE, file.length()},
                {MediaStore.Images.Media.DATE_MODIFIED, file.lastModified() / 1000}, {MediaStore.Images.Media.ORIENTATION, 0}};
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
    }

    /** The system's media store, holding the one picture: a query gets its row in the columns asked for. */
    public static class MediaProvider extends ContentProvider {
        static Object[][] row;
        static File inserted;

        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                for (Object[] column : row) {
                    if (column[0].equals(projection[i])) values[i] = column[1];
                }
            }
            cursor.addRow(values);
            return cursor;
        }

        @Override public String getType(Uri uri) { return "image/jpeg"; }

        /** A new picture: its file is at the relative path under the external storage, written through openFile. */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            inserted = new File(Environment.getExternalStoragePublicDirectory(values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH)),
                    values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
            inserted.getParentFile().mkdirs();
            return Uri.withAppendedPath(uri, "2");
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(inserted, ParcelFileDescriptor.parseMode(mode));
        }

        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }
}
