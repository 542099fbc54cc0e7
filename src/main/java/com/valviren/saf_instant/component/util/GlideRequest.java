/*
 * Narrows the return type of Glide's fluent RequestBuilder, so every chained option, listener,
 * thumbnail and load call keeps the caller typed as GlideRequest. Each override only forwards to
 * the superclass and casts the result; the class adds no fields. Instances come from two
 * package-private constructors: one that GlideRequests.as() uses for a new request, and one that
 * copies from an existing builder, as the download-only path does. Because of the casts, the
 * superclass must return this builder or an object of the same runtime class.
 */
package com.valviren.saf_instant.component.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.net.URL;

/**
 * TranscodeType is the resource type the finished request delivers, for example Bitmap after
 * asBitmap() or File for download requests.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
  /**
   * Copying constructor: takes the target class and an existing builder for the superclass to
   * start from; getDownloadOnlyRequest uses it to switch a request to File.
   */
  GlideRequest(Class<TranscodeType> transcodeClass, RequestBuilder<?> other) {
    super(transcodeClass, other);
  }

  /**
   * Constructor for a new request, reached through GlideRequests.as() with that manager's glide
   * instance and context.
   */
  GlideRequest(Glide currentGlide, RequestManager requestManager,
      Class<TranscodeType> transcodeClass, Context context) {
    super(currentGlide, requestManager, transcodeClass, context);
  }

  @Override
  protected GlideRequest<File> getDownloadOnlyRequest() {
    // Builds a separate GlideRequest<File> from this builder and applies the superclass constant
    // DOWNLOAD_ONLY_OPTIONS; apply is overridden below, so no cast is needed.
    return new GlideRequest<>(File.class, this).apply(DOWNLOAD_ONLY_OPTIONS);
  }

  @Override
  public GlideRequest<TranscodeType> sizeMultiplier(float value) {
    // The cast is unchecked at compile time and succeeds at run time only if super returns this
    // builder or a copy of the same class; anything else throws ClassCastException.
    return (GlideRequest<TranscodeType>) super.sizeMultiplier(value);
  }

  @Override
  public GlideRequest<TranscodeType> useUnlimitedSourceGeneratorsPool(boolean flag) {
    return (GlideRequest<TranscodeType>) super.useUnlimitedSourceGeneratorsPool(flag);
  }

  @Override
  public GlideRequest<TranscodeType> useAnimationPool(boolean flag) {
    return (GlideRequest<TranscodeType>) super.useAnimationPool(flag);
  }

  @Override
  public GlideRequest<TranscodeType> onlyRetrieveFromCache(boolean flag) {
    return (GlideRequest<TranscodeType>) super.onlyRetrieveFromCache(flag);
  }

  @Override
  public GlideRequest<TranscodeType> diskCacheStrategy(DiskCacheStrategy strategy) {
    return (GlideRequest<TranscodeType>) super.diskCacheStrategy(strategy);
  }

  @Override
  public GlideRequest<TranscodeType> priority(Priority priority) {
    return (GlideRequest<TranscodeType>) super.priority(priority);
  }

  @Override
  public GlideRequest<TranscodeType> placeholder(Drawable drawable) {
    return (GlideRequest<TranscodeType>) super.placeholder(drawable);
  }

  @Override
  public GlideRequest<TranscodeType> placeholder(int id) {
    // Each overload needs its own override, because Java picks the overload by argument type; a
    // missing one would give callers the base RequestBuilder type.
    return (GlideRequest<TranscodeType>) super.placeholder(id);
  }

  @Override
  public GlideRequest<TranscodeType> fallback(Drawable drawable) {
    return (GlideRequest<TranscodeType>) super.fallback(drawable);
  }

  @Override
  public GlideRequest<TranscodeType> fallback(int id) {
    return (GlideRequest<TranscodeType>) super.fallback(id);
  }

  @Override
  public GlideRequest<TranscodeType> error(Drawable drawable) {
    return (GlideRequest<TranscodeType>) super.error(drawable);
  }

  @Override
  public GlideRequest<TranscodeType> error(int id) {
    return (GlideRequest<TranscodeType>) super.error(id);
  }

  @Override
  public GlideRequest<TranscodeType> theme(Resources.Theme theme) {
    return (GlideRequest<TranscodeType>) super.theme(theme);
  }

  @Override
  public GlideRequest<TranscodeType> skipMemoryCache(boolean skip) {
    return (GlideRequest<TranscodeType>) super.skipMemoryCache(skip);
  }

  @Override
  public GlideRequest<TranscodeType> override(int width, int height) {
    return (GlideRequest<TranscodeType>) super.override(width, height);
  }

  @Override
  public GlideRequest<TranscodeType> override(int size) {
    // Single-size form, forwarded separately for the same overload reason as placeholder.
    return (GlideRequest<TranscodeType>) super.override(size);
  }

  @Override
  public GlideRequest<TranscodeType> signature(Key key) {
    return (GlideRequest<TranscodeType>) super.signature(key);
  }

  @Override
  public <Y> GlideRequest<TranscodeType> set(Option<Y> option, Y value) {
    // The shared Y makes the option and its value agree at compile time; the returned builder type
    // is unaffected.
    return (GlideRequest<TranscodeType>) super.set(option, value);
  }

  @Override
  public GlideRequest<TranscodeType> decode(Class<?> clazz) {
    return (GlideRequest<TranscodeType>) super.decode(clazz);
  }

  @Override
  public GlideRequest<TranscodeType> encodeFormat(Bitmap.CompressFormat format) {
    return (GlideRequest<TranscodeType>) super.encodeFormat(format);
  }

  @Override
  public GlideRequest<TranscodeType> encodeQuality(int value) {
    return (GlideRequest<TranscodeType>) super.encodeQuality(value);
  }

  @Override
  public GlideRequest<TranscodeType> frame(long value) {
    return (GlideRequest<TranscodeType>) super.frame(value);
  }

  @Override
  public GlideRequest<TranscodeType> format(DecodeFormat format) {
    return (GlideRequest<TranscodeType>) super.format(format);
  }

  @Override
  public GlideRequest<TranscodeType> disallowHardwareConfig() {
    return (GlideRequest<TranscodeType>) super.disallowHardwareConfig();
  }

  @Override
  public GlideRequest<TranscodeType> downsample(DownsampleStrategy strategy) {
    return (GlideRequest<TranscodeType>) super.downsample(strategy);
  }

  @Override
  public GlideRequest<TranscodeType> timeout(int value) {
    return (GlideRequest<TranscodeType>) super.timeout(value);
  }

  @Override
  public GlideRequest<TranscodeType> optionalCenterCrop() {
    return (GlideRequest<TranscodeType>) super.optionalCenterCrop();
  }

  @Override
  public GlideRequest<TranscodeType> centerCrop() {
    return (GlideRequest<TranscodeType>) super.centerCrop();
  }

  @Override
  public GlideRequest<TranscodeType> optionalFitCenter() {
    return (GlideRequest<TranscodeType>) super.optionalFitCenter();
  }

  @Override
  public GlideRequest<TranscodeType> fitCenter() {
    return (GlideRequest<TranscodeType>) super.fitCenter();
  }

  @Override
  public GlideRequest<TranscodeType> optionalCenterInside() {
    return (GlideRequest<TranscodeType>) super.optionalCenterInside();
  }

  @Override
  public GlideRequest<TranscodeType> centerInside() {
    return (GlideRequest<TranscodeType>) super.centerInside();
  }

  @Override
  public GlideRequest<TranscodeType> optionalCircleCrop() {
    return (GlideRequest<TranscodeType>) super.optionalCircleCrop();
  }

  @Override
  public GlideRequest<TranscodeType> circleCrop() {
    return (GlideRequest<TranscodeType>) super.circleCrop();
  }

  @Override
  public GlideRequest<TranscodeType> transform(Transformation<Bitmap> transformation) {
    return (GlideRequest<TranscodeType>) super.transform(transformation);
  }

  @Override
  public GlideRequest<TranscodeType> transform(Transformation<Bitmap>... transformations) {
    // Varargs form; the array goes to the superclass as it is.
    return (GlideRequest<TranscodeType>) super.transform(transformations);
  }

  @Override
  @Deprecated
  public GlideRequest<TranscodeType> transforms(Transformation<Bitmap>... transformations) {
    // Marked @Deprecated; it forwards to super.transforms, not super.transform, so the two names
    // stay separate.
    return (GlideRequest<TranscodeType>) super.transforms(transformations);
  }

  @Override
  public GlideRequest<TranscodeType> optionalTransform(Transformation<Bitmap> transformation) {
    return (GlideRequest<TranscodeType>) super.optionalTransform(transformation);
  }

  @Override
  public <Y> GlideRequest<TranscodeType> optionalTransform(Class<Y> clazz,
      Transformation<Y> transformation) {
    return (GlideRequest<TranscodeType>) super.optionalTransform(clazz, transformation);
  }

  @Override
  public <Y> GlideRequest<TranscodeType> transform(Class<Y> clazz,
      Transformation<Y> transformation) {
    // Class-keyed form: the transformation applies to resources of type Y, which is why clazz and
    // transformation share Y.
    return (GlideRequest<TranscodeType>) super.transform(clazz, transformation);
  }

  @Override
  public GlideRequest<TranscodeType> dontTransform() {
    return (GlideRequest<TranscodeType>) super.dontTransform();
  }

  @Override
  public GlideRequest<TranscodeType> dontAnimate() {
    return (GlideRequest<TranscodeType>) super.dontAnimate();
  }

  @Override
  public GlideRequest<TranscodeType> apply(BaseRequestOptions<?> options) {
    // getDownloadOnlyRequest calls this override, so its result is already a GlideRequest.
    return (GlideRequest<TranscodeType>) super.apply(options);
  }

  @Override
  public GlideRequest<TranscodeType> transition(
      TransitionOptions<?, ? super TranscodeType> options) {
    // The ? super TranscodeType bound lets a transition written for a supertype, such as Drawable,
    // be used on a request for one of its subtypes.
    return (GlideRequest<TranscodeType>) super.transition(options);
  }

  @Override
  public GlideRequest<TranscodeType> listener(
      RequestListener<TranscodeType> listener) {
    return (GlideRequest<TranscodeType>) super.listener(listener);
  }

  @Override
  public GlideRequest<TranscodeType> addListener(
      RequestListener<TranscodeType> listener) {
    return (GlideRequest<TranscodeType>) super.addListener(listener);
  }

  @Override
  public GlideRequest<TranscodeType> error(
      RequestBuilder<TranscodeType> builder) {
    // Builder form of error(): unlike the Drawable and id overloads, it takes a whole request of
    // the same TranscodeType.
    return (GlideRequest<TranscodeType>) super.error(builder);
  }

  @Override
  public GlideRequest<TranscodeType> thumbnail(
      RequestBuilder<TranscodeType> builder) {
    return (GlideRequest<TranscodeType>) super.thumbnail(builder);
  }

  @Override
  @SafeVarargs
  public final GlideRequest<TranscodeType> thumbnail(
      RequestBuilder<TranscodeType>... builders) {
    return (GlideRequest<TranscodeType>) super.thumbnail(builders);
  }

  @Override
  public GlideRequest<TranscodeType> thumbnail(float sizeMultiplier) {
    // Float form of thumbnail, overridden on its own so that this overload also keeps the narrowed
    // return type.
    return (GlideRequest<TranscodeType>) super.thumbnail(sizeMultiplier);
  }

  @Override
  public GlideRequest<TranscodeType> load(Object model) {
    // load(Object) accepts any model type; the typed overloads below exist so that a call with a
    // String, Uri, File and so on resolves to a method returning GlideRequest.
    return (GlideRequest<TranscodeType>) super.load(model);
  }

  @Override
  public GlideRequest<TranscodeType> load(Bitmap bitmap) {
    return (GlideRequest<TranscodeType>) super.load(bitmap);
  }

  @Override
  public GlideRequest<TranscodeType> load(Drawable drawable) {
    return (GlideRequest<TranscodeType>) super.load(drawable);
  }

  @Override
  public GlideRequest<TranscodeType> load(String string) {
    return (GlideRequest<TranscodeType>) super.load(string);
  }

  @Override
  public GlideRequest<TranscodeType> load(Uri uri) {
    return (GlideRequest<TranscodeType>) super.load(uri);
  }

  @Override
  public GlideRequest<TranscodeType> load(File file) {
    return (GlideRequest<TranscodeType>) super.load(file);
  }

  @Override
  public GlideRequest<TranscodeType> load(Integer id) {
    // Takes Integer rather than int, matching the signature it overrides, unlike placeholder(int).
    return (GlideRequest<TranscodeType>) super.load(id);
  }

  @Override
  @Deprecated
  public GlideRequest<TranscodeType> load(URL url) {
    // Marked @Deprecated; a caller passing a URL still gets a GlideRequest back.
    return (GlideRequest<TranscodeType>) super.load(url);
  }

  @Override
  public GlideRequest<TranscodeType> load(byte[] bytes) {
    // The byte array is passed straight to the superclass; this class makes no copy.
    return (GlideRequest<TranscodeType>) super.load(bytes);
  }

  @Override
  public GlideRequest<TranscodeType> clone() {
    // The cast depends on the superclass clone keeping the runtime class GlideRequest.
    return (GlideRequest<TranscodeType>) super.clone();
  }
}
