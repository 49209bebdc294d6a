/*
 * Opens the image studio editor for a photo path, but only when StorageUtils reports at least 200
 * free; otherwise it posts the edit-unavailable dialog to the main thread and does not launch. The
 * launch carries the path, the from code and, when present, a deep-link entity, and uses
 * CLEAR_TOP. Any return on request 0x1 calls onStudioReturned.
 */
package com.elrovio.util.delegate.process;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.elrovio.beautyplus.router.RouterEntity;
import com.elrovio.studio.ImageStudioActivity;
import com.elrovio.util.MainThread2;
import com.elrovio.util.StorageUtils;
import com.elrovio.util.delegate.DelegateProcess;
import com.elrovio.util.delegate.ProcessFragment;

public abstract class StudioDelegate extends DelegateProcess {
    @NonNull
    private final String path;
    @Nullable
    private final RouterEntity entity;
    private final int from;

    public StudioDelegate(@NonNull String path, @Nullable RouterEntity entity, int from) {
        this.path = path;
        this.entity = entity;
        this.from = from;
    }

    /**
     * Convenience form with no deep-link entity and a from value of 0.
     */
    public StudioDelegate(@NonNull String path) {
        this(path, null, 0);
    }

    @Override
    public boolean handleActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The result code is ignored, so only returning from request 0x1 matters; true is returned
        // for every request.
        if (requestCode == 0x1) {
            onStudioReturned();
        }
        return true;
    }

    @Override
    public void attach(@NonNull ProcessFragment delegateFragment) {
        // No callback fires in this branch, so the subclass is never told that the studio did not
        // open; the dialog is posted because it must be shown on the main thread.
        if (!StorageUtils.hasFreeSpaceMb(200)) {
            MainThread2.runOnMainThread(ShowEditUnavailableDialog.INSTANCE);
            return;
        }

        Intent intent = new Intent(((Fragment) delegateFragment).getContext(), ImageStudioActivity.class);
        intent.putExtra("extra_path", path);
        intent.putExtra("EXTRA_FROM", from);

        if (entity != null) {
            intent.putExtra("DEEP_LINK", entity);
        }
        // With CLEAR_TOP, if a studio instance is already in the task, the activities above it are
        // finished instead of a second copy being stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ((Fragment) delegateFragment).startActivityForResult(intent, 0x1);
    }

    public abstract void onStudioReturned();

    public final int getFrom() {

        return this.from;
    }

    @NonNull
    public final String getPath() {

        return this.path;
    }

    @Nullable
    public final RouterEntity getEntity() {

        return this.entity;
    }
}
