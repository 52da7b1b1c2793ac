/*
 * Top-level factory functions that build a CacheEntry, either from an existing CacheFile or from a
 * BodySource kept with the app's cache directory; all three share the JVM name create.
 */
package app.cache2

import android.content.Context
import app.io.BodySource
import app.io.CacheFile
import app.io.FileSystem
import app.util.IoUtils
import java.io.Closeable

/**
 * `CacheEntry` factory.
 */
@JvmName("create")
fun create(file: CacheFile,
           fileSystem: FileSystem = FileSystem.SYSTEM,
           diskCacheKey: String? = null,
           closeable: Closeable? = null): CacheEntry {

    return CacheFileEntry(file, fileSystem, diskCacheKey, closeable, null)
}

/**
 * `CacheEntry` factory.
 */
@JvmName("create")
fun create(source: BodySource, context: Context): CacheEntry {
    // Same as the three-argument overload with metadata left null.
    return FileCacheEntry(source, IoUtils.cacheDirectory(context), null)
}

/**
 * `CacheEntry` factory.
 */
@JvmName("create")
fun create(source: BodySource,
           context: Context,
           metadata: CacheEntry.Metadata?): CacheEntry {
    return FileCacheEntry(source, IoUtils.cacheDirectory(context), metadata)
}
