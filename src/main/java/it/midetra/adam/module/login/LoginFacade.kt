package it.midetra.adam.module.login

import io.reactivex.Observable

/**
 * What the app uses of the login module: authorize the device against the chat server (which
 * then logs the user in) and watch the outcome.
 */
interface LoginFacade {

    /** True once a login succeeded on this device. */
    val isRegistered: Boolean

    /** The user states produced by authorize and login. */
    val loginStateObserver: Observable<UserState>

    /**
     * Asks [url] to authorize [node] with [token] for [domain]; on success the module logs in with
     * the token it gets back. [resource] names this device's session, when given.
     */
    fun authorize(node: String, token: String, domain: String, url: String, resource: String?)
}
