package it.midetra.eime.core.foundations.string

import java.io.ByteArrayOutputStream
import java.security.MessageDigest
import java.util.Base64
import java.util.UUID
import java.util.zip.GZIPOutputStream

/** A new random identifier. */
fun generateRandomID(): String = UUID.randomUUID().toString()

/** Base64 of the UTF-8 bytes of this string. */
fun String.encodeBase64ToString(): String = encodeBase64ToString(toByteArray(Charsets.UTF_8))

fun encodeBase64ToString(bytes: ByteArray): String = Base64.getEncoder().encodeToString(bytes)

@JvmName("encodeTextBase64ToString")
fun encodeBase64ToString(text: String): String = text.encodeBase64ToString()

/** Hex SHA-256 of the UTF-8 bytes of this string. */
val String.sha256: String
    get() = MessageDigest.getInstance("SHA-256").digest(toByteArray(Charsets.UTF_8))
        .joinToString("") { "%02x".format(it) }

/** Gzip of the UTF-8 bytes of [text], or null when there is no text. */
fun compressString(text: String?): ByteArray? {
    if (text == null) return null
    val out = ByteArrayOutputStream()
    GZIPOutputStream(out).use { it.write(text.toByteArray(Charsets.UTF_8)) }
    return out.toByteArray()
}

/** The caller's frame [depth] levels above the function calling this, as text. */
fun Thread.traceLine(depth: Int): String {
    val frames = stackTrace
    // frames: getStackTrace, traceLine, the calling function, then its callers
    val index = 2 + depth
    return if (index < frames.size) frames[index].toString() else ""
}

/** The stack of this thread, one frame a line. */
fun Thread.stackTrace(): String = stackTrace.joinToString("\n") { it.toString() }
