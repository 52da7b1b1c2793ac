package it.dalvara.dea.view

import it.dalvara.windmanager.model.main.ProfileApp

/**
 * A listener for authentication flow events.
 */
interface AuthListener {

    /**
     * Notify when user cancelled the authentication flow.
     */
    fun onAuthCancelled()

    /**
     * Notify when the authentication flow completed.
     */
    fun onAuthCompleted(profile: ProfileApp? = null)
}
