/*
 * Builds and posts notifications for push data. notificationBar makes a big-text notification;
 * notificationPicBar makes a custom RemoteViews layout showing the downloaded thumbnail, plus an
 * expanded view when the large picture decodes. Both finish in sendNotification, which registers
 * channel "1" on Android O and later, attaches a view intent carrying the push data, posts under
 * the task id, and logs a display event for GCM-type pushes. Content text passes through
 * encodeEmojiString, which replaces one "#0X" code-point marker with its character.
 */
package com.elrovio.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.elrovio.statistics.FirebaseAgent;
import com.elrovio.util.LanguageUtil;
import com.elrovio.util.common.GeometryUtils;
import com.renvozo.pushkit.sdk.info.PushInfo;
import com.res.ANRTrace;
import com.res.provider.ResCOLOR;
import com.res.provider.ResDRAWABLE;
import com.res.provider.ResID;
import com.res.provider.ResLAYOUT;
import com.res.provider.ResSTRING;

import app.core.context.AppContext;

import java.util.HashMap;
import java.util.Map;

public class NotificationSender implements java.io.Serializable {
    private static final long serialVersionUID = -5737624863215519775L;

    /**
     * The builders and the channel created in sendNotification must use the same id, or
     * notifications on Android O and later have no matching channel.
     */
    public static final String CHANNEL_ID = "1";

    // 把 "#0X" 后面 5 位十六进制码点替换成对应字符
    private static String encodeEmojiString(String srcString){
        ANRTrace.enter(19979);
        if(TextUtils.isEmpty(srcString)){
            ANRTrace.exit(19979);
            return srcString;
        }
        // Only the first marker is replaced. For "Hi #0X1F600!", index is 3, the hex digits
        // "1F600" are taken from positions 6 to 11 and parsed as 128512, and toChars yields a
        // surrogate pair, giving "Hi " + pair + "!".
        int index = srcString.indexOf("#0X");
        if(-1 == index)
        {
            ANRTrace.exit(19979);
            return srcString;
        }
        try
        {
            String unicode16 = srcString.substring(index + 3, index + 8);
            String prevString = srcString.substring(0, index);
            String nextString = srcString.substring(index + 8);
            int unicode = Integer.valueOf(unicode16, 16);
            char[] chars = Character.toChars(unicode);
            String emojiString = new String(chars);
            srcString = prevString + emojiString + nextString;
        }
        catch(Exception e)
        {
            // If fewer than five characters follow the marker, or they are not valid hex, the
            // whole text is replaced by the default content1 string, not kept as is.
            srcString = AppContext.get().getString(ResSTRING.notification_content1);
            ANRTrace.exit(19979);
            return srcString;
        }
        ANRTrace.exit(19979);
        return srcString;
    }

    /**
     * 显示通知栏
     */
    @SuppressWarnings("deprecation")
    public static void notificationBar(NotificationManager mNotificationManager, Context context, NotificationBarPush notificationBarPush, final PushInfo info) {
        ANRTrace.enter(19975);
        if (mNotificationManager == null || context == null) {
            ANRTrace.exit(19975);
            return;
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID);
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        // An empty title falls back to the app name only for feedback URIs; otherwise the
        // notification has no title.
        if (TextUtils.isEmpty(notificationBarPush.getTitle())) {

            if (notificationBarPush.getUri().startsWith("beautyplus://feedback")) {
                builder.setContentTitle(context.getString(ResSTRING.app_name));

                bigTextStyle.setBigContentTitle(context.getString(ResSTRING.app_name));
            }
        }
        if (!TextUtils.isEmpty(notificationBarPush.getTitle())) {
            builder.setContentTitle(notificationBarPush.getTitle());
            bigTextStyle.setBigContentTitle(notificationBarPush.getTitle());
        }
        if (!TextUtils.isEmpty(notificationBarPush.getContent())) {
            // The content is encoded separately for the text, the big text and the ticker, so
            // every one of these gets the same result, including the default string for a bad
            // marker.
            builder.setContentText(NotificationSender.encodeEmojiString(notificationBarPush.getContent()));
            bigTextStyle.bigText(NotificationSender.encodeEmojiString(notificationBarPush.getContent()));
        }
        int iconResId = ResDRAWABLE.push;
        builder.setSmallIcon(iconResId);
        builder.setColor(context.getResources().getColor(ResCOLOR.color_ff6e8d));
        builder.setStyle(bigTextStyle);
        Notification notification = builder.build();
        // These fields are set on the already built Notification. AUTO_CANCEL removes the
        // notification when it is tapped, and the defaults add the system vibration and sound.
        notification.tickerText = NotificationSender.encodeEmojiString(notificationBarPush.getContent());
        notification.icon = iconResId;
        notification.when = System.currentTimeMillis();
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notification.defaults |= Notification.DEFAULT_VIBRATE;

        notification.defaults |= Notification.DEFAULT_SOUND;

        NotificationSender.sendNotification(context, mNotificationManager, notification, notificationBarPush, info);
        ANRTrace.exit(19975);
    }

