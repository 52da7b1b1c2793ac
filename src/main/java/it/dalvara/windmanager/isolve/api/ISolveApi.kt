/*
 * Internal interface declaring no methods, with only an empty companion object.
 */
package it.dalvara.windmanager.isolve.api

internal interface ISolveApi {

    companion object
}
