/*
 * Enumerates two scopes, national and Europe, with no extra data.
 */
package app.dashboard

enum class Scope {

    NATIONAL,
    EUROPE;
}
