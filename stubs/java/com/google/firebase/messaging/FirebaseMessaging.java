package com.google.firebase.messaging;

import android.util.Log;

import java.util.Set;
import java.util.TreeSet;

/**
 * Stand-in for Firebase Cloud Messaging, which can't be had here: it keeps the subscribed topics
 * and logs each change.
 */
public class FirebaseMessaging {

    private static final FirebaseMessaging instance = new FirebaseMessaging();
    private final Set<String> topics = new TreeSet<>();

    public static FirebaseMessaging getInstance() {
        return instance;
    }

    /**
     * Real FCM returns a Task and registers remotely; here it's only logged.
     */
    public void subscribeToTopic(String topic) {
        topics.add(topic);
        Log.d("FirebaseMessaging", topics.toString());
    }

    public void unsubscribeFromTopic(String topic) {
        topics.remove(topic);
        Log.d("FirebaseMessaging", topics.toString());
    }
}
