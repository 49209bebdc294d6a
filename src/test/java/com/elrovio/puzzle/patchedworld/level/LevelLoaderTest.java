package com.elrovio.puzzle.patchedworld.level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.core.context.AppContext;

import com.elrovio.puzzle.patchedworld.PatchedWorld;
import com.elrovio.puzzle.patchedworld.PosterPhotoPatch;
import com.elrovio.puzzle.patchedworld.VisualPatch;
import com.elrovio.puzzle.patchedworld.layout.PatchWorldLoader;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LevelLoaderTest {

    /** The album's collage sends 2 to 9 pictures (one is sent twice): each count's templates lay out one cell a picture. */
    @Test
    public void eachPictureCountOfTheAlbumGetsTemplatesWithACellForEachPicture() {
        AppContext.setApplication(RuntimeEnvironment.getApplication());
        for (int count = 2; count <= 9; count++) {
            List<PatchWorldLoader> templates = new LevelLoader().loadLevel(count);
            int laidOut = 0;
            for (PatchWorldLoader template : templates) {
                template.loadPatchWorld();
                PatchedWorld world = template.getPatchWorld();
                if (world == null) {
                    continue;
                }
                laidOut++;
                int cells = 0;
                for (VisualPatch patch : world.getPatches()) {
                    cells += patch instanceof PosterPhotoPatch ? 1 : 0;
                }
                assertEquals(template.getFolderPath(), count, cells);
                for (int picture = 0; picture < count; picture++) {
                    assertNotNull(template.getFolderPath() + " picture " + picture, world.findPhotoByIndex(picture));
                }
            }
            assertTrue(count + " pictures", templates.get(0).getPatchWorld() != null && laidOut >= 2);
        }
    }
}
