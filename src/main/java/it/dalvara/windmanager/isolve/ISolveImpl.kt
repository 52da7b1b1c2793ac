/*
 * Holds the incident service, the shared error handler and a supplier for the current line. It
 * owns the live data that the fetch listeners fill through their outer reference. clear resets
 * both streams.
 */
package it.dalvara.windmanager.isolve

import it.dalvara.windmanager.errorhandler.WindErrorHandler
import it.dalvara.windmanager.isolve.livedata.ISolveLiveData
import it.dalvara.windmanager.isolve.service.ISolveService
import it.dalvara.windmanager.model.main.Line

class ISolveImpl(
    private val service: ISolveService,
    internal val errorHandler: WindErrorHandler,
    private val retrieveCurrentLine: () -> Line?
) : ISolve {

    internal val liveData = ISolveLiveData()

    fun clear() {
        liveData.clear()
    }
}
