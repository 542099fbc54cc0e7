// Stand-in for Firebase's FirebaseApp (Firebase services can't be reached here): the default app,
// bound to the running application as the real SDK's init provider would bind it.
package com.google.firebase;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;

public class FirebaseApp {

    private static FirebaseApp sInstance;

    private final Context mContext;

    private FirebaseApp(Context context) {
        mContext = context;
    }

    public static synchronized FirebaseApp getInstance() {
        Application application = ActivityThread.currentApplication();
        if (sInstance == null || sInstance.mContext != application) {
            sInstance = new FirebaseApp(application);
        }
        return sInstance;
    }

    public Context getApplicationContext() {
        return mContext;
    }
}
