/*
 * Lets Glide hand out the app's builder and option types from its request manager. The as override
 * creates every GlideRequestBuilder here, and the asBitmap, asDrawable and load overrides cast
 * results that RequestManager obtains through as, so the casts hold. Options stored on the manager
 * are kept as GlideRequestOptions. The constructor only passes its arguments to RequestManager.
 */
package io.welsabex.glamour.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

/**
 * Request manager that hands out the app's own request builders and options.
 */
public class GlideRequests extends RequestManager {

  public GlideRequests(Glide glide, Lifecycle lifecycle,
      RequestManagerTreeNode treeNode, Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  @Override
  @SuppressWarnings({"cast", "unchecked"})
  public GlideRequestBuilder<Drawable> load(Bitmap bitmap) {
    return (GlideRequestBuilder<Drawable>) super.load(bitmap);
  }

  @Override
  @SuppressWarnings({"cast", "unchecked"})
  public GlideRequestBuilder<Drawable> load(Integer resourceId) {
    return (GlideRequestBuilder<Drawable>) super.load(resourceId);
  }

  @Override
  @SuppressWarnings({"cast", "unchecked"})
  public GlideRequestBuilder<Drawable> load(Object model) {
    return (GlideRequestBuilder<Drawable>) super.load(model);
  }

  @Override
  @SuppressWarnings({"cast", "unchecked"})
  public GlideRequestBuilder<Drawable> load(String string) {
    return (GlideRequestBuilder<Drawable>) super.load(string);
  }

  // Wraps foreign options so the stored options are always the app's own type.
  @Override
  protected void setRequestOptions(RequestOptions options) {
    // Options already of the app's type pass through as is; any other RequestOptions are copied
    // into a new GlideRequestOptions by apply.
    super.setRequestOptions(
        options instanceof GlideRequestOptions
            ? (GlideRequestOptions) options
            : new GlideRequestOptions().apply(options));
  }

  /**
   * Creates a {@link GlideRequestBuilder} for a given transcode type.
   */
  @Override
  public <ResourceType> GlideRequestBuilder<ResourceType> as(
      Class<ResourceType> resourceType) {
    // Uses the manager's own glide and context fields with this manager as owner, so requests are
    // tracked by this manager.
    return new GlideRequestBuilder<>(glide, this, resourceType, context);
  }

  @Override
  @SuppressWarnings({"cast", "unchecked"})
  public GlideRequestBuilder<Bitmap> asBitmap() {
    // RequestManager builds this via as with Bitmap decoding applied, so it returns a Bitmap
    // builder.
    return (GlideRequestBuilder<Bitmap>) super.asBitmap();
  }

  @Override
  @SuppressWarnings({"cast", "unchecked"})
  public GlideRequestBuilder<Drawable> asDrawable() {
    return (GlideRequestBuilder<Drawable>) super.asDrawable();
  }
}
