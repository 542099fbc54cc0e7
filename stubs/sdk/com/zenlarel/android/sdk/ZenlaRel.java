// Stand-in for the ZenlaRel translation-over-the-air SDK (not served, no translation server here):
// the app's own string resources are the translations, so a sync never updates anything and
// wrap() hands the context back as it is.
package com.zenlarel.android.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class ZenlaRel {

    private static boolean sSetup;

    private ZenlaRel() {
    }

    public static void setup(Context context, String distributionId, String secret, String lang) {
        sSetup = true;
    }

    /**
     * Answers on the main looper: onFailure before setup, else onSuccess(false).
     */
    public static void updateTranslations(final TranslationsSyncCallback callback) {
        final boolean setup = sSetup;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (setup) {
                    callback.onSuccess(false);
                } else {
                    callback.onFailure();
                }
            }
        });
    }

    public static Context wrap(Context base) {
        return base;
    }
}
