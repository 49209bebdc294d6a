/*
 * Launches the AR video confirmation screen from a delegate fragment and turns its result into one
 * of two subclass callbacks. The recorded clip's path, size, AR info, multi-record flag, screen
 * ratio and optional origin page travel to that screen as intent extras. attach starts the screen
 * with request code 1234. handleActivityResult later matches that same code and calls onConfirmed
 * for RESULT_OK or onRetake for any other result code. All constructor values are final and
 * exposed through getters.
 */
package com.elrovio.util.delegate.process;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.elrovio.camera.ArVideoConfirmActivity;
import com.elrovio.camera.beauty.ArAnalyAgent;
import com.elrovio.util.delegate.DelegateProcess;
import com.elrovio.util.delegate.ProcessFragment;

public abstract class ArVideoConfirmDelegate extends DelegateProcess {

    @NonNull
    private final String path;
    private final int width;
    private final int height;
    private final boolean multiRecord;
    @NonNull
    private final ArAnalyAgent.ArVideoInfo arVideoInfo;
    @NonNull
    private final String from;
    /**
     * Passed through unchanged as the "screen_ratio" extra; this class does not read it itself.
     */
    private final int screenRatio;

    public ArVideoConfirmDelegate(@NonNull String path, int width, int height, boolean multiRecord, @NonNull ArAnalyAgent.ArVideoInfo arVideoInfo, @NonNull String from, int screenRatio) {
        this.path = path;
        this.width = width;
        this.height = height;
        this.multiRecord = multiRecord;
        this.arVideoInfo = arVideoInfo;
        this.from = from;
        this.screenRatio = screenRatio;
    }

    @Override
    public boolean handleActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The request code must stay equal to the 1234 used in attach; results with any other code
        // fall through to the false return.
        if (requestCode == 1234 && resultCode == Activity.RESULT_OK) {
            onConfirmed();
            return true;
        } else if (requestCode == 1234) {
            // Any non-OK result on this request, including RESULT_CANCELED, counts as a retake,
            // and the stored multiRecord flag is handed back to the subclass.
            onRetake(multiRecord);
            return true;
        }
        // Returns true only when the result was handled, like the other delegates.
        return false;
    }

    @Override
    public void attach(@NonNull ProcessFragment delegateFragment) {
        // Without a context no intent can be built, so the launch is skipped and neither callback
        // will ever fire.
        if (((Fragment) delegateFragment).getContext() != null) {
            Intent intent = new Intent(((Fragment) delegateFragment).getContext(), ArVideoConfirmActivity.class);

            intent.putExtra("path", path);
            intent.putExtra("width", width);
            intent.putExtra("height", height);
            intent.putExtra("AR_VIDEO_INFO", arVideoInfo);
            intent.putExtra("VIDEO_MULTI_RECORD", multiRecord);
            intent.putExtra("screen_ratio", screenRatio);


            // The origin extra is added only for a non-empty value, so an empty string leaves the
            // key absent rather than blank.
            if (!TextUtils.isEmpty(from)) {
                intent.putExtra("OTHER_PAGE_JUMP", from);
            }
            ((Fragment) delegateFragment).startActivityForResult(intent, 1234);
        }
    }

    public abstract void onConfirmed();

    public abstract void onRetake(boolean multiRecord);

    @NonNull
    public final String getPath() {

        return this.path;
    }

    public final int getWidth() {

        return this.width;
    }

    public final int getHeight() {

        return this.height;
    }

    public final boolean isMultiRecord() {

        return this.multiRecord;
    }

    @NonNull
    public final ArAnalyAgent.ArVideoInfo getArVideoInfo() {

        return this.arVideoInfo;
    }

    @NonNull
    public final String getFrom() {

        return this.from;
    }

    public final int getScreenRatio() {

        return this.screenRatio;
    }
}
