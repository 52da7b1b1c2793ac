/*
 * Builds a workflow that checks a group image request, sends a download message on TL_OUTPUT, and
 * handles the reply. A reply that is not KO goes through further checks, then the group's stored
 * image is updated, listeners are notified and an info message may be saved. A KO reply fails the
 * workflow. context.first is the request, context.last the reply, and the reply's source() message
 * supplies group_id and the image url.
 */
package it.midetra.adam.module.im.groups

import it.midetra.adam.module.im.domain.AdamImage
import it.midetra.adam.module.im.domain.User
import it.midetra.eime.core.component.EimeMessageObject
import it.midetra.eime.core.component.active.isKO
import it.midetra.eime.core.component.active.source
import it.midetra.eime.core.component.active.workflow.Workflow
import it.midetra.eime.core.foundations.errors.EimeError

internal class ConfigureWorkflow(
    private val configuration: GroupConfiguration
) : (Workflow.WorkflowBuilder) -> Unit {

    override fun invoke(builder: Workflow.WorkflowBuilder) {
        // The request checks are registered before the send step, each paired with the error to
        // report when its condition does not hold.
        builder.assert(HasArgumentsCondition, NoArgumentsError)
        builder.assert(GroupIdCondition, InvalidGroupIdError)
        builder.assert(ImageUrlCondition, InvalidUrlError)
        builder.send("TL_OUTPUT", DownloadAvatarMessageBuilder) {
            // Branch for replies that are not KO; the checks below guard the non-null assertions
            // used later in exec.
            it.onResult({ message -> !message.isKO() }) { val onSuccess = this
                onSuccess.assert({ context -> context.last.has("arguments") }) {
                    EimeError("", "No arguments fields found!")
                }
                // The !! on arguments relies on the previous check having confirmed that an
                // "arguments" field exists.
                onSuccess.assert({ context -> context.last.arguments!!.has("path", String::class.java) }) {
                    EimeError("", "No or invalid 'path' argument found!")
                }
                // A null source() yields false through the elvis, so a reply without a source
                // fails this check instead of throwing.
                onSuccess.assert({ context ->
                    (context.last.source()?.run {
                        has("arguments") &&
                        getObject("arguments").has("group_id", String::class.java)
                    } ?: false)
                }) {
                    EimeError("", "No group_id field found in source message!")
                }
                onSuccess.exec { context ->
                    val groupId = context.last.source()!!.getObject("arguments")
                        .getString("group_id")
                    val imageUrl = context.last.source()!!.getObject("arguments")
                        .getString(AdamChatMapper.IMAGE_URL)
                    val savedChat = configuration.conversationRepository.chatFetch(groupId)
                    // A null error means the group was found; otherwise listeners get GRP_ERR_020
                    // and nothing is stored.
                    if (savedChat.error == null) {
                        // Copies the saved chat, replacing its image with the url from the source
                        // request and the path from the download reply.
                        val updatedImageRes = Chat.Builder.of(savedChat.value!!).image(
                            AdamImage(
                                url = imageUrl,
                                path = context.last.arguments?.getString("path")
                            )
                        ).build()
                        configuration.conversationRepository.chatStore(updatedImageRes, true)
                        val userId = context.first.arguments?.getString("user", true)
                        var user: User? = null
                        // The user is resolved from the repository, or a dummy is made for an
                        // unknown id; with no "user" argument it stays null.
                        if (userId != null) {
                            user = configuration.userRepository.findUserById(userId)
                            if (user == null) {
                                user = AdamChatMapper.createDummyUser(userId)
                            }
                        }
                        val finalPath = context.last.arguments?.getString("path")
                        configuration.notifyListeners(updatedImageRes) {
                            it.onImageChangeEvent(
                                GroupValueEvent(
                                    updatedImageRes,
                                    user,
                                    null,
                                    finalPath!!
                                )
                            )
                        }
                        // Skipped when the change comes from the local profile; if userId is null
                        // but a profile id exists, the message is still saved.
                        if (userId != configuration.userRepository.findUserProfile()?.user?.id) {
                            configuration.saveInfoGroupMessage(
                                updatedImageRes,
                                EimeMessageObject().apply {
                                    add(
                                        "event_type",
                                        "image_changed"
                                    )
                                    // user_id is added only when the request named a user.
                                    userId?.apply {
                                        add(
                                            "user_id",
                                            userId
                                        )
                                    }
                                }
                            )
                        }
                    } else {
                        configuration.notifyListeners {
                            it.onError(
                                EimeError(
                                    "GRP_ERR_020",
                                    "Avatar image received for an unexisting group with id $groupId"
                                )
                            )
                        }
                    }
                }
                // Runs after exec whether or not the group was found, so a missing group is
                // reported only through listeners.
                onSuccess.success()
            }
            it.onResult({ message -> message.isKO() }) { val onFailure = this
                onFailure.failure()
            }
        }
    }
}
