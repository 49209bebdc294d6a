/*
 * Loads every template LevelLoader gives for each picture count from 2 to 9. For each one it
 * checks that the world has one PosterPhotoPatch per picture, a photo for each index and thumbnail
 * assets that open. Each template's photo bounds, in index order, make up its arrangement, and the
 * set of arrangements must hold five entries for every count.
 */
package com.elrovio.puzzle.patchedworld.level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.graphics.Rect;

import app.core.context.AppContext;

import com.elrovio.puzzle.patchedworld.PatchedWorld;
import com.elrovio.puzzle.patchedworld.PosterPhotoPatch;
import com.elrovio.puzzle.patchedworld.VisualPatch;
import com.elrovio.puzzle.patchedworld.layout.PatchWorldLoader;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LevelLoaderTest {

    /**
     * The album's collage sends 2 to 9 pictures (one is sent twice): each of the five templates the loader names for a count
     * lays out one cell a picture, in an arrangement of its own, and has its thumbnails.
     */
    @Test
    public void eachTemplateOfEachPictureCountLaysOutACellForEachPictureInItsOwnArrangement() throws Exception {
        // Sets AppContext's application before any loader runs, as the runner starts the plain
        // Application.
        AppContext.setApplication(RuntimeEnvironment.getApplication());
        for (int count = 2; count <= 9; count++) {
            List<PatchWorldLoader> templates = new LevelLoader().loadLevel(count);
            // Lists and Rects compare by value, so two templates whose photos sit at the same
            // bounds in the same order count once. Five templates with one repeat leave four
            // entries and fail the check.
            Set<List<Rect>> arrangements = new HashSet<>();
            for (PatchWorldLoader template : templates) {
                template.loadPatchWorld();
                PatchedWorld world = template.getPatchWorld();
                assertNotNull(template.getFolderPath(), world);
                int cells = 0;
                for (VisualPatch patch : world.getPatches()) {
                    // Only photo cells count; other patch kinds in the world are skipped.
                    cells += patch instanceof PosterPhotoPatch ? 1 : 0;
                }
                assertEquals(template.getFolderPath(), count, cells);
                List<Rect> arrangement = new ArrayList<>();
                for (int picture = 0; picture < count; picture++) {
                    assertNotNull(template.getFolderPath() + " picture " + picture, world.findPhotoByIndex(picture));
                    arrangement.add(world.findPhotoByIndex(picture).getBounds());
                }
                arrangements.add(arrangement);
                // open throws when the asset is missing. The stream is closed straight away, as
                // only the asset's presence matters.
                RuntimeEnvironment.getApplication().getAssets().open(template.getThumbnailPath()).close();
                RuntimeEnvironment.getApplication().getAssets().open(template.getThumbnailPressPath()).close();
            }
            assertEquals(count + " pictures", 5, arrangements.size());
        }
    }
}
