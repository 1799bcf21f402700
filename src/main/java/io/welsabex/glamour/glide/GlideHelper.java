/*
 * Fetches Glide's manager for a context, cast to GlideRequests; a different manager type throws.
 */
package io.welsabex.glamour.glide;

import android.content.Context;

import com.bumptech.glide.Glide;

public final class GlideHelper {

  public static GlideRequests getRequestManager(Context context) {
    return (GlideRequests) Glide.with(context);
  }
}
