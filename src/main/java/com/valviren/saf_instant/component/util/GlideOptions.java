package com.valviren.saf_instant.component.util;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Typed RequestOptions that GlideRequests stores as its default options.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {

  /**
   * The parent returns this same instance, so the cast holds.
   */
  @Override
  public GlideOptions apply(BaseRequestOptions<?> options) {
    return (GlideOptions) super.apply(options);
  }
}
