/*
 * Combines the app, two-factor, protection and logout contracts into one session interface, and
 * adds ending, clearing and logging out.
 */
package app.billing

import app.cma.banner.LogoutListener
import twofactor.TwoFactorAuthActions
import app.protection.ProtectionRepository

interface SessionManager : AppRepository, TwoFactorAuthActions, ProtectionRepository, LogoutListener {
    fun endSession(skipLogout: Boolean)
    fun clearSession(keepStoredCredentials: Boolean)

    fun logout()

}
