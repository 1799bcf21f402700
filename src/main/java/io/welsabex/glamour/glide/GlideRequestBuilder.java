/*
 * Lets Glide load chains keep the app's builder type from start to finish. Each override calls the
 * RequestBuilder method of the same name and casts its result back; the cast holds because those
 * methods return this builder or a clone of it, and a clone keeps the runtime class.
 * GlideRequests.as creates instances, so asBitmap, asDrawable and load calls there already start
 * with this type. No override adds behaviour, so options set here reach Glide exactly as given.
 */
package io.welsabex.glamour.glide;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

/**
 * Request builder whose chained calls return this type.
 *
 * @param <TranscodeType> The type of resource that will be loaded.
 */
public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
  /**
   * Package-private, so builders come from GlideRequests.as rather than being built directly; the
   * arguments go unchanged to RequestBuilder.
   */
  GlideRequestBuilder(Glide glide, RequestManager requestManager,
      Class<TranscodeType> transcodeClass, Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  @Override
  @SuppressWarnings({"cast", "unchecked"})
  public GlideRequestBuilder<TranscodeType> addListener(RequestListener<TranscodeType> requestListener) {
    // Appends to any listeners already set, whereas listener below replaces them all.
    return (GlideRequestBuilder<TranscodeType>) super.addListener(requestListener);
  }

  @Override
  @SuppressWarnings({"cast", "unchecked"})
  public GlideRequestBuilder<TranscodeType> apply(BaseRequestOptions<?> requestOptions) {
    return (GlideRequestBuilder<TranscodeType>) super.apply(requestOptions);
  }

  @Override
  @SuppressWarnings({"cast", "unchecked"})
  public GlideRequestBuilder<TranscodeType> centerCrop() {
    return (GlideRequestBuilder<TranscodeType>) super.centerCrop();
  }

  @Override
  @SuppressWarnings({"cast", "unchecked"})
  public GlideRequestBuilder<TranscodeType> centerInside() {
    return (GlideRequestBuilder<TranscodeType>) super.centerInside();
  }

  @Override
  @SuppressWarnings({"cast", "unchecked"})
  public GlideRequestBuilder<TranscodeType> clone() {
    // Copies the builder so one base chain can be branched without the branches changing each
    // other; Object.clone keeps the subclass, so the cast holds.
    return (GlideRequestBuilder<TranscodeType>) super.clone();
  }

  @Override
  @SuppressWarnings({"cast", "unchecked"})
  public GlideRequestBuilder<TranscodeType> decode(Class<?> resourceClass) {
    return (GlideRequestBuilder<TranscodeType>) super.decode(resourceClass);
  }

  @Override
  @SuppressWarnings({"cast", "unchecked"})
  public GlideRequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
    return (GlideRequestBuilder<TranscodeType>) super.diskCacheStrategy(diskCacheStrategy);
  }

  @Override
  @SuppressWarnings({"cast", "unchecked"})
  public GlideRequestBuilder<TranscodeType> downsample(DownsampleStrategy strategy) {
    return (GlideRequestBuilder<TranscodeType>) super.downsample(strategy);
  }

  @Override
  @SuppressWarnings({"cast", "unchecked"})
  public GlideRequestBuilder<TranscodeType> error(int resourceId) {
    // Resource id of the drawable shown when the load fails.
    return (GlideRequestBuilder<TranscodeType>) super.error(resourceId);
  }

  @Override
  @SuppressWarnings({"cast", "unchecked"})
  public GlideRequestBuilder<TranscodeType> fitCenter() {
    return (GlideRequestBuilder<TranscodeType>) super.fitCenter();
  }

  @Override
  @SuppressWarnings({"cast", "unchecked"})
  public GlideRequestBuilder<TranscodeType> listener(RequestListener<TranscodeType> requestListener) {
    // Replaces every listener set so far with this one; use addListener to keep earlier ones.
    return (GlideRequestBuilder<TranscodeType>) super.listener(requestListener);
  }

  @Override
  @SuppressWarnings({"cast", "unchecked"})
  public GlideRequestBuilder<TranscodeType> load(Bitmap bitmap) {
    return (GlideRequestBuilder<TranscodeType>) super.load(bitmap);
  }

  @Override
  @SuppressWarnings({"cast", "unchecked"})
  public GlideRequestBuilder<TranscodeType> load(Integer resourceId) {
    return (GlideRequestBuilder<TranscodeType>) super.load(resourceId);
  }

  @Override
  @SuppressWarnings({"cast", "unchecked"})
  public GlideRequestBuilder<TranscodeType> load(Object model) {
    // Catch-all model overload; Glide chooses a loader from the model's runtime type.
    return (GlideRequestBuilder<TranscodeType>) super.load(model);
  }

  @Override
  @SuppressWarnings({"cast", "unchecked"})
  public GlideRequestBuilder<TranscodeType> load(String model) {
    return (GlideRequestBuilder<TranscodeType>) super.load(model);
  }

  @Override
  @SuppressWarnings({"cast", "unchecked"})
  public GlideRequestBuilder<TranscodeType> optionalCenterInside() {
    // Optional transforms are skipped for resource types with no matching transformation, where
    // the plain centerCrop, centerInside and fitCenter calls fail instead.
    return (GlideRequestBuilder<TranscodeType>) super.optionalCenterInside();
  }

  @Override
  @SuppressWarnings({"cast", "unchecked"})
  public GlideRequestBuilder<TranscodeType> optionalCircleCrop() {
    return (GlideRequestBuilder<TranscodeType>) super.optionalCircleCrop();
  }

  @Override
  @SuppressWarnings({"cast", "unchecked"})
  public GlideRequestBuilder<TranscodeType> optionalFitCenter() {
    return (GlideRequestBuilder<TranscodeType>) super.optionalFitCenter();
  }

  @Override
  @SuppressWarnings({"cast", "unchecked"})
  public GlideRequestBuilder<TranscodeType> override(int width, int height) {
    // Fixes the target size in pixels instead of taking it from the view.
    return (GlideRequestBuilder<TranscodeType>) super.override(width, height);
  }

  @Override
  @SuppressWarnings({"cast", "unchecked"})
  public GlideRequestBuilder<TranscodeType> placeholder(int resourceId) {
    // Resource id of the drawable shown while the load is running.
    return (GlideRequestBuilder<TranscodeType>) super.placeholder(resourceId);
  }

  @Override
  @SuppressWarnings({"cast", "unchecked"})
  public GlideRequestBuilder<TranscodeType> priority(Priority priority) {
    return (GlideRequestBuilder<TranscodeType>) super.priority(priority);
  }

  @Override
  public <Y> GlideRequestBuilder<TranscodeType> set(Option<Y> option,
      Y value) {
    // The option's type parameter ties the value to the option, so a mismatched value does not
    // compile.
    return (GlideRequestBuilder<TranscodeType>) super.set(option, value);
  }

  @Override
  @SuppressWarnings({"cast", "unchecked"})
  public GlideRequestBuilder<TranscodeType> signature(Key key) {
    // Extra cache key mixed into the load's key; a new key forces a new load even for the same
    // model.
    return (GlideRequestBuilder<TranscodeType>) super.signature(key);
  }

  @Override
  @SuppressWarnings({"cast", "unchecked"})
  public GlideRequestBuilder<TranscodeType> sizeMultiplier(float sizeMultiplier) {
    // Scales the target size; Glide rejects values outside 0 to 1 with IllegalArgumentException.
    return (GlideRequestBuilder<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
  }

  @Override
  @SuppressWarnings({"cast", "unchecked"})
  public GlideRequestBuilder<TranscodeType> skipMemoryCache(boolean skipMemoryCache) {
    // True bypasses the memory cache for this load only; the disk cache still follows
    // diskCacheStrategy.
    return (GlideRequestBuilder<TranscodeType>) super.skipMemoryCache(skipMemoryCache);
  }

  @Override
  @SuppressWarnings({"cast", "unchecked"})
  public GlideRequestBuilder<TranscodeType> timeout(int timeout) {
    // Timeout in milliseconds passed on to Glide's HTTP fetch.
    return (GlideRequestBuilder<TranscodeType>) super.timeout(timeout);
  }

  @Override
  @SuppressWarnings({"cast", "unchecked"})
  public GlideRequestBuilder<TranscodeType> transform(
      Transformation<Bitmap> transformation) {
    // Replaces earlier Bitmap transformations with this one rather than stacking on them.
    return (GlideRequestBuilder<TranscodeType>) super.transform(transformation);
  }

  @Override
  @SuppressWarnings({"cast", "unchecked"})
  public GlideRequestBuilder<TranscodeType> onlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
    // When true, the load fails instead of fetching if the resource is not already cached.
    return (GlideRequestBuilder<TranscodeType>) super.onlyRetrieveFromCache(onlyRetrieveFromCache);
  }
}
