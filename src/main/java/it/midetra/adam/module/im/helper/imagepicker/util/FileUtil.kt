package it.midetra.adam.module.im.helper.imagepicker.util

import android.webkit.MimeTypeMap
import java.io.File
import java.text.DecimalFormat
import java.util.Locale
import java.util.UUID

/**
 * File helpers of the IM module: new file names, extensions, MIME types and sizes.
 */
object FileUtil {

    /** A new, not yet existing file in [dir] with [extension] (none when null or empty). */
    @JvmStatic
    fun getFile(dir: File, extension: String?): File {
        if (!dir.exists()) dir.mkdirs()
        val suffix = if (extension.isNullOrEmpty()) "" else ".$extension"
        var file: File
        do {
            file = File(dir, UUID.randomUUID().toString() + suffix)
        } while (file.exists())
        return file
    }

    /** The extension of the file named by [path] (a path or a URL), without the dot; null when it has none. */
    @JvmStatic
    fun getFileExtension(path: String?): String? {
        if (path.isNullOrEmpty()) return null
        val name = path.substringBefore('?').substringBefore('#').substringAfterLast('/')
        val dot = name.lastIndexOf('.')
        return if (dot < 0 || dot == name.length - 1) null else name.substring(dot + 1)
    }

    /** The MIME type of the file named by [path], from its extension. */
    @JvmStatic
    fun getMimeType(path: String?): String? {
        val extension = getFileExtension(path)?.lowercase(Locale.ROOT) ?: return null
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
    }

    /** The size in bytes of the file at [path] (0 when it does not exist). */
    @JvmStatic
    fun getSize(path: String?): Long = if (path == null) 0L else File(path).length()

    /** [size] bytes as text, e.g. "1.5 MB". */
    @JvmStatic
    fun getSizeFormatted(size: Long): String {
        if (size <= 0) return "0 B"
        val units = arrayOf("B", "KB", "MB", "GB", "TB")
        val group = (Math.log10(size.toDouble()) / Math.log10(1024.0)).toInt().coerceAtMost(units.size - 1)
        return DecimalFormat("#,##0.#").format(size / Math.pow(1024.0, group.toDouble())) + " " + units[group]
    }
}
