/*
 * Wraps a BodySource as a CacheEntry and hands it out until close(), after which source() fails.
 * source() returns the held source, or opens a buffered source from file and keeps it when none is
 * held; close() closes the held source and deletes file if one is set. Both methods are
 * synchronized on the instance.
 */
package app.cache2

import app.io.BodySource
import app.io.CacheFile
import app.io.FileSystem
import app.io.buffer
import app.util.IoUtils
import java.io.File

/**
 * File cache entry.
 */
internal class FileCacheEntry(source: BodySource,
                              val cacheDirectory: File,
                              override val metadata: CacheEntry.Metadata?): CacheEntry() {

    private var source: BodySource? = source
    private var file: CacheFile? = null
    private var closed: Boolean = false

    init {
        // Construction throws IllegalArgumentException when the path is missing or is not a
        // directory.
        require(cacheDirectory.isDirectory()) { "cacheDirectory must be a directory." }
    }

    @Synchronized
    override fun close() {
        closed = true
        source?.let {
            IoUtils.closeQuietly(it)
        }
        file?.let {
            fileSystem.delete(it)
        }
    }

    @Synchronized
    override fun source(): BodySource {
        checkNotClosed()
        // The opened buffered source is stored, so later calls return the same object.
        return source ?: fileSystem.source(file!!).buffer().also { source = it }
    }

    private fun checkNotClosed() {
        // Throws IllegalStateException once close() has run.
        check(!closed) { "closed" }
    }

    val fileSystem: FileSystem
        get() = FileSystem.SYSTEM
}
