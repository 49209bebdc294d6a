/*
 * Replies to a web page's request for the recorded audio: execute queues a background task that
 * stops the supplied AudioRecorder, reads the file it produced, and sends the page a post-message
 * script through loadUrl. buildResultJson collects the status, the Base64 audio and its length in
 * whole seconds from getAudioDuration, and addresses the reply with the base class's handler id.
 */
package com.elrovio.beautyplus.web.mtscript;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;

import com.elrovio.util.SimpleTask;
import com.elrovio.util.NamedTask;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.common.AudioRecorder;
import com.renvozo.library.storage.FileUtils;
import com.renvozo.library.util.Debug.Debug;
import com.renvozo.webview.core.CommonWebView;
import com.renvozo.webview.mtscript.BaseMTScript;
import com.renvozo.webview.mtscript.MTJavaScriptFactory;
import com.renvozo.webview.utils.Base64FileUtils;
import com.res.ANRTrace;

import java.io.IOException;

public class AudioRecordGetScript extends BaseMTScript {
    private AudioRecorder source;

    /**
     * Lets the anonymous task in execute reach the private buildResultJson.
     */
    static String getRecordResult(AudioRecordGetScript audioRecordGetScript) {
        ANRTrace.enter(17438);
        String buildResultJson = audioRecordGetScript.buildResultJson();
        ANRTrace.exit(17438);
        return buildResultJson;
    }

    public AudioRecordGetScript(Activity activity, CommonWebView webView, Uri uri, AudioRecorder source) {
        super(activity, webView, uri);
        this.source = source;
    }

    @Override
    public boolean isReady()
    {
        ANRTrace.enter(17435);
        ANRTrace.exit(17435);
        return false;
    }

    @Override
    public boolean execute()
    {
        ANRTrace.enter(17434);
        // The slow work runs off the calling thread; execute returns true at once, and the page
        // hears back only when the task calls loadUrl.
        TaskExecutor.execute(new NamedTask("CommonWebView-MTCommandAudioRecordGetScript")
        {
            @Override
            public void execute()
            {
                ANRTrace.enter(31816);
                String str = AudioRecordGetScript.getRecordResult(AudioRecordGetScript.this);
                if (!TextUtils.isEmpty(str))
                {
                    AudioRecordGetScript.this.loadUrl(str);
                }
                ANRTrace.exit(31816);
            }
        });
        ANRTrace.exit(17434);
        return true;
    }

    private String buildResultJson()
    {
        ANRTrace.enter(17436);
        // Status 0, duration 0 and an empty source are the defaults the page receives when there
        // is no recorder, no file, or a failure.
        int DURATION = 0;
        int status = DURATION;
        String source = "";
        String soundFile;
        if (this.source != null) {
            soundFile = this.source.stopAndGetPath();
        } else {
            soundFile = "";
        }
        if (FileUtils.isFileExist(soundFile)) {
            try {
                source = Base64FileUtils.encodeFileToBase64(soundFile);
                DURATION = getAudioDuration(soundFile);
                // Status becomes 1 only after encoding and the duration probe both return; if
                // getAudioDuration throws anything but IOException, source may already hold Base64
                // data while status stays 0.
                status = 1;
            } catch (Exception e) {
                Debug.printStackTrace(e);
            }
        }
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        sb.append("\"status\":");
        sb.append(status);
        sb.append(",");
        sb.append("\"duration\":");
        sb.append(DURATION);
        sb.append(",");
        sb.append("\"format\":");
        sb.append("\"AMR_WB\"");
        sb.append(",");
        sb.append("\"source\":");
        // A 3-second clip gives {"status":1,"duration":3,"format":"AMR_WB","source":"<Base64>"};
        // the format is a fixed label and is not read from the file.
        sb.append("\"").append(source).append("\"");
        sb.append("}");
        soundFile = sb.toString();
        source = MTJavaScriptFactory.buildPostMessageScript(getHandlerId(), soundFile);
        ANRTrace.exit(17436);
        return source;
    }

    private int getAudioDuration(String soundFile)
    {
        ANRTrace.enter(17437);
        MediaPlayer player = new MediaPlayer();
        int durationSec = 0;
        try
        {
            player.setDataSource(soundFile);
            player.prepare();
            // getDuration gives milliseconds and integer division truncates, so 2999 ms becomes 2
            // and clips under a second report 0.
            durationSec = player.getDuration() / 1000;
        }
        catch (IOException e)
        {
            Debug.printStackTrace(e);
        }
        player.release();

        ANRTrace.exit(17437);
        return durationSec;
    }
}