    /**
     * 显示图片通知栏
     */
    @SuppressWarnings("deprecation")
    public static void notificationPicBar(NotificationManager mNotificationManager, Context context, NotificationBarPush notificationBarPush, final PushInfo info) {
        ANRTrace.enter(19976);
        if (mNotificationManager == null || context == null) {
            ANRTrace.exit(19976);
            return;
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID);
        int iconResId = ResDRAWABLE.push;
        builder.setSmallIcon(iconResId);
        builder.setColor(context.getResources().getColor(ResCOLOR.color_ff6e8d));
        // The collapsed custom layout receives only the thumbnail bitmap; title and content are
        // not placed in it, and the content appears only as ticker text.
        RemoteViews view = new RemoteViews(context.getPackageName(), ResLAYOUT.notification);
        if (!TextUtils.isEmpty(notificationBarPush.getSmallIconPath())) {
            Bitmap smallBitmap = BitmapFactory.decodeFile(notificationBarPush.getSmallIconPath());
            if (com.renvozo.library.image.bitmap.BitmapUtil.isValid(smallBitmap)) {
                view.setImageViewBitmap(ResID.imageView, smallBitmap);
            }
        }

        Notification notification = builder.build();
        notification.tickerText = NotificationSender.encodeEmojiString(notificationBarPush.getContent());
        notification.icon = iconResId;
        notification.when = System.currentTimeMillis();
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notification.defaults |= Notification.DEFAULT_VIBRATE;

        notification.defaults |= Notification.DEFAULT_SOUND;

        notification.contentView = view;
        // The expanded view is attached only when the large picture file decodes to a valid
        // bitmap; otherwise only the collapsed layout is shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
                && !TextUtils.isEmpty(notificationBarPush.getIconPath())) {
            Bitmap bigBitmap = BitmapFactory.decodeFile(notificationBarPush.getIconPath());
            if (com.renvozo.library.image.bitmap.BitmapUtil.isValid(bigBitmap)) {
                RemoteViews expandedView = new RemoteViews(context.getPackageName(), ResLAYOUT.notification_expanded);
                notification.bigContentView = expandedView;
                expandedView.setImageViewBitmap(ResID.imageView, bigBitmap);
            }
        }

        NotificationSender.sendNotification(context, mNotificationManager, notification, notificationBarPush, info);
        ANRTrace.exit(19976);
    }

    private static void sendNotification(Context context, NotificationManager mNotificationManager, Notification notification, NotificationBarPush notificationBarPush, final PushInfo info) {
        ANRTrace.enter(19977);
        // The channel is created on every send; on Android, registering an existing channel id
        // again does not reset the importance or settings the user has chosen.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            CharSequence name = "General";
            String description = "BeautyPlus";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, importance);
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.setShowBadge(true);
            channel.setDescription(description);
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            mNotificationManager.createNotificationChannel(channel);
        }

        // The intent targets the bare scheme root; the resolved destination travels only inside
        // the serialized NotificationBarPush extra, next to the PushInfo.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("beautyplus://"));
        intent.putExtra("PUSH_NOTIFICATION", notificationBarPush);
        intent.putExtra(BPMeituPushReceiver.PUSH_INFO, info);
        // The parsed task id is both the request code and the notification id. A repeated id makes
        // FLAG_UPDATE_CURRENT replace the extras of the earlier pending intent, and makes notify
        // replace the visible notification.
        PendingIntent contiIntent = PendingIntent.getActivity(context, GeometryUtils.parseInt(notificationBarPush.getTaskId()), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        notification.contentIntent = contiIntent;
        mNotificationManager.notify(GeometryUtils.parseInt(notificationBarPush.getTaskId()), notification);
        // 统计推送
        if (notificationBarPush.getPushType() == NotificationBarPush.GCM_PUSH) {
            NotificationSender.statisticsPushShow(context, notificationBarPush.getTaskId());
        }
        ANRTrace.exit(19977);
    }

    /**
     * 统计推送展示量
     */
    private static void statisticsPushShow(Context context, String taskId) {
        // Logs an "outpushappr" Firebase event with the task id and the current language.
        ANRTrace.enter(19978);
        Map<String, String> eventParam = new HashMap<>(4);
        eventParam.put("event_key", "展示量");
        eventParam.put("event_value", taskId);
        String language = LanguageUtil.getLanguage(context);
        eventParam.put("language", language);
        FirebaseAgent.logEventWithParams(context, "outpushappr", eventParam);
        ANRTrace.exit(19978);
    }
}
