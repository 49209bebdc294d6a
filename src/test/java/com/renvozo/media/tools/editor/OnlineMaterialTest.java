package com.renvozo.media.tools.editor;

import static org.junit.Assert.assertEquals;

import com.elrovio.beautyplus.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** An output bitrate the caller set survives a cut whose params give a clip duration but no bitrate. */
@RunWith(AppTestRunner.class)
public class OnlineMaterialTest {

    @Test
    public void aCutWithADurationKeepsTheOutputBitrateTheCallerSet() {
        VideoEditor editor = VideoDecoderFactory.create(RuntimeEnvironment.getApplication());
        editor.isOpened = true; // no real video under Robolectric; the cut stops at the missing out file
        editor.setVideoOutputBitrate(2500000);
        VideoSetParams params = new VideoSetParams();
        params.setDuration(3000);

        editor.cutVideo(params);

        assertEquals(2500000L, editor.getVideoOutputBitrate());
    }
}
