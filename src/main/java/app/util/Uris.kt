package app.util

import android.content.ContentResolver
import android.net.Uri
import java.io.File

/** True for a content:// URI. */
val Uri.isContentUri: Boolean
    get() = scheme == ContentResolver.SCHEME_CONTENT

/** The file this URI's path names, or null when it has no path. */
fun Uri.getFile(): File? = path?.let(::File)
