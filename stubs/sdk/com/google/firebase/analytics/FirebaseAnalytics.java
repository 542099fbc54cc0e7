// Stand-in for Firebase Analytics (the analytics service can't be reached here): keeps what the app
// logs, per application, for a test to read.
package com.google.firebase.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirebaseAnalytics {

    private static FirebaseAnalytics sInstance;

    private final Context mContext;
    private final List<String> mEvents = new ArrayList<>();
    private final List<Bundle> mEventParams = new ArrayList<>();
    private final Map<String, String> mUserProperties = new HashMap<>();
    private String mCurrentScreen;
    private String mCurrentScreenClass;

    private FirebaseAnalytics(Context context) {
        mContext = context;
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        Context application = context.getApplicationContext();
        // A changed application context gets a new instance here, whereas Firebase keeps one
        // instance per process.
        if (sInstance == null || sInstance.mContext != application) {
            sInstance = new FirebaseAnalytics(application);
        }
        return sInstance;
    }

    public synchronized void setCurrentScreen(Activity activity, String screenName, String screenClassOverride) {
        mCurrentScreen = screenName;
        mCurrentScreenClass = screenClassOverride;
    }

    public synchronized void setUserProperty(String name, String value) {
        mUserProperties.put(name, value);
    }

    /**
     * Only keeps the event in memory, whereas Firebase also checks the name and parameters and
     * uploads them.
     */
    public synchronized void logEvent(String name, Bundle params) {
        mEvents.add(name);
        mEventParams.add(params);
    }

    public synchronized List<String> getEvents() {
        return new ArrayList<>(mEvents);
    }

    public synchronized List<Bundle> getEventParams() {
        return new ArrayList<>(mEventParams);
    }

    public synchronized Map<String, String> getUserProperties() {
        return new HashMap<>(mUserProperties);
    }

    public synchronized String getCurrentScreen() {
        return mCurrentScreen;
    }

    public synchronized String getCurrentScreenClass() {
        return mCurrentScreenClass;
    }
}
