package cachemanager

import android.content.Context
import app.customer.Line
import app.error3.ErrorReporter
import cachemanager.data.CacheDataSource

/**
 * Keeps up to maxEntries answers for the current line (read at each call through
 * retrieveCurrentLine); ManagerFacade empties it on log-out.
 */
class CacheManager(
    val context: Context,
    val maxEntries: Int,
    val dataSource: CacheDataSource,
    val errorHandler: ErrorReporter,
    val retrieveCurrentLine: () -> Line?
) {
    val entries = LinkedHashMap<String, Any>()

    fun clear() {
        entries.clear()
    }
}
