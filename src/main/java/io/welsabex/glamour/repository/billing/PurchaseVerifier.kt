/*
 * Checks that purchase data was signed with the private half of an RSA public key. verifyPurchase
 * rejects empty input, decodes the Base64 X.509 public key, then checks the Base64 signature over
 * signedData with SHA1withRSA. A bad signature or a key or signature error is logged and returns
 * false. An invalid key spec throws IOException, and a missing algorithm is rethrown as
 * RuntimeException. The object keeps no state between calls.
 */
package io.welsabex.glamour.repository.billing

import kotlin.jvm.Throws
import android.util.Base64
import android.util.Log
import io.welsabex.glamour.feature.shared.tagOf
import java.io.IOException
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.Signature
import java.security.SignatureException
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec

object PurchaseVerifier {
    @Throws(IOException::class)
    private fun generatePublicKey(encodedPublicKey: String): PublicKey {
        return try {
            // A malformed key string makes Base64.decode throw IllegalArgumentException, which is
            // not caught here and reaches the caller of verifyPurchase.
            val decodedKey = Base64.decode(encodedPublicKey, Base64.DEFAULT)
            val keyFactory = KeyFactory.getInstance("RSA")
            keyFactory.generatePublic(X509EncodedKeySpec(decodedKey))
        } catch (e: NoSuchAlgorithmException) {
            // Rethrown unchecked, so a missing RSA provider surfaces as a crash rather than as a
            // rejected purchase.
            throw RuntimeException(e)
        } catch (e: InvalidKeySpecException) {
            val msg = "Invalid key specification: $e"
            Log.e(tagOf(msg), msg)
            throw IOException(msg)
        }
    }

    private fun verifySignature(publicKey: PublicKey, signedData: String, signature: String): Boolean {
        val signatureBytes: ByteArray = try {
            Base64.decode(signature, Base64.DEFAULT)
        } catch (e: IllegalArgumentException) {
            Log.d(tagOf(this), "Base64 decoding failed.")
            return false
        }
        var msg = ""
        try {
            val signatureAlgorithm = "SHA1withRSA"
            val signatureObj = Signature.getInstance(signatureAlgorithm)
            signatureObj.initVerify(publicKey)
            // Kotlin's toByteArray uses UTF-8, and these bytes must match the signed bytes
            // exactly.
            signatureObj.update(signedData.toByteArray())
            if (!signatureObj.verify(signatureBytes)) {
                Log.d(tagOf(this), "Signature verification failed...")
                return false
            }
            return true
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        } catch (e: InvalidKeyException) {
            msg = "Invalid key specification."
        } catch (e: SignatureException) {
            msg = "Signature exception."
        }
        // Reached only from the InvalidKeyException or SignatureException branch.
        Log.d(tagOf(this), msg)
        return false
    }

    @Throws(IOException::class)
    fun verifyPurchase(base64PublicKey: String, signedData: String, signature: String): Boolean {
        // Empty input returns false before any key parsing, so it never throws.
        if (signedData.isEmpty() || base64PublicKey.isEmpty() || signature.isEmpty()) {
            Log.d(tagOf(this), "Purchase verification failed: missing data.")
            return false
        }
        val key = generatePublicKey(base64PublicKey)
        return verifySignature(key, signedData, signature)
    }
}
