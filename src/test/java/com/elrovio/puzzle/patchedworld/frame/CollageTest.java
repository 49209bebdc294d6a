/*
 * Walks the collage flow against a media-store provider defined in the test, Gallery, which serves
 * four generated pictures. The home page's collage banner opens the album. Picking two pictures,
 * and then four, opens the puzzle page each time. For each count the test selects all five
 * templates and requires five distinct cell arrangements. The four-picture page then saves, and
 * the test looks for a nonempty JPEG in the camera folder, which Gallery's insert and openFile let
 * the app create.
 */
package com.elrovio.puzzle.patchedworld.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.beautyplus.AppStart;
import com.elrovio.beautyplus.AppTestRunner;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.util.StoragePaths;
import com.elrovio.home.NewHomeActivity;
import com.elrovio.mypage.album.BpAlbumActivity;
import com.elrovio.mypage.puzzle.PuzzlePanel;
import com.elrovio.puzzle.patchedworld.PatchedWorld;
import com.elrovio.puzzle.patchedworld.layout.PatchWorldLoader;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

/** Collage: home, the album in collage mode, pictures picked, the puzzle page lays them out by each template and saves a picture. */
@RunWith(AppTestRunner.class)
public class CollageTest {

    @Test
    public void picturesPickedInTheAlbumAreLaidOutByEachTemplateAndSaved() throws Exception {
        // Both storage permissions are granted up front so the album can read the pictures and the
        // puzzle page can write its output.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Gallery.photos.add(photo("a.png", 300, 400));
        Gallery.photos.add(photo("b.png", 400, 300));
        Gallery.photos.add(photo("c.png", 300, 300));
        Gallery.photos.add(photo("d.png", 200, 400));
        // Registers Gallery under the media store's authority, so the app's MediaStore queries,
        // inserts and file opens reach it.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        // The phone's storage: mounted, with room, and its camera folder.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100_000, 100_000, 100_000);
        // mkdirs returns true only when it creates the folder, so the camera folder starts out
        // empty and any file found in it later is the saved picture.
        assertTrue(new File(StoragePaths.cameraDir).mkdirs());

        NewHomeActivity home = AppStart.toHome();
        RecyclerView entries = home.findViewById(R.id.rv_content);
        AppStart.idleUntil(() -> entries.getAdapter().getItemCount() > 1);
        AppStart.layOut(entries);
        entries.getChildAt(3).performClick(); // the home page's collage banner, below the top ad banner, the slideshow and the subscription entry
        BpAlbumActivity album = (BpAlbumActivity) AppStart.next(home);
        RecyclerView grid = album.getViewBinding().albumList;
        AppStart.idleUntil(() -> grid.getChildCount() == 5); // the day's heading and its four pictures

        // two pictures, then (back in the album) two more: each template of the count lays them out its own way
        PuzzleActivity puzzle = null;
        // Runs for count 2 and then count 4. The first pass clicks adapter positions 1 and 2. The
        // second pass clicks 3 and 4, and because the first two stay picked after that puzzle page
        // closes, the counter reads 4.
        for (int count = 2; count <= 4; count += 2) {
            for (int i = count - 1; i <= count; i++) { // the day's heading comes first
                grid.findViewHolderForAdapterPosition(i).itemView.performClick();
            }
            String picked = String.valueOf(count);
            // picked is a final copy for the lambda, and the wait holds until the album's counter
            // text equals the number picked.
            AppStart.idleUntil(() -> picked.contentEquals(((TextView) album.findViewById(R.id.tv_count)).getText()));
            album.findViewById(R.id.tv_ok).performClick();
            puzzle = (PuzzleActivity) AppStart.next(album);
            assertEquals(count, puzzle.getIntent().getIntExtra(PuzzlePanel.PUZZLE_NUM_KEY, 0));
            PuzzleActivity page = puzzle;
            AppStart.idleUntil(() -> page.getViewModel().getPairsLiveData().getValue() != null);
            assertEquals(count, puzzle.getViewModel().getPairsLiveData().getValue().size());
            RecyclerView layouts = puzzle.mViewBinding.list;
            List<PatchWorldLoader> templates = puzzle.getViewModel().getTemplatesLiveData().getValue();
            assertEquals(5, templates.size());
            AppStart.idleUntil(() -> shows(page, templates.get(0))); // the first layout, marked in the list, as the page opens
            // Rect implements equals, so the set drops repeated arrangements and its size counts
            // the distinct layouts the templates produced.
            Set<List<Rect>> arrangements = new HashSet<>();
            arrangements.add(cells(puzzle, count));
            for (int t = 1; t < templates.size(); t++) { // the user picks each other layout
                // Scrolling and a layout pass give the template's row a view holder before it is
                // clicked, since rows out of view have none.
                layouts.scrollToPosition(t);
                AppStart.layOut(layouts);
                layouts.findViewHolderForAdapterPosition(t).itemView.performClick();
                PatchWorldLoader template = templates.get(t);
                AppStart.idleUntil(() -> shows(page, template));
                arrangements.add(cells(puzzle, count));
            }
            assertEquals(count + " pictures", templates.size(), arrangements.size());
            // Only the first puzzle page is closed, which returns to the album for the next pass;
            // the four-picture page stays open for the save.
            if (count == 2) {
                puzzle.finish();
            }
        }

        puzzle.findViewById(R.id.iv_save).performClick();
        // A one-element array lets the lambda store the file it found, because locals it captures
        // must be effectively final.
        File[] saved = {null};
        AppStart.idleUntil(() -> (saved[0] = newest(new File(StoragePaths.cameraDir))) != null
                && ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(saved[0].getName().endsWith(".jpg"));
        assertTrue(saved[0].length() > 0);
    }

    /** The cells of the pictures, in the pictures' order, as the page's layout places them. */
    private static List<Rect> cells(PuzzleActivity puzzle, int count) {
        List<Rect> cells = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            cells.add(new Rect(puzzle.mViewBinding.pwvPuzzle.getPatchedWorld().findPhotoByIndex(i).getBounds()));
        }
        return cells;
    }

