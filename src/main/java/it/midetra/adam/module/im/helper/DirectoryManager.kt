/*
 * Maps a directory kind, a subject string or a raw folder name to a folder under the app's
 * external files directory and the module-name subfolder. It resolves file names inside that
 * folder and writes byte arrays to them. Every lookup goes through resolveInBase, so a name that
 * leads outside its folder yields null and save returns false. Folders are not created here, so
 * the target folder must already exist for a write to succeed.
 */
package it.midetra.adam.module.im.helper

import android.content.Context

import it.midetra.adam.very.R
import it.midetra.eime.core.services.logging.AdamLogger

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream

object DirectoryManager {
    private const val DIRECTORY_DOWNLOADS_AUDIO = "audio"
    private const val DIRECTORY_DOWNLOADS_IMAGE = "images"
    private const val DIRECTORY_DOWNLOADS_AVATAR = "avatars"
    private const val DIRECTORY_DOWNLOADS_VIDEO = "video"
    private const val DIRECTORY_DOWNLOADS_THUMB = "thumbs"
    private const val DIRECTORY_DOWNLOADS_FILE = "files"
    private val path: String? = null

    enum class Directory {
        AUDIO, AVATAR, IMAGE, VIDEO, THUMB, FILE
    }

    fun getDirectory(dir: Directory, context: Context): String {
        var outDir = when (dir) {
            Directory.AUDIO ->  DIRECTORY_DOWNLOADS_AUDIO
            Directory.AVATAR -> DIRECTORY_DOWNLOADS_AVATAR
            Directory.IMAGE -> DIRECTORY_DOWNLOADS_IMAGE
            Directory.VIDEO -> DIRECTORY_DOWNLOADS_VIDEO
            Directory.THUMB -> DIRECTORY_DOWNLOADS_THUMB
            Directory.FILE -> DIRECTORY_DOWNLOADS_FILE
        }
        return getPath(outDir, context)
    }

    /**
     * Both unknown subjects and "file" map to the files folder. There is no "thumb" case, so
     * "thumb" also lands in files.
     */
    fun getDirectoryBySubject(subject: String, context: Context): String {
        var outDir = when (subject) {
            "audio" ->  DIRECTORY_DOWNLOADS_AUDIO
            "avatar" -> DIRECTORY_DOWNLOADS_AVATAR
            "image" -> DIRECTORY_DOWNLOADS_IMAGE
            "video" -> DIRECTORY_DOWNLOADS_VIDEO
            "file" -> DIRECTORY_DOWNLOADS_FILE
            else -> {DIRECTORY_DOWNLOADS_FILE}
        }
        return getPath(outDir, context)
    }

    /**
     * Returns null for a null name, for a name that leads outside the folder, or when resolving
     * throws; the exception is logged.
     */
    fun getFile(filename: String?, dir: Directory, context: Context): File? {
        var file: File? = null
        if (filename == null) {
            return null
        }
        try {
            file = resolveInBase(getDirectory(dir, context), filename)
        } catch (e:Exception) {
            AdamLogger.e("DirectoryManager", e)
        }
        return file
    }

    /**
     * Returns true only after the write finishes and use has closed the stream. It returns false
     * for null data or name, for a rejected name, or for any I/O error, which is logged.
     */
    fun save(data: ByteArray?, filename: String?, dir: Directory, context: Context): Boolean {
        if (data == null){
            return false
        }
        if (filename == null) {
            return false
        }
        var res:Boolean = false
        try {
            val file = getFile(filename, dir, context) ?: return false
            BufferedOutputStream(FileOutputStream(file)).use { it.write(data) }
            res = true
        } catch (e:Exception) {
            AdamLogger.e("DirectoryManager", e)
        }
        return res
    }

    /**
     * Same as the enum overload, but dir is used directly as the subfolder name.
     */
    fun getFile(filename: String?, dir: String, context: Context): File? {
        var file: File? = null
        if (filename == null) {
            return null
        }
        try {
            file = resolveInBase(getPath(dir, context), filename)
        } catch (e:Exception) {
            AdamLogger.e("DirectoryManager", e)
        }
        return file
    }

    /**
     * Same contract as the enum overload, with dir used as a raw subfolder name.
     */
    fun save(data: ByteArray?, filename: String?, dir: String, context: Context): Boolean {
        if (data == null){
            return false
        }
        if (filename == null) {
            return false
        }
        var res:Boolean = false
        try {
            val file = getFile(filename, dir, context) ?: return false
            BufferedOutputStream(FileOutputStream(file)).use { it.write(data) }
            res = true
        } catch (e:Exception) {
            AdamLogger.e("DirectoryManager", e)
        }

        return res
    }

    /**
     * Both paths are canonicalised, so "..", "." and symlinks are resolved before the comparison.
     * For example, base ".../images" with "a/b.png" passes, while "../x.png" becomes ".../x.png"
     * and is rejected.
     */
    private fun resolveInBase(base: String, filename: String): File? {
        val file = File(base + "/" + filename)
        val basePath = File(base).canonicalPath
        // Adding the separator stops a sibling such as ".../images2/x" from passing as a prefix
        // match for ".../images".
        return if (file.canonicalPath.startsWith(basePath + File.separator)) file else null
    }

    private fun getPath(dir: String, context: Context): String {
        // For example, IMAGE gives "<external files dir>/<module_name string>/images".
        return "${context.getExternalFilesDir(null)?.absolutePath}/${context.getString(R.string.module_name)}/$dir"
    }
}
