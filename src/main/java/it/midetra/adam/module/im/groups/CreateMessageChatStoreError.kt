/*
 * Turns a failed store of a newly created group into a GRP_ERR_002 error for a listener. The store
 * result's error becomes the cause, and the message reads like "identifier:title".
 */
package it.midetra.adam.module.im.groups

import it.midetra.eime.core.foundations.errors.EimeError
import it.midetra.eime.core.foundations.result.EimeResult

internal class CreateMessageChatStoreError(
    private val group: Chat, private val result: EimeResult<Boolean>
) : (GroupEventsListener) -> Unit {
    override fun invoke(listener: GroupEventsListener) {
        listener.onError(
            EimeError(
                "GRP_ERR_002",
                "Error during group creation ${group.identifier}:${group.title}",
                result.error
            )
        )
    }

}
