/*
 * Implements Cache on a Journal kept in one directory, where each entry holds two files, metadata
 * and data. Caller keys are hashed before they reach the journal. get returns a read Snapshot and
 * edit returns an Editor; each wraps the journal's object and picks its files by fixed index. A
 * Snapshot can open an Editor and an Editor can produce a Snapshot, and both return null when the
 * journal gives nothing back.
 */
package cache

import kotlinx.coroutines.CoroutineDispatcher

import okio.ByteString.Companion.encodeUtf8
import okio.FileSystem
import okio.Path

class DiskCache(
    val maxSize: Long,
    val directory: Path,
    override val fileSystem: FileSystem,
    cleanupDispatcher: CoroutineDispatcher,
) : Cache {

    /**
     * maxSize and the cleanup dispatcher are passed straight to the journal. ENTRY_COUNT fixes two
     * files per entry.
     */
    private val journal = Journal(
        fileSystem = fileSystem,
        directory = directory,
        dispatcher = cleanupDispatcher,
        maxSize = maxSize,
        appVersion = APP_VERSION,
        valueCount = ENTRY_COUNT
    )

    override fun get(key: String): Snapshot? =
        journal.get(keyFor(key))?.let { Snapshot(it) }

    override fun edit(key: String): Editor? =
        journal.edit(keyFor(key))?.let { Editor(it) }

    /**
     * Takes the SHA-256 of the key's UTF-8 bytes as lowercase hex. The result is always 64
     * characters of 0-9 and a-f, whatever the length or characters of the key.
     */
    internal fun keyFor(key: String) = key.encodeUtf8().sha256().hex()

    class Snapshot(private val snapshot: Journal.Snapshot) : Cache.Snapshot {
        override val data: Path
            get() = snapshot.file(DATA_FILE_INDEX)

        override val metadata: Path
            get() = snapshot.file(METADATA_FILE_INDEX)

        override fun close() = snapshot.close()

        override fun edit(): Editor? = snapshot.edit()?.let { Editor(it) }
    }

    class Editor(private val editor: Journal.Editor) : Cache.Editor {
        override val data: Path
            get() = editor.file(DATA_FILE_INDEX)

        override val metadata: Path
            get() = editor.file(METADATA_FILE_INDEX)

        override fun abort() = editor.abort()

        override fun snapshot(): Snapshot? = editor.snapshot()?.let { Snapshot(it) }
    }

    companion object {
        private const val APP_VERSION = 1
        private const val ENTRY_COUNT = 2
        /**
         * These indices pick files within an entry, so both must stay below ENTRY_COUNT. Changing
         * them would make existing entries read the wrong file.
         */
        private const val METADATA_FILE_INDEX = 0
        private const val DATA_FILE_INDEX = 1
    }
}
