// Stand-in for the ZenlaRel translation SDK's sync callback (the SDK is not served here).
package com.zenlarel.android.sdk;

public interface TranslationsSyncCallback {

    void onSuccess(boolean updated);

    void onFailure();
}
