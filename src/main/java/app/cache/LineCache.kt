package app.cache

/** LineController's own answers, by key. */
class LineCache {
    private val entries = HashMap<String, Any>()

    fun clear() {
        entries.clear()
    }
}
