/*
 * Abstract parent for matchers built with an action lambda; it adds no members, so each subclass
 * implements matches() itself.
 */
package app.urlmatch

abstract class UrlMatcherBase(action: (url: String) -> Unit) : UrlMatcher {
}