    private static boolean shows(PuzzleActivity puzzle, PatchWorldLoader template) {
        PatchedWorld world = puzzle.mViewBinding.pwvPuzzle.getPatchedWorld();
        // Compares by identity: the page shows the template only when its current world is the
        // very object the template loaded, and the world is null before any exists.
        return world != null && world == template.getPatchWorld();
    }

    private static File newest(File dir) {
        File[] files = dir.listFiles();
        // Returns the first listed file, or null when the folder is empty or listFiles gives null.
        return files == null || files.length == 0 ? null : files[0];
    }

    private static File photo(String name, int width, int height) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name);
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    /** The phone's picture store, as MediaStore answers the album (one bucket of the pictures added) and takes a saved one. */
    public static class Gallery extends ContentProvider {
        /**
         * Shared between the test, which adds the pictures before the provider is registered, and
         * the provider, whose insert appends the saved picture; list index i has row id i + 1.
         */
        static final List<File> photos = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (int i = 0; i < photos.size(); i++) {
                File f = photos.get(i);
                List<Object> row = new ArrayList<>();
                for (String column : projection) {
                    switch (column) {
                        case MediaStore.Images.Media._ID: row.add(i + 1L); break;
                        case MediaStore.Images.Media.DATA: row.add(f.getPath()); break;
                        case MediaStore.Images.Media.BUCKET_ID: row.add("1"); break;
                        case MediaStore.Images.Media.BUCKET_DISPLAY_NAME: row.add("Camera"); break;
                        // Every other requested column gets the file's modification time,
                        // converted from milliseconds to seconds.
                        default: row.add(f.lastModified() / 1000);
                    }
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return "image/png"; }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The saved picture's file is named by the display name the app sends and placed in
            // the camera folder; the file itself is only created later, by openFile.
            photos.add(new File(StoragePaths.cameraDir, values.getAsString(MediaStore.Images.Media.DISPLAY_NAME)));
            // The new id equals the new list size, which matches query's index + 1 rule: with four
            // pictures, the insert makes entry 4 with id 5.
            return ContentUris.withAppendedId(uri, photos.size());
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Maps the id back to the list index (id 5 opens entry 4) and adds MODE_CREATE, so
            // writing to a file that does not exist yet creates it.
            return ParcelFileDescriptor.open(photos.get((int) ContentUris.parseId(uri) - 1),
                    ParcelFileDescriptor.parseMode(mode) | ParcelFileDescriptor.MODE_CREATE);
        }

        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }
}
