package com.renvozo.library.pushkit;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.renvozo.pushkit.PushKitUtil;
import com.renvozo.pushkit.sdk.info.PushChannel;

/**
 * The push kit's FCM channel (PushChannel.FCM), loaded by name with its id appended (PushChannelProxy). Firebase
 * Messaging registers the device while the channel is on and hands its token and messages to {@link MessagingService},
 * which passes them to the kit's receiver as every channel does.
 */
public final class PushChannel4 {

    /**
     * Only static members plus the service class, so the class is never instantiated.
     */
    private PushChannel4() {
    }

    /** The kit's set-up of the channel; Firebase Messaging needs none beyond the app's Firebase. */
    public static void init(Bundle bundle) {
    }

    /** Firebase Messaging registers the device; its token then comes to onNewToken. */
    public static void turnOnPush(Context context) {
        // With auto-init on, Firebase fetches a token, which arrives at onNewToken. Firebase keeps
        // this setting across app restarts.
        FirebaseMessaging.getInstance().setAutoInitEnabled(true);
    }

    public static void turnOffPush(Context context) {
        // This stops automatic registration only; a token already issued is not deleted here.
        FirebaseMessaging.getInstance().setAutoInitEnabled(false);
    }

    /** Firebase Messaging's service for the app (manifest): the device's token and each message, in the kit's form. */
    public static class MessagingService extends FirebaseMessagingService {

        @Override
        public void onNewToken(String token) {
            // Firebase calls this again whenever the token changes, and each new token is
            // reported.
            PushKitUtil.reportTokenReceived(this, token, PushChannel.FCM.getPushChannelId());
        }

        /** The kit's message (its JSON, as PushServerApi.parsePushInfo reads it) is the data's "payload". */
        @Override
        public void onMessageReceived(RemoteMessage message) {
            // A message without a "payload" key passes null.
            PushKitUtil.reportMessageArrival(this, message.getData().get("payload"), PushChannel.FCM.getPushChannelId(),
                    false, true);
        }
    }
}
