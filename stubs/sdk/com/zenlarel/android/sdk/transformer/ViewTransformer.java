// Stand-in for the ZenlaRel translation SDK's ViewTransformer (the SDK is not served here):
// the contract of the two transformers committed beside the app.
package com.zenlarel.android.sdk.transformer;

import android.util.AttributeSet;
import android.view.View;

public interface ViewTransformer {

    Class<? extends View> getViewType();

    View transform(View view, AttributeSet attrs);
}
