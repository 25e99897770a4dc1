package com.google.firebase.messaging;

import com.google.firebase.FirebaseApp;
import com.google.firebase.provider.FirebaseInitProvider;

import org.robolectric.Robolectric;

// Android starts the app in a new process, which creates the manifest's FirebaseInitProvider;
// Robolectric keeps one process for all tests and creates no providers. This does the phone's part,
// dropping Firebase's static state through its own test hooks, which are package-private.
public class FirebaseProcess {

    public static void start() {
        FirebaseApp.clearInstancesForTest();
        FirebaseMessaging.clearStoreForTest();
        TopicsStore.clearCaches();
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.mivevio.mykeralajobs.firebaseinitprovider");
    }

}
