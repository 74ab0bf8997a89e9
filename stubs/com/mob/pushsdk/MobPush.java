// Stands in for the MobPush push SDK: keeps alias, tags and receivers in memory. As the push service
// would, deliver() shows a notification and tells the registered receivers; open() (the user tapping
// the notification) tells them too and starts the link the push carries, resolved in the app's manifest.
package com.mob.pushsdk;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MobPush {
    private static String alias;
    private static final Set<String> tags = new LinkedHashSet<>();
    private static final List<MobPushReceiver> receivers = new ArrayList<>();
    private static final Map<Integer, MobPushNotifyMessage> shown = new HashMap<>();
    private static final Map<Integer, String> links = new HashMap<>();

    public static void setAlias(String value) {
        alias = value;
    }

    public static void deleteAlias() {
        alias = null;
    }

    public static String getAlias() {
        return alias;
    }

    public static void addTags(String[] values) {
        tags.addAll(Arrays.asList(values));
    }

    public static void deleteTags(String[] values) {
        tags.removeAll(Arrays.asList(values));
    }

    public static void cleanTags() {
        tags.clear();
    }

    public static String[] getTags() {
        return tags.toArray(new String[0]);
    }

    public static void addPushReceiver(MobPushReceiver receiver) {
        receivers.add(receiver);
    }

    public static void removePushReceiver(MobPushReceiver receiver) {
        receivers.remove(receiver);
    }

    /** A push arrives: its notification is shown and each registered receiver is told. */
    public static void deliver(Context context, MobPushNotifyMessage message, String link) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            nm.createNotificationChannel(new NotificationChannel("mobpush", "推送消息", NotificationManager.IMPORTANCE_DEFAULT));
        }
        nm.notify(message.getMobNotifyId(), new NotificationCompat.Builder(context, "mobpush")
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(message.getTitle())
                .setContentText(message.getContent())
                .build());
        shown.put(message.getMobNotifyId(), message);
        links.put(message.getMobNotifyId(), link);
        for (MobPushReceiver receiver : new ArrayList<>(receivers)) {
            receiver.onNotifyMessageReceive(context, message);
        }
    }

    /** The user opens the shown notification with this id: receivers are told and the push's link is started. */
    public static boolean open(Context context, int notifyId) {
        MobPushNotifyMessage message = shown.remove(notifyId);
        if (message == null) {
            return false;
        }
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(notifyId);
        for (MobPushReceiver receiver : new ArrayList<>(receivers)) {
            receiver.onNotifyMessageOpenedReceive(context, message);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(links.remove(notifyId))).setPackage(context.getPackageName());
        intent.setComponent(intent.resolveActivity(context.getPackageManager()));
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return true;
    }
}
