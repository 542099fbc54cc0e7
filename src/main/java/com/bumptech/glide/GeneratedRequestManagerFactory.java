/*
 * Gives Glide's request manager retriever a factory whose managers are GlideRequests instances.
 */
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.valviren.saf_instant.component.util.GlideRequests;

/**
 * Makes Glide.with hand out GlideRequests, which is what GlideApp casts to.
 */
final class GeneratedRequestManagerFactory implements RequestManagerRetriever.RequestManagerFactory {
  @Override
  public RequestManager build(Glide glide, Lifecycle lifecycle,
      RequestManagerTreeNode treeNode, Context context) {
    // Arguments pass straight through and no state is kept, so each call yields a new instance.
    return new GlideRequests(glide, lifecycle, treeNode, context);
  }
}
