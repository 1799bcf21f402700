/*
 * Carries reusable Glide request options as the app's own type so option chains and GlideRequests
 * stay in that type. Each override calls the RequestOptions method of the same name and casts
 * back; this works because those methods return this instance or a clone of it.
 * GlideRequests.setRequestOptions wraps other RequestOptions in a new instance of this class, so
 * options stored on the manager are of this type. The class is final and adds no state.
 */
package io.welsabex.glamour.glide;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Request options whose chained calls return this type.
 */
public final class GlideRequestOptions extends RequestOptions implements Cloneable {

  @Override
  @SuppressWarnings({"cast", "unchecked"})
  public GlideRequestOptions centerInside() {
    // Scales down to fit inside the target but never scales a smaller image up.
    return (GlideRequestOptions) super.centerInside();
  }

  @Override
  @SuppressWarnings({"cast", "unchecked"})
  public GlideRequestOptions clone() {
    // Independent copy; changes to the copy leave this instance as it was.
    return (GlideRequestOptions) super.clone();
  }

  @Override
  @SuppressWarnings({"cast", "unchecked"})
  public GlideRequestOptions decode(Class<?> resourceClass) {
    return (GlideRequestOptions) super.decode(resourceClass);
  }

  @Override
  @SuppressWarnings({"cast", "unchecked"})
  public GlideRequestOptions diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
    return (GlideRequestOptions) super.diskCacheStrategy(diskCacheStrategy);
  }

  @Override
  @SuppressWarnings({"cast", "unchecked"})
  public GlideRequestOptions downsample(DownsampleStrategy strategy) {
    return (GlideRequestOptions) super.downsample(strategy);
  }

  @Override
  @SuppressWarnings({"cast", "unchecked"})
  public GlideRequestOptions error(int resourceId) {
    return (GlideRequestOptions) super.error(resourceId);
  }

  @Override
  @SuppressWarnings({"cast", "unchecked"})
  public GlideRequestOptions format(DecodeFormat format) {
    // Preferred pixel format for decoded bitmaps.
    return (GlideRequestOptions) super.format(format);
  }

  @Override
  @SuppressWarnings({"cast", "unchecked"})
  public GlideRequestOptions optionalCenterCrop() {
    return (GlideRequestOptions) super.optionalCenterCrop();
  }

  @Override
  @SuppressWarnings({"cast", "unchecked"})
  public GlideRequestOptions optionalCenterInside() {
    return (GlideRequestOptions) super.optionalCenterInside();
  }

  @Override
  @SuppressWarnings({"cast", "unchecked"})
  public GlideRequestOptions optionalCircleCrop() {
    // Crops to a circle only for resource types with a registered transformation and is skipped
    // for others rather than failing.
    return (GlideRequestOptions) super.optionalCircleCrop();
  }

  @Override
  @SuppressWarnings({"cast", "unchecked"})
  public GlideRequestOptions optionalFitCenter() {
    return (GlideRequestOptions) super.optionalFitCenter();
  }

  @Override
  @SuppressWarnings({"cast", "unchecked"})
  public GlideRequestOptions override(int width, int height) {
    return (GlideRequestOptions) super.override(width, height);
  }

  @Override
  @SuppressWarnings({"cast", "unchecked"})
  public GlideRequestOptions placeholder(int resourceId) {
    return (GlideRequestOptions) super.placeholder(resourceId);
  }

  @Override
  @SuppressWarnings({"cast", "unchecked"})
  public GlideRequestOptions priority(Priority priority) {
    return (GlideRequestOptions) super.priority(priority);
  }

  @Override
  @SuppressWarnings({"cast", "unchecked"})
  public <Y> GlideRequestOptions set(Option<Y> option, Y value) {
    // Stores one typed option value; a later set of the same option replaces it.
    return (GlideRequestOptions) super.set(option, value);
  }

  @Override
  @SuppressWarnings({"cast", "unchecked"})
  public GlideRequestOptions signature(Key key) {
    // Adds a key to the cache key so loads with different signatures are cached apart.
    return (GlideRequestOptions) super.signature(key);
  }

  @Override
  @SuppressWarnings({"cast", "unchecked"})
  public GlideRequestOptions sizeMultiplier(float sizeMultiplier) {
    return (GlideRequestOptions) super.sizeMultiplier(sizeMultiplier);
  }

  @Override
  @SuppressWarnings({"cast", "unchecked"})
  public GlideRequestOptions skipMemoryCache(boolean value) {
    return (GlideRequestOptions) super.skipMemoryCache(value);
  }

  @Override
  @SuppressWarnings({"cast", "unchecked"})
  public GlideRequestOptions transform(Transformation<Bitmap> transformation) {
    // Replaces earlier Bitmap transformations rather than stacking them.
    return (GlideRequestOptions) super.transform(transformation);
  }

  @Override
  @SuppressWarnings({"cast", "unchecked"})
  public GlideRequestOptions onlyRetrieveFromCache(boolean value) {
    return (GlideRequestOptions) super.onlyRetrieveFromCache(value);
  }

  @Override
  @SuppressWarnings({"cast", "unchecked"})
  public GlideRequestOptions apply(BaseRequestOptions<?> other) {
    // Copies only the options that were set on other into this one, overwriting matching values
    // here.
    return (GlideRequestOptions) super.apply(other);
  }

  @Override
  @SuppressWarnings({"cast", "unchecked"})
  public GlideRequestOptions autoClone() {
    // After this call every change works on a fresh clone and returns it, leaving this instance
    // fixed, so it can be shared as a base set of defaults.
    return (GlideRequestOptions) super.autoClone();
  }
}
