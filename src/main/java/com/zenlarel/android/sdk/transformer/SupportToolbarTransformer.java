/*
 * Re-applies an androidx Toolbar's title and subtitle from string resources after inflation.
 * transform first checks that the view is a Toolbar, then walks the inflation attributes. For each
 * title or subtitle attribute whose raw value is a resource reference, it looks up that string and
 * sets it on the toolbar. Literal text and all other attributes are left alone, and the same view
 * instance is returned.
 */
package com.zenlarel.android.sdk.transformer;

import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

class SupportToolbarTransformer implements ViewTransformer {
    private static final String ATTRIBUTE_APP_TITLE = "app:title";
    private static final String ATTRIBUTE_SUBTITLE = "subtitle";
    private static final String ATTRIBUTE_TITLE = "title";

    @Override
    public Class<? extends View> getViewType() {
        return Toolbar.class;
    }

    @Override
    public View transform(View view, AttributeSet attrs) {
        // A null view or any other widget type passes through unchanged; past this check, attrs
        // must be non-null.
        if (view != null && getViewType().isInstance(view)) {
            Resources resources = view.getContext().getResources();

            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String attrName = attrs.getAttributeName(i);

                switch (attrName) {
                    case ATTRIBUTE_APP_TITLE:
                    case ATTRIBUTE_TITLE:
                        String attrValueTitle = attrs.getAttributeValue(i);
                        // Only references such as "@string/x" are resolved; a literal like "Home"
                        // is skipped, since its resource id would fall back to 0 and getString(0)
                        // would throw Resources.NotFoundException.
                        if (attrValueTitle != null && attrValueTitle.startsWith("@")) {
                            setTitleForView(view, resources.getString(attrs.getAttributeResourceValue(i, 0)));
                        }
                        break;
                    case ATTRIBUTE_SUBTITLE:
                        String attrValueSubtitle = attrs.getAttributeValue(i);
                        if (attrValueSubtitle != null && attrValueSubtitle.startsWith("@")) {
                            setSubtitleForView(view, resources.getString(attrs.getAttributeResourceValue(i, 0)));
                        }
                        break;
                }
            }
        }

        return view;
    }

    private void setTitleForView(View view, String title) {
        ((Toolbar) view).setTitle(title);
    }

    private void setSubtitleForView(View view, String subtitle) {
        ((Toolbar) view).setSubtitle(subtitle);
    }
}
