/*
 * Internal implementation of the service contract that keeps an API client and a server error
 * handler as public constructor properties.
 */
package it.dalvara.windmanager.isolve.service

import it.dalvara.windmanager.errorhandler.ServerErrorHandler
import it.dalvara.windmanager.isolve.api.ISolveApi

internal class ISolveServiceImpl(
        val iSolveApi: ISolveApi,
        val mErrorHandler: ServerErrorHandler
): ISolveService {
}
