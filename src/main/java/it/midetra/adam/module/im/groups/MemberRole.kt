/*
 * Membership role of a chat member, with a lookup from its lowercase string name.
 */
package it.midetra.adam.module.im.groups

enum class MemberRole(role: String) {
    OWNER("owner"),
    MEMBER("member"),
    NONE("none");

    companion object {
        /**
         * Matching is exact, so unknown or differently cased text such as "Owner" yields NONE.
         */
        fun fromValue(role: String) = when (role) {
            "owner" -> OWNER
            "member" -> MEMBER
            "none" -> NONE
            else -> NONE
        }
    }
}
