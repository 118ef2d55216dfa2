package com.obvavex.base.util

import android.util.Base64
import java.security.KeyFactory
import java.security.PublicKey
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

/**
 * RSA with the server's public key, as used to seal the login content key.
 */
object CryptoUtils {

    /** A Base64 X.509 (PEM body) RSA public key. */
    fun parsePublicKey(base64: String?): PublicKey {
        // Strips the PEM header and footer lines and all whitespace, so a full PEM block and a
        // bare body both parse. Null becomes empty input, and generatePublic then throws.
        val body = (base64 ?: "").replace(Regex("-----[A-Z ]+-----|\\s"), "")
        return KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(Base64.decode(body, Base64.DEFAULT)))
    }

    /** RSA/ECB/PKCS1 encryption of the UTF-8 text, Base64 without line breaks. */
    fun encrypt(text: String, key: PublicKey): String {
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.ENCRYPT_MODE, key)
        // PKCS#1 limits the plaintext to the key size minus 11 bytes: 245 bytes for a 2048-bit
        // key.
        return Base64.encodeToString(cipher.doFinal(text.toByteArray()), Base64.NO_WRAP)
    }
}
