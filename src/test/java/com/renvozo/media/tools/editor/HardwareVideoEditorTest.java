package com.renvozo.media.tools.editor;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.elrovio.beautyplus.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** A caller that starts a cut with a listener hears first that the cut began, not that it ended. */
@RunWith(AppTestRunner.class)
public class HardwareVideoEditorTest {

    @Test
    public void aCutStartedWithAListenerReportsBeganFirst() {
        Context context = RuntimeEnvironment.getApplication();
        VideoEditor editor = VideoDecoderFactory.create(context);
        editor.isOpened = true; // no real video under Robolectric; the cut then fails after it starts
        final List<String> heard = new ArrayList<>();
        editor.setListener(new VideoEditor.Listener() {
            @Override public void onBegan(VideoEditor videoEditor) { heard.add("began"); }
            @Override public void onProgress(VideoEditor videoEditor, double duration, double durationTotal) { }
            @Override public void onCanceled(VideoEditor videoEditor) { heard.add("canceled"); }
            @Override public void onEnded(VideoEditor videoEditor) { heard.add("ended"); }
        });
        VideoSetParams params = new VideoSetParams();
        params.setOutFile(new File(context.getCacheDir(), "cut.mp4").getPath());

        editor.cutVideo(params);

        assertEquals("began", heard.isEmpty() ? null : heard.get(0));
    }
}
