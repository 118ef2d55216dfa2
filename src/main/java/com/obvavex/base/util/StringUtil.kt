package com.obvavex.base.util

import java.net.URLEncoder
import java.security.MessageDigest

object StringUtil {

    fun isEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()

    fun isNotEmpty(text: CharSequence?): Boolean = !text.isNullOrEmpty()

    fun isNotBlank(text: CharSequence?): Boolean = !text.isNullOrBlank()

    /** A mainland mobile number: 11 digits starting with 13-19. */
    fun isMobile(text: String?): Boolean = text != null && Regex("^1[3-9]\\d{9}$").matches(text)

    fun isUrl(text: String?): Boolean =
        text != null && (text.startsWith("http://", true) || text.startsWith("https://", true))

    fun join(items: Iterable<Any?>, separator: String): String = items.joinToString(separator)

    fun join(items: Array<out Any?>, separator: String): String = items.joinToString(separator)

    /**
     * Form encoding: spaces become "+" rather than "%20".
     */
    fun encode(text: String): String = URLEncoder.encode(text, "UTF-8")

    /** MD5 of the UTF-8 text as lower-case hex. */
    fun sign(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    /** The image url asking the image host for a [width] x [height] thumbnail. */
    fun toThumbnailUrl(url: String?, width: Int, height: Int): String? {
        // Null and blank input is returned unchanged.
        if (url.isNullOrBlank()) return url
        // For example, "a.jpg" at 100 x 80 becomes "a.jpg?w=100&h=80"; a URL that already has a
        // query gets "&" instead.
        return url + (if (url.contains('?')) "&" else "?") + "w=$width&h=$height"
    }
}
