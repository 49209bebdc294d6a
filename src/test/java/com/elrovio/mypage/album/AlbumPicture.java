/*
 * Answers content requests under the media store's authority with one JPEG it writes itself, so
 * the album lists and opens a known picture. put writes the file, fills the static row and
 * registers the provider. query, insert and openFile then work from those static fields, so put
 * has to run before the album queries. insert only records where a new picture goes and answers
 * with id 2. openFile serves id 1 from the written picture and any other id from that recorded
 * file.
 */
package com.elrovio.mypage.album;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

/** The system's media store holding one JPEG (400x300 unless given) in the camera folder (row 1), as the album reads it; new pictures are written under the external storage. */
public class AlbumPicture extends ContentProvider {
    private static Object[][] row;
    private static File picture;
    private static File inserted;

    /** Writes the picture at DCIM/Camera/pic.jpg and registers its row with the media store. */
    public static File put() throws Exception {
        return put(400, 300, Color.BLACK);
    }

    /** The same with a width x height picture of one colour in its place. */
    public static File put(int width, int height, int color) throws Exception {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera/pic.jpg");
        // Creates the Camera folder first, as FileOutputStream fails when the parent folder is
        // missing.
        file.getParentFile().mkdirs();
        picture = file;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // SIZE is read after the stream has closed, so it is the written length. DATE_MODIFIED is
        // divided by 1000 because lastModified gives milliseconds while the column holds seconds.
        row = new Object[][]{
                {MediaStore.Images.Media._ID, 1L}, {MediaStore.Images.Media.DATA, file.getPath()},
                {MediaStore.Images.Media.BUCKET_ID, "1"}, {MediaStore.Images.Media.BUCKET_DISPLAY_NAME, "Camera"},
                {MediaStore.Images.Media.MIME_TYPE, "image/jpeg"}, {MediaStore.Images.Media.WIDTH, width},
                {MediaStore.Images.Media.HEIGHT, height}, {MediaStore.Images.Media.SIZE, file.length()},
                {MediaStore.Images.Media.DATE_MODIFIED, file.lastModified() / 1000}, {MediaStore.Images.Media.ORIENTATION, 0}};
        Robolectric.setupContentProvider(AlbumPicture.class, MediaStore.AUTHORITY);
        return file;
    }

    /** The last picture written through the media store. */
    public static File inserted() {
        return inserted;
    }

    @Override public boolean onCreate() { return true; }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        // Every request gets the same single row, whatever its uri, selection or order. A
        // projected column with no matching pair stays null, so a projection of DATA and TITLE
        // gives the path and null.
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

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        inserted = new File(Environment.getExternalStoragePublicDirectory(values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH)),
                values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        // Only the folders are made; the file itself is written by whoever opens the returned uri.
        inserted.getParentFile().mkdirs();
        // Ends the uri in 2, so openFile sends writes on it to the recorded file.
        return Uri.withAppendedPath(uri, "2");
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open("1".equals(uri.getLastPathSegment()) ? picture : inserted, ParcelFileDescriptor.parseMode(mode));
    }

    @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
    @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
}
