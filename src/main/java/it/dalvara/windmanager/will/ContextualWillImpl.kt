/*
 * Holds the service, error handler and current-line supplier for the will feature, plus the live
 * data that listeners fill and clearWill resets.
 */
package it.dalvara.windmanager.will

import it.dalvara.windmanager.errorhandler.WindErrorHandler
import it.dalvara.windmanager.model.main.Line
import it.dalvara.windmanager.will.livedata.ContextualWillLiveData
import it.dalvara.windmanager.will.service.ContextualWillService

class ContextualWillImpl(
        val mService: ContextualWillService,
        val mErrorHandler: WindErrorHandler,
        val retrieveCurrentLine: () -> Line?
    ): ContextualWill {
    val liveData = ContextualWillLiveData()

    fun clearWill() {
        liveData.clear()
    }

}
