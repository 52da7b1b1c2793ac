/*
 * Assembles the group workflow on a builder, running UserAffiliationChecker first. When
 * UnknownGroupPredicate holds, a message from GetInfoMessageFactory goes to TL_OUTPUT. A reply
 * that passes GroupInfoMessageFilter leads to a repository fetch, while a KO reply yields an
 * error. A second choice can report completion directly. Completion goes to the optional
 * onCompleted callback with the context's last message.
 */
package it.midetra.adam.module.im.groups

import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.component.EimeMessageObject
import it.midetra.eime.core.component.active.isKO
import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext
import it.midetra.eime.core.component.active.workflow.Workflow
import it.midetra.eime.core.foundations.errors.EimeError

internal class GroupWorkflowSetup(
    private val configuration: GroupConfiguration,
    private val onCompleted: ((EimeMessage, EimeError?) -> Unit)?
) : (Workflow.WorkflowBuilder) -> Unit {

    override fun invoke(builder: Workflow.WorkflowBuilder) {
        builder.exec(UserAffiliationChecker(configuration))
        builder.choice(
            UnknownGroupPredicate,
            { val positive = this
                positive.send(
                    "TL_OUTPUT",
                    GetInfoMessageFactory(configuration),
                    { val send = this
                        // chatFetch receives the value stored under the UNKNOWN_GROUP data key, so
                        // that key must be set before this branch runs.
                        send.choice(GroupInfoMessageFilter) { val getGroupInfo = this
                            configuration.manageGetGroupInfoMessage(getGroupInfo)
                            getGroupInfo.exec { ctx ->
                                val result = configuration.conversationRepository.chatFetch(ctx.data.getString("UNKNOWN_GROUP"))
                                // A failed fetch skips the save without reporting anything;
                                // completion below still passes a null error.
                                if(result.error == null) {
                                    val userProfile = configuration.userRepository.findUserProfile()
                                    // Store a "subscribed" info message when the current user is not the group owner
                                    if (result.value.owner.isNotEmpty() && userProfile != null && result.value.owner[0].user.id != userProfile.user.id) {
                                        // Puts the first owner's id under user_id and the current
                                        // user's id under subscribed_id.
                                        configuration.saveInfoGroupMessage(
                                            group = result.value, messageObject = EimeMessageObject().apply {
                                                add("event_type", "subscribed")
                                                if (result.value.owner.isNotEmpty())
                                                    add("user_id", result.value.owner[0].user.id)
                                                add("subscribed_id", userProfile.user.id)
                                            }
                                        )
                                    }
                                }
                                onCompleted?.invoke(ctx.last, null)
                            }
                            getGroupInfo.success()
                        }

                        send.onResult(
                            { it.isKO() },
                            { val positive = this
                                // A missing code or details argument becomes an empty string in
                                // the reported EimeError rather than null.
                                positive.exec { ctx ->
                                    onCompleted?.invoke(ctx.last, EimeError(ctx.last.arguments?.getString("code") ?: "", ctx.last.arguments?.getString("details") ?: ""))
                                }
                                positive.success()
                            }
                        )
                    }
                )
            }
        )

        // With no UNKNOWN_GROUP in data the condition is true and completion is reported here.
        // With UNKNOWN_GROUP and affiliation none it is also true. With UNKNOWN_GROUP and any
        // other affiliation it is false, so completion is left to the TL_OUTPUT branch.
        builder.choice(
            { context: AdamWorkflowContext ->
                !context.data.has("UNKNOWN_GROUP") || context.data.hasValue("user_profile_affiliation", "none")
            },
            { val positive = this
                positive.exec { ctx ->
                    onCompleted?.invoke(ctx.last, null)
                }
                positive.success()
            }
        )
    }
}
