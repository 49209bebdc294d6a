/*
 * Handles the Firestore snapshots of the overlimit query that startOverlimitWatch sets up, on that
 * call's executor. For each document added to the result, it first resets analytics data. For type
 * "event" it then replays stored properties; for any other non-null type it sets the gid property
 * and rebuilds the store around gid. Each handled document is then deleted from Firestore.
 */
package com.renvozo.library.hwanalytics.firebase;

import androidx.annotation.Nullable;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QuerySnapshot;
import com.renvozo.library.device.util.SpmLogger;
import com.res.ANRTrace;

/**
 * 监听超限信号
 *
 */
public final class OverlimitListener implements EventListener {
    final String gid;
    OverlimitListener(String gid) {
        this.gid = gid;
    }
    @Override
    public void onEvent(Object o, FirebaseFirestoreException e) {
        ANRTrace.begin(49554);
        handleSnapshot((QuerySnapshot)o, e);
        ANRTrace.end(49554);
    }
    public void handleSnapshot(@Nullable QuerySnapshot value,
                               @Nullable FirebaseFirestoreException e) {
        ANRTrace.begin(49554);
        // On error the snapshot is ignored, and nothing is reset or deleted.
        if (e != null) {
            SpmLogger.INSTANCE.logErrorWithTag("firestore","event listener failed:" + e);
            ANRTrace.end(49554);
            return;
        }
        if (value != null) {
            for (DocumentChange change : value.getDocumentChanges()) {
                // Documents that already match when the listener attaches arrive as ADDED in the
                // first snapshot. The REMOVED change caused by the delete below is skipped here.
                if (change.getType() == DocumentChange.Type.ADDED) {
                    String type = (String) change.getDocument().getData().get("type");
                    FirebaseAnalytics currentAnalytics = FirebaseManager.INSTANCE.getAnalytics();
                    if (currentAnalytics != null) {
                        // The reset happens for every added document, even when its type field is
                        // missing.
                        currentAnalytics.resetAnalyticsData();
                    }
                    if (type != null) {
                        if (type.equals("event")) {
                            FirebaseManager.INSTANCE.recoverProperties();
                        } else {
                            FirebaseAnalytics analytics = FirebaseManager.INSTANCE.getAnalytics();
                            if (analytics != null) {
                                analytics.setUserProperty("gid", gid);
                            }
                            String currentGid = gid;
                            // startOverlimitWatch only creates this listener for a non-empty gid.
                            if (currentGid == null) {
                                throw new NullPointerException();
                            }
                            FirebaseManager.replaceGidFor(FirebaseManager.INSTANCE, currentGid);
                        }
                    }
                    change.getDocument().getReference().delete();
                }
            }
        }
        ANRTrace.end(49554);
    }
}
