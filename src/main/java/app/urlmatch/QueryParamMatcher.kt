/*
 * Matches URLs that carry a given key=value query pair and runs the action from matches();
 * triggerIfEmpty also accepts URLs that lack the key entirely.
 */
package app.urlmatch

class QueryParamMatcher(
    private val matchQueryParam: String,
    private val matchQueryValue: String,
    private val action: (url: String) -> Unit,
    private val triggerIfEmpty: Boolean = false
) : UrlMatcherBase(action) {

    /**
     * Example with key "a" and value "1": "x?a=1" matches, while "x?a=2" does not. With
     * triggerIfEmpty set, "x/y" matches because it has no "a" at all.
     */
    fun matchAndInvoke(url: String, invokeIfMatch: Boolean): Boolean {
        return if ((url.contains("?") || triggerIfEmpty) && // a query string is required unless triggerIfEmpty is set
            (url.contains("$matchQueryParam=$matchQueryValue") || url.contains(matchQueryParam).not() && triggerIfEmpty)
        ) {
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
