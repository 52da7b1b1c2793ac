package it.midetra.adam.module.im.helper.imagepicker.util

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File

/**
 * Helpers for files chosen through content URIs.
 */
object FileUriUtils {

    /** The extension of [path] without the dot, or "" when it has none. */
    @JvmStatic
    fun getFileExtension(path: String?): String = FileUtil.getFileExtension(path) ?: ""

    /** The name of the file at [path] without folders and extension. */
    @JvmStatic
    fun getFileNameWithOutExtension(path: String?): String {
        val name = path?.substringAfterLast('/') ?: return ""
        val dot = name.lastIndexOf('.')
        return if (dot <= 0) name else name.substring(0, dot)
    }

    /**
     * A file path for [uri]: the path itself for file URIs; for content URIs the content is copied
     * into [directory] (keeping its display name when [keepName]) and the copy's path returned.
     * Null when the content cannot be read.
     */
    @JvmStatic
    fun getRealPath(context: Context, uri: Uri, directory: File, keepName: Boolean): String? {
        if (uri.scheme == null || uri.scheme == ContentResolver.SCHEME_FILE) return uri.path
        val name = if (keepName) displayName(context, uri)?.substringAfterLast('/')?.takeIf { it.isNotEmpty() && it != "." && it != ".." } else null
        val extension = FileUtil.getFileExtension(name ?: uri.lastPathSegment)
        val target = if (name != null) File(directory, name) else FileUtil.getFile(directory, extension)
        return try {
            val input = context.contentResolver.openInputStream(uri) ?: return null
            directory.mkdirs()
            input.use { source -> target.outputStream().use { source.copyTo(it) } }
            target.path
        } catch (e: Exception) {
            null
        }
    }

    private fun displayName(context: Context, uri: Uri): String? = try {
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) cursor.getString(0) else null
        }
    } catch (e: Exception) {
        null
    }
}
