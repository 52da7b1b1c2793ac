/*
 * Operations on chat groups. Some take a group identifier and others a whole chat. None of them
 * returns a value, so the only way this interface offers to learn outcomes is through the
 * listeners it registers and removes. A listener can be scoped to one group, or left unscoped when
 * the group is null.
 */
package it.midetra.adam.module.im.groups

interface ImGroupFacade {
    fun addEventsListener(listener: GroupEventsListener, group: Chat? = null)
    fun changeDescription(groupId: String, description: String)
    fun changeImagePath(groupId: String, path: String)
    fun changeRole(group: Chat, member: ChatMember, role: MemberRole)
    fun changeTitle(groupId: String, title: String)
    fun create(group: Chat)
    fun destroy(group: Chat)
    fun leave(group: Chat)
    fun load(id: String? = null)
    fun removeEventsListener(listener: GroupEventsListener, group: Chat? = null)
    fun removeImage(group: Chat)
    fun subscribeMembers(groupId: String, member: List<ChatMember>)
    fun swapRoles(group: Chat, a: ChatMember, b: ChatMember)
    fun unsubscribeMembers(groupId: String, member: List<ChatMember>)
}
