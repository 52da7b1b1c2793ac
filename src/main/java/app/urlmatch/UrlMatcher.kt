/*
 * Single-method contract for testing a URL; the implementations shown here also run their action
 * when a URL matches.
 */
package app.urlmatch

interface UrlMatcher {
    fun matches(url: String): Boolean
}
