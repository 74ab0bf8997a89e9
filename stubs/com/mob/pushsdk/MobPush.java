// Stands in for the MobPush push SDK: keeps alias, tags and receivers in memory; no push service.
package com.mob.pushsdk;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class MobPush {
    private static String alias;
    private static final Set<String> tags = new LinkedHashSet<>();
    private static final List<MobPushReceiver> receivers = new ArrayList<>();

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
}
