/*
 * Reads the arguments of the last workflow message and records up to two entries in the context
 * data for later steps. It checks the group identifier against the conversation repository and
 * stores the identifier under UNKNOWN_GROUP when no chat exists for it. It then scans the members
 * array for the current user's profile with role NONE and, if found, stores
 * user_profile_affiliation as none. UnknownGroupPredicate and GetInfoMessageFactory read these
 * entries, so they see them only if this step ran earlier.
 */
package it.midetra.adam.module.im.groups

import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext

internal class UserAffiliationChecker(private val configuration: GroupConfiguration) :
    (AdamWorkflowContext) -> Unit {

    override fun invoke(context: AdamWorkflowContext) {
        context.apply {
            // Without arguments or an identifier nothing is recorded, so UnknownGroupPredicate
            // returns false.
            if (last.arguments != null &&
                last.arguments.has(AdamChatMapper.IDENTIFIER)) {
                val identifier = last.arguments.getString(AdamChatMapper.IDENTIFIER)
                val groupExists =
                    configuration.conversationRepository.chatExists(identifier).value
                if (!groupExists) {
                    context.data.add("UNKNOWN_GROUP", identifier)
                }

                // The members scan runs whether or not the group exists.
                if (last.arguments.has("members")) {
                    val members = last.arguments.getArray("members")
                    val profile = configuration.userRepository.findUserProfile()
                    // If no profile is stored, the member scan is skipped and no affiliation entry
                    // is written.
                    profile?.let {
                        // The loop does not stop at the first match, so every member entry is
                        // checked.
                        for (i in 0 until members.length) {
                            members.getObject(i).apply {
                                if (hasValue(
                                        AdamChatMapper.MEMBER_USER,
                                        profile.user.id
                                    ) && hasValue(
                                        AdamChatMapper.MEMBER_ROLE,
                                        MemberRole.NONE.toString()
                                    )
                                ) {
                                    data.add("user_profile_affiliation", "none")
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
