/*
 * Builds the workflow for an incoming chat message. Once sender, recipient and subject are
 * checked, it saves the message, announces a new chat when a chat id is present, and emits the
 * received message on OUTPUT. For received media it asks TL_OUTPUT to download the url into a
 * directory chosen by the subject. On success it points the stored message at the downloaded file
 * and sends MESSAGE_UPDATED; on failure it reports the response to monitoring. Text messages go
 * straight to receipt handling, and conversation status steps are appended at the end.
 */
package it.midetra.adam.module.im

import it.midetra.adam.module.im.data.repository.MessageRepository
import it.midetra.adam.module.im.helper.DirectoryManager
import it.midetra.adam.module.im.helper.imagepicker.util.FileUtil
import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.component.active.isKO
import it.midetra.eime.core.component.active.isOK
import it.midetra.eime.core.component.active.workflow.Workflow
import it.midetra.eime.core.foundations.errors.EimeError
import it.midetra.eime.core.foundations.string.encodeBase64ToString
import it.midetra.eime.core.runtime.EimeRuntime
import it.midetra.eime.core.services.monitoring.AdamAlertException
import it.midetra.eime.core.services.monitoring.AdamMonitor
import unnamed.toEimeMessage
import unnamed.toJSONString

import java.io.File

internal class ImStartupWorkflow(
        private val component: ImComponent
) : (Workflow.WorkflowBuilder) -> Unit {

    override fun invoke(builder: Workflow.WorkflowBuilder) {
        // Guards the later steps, which read the first message's subject and arguments.
        builder.assert(HasSenderRecipientSubject, NoSenderRecipientSubjectError)

        builder.exec(SaveReceivedMessage(component))

        builder.choice(
                HasChatId,
                SendChatCreated
        )

        builder.send("OUTPUT", BuildMessageReceived(component), EmptyMessageReceivedWorkflow)

        builder.choice(
                IsReceivedMedia
        ) {

            assert(HasReceivedUrl, NoReceivedUrlError)

            send("TL_OUTPUT", { context ->
                val subject = context.first.subject
                // The target is a file in the subject's directory whose extension is taken from
                // the url argument; only its path is used.
                val path = FileUtil.getFile(
                        File(DirectoryManager.getDirectoryBySubject(subject, EimeRuntime.androidContext)),
                        FileUtil.getFileExtension(context.first.arguments?.getString("url"))
                ).path
                val message = EimeMessage("DOWNLOAD", subject = subject, domain = "chat")
                message.arguments.add("url", context.first.arguments.getString("url"))
                message.arguments.add("path", path)
                message
            }) {
                onResult({ isOK(it) }) {
                    assert(
                            { context -> context.last.arguments != null },
                            { EimeError("CODE_IM_XXX", "no arguments in success response download") }
                    )
                    assert(
                            { context -> context.last.arguments.has("path") },
                            { EimeError("CODE_IM_XXX", "no path in arguments success response download") }
                    )
                    // The update below rebuilds the message from this stored copy, so it must
                    // exist.
                    assert(
                            { context -> context.data.has("message_received") },
                            { EimeError("CODE_IM_XXX", "no message received in data success response download") }
                    )
                    send("OUTPUT", { context ->
                        val message = context.data.getObject("message_received").toEimeMessage()
                        // PATH is edited when already present and added otherwise, so it points at
                        // the downloaded file; path is what the stored payload is read from.
                        if (message.arguments.has("PATH"))
                            message.arguments.edit("PATH", context.last.arguments.getString("path"))
                        else
                            message.arguments.add("PATH", context.last.arguments.getString("path"))
                        // Unlike PATH, lowercase path is added without checking whether it is
                        // already present.
                        message.arguments.add("path", context.last.arguments.getString("path"))
                        // The repository is updated inside the message builder, before
                        // MESSAGE_UPDATED goes out, so the stored message already holds the new
                        // path.
                        MessageRepository(EimeRuntime.androidContext).update(message)

                        // The notice is addressed by the CHAT_ID held in the context data, and the
                        // updated message is attached as source.
                        EimeMessage("MESSAGE_UPDATED", context.data.getString("CHAT_ID"), domain = "IM").apply {
                            add("source", message)
                        }
                    }) {}
                    // For media, receipt handling runs only in the success branch, after the
                    // update has been sent.
                    component.messageReceiptManagement(this)
                }
                onResult({ isKO(it) }) {
                    failure { context ->
                        AdamMonitor.error(AdamAlertException(), (context.last.toJSONString() + "$").encodeBase64ToString())
                        null
                    }
                }
            }


        }

        // Text messages reach receipt handling here, while media reach it only through the
        // download success branch above.
        builder.choice(
                IsReceivedText,
                ManageMessageReceipt(component)
        )

        // Conversation status steps are registered after all the branches above.
        component.sendConversationStatusChanged(builder)

    }
}
