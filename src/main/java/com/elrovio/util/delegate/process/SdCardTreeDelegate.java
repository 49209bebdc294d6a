/*
 * Asks the user to pick a document tree through ACTION_OPEN_DOCUMENT_TREE, then keeps access to
 * it. On an OK result it takes persistable read/write permission on the returned tree URI. It then
 * stores the URI string under "uriTree" in the "sdcard" preferences, so other code can find the
 * tree later. The class is concrete and has no callback, so that saved preference is its only
 * output.
 */
package com.elrovio.util.delegate.process;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.elrovio.util.delegate.DelegateProcess;
import com.elrovio.util.delegate.ProcessFragment;

import app.core.context.AppContext;

public class SdCardTreeDelegate extends DelegateProcess {
    public static final int REQUEST_CODE_OPEN_TREE = 0x3F0;

    @Override
    public boolean handleActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Results for other requests, or cancelled results, return false; an OK result returns
        // true even when data or its URI is null and nothing was saved.
        if (requestCode == REQUEST_CODE_OPEN_TREE
                && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                Uri treeUri = data.getData();
                if (treeUri != null) {
                    int takeFlags = data.getFlags();
                    // Only the read and write grant bits from the returned intent are kept,
                    // because takePersistableUriPermission accepts only those flags; for example,
                    // read, write and persistable bits together reduce to read plus write.
                    takeFlags &= (Intent.FLAG_GRANT_READ_URI_PERMISSION |
                            Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    Context context = AppContext.getContext();
                    context.getContentResolver().takePersistableUriPermission(treeUri, takeFlags);
                    SharedPreferences.Editor editor = AppContext.getContext().getSharedPreferences("sdcard", Context.MODE_PRIVATE).edit();
                    editor.putString("uriTree", treeUri.toString());
                    editor.apply();
                }
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void attach(@NonNull ProcessFragment delegateFragment) {
        // A launch failure, such as no activity that handles the action, is only logged.
        try {
            ((Fragment) delegateFragment).startActivityForResult(
                    new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE),
                    REQUEST_CODE_OPEN_TREE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
