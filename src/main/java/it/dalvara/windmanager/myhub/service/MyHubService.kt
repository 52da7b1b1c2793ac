/*
 * Declares the MyHub call that reports an event for a device identified by cpeId. The result comes
 * back through the listener rather than as a return value.
 */
package it.dalvara.windmanager.myhub.service

import it.dalvara.windmanager.myhub.model.EventResponse
import it.dalvara.windmanager.myhub.model.EventType
import it.dalvara.windmanager.service.WindService
import it.dalvara.windmanager.service.rawmodel.BaseModel

/**
 * Service for MyHub http calls
 */
interface MyHubService {
    fun sendEvent(
        eventType: EventType,
        cpeId: String,
        transactionId: String?,
        listener: WindService.WindServiceListener<BaseModel<EventResponse>>
    )
}
