/*
 * Matches a URL when it contains the parameter preceded by a slash, and matches() runs the action
 * on every such match.
 */
package app.urlmatch

class PathUrlMatcher(
    private val matchParam: String,
    private val action: (url: String) -> Unit
) : UrlMatcherBase(action) {

    fun matchAndInvoke(url: String, invokeIfMatch: Boolean): Boolean {
        // This is a substring test, not a segment test: with matchParam "pay", "/payment" also
        // matches.
        return if (url.contains("/$matchParam")) {
            if (invokeIfMatch) {
                action(url)
            }
            true
        } else {
            false
        }
    }

    override fun matches(url: String): Boolean {
        return this.matchAndInvoke(url, invokeIfMatch = true)
    }
}
