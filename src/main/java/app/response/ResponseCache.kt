package app.response

/** Answers kept by ApiDependencies, by key. */
class ResponseCache {
    val entries = HashMap<String, Any>()
}
