package com.valviren.saf_instant.component.util;

import android.view.View;

import com.bumptech.glide.Glide;

/**
 * Entry point to the typed API: the same as Glide.with, but the manager returned is a
 * GlideRequests, so every request built from it is a GlideRequest.
 */
public final class GlideApp {
  private GlideApp() {
  }

  /**
   * The request follows the lifecycle of the fragment or activity holding the view.
   */
  public static GlideRequests with(View view) {
    return (GlideRequests) Glide.with(view);
  }
}
