/*
 * Callbacks for authentication outcomes: completion with an optional AppConfig, failure, and
 * logout.
 */
package app.auth

import app.customer.AppConfig

interface AuthCallback {

    fun onAuthCompleted(profile: AppConfig? = null)

    fun onAuthFailed()

    fun onLogout()
}
