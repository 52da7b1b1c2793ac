/*
 * Implements the MyHub event call by building a MyHubApi request and handing it to enqueueWindCall
 * together with the shared ServerErrorHandler. The outcome reaches the caller only through the
 * listener, so sendEvent returns before the server answers.
 */
package it.dalvara.windmanager.myhub.service

import it.dalvara.windmanager.errorhandler.ServerErrorHandler
import it.dalvara.windmanager.myhub.api.MyHubApi
import it.dalvara.windmanager.myhub.model.EventResponse
import it.dalvara.windmanager.myhub.model.EventType
import it.dalvara.windmanager.service.WindService
import it.dalvara.windmanager.service.enqueueWindCall
import it.dalvara.windmanager.service.rawmodel.BaseModel

class MyHubServiceImpl(
    val api: MyHubApi,
    val errorHandler: ServerErrorHandler
): MyHubService {

    override fun sendEvent(
        eventType: EventType,
        cpeId: String,
        transactionId: String?,
        listener: WindService.WindServiceListener<BaseModel<EventResponse>>) {
        // The value sent for the event type is whatever EventType.toString returns, and a null
        // transactionId is passed through unchanged.
        api.sendEvent(eventType.toString(), cpeId, transactionId = transactionId).enqueueWindCall(errorHandler, listener)
    }
}
