/*
 * Registers result handlers for the invite workflow, keyed on whether the response is OK or KO. On
 * OK it sends two messages on TL_OUTPUT with resultRequested set to false: a member subscription
 * and a bulk push notification. Both are built from values the message factory placed in the
 * context data. It then returns the request's identifier and the chat id. On KO it reports the
 * response to monitoring and fails with IM_ERR_010.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.component.EimeMessageObject
import it.midetra.eime.core.component.active.isKO
import it.midetra.eime.core.component.active.isOK
import it.midetra.eime.core.component.active.workflow.Workflow.WorkflowBuilder
import it.midetra.eime.core.foundations.errors.EimeError
import it.midetra.eime.core.foundations.string.encodeBase64ToString
import it.midetra.eime.core.services.monitoring.AdamAlertException
import it.midetra.eime.core.services.monitoring.AdamMonitor
import unnamed.toJSONString

internal object InviteUsersResultBuilder : (WorkflowBuilder) -> Unit {

    override fun invoke(builder: WorkflowBuilder) {

        builder.onResult({ message -> message.isOK() }) {

            send("TL_OUTPUT", {

                EimeMessage("SUBSCRIBE_GROUP_MEMBERS", domain = "chat").apply {

                    resultRequested = false
                    arguments?.add("CHAT_ID", it.data.getString("group_identifier"))
                    arguments?.add("members", it.data.getArray("members"))
                }
            }) {}

            send("TL_OUTPUT", {

                val notificationData = EimeMessageObject().apply {

                    add("name", it.data.getString("group_title"))
                    add("title", it.data.getString("group_title"))

                    // The body is added only when a profile name was stored. Otherwise the push
                    // carries just name and title, both set to the group title.
                    if (it.data.has("userProfileName")) {

                        add("body", "${it.data.getString("userProfileName")} ti ha aggiunto.")
                    }
                }

                EimeMessage("SEND_PUSH_BULK", domain = "chat").apply {

                    // sender is overridden only when a profile id was stored.
                    if (it.data.has("userProfileId")) {

                        edit("sender", it.data.getString("userProfileId"))
                    }

                    arguments?.add("notificationData", notificationData)
                    arguments?.add("event_type", "group_created")
                    arguments?.add("members", it.data.getArray("members"))
                    arguments?.add("group_identifier", it.data.getString("group_identifier"))
                    resultRequested = false
                }
            }) {}

            success {

                EimeMessageObject().apply {

                    // MESSAGE_ID echoes the identifier of the first (request) message, not the
                    // response.
                    add("MESSAGE_ID", it.first.identifier)
                    add("CHAT_ID", it.data.getString("group_identifier"))
                }
            }
        }

        builder.onResult({ message -> message.isKO() }) {

            failure {

                // Reports the failed response, Base64-encoded, to monitoring
                AdamMonitor.error(AdamAlertException(), (it.last.toJSONString() + "\$").encodeBase64ToString())
                // The caller gets a fixed error code and text whatever the response contained.
                EimeError("IM_ERR_010", "Unable to add participants")
            }
        }
    }
}
