/*
 * Stand-in for Firebase Messaging's service, which no registry serves: the members the app's push channel
 * uses. There is no Firebase server here to start it: a token or a message reaches it only when it is handed
 * one (onNewToken, onMessageReceived), as Firebase would hand it.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {

    public void onNewToken(String token) {
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
