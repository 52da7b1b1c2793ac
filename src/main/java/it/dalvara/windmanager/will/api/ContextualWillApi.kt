/*
 * Declares no endpoints; its empty companion object can host extension functions.
 */
package it.dalvara.windmanager.will.api

interface ContextualWillApi {
    companion object
}
