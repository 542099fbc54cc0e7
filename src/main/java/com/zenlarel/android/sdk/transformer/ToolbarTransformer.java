/*
 * Does the same job for the framework android.widget.Toolbar, matching "android:title" rather than
 * "app:title". transform filters by view type, scans every attribute, resolves "@"-prefixed title
 * and subtitle values to strings and hands them to the setters. The setters act only on Lollipop
 * (API 21) or later. Other attributes and literal values are ignored, and the original view is
 * returned.
 */
package com.zenlarel.android.sdk.transformer;

import android.content.res.Resources;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Toolbar;

class ToolbarTransformer implements ViewTransformer {
    private static final String ATTRIBUTE_ANDROID_TITLE = "android:title";
    private static final String ATTRIBUTE_SUBTITLE = "subtitle";
    private static final String ATTRIBUTE_TITLE = "title";

    @Override
    public Class<? extends View> getViewType() {
        return Toolbar.class;
    }

    @Override
    public View transform(View view, AttributeSet attrs) {
        // Views that are null or not a framework Toolbar skip the loop entirely; an empty
        // attribute set also leaves the view as inflated.
        if (view != null && getViewType().isInstance(view)) {
            Resources resources = view.getContext().getResources();

            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String attrName = attrs.getAttributeName(i);

                switch (attrName) {
                    case ATTRIBUTE_ANDROID_TITLE:
                    case ATTRIBUTE_TITLE:
                        String attrValueTitle = attrs.getAttributeValue(i);
                        // If the value is a reference like "@string/title", the resource id is
                        // read and the string is fetched; without the "@" check, the default id 0
                        // would make getString throw.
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
        // Below API 21 the string has still been resolved, but it is not applied, so the toolbar
        // keeps whatever text inflation gave it.
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            ((Toolbar) view).setTitle(title);
        }
    }

    private void setSubtitleForView(View view, String subtitle) {
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            ((Toolbar) view).setSubtitle(subtitle);
        }
    }
}
