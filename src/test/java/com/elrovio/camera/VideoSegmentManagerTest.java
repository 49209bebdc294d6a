package com.elrovio.camera;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A video recorded in clips pauses between them: the camera's video tab shows its delete and finish buttons while the
 * kept clips wait, and not while a clip records or once none is left.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoSegmentManagerTest {

    @Test
    public void theRecordingPausesWithKeptClipsOnly() {
        VideoSegmentManager clips = new VideoSegmentManager();
        assertFalse(clips.isPaused());
        // A clip that is recording is not a pause, even with no kept clips before it.
        clips.startSegment(0, null, 1000);
        assertFalse(clips.isPaused());
        clips.finishSegment("first.mp4", 1280, 720, false, false, 0, false, null);
        // A finished clip is kept, so the recording now waits between clips.
        assertTrue(clips.isPaused());
        clips.startSegment(0, null, 1000);
        assertFalse(clips.isPaused());
        clips.finishSegment("second.mp4", 1280, 720, false, false, 0, false, null);
        // Deleting one of two kept clips still leaves one, so the recording stays paused; deleting
        // the last ends the pause.
        clips.deleteLastSegment();
        assertTrue(clips.isPaused());
        clips.deleteLastSegment();
        assertFalse(clips.isPaused());

        clips.startSegment(0, null, 1000);
        clips.finishSegment("third.mp4", 1280, 720, false, false, 0, false, null);
        // clearCache drops every kept clip, so no pause is left.
        clips.clearCache();
        assertFalse(clips.isPaused());
    }
}
