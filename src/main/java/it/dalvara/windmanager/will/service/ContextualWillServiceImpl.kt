/*
 * Implements the empty service contract and receives its API client and server error handler
 * through the constructor.
 */
package it.dalvara.windmanager.will.service

import it.dalvara.windmanager.errorhandler.ServerErrorHandler
import it.dalvara.windmanager.will.api.ContextualWillApi

class ContextualWillServiceImpl(
    private val mApi: ContextualWillApi,
    private val mErrorHandler: ServerErrorHandler
) : ContextualWillService {}
