/*
 * Turns a raw Retrofit response into a decoded coupon validation result. It reads the JSON from
 * the body on success or from the error body otherwise, then decodes it with the shared codec.
 */
package io.welsabex.glamour.repository.glamour

import io.reactivex.functions.Function
import io.welsabex.glamour.datasource.net.glamour.GlamourValidateCouponResult
import io.welsabex.glamour.repository.JsonHolder
import okio.BufferedSource
import retrofit2.Response

internal object CouponValidationParser : Function<Response<BufferedSource>, GlamourValidateCouponResult> {
  override fun apply(it: Response<BufferedSource>): GlamourValidateCouponResult {
    // A failed call carries the validation result in its error body.
    val text: String? = if (!it.isSuccessful) {
      // Each use block closes its reader or source after reading, so the response stream is
      // released on both paths.
      it.errorBody()?.charStream()?.use {
        it.readText()
      }
    } else {
      it.body()?.use {
        it.readUtf8()
      }
    }
    return JsonHolder.JsonCodec.json().decodeFromString(GlamourValidateCouponResult.serializer(), text ?: "")
  }
}
