/*
 * Drives group chats through an active component. The facade methods build "chat"-domain requests,
 * mark them resultRequested and push them into the component's "INPUT" port. Workflows installed
 * in configure match results and incoming events by verb. They update the local conversation
 * store, notify listeners, and record an info message through saveInfoGroupMessage, which also
 * emits MESSAGE_RECEIVED on "OUTPUT". Listeners are either general (told about every group) or
 * tied to one Chat. configure must run before any other method, because it assigns the lateinit
 * component and repositories that every request and handler uses.
 */
package it.midetra.adam.module.im.groups

import it.midetra.adam.module.im.data.repository.ConversationRepository
import it.midetra.adam.module.im.data.repository.MessageRepository
import it.midetra.adam.module.im.data.repository.UserRepository
import it.midetra.adam.module.im.domain.AdamImage
import it.midetra.adam.module.im.domain.ConversationType
import it.midetra.adam.module.im.domain.User
import it.midetra.eime.core.component.EimeComponent
import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.component.EimeMessageArray
import it.midetra.eime.core.component.EimeMessageObject
import it.midetra.eime.core.component.active.AdamActiveComponentConfigurator
import it.midetra.eime.core.component.active.EimeActiveComponent
import it.midetra.eime.core.component.active.isResult
import it.midetra.eime.core.component.active.source
import it.midetra.eime.core.component.active.workflow.Workflow
import it.midetra.eime.core.foundations.errors.EimeError
import it.midetra.eime.core.foundations.execution.EimeFutureHandler
import it.midetra.eime.core.foundations.execution.EimeHandlerContext
import it.midetra.eime.core.foundations.string.generateRandomID
import it.midetra.eime.core.runtime.EimeRuntime
import it.midetra.eime.core.services.logging.AdamLogger
import it.midetra.eime.core.services.monitoring.AdamMonitor
import unnamed.toEimeMessage

import java.io.File

/**
 * Acts both as the configurator of the component (configure) and as the facade the rest of the
 * module calls; the two halves meet only through the component's ports and the shared repositories
 * and listener collections.
 */
class GroupConfiguration : AdamActiveComponentConfigurator, ImGroupFacade {

    /**
     * Assigned only in configure; touching it earlier, even from a facade method, throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var component: EimeActiveComponent
    internal lateinit var messagesRepository: MessageRepository

    internal lateinit var userRepository: UserRepository
    /**
     * Sets, so registering the same listener twice for the same scope has no extra effect; a
     * listener registered both generally and for a group is called twice per group notification.
     */
    private val generalListeners: MutableSet<GroupEventsListener> = mutableSetOf()
    /**
     * Keyed by Chat, so a lookup only finds listeners when the Chat passed to notifyListeners
     * equals (by equals and hashCode) the one used at registration.
     */
    private val specificListeners: MutableMap<Chat, MutableSet<GroupEventsListener>> =
        mutableMapOf()

    /**
     * Built eagerly at construction, unlike the other repositories, so EimeRuntime.androidContext
     * must already be set when this object is created.
     */
    internal val conversationRepository = ConversationRepository(EimeRuntime.androidContext)

    override fun addEventsListener(
        listener: GroupEventsListener,
        group: Chat?
    ) {
        // A null group means the listener receives notifications for every group.
        if (group == null) {
            this.generalListeners.add(listener)
        } else {
            this.specificListeners.getOrPut(group) { mutableSetOf() }.add(listener)
        }
    }

    /**
     * The request carries the group id and the new description, plus the local user's id under
     * "user" when a profile exists; the CHANGE_DESCRIPTION workflow reloads the group when the
     * result arrives.
     */
    override fun changeDescription(
        groupId: String,
        description: String
    ) {
        val message = EimeMessage("change_description", domain = "chat").apply {
            add("chat_type", "group")
            // This "user" entry is what triggerUserFromMessage later reads, through getSource, to
            // tell listeners who made the change; it is silently omitted when there is no profile.
            userRepository.findUserProfile()?.user?.let {
                arguments?.add("user", it.id)
            }

            arguments?.add(AdamChatMapper.IDENTIFIER, groupId)
            arguments?.add(AdamChatMapper.DESCRIPTION, description)
            resultRequested = true
        }
        component.inPort("INPUT").receiveMessage(message)
    }

    /**
     * The result is matched by the CHANGE_IMAGE_CHAT workflow, which applies the image through
     * installImageChangeSupportNotify.
     */
    override fun changeImagePath(
        groupId: String,
        path: String
    ) {
        val message = EimeMessage("change_avatar", domain = "chat").apply {
            add("chat_type", "group")
            userRepository.findUserProfile()?.user?.let {
                arguments?.add("user", it.id)
            }
            arguments?.add(AdamChatMapper.IDENTIFIER, groupId)
            arguments?.add(AdamChatMapper.IMAGE, path)
            resultRequested = true
        }
        component.inPort("INPUT").receiveMessage(message)
    }

    override fun changeRole(
        group: Chat,
        member: ChatMember,
        role: MemberRole
    ) {
        // Asking for the role the member already has sends nothing and notifies nobody.
        if (member.role == role) {
            return
        }
        // Only the member's user id and the target role travel in the request; the CHANGE_ROLE
        // workflow reloads the group when the result comes back.
        val message = EimeMessage("change_role", domain = "chat").apply {
            add("chat_type", "group")
            add("user_id", member.user.id)
            add("role", role.toString())
            resultRequested = true
        }
        component.inPort("INPUT").receiveMessage(message)
    }

    override fun changeTitle(
        groupId: String,
        title: String
    ) {
        // Handled on return by the CHANGE_TITLE workflow, which calls changeTitleResultManagement.
        val message = EimeMessage("change_title", domain = "chat").apply {
            add("chat_type", "group")
            userRepository.findUserProfile()?.user?.let {
                arguments?.add("user", it.id)
            }
            arguments?.add(AdamChatMapper.IDENTIFIER, groupId)
            arguments?.add(AdamChatMapper.TITLE, title)
            resultRequested = true
        }
        component.inPort("INPUT").receiveMessage(message)
    }

    /**
     * Order matters here: the component and both repositories are assigned before any install
     * call, because the install helpers read them (installImageChangeSupport queries
     * userRepository straight away).
     */
    override fun configure(component: EimeActiveComponent) {
        this.component = component
        this.userRepository = UserRepository(EimeRuntime.androidContext)
        this.messagesRepository = MessageRepository(EimeRuntime.androidContext)
        // When a download_avatar result arrives, the same image-applying routine used for avatar
        // changes stores and announces the image.
        component.installWorkflow(
            Workflow.on(
                { message: EimeMessage -> message.verb == "download_avatar" && message.domain == "chat" },
                { val builder = this
                    builder.choice(
                        { message: EimeMessage -> isResult(message) },
                        { message: EimeMessage -> installImageChangeSupportNotify(this@GroupConfiguration, message) }
                    )
                }
            ).build("DOWNLOAD_AVATAR_CHAT")
        )

        component.installHandler(object : EimeFutureHandler() {
            override fun onHandle(element: EimeHandlerContext) {
                // FIRST_LOGIN defaults to true when absent, so an INITIALIZE message loads all
                // subscribed groups unless it explicitly says false; success() is reported either
                // way.
                if (element.message.arguments?.getBoolean("FIRST_LOGIN", true) == true) {
                    _load(null)
                }
                this.success()
            }

            override fun canHandle(element: EimeMessage): Boolean =
                element.verb == "INITIALIZE" && element.domain == "chat"

        })

        // Each call installs one or two workflows on the component; the order of installation is
        // the order they were added.
        installCreateMessageSupport()
        installLoadMessageSupport()
        installDestroyMessageSupport()
        installAddMembersSupport()
        installRemoveMembersSupport()
        installImageChangeSupport()
        installTitleChangeSupport()
        installDescriptionChangeSupport()
        installRemoveImageSupport()
        installChangeRoleSupport()
        installSwapRolesSupport()
        installAffiliationChangeSupport()
    }

    /**
     * Builds a create request under a freshly generated identifier; the group's own identifier is
     * not sent.
     */
    override fun create(group: Chat) {

        val message = EimeMessage("create", domain = "chat").apply {
            arguments?.add(AdamChatMapper.IDENTIFIER, generateRandomID())
            arguments?.add(AdamChatMapper.TITLE, group.title)
            val profile =
                this@GroupConfiguration.userRepository.findUserProfile()
            if (profile == null) {
                notifyListeners(group) { listener -> listener.onError(group, null) }
                AdamLogger.e("GroupIM", "User profile not found.")
                // This return, like the one below, leaves create itself (apply is inline), so no
                // message reaches the port.
                return
            }
            arguments?.add(
                "owner",
                profile.user.id
            )
            // Each member is sent as an object with its user id and role name, unlike
            // add/unsubscribe requests, which send bare ids.
            val members = EimeMessageArray()
            for (m in group.members) {
                members.add(EimeMessageObject().apply {
                    add(AdamChatMapper.MEMBER_USER, m.user.id)
                    add(AdamChatMapper.MEMBER_ROLE, m.role.toString())
                })
            }

            group.image?.let { image ->
                arguments?.add(AdamChatMapper.IMAGE, image.path)
            }

            // Only group.members is counted; the local owner is not added here, so a group with no
            // members reports onError and nothing is sent.
            if (members.length < 1) {
                notifyListeners(group) { listener -> listener.onError(group, null) }
                return
            }

            arguments?.add(AdamChatMapper.MEMBERS, members)

            add("chat_type", "group")
            resultRequested = true
        }
        component.inPort("INPUT").receiveMessage(message)
    }

    /**
     * Turns a create/load result or a "created" event into a stored Chat and returns the stored
     * copy, or null after notifying listeners. It requires "identifier" and "title" in arguments,
     * and a "members" array: a missing array throws at the loop below. Members need a "user_id"
     * string; an "affiliation" of "owner" gives OWNER and anything else MEMBER.
     */
    fun createGroup(message: EimeMessage): Chat? {
        if (!message.has("arguments") ||
            !message.arguments.has("identifier") ||
            !message.arguments.has("title")
        ) {
            notifyListeners(null) { listener -> listener.onError(null, null) }
            return null
        }
        val builder = Chat.Builder()
        builder.identifier(message.arguments?.getString("identifier")!!)
        val group = builder.build(message.arguments?.getString("title")!!)

        val profile =
            this.userRepository.findUserProfile()
        if (profile == null) {
            notifyListeners(group) { listener -> listener.onError(null, null) }
            return null
        }

        val members: MutableList<ChatMember> = mutableListOf()
        val memberArray = message.arguments?.getArray("members")
        for (i in 0 until memberArray!!.length) {
            memberArray.getObject(i).apply {
                if (this.has("user_id", String::class.java)) {
                    val userId = this.getString("user_id")
                    members.add(
                        ChatMember(
                            userRepository.findUserById(userId) ?: AdamChatMapper.createDummyUser(
                                userId
                            ),
                            if (this.has("affiliation", String::class.java) &&
                                this.getString("affiliation") == "owner"
                            ) MemberRole.OWNER else MemberRole.MEMBER
                        )
                    )
                }
            }
        }

        // The local user is always made part of the group; if absent they are appended as OWNER.
        // Example: members [u1 MEMBER] with profile u0 become [u1 MEMBER, u0 OWNER].
        if (members.firstOrNull { it.user.id == profile.user.id } == null) {
            members.add(
                ChatMember(
                    profile.user,
                    MemberRole.OWNER
                )
            )
        }

        val groupWithMembers = Chat.Builder.of(group).members(members).build()

        // Checked before chatStore, because after storing the chat would always exist; value is
        // force-unwrapped, so a null value throws.
        val isNew = !conversationRepository.chatExists(groupWithMembers).value!!

        val result = conversationRepository.chatStore(groupWithMembers, true)

        if (result.error != null) {
            notifyListeners(null) { listener -> listener.onError(null, result.error) }
            return null
        }

        // Only a group seen for the first time gets a "created" info line and a CHAT_CREATED
        // event; reloading a known group stores it again silently.
        if (isNew) {
            val messageObject = EimeMessageObject().apply {
                add("event_type", "created")
                // The first entry of owner, if any, is recorded as the creator, which drives the
                // wording in saveInfoGroupMessage.
                if (groupWithMembers.owner.isNotEmpty()) {
                    add("user_id", groupWithMembers.owner[0].user.id)
                }
            }
            saveInfoGroupMessage(groupWithMembers, messageObject)

            component.outPort("OUTPUT").sendMessage(
                EimeMessage("CHAT_CREATED", domain = "IM").apply {
                    arguments?.add("CHAT_ID", groupWithMembers.identifier)
                    arguments?.add("TITLE", groupWithMembers.title)
                    arguments?.add("CHAT_TYPE", ConversationType.GROUP.toString())
                }
            )
        }

        // The group is fetched again rather than returning groupWithMembers, so callers get what
        // the repository actually holds.
        val groupResult = conversationRepository.chatFetch(groupWithMembers.identifier)
        if (groupResult.error != null) {
            notifyListeners(null) { listener -> listener.onError(null, groupResult.error) }
            return null
        }
        return groupResult.value
    }

    override fun destroy(group: Chat) {
        // The DESTROY_GROUP workflow records a "destroyed" info line when the result or a
        // "destroyed" event arrives.
        val message = EimeMessage("destroy", domain = "chat").apply {
            add("chat_type", "group")
            arguments?.add(AdamChatMapper.IDENTIFIER, group.identifier)
            resultRequested = true
        }
        component.inPort("INPUT").receiveMessage(message)
    }

    /**
     * Throws IllegalArgumentException when there is no local profile. Leaving is an unsubscribe of
     * the local member; if that user is not a member, only general listeners get onError.
     */
    override fun leave(group: Chat) {
        val profile =
            this.userRepository.findUserProfile() ?: throw IllegalArgumentException()
        group.findMember(profile.user.id)?.apply {
            // apply returns the non-null member, so the elvis branch runs only when findMember
            // returns null.
            unsubscribeMembers(group.identifier, listOf(this))
        } ?: notifyListeners(null) { listener -> listener.onError(null, null) }
    }

    override fun removeEventsListener(
        listener: GroupEventsListener,
        group: Chat?
    ) {
        if (group == null) {
            this.generalListeners.remove(listener)
        } else {
            // Removing the last listener for a group leaves an empty set in the map rather than
            // deleting the entry.
            this.specificListeners[group]?.remove(listener)
        }
    }

    /**
     * The REMOVE_AVATAR workflow deletes the local image file and stores the removal when the
     * result returns.
     */
    override fun removeImage(group: Chat) {
        val message = EimeMessage("remove_avatar", domain = "chat").apply {
            add("chat_type", "group")
            userRepository.findUserProfile()?.user?.let {
                arguments?.add("user", it.id)
            }
            arguments?.add(AdamChatMapper.IDENTIFIER, group.identifier)
            resultRequested = true
        }
        component.inPort("INPUT").receiveMessage(message)
    }

    override fun subscribeMembers(
        id: String,
        members: List<ChatMember>
    ) {
        // Only user ids are sent; roles of the given members are ignored. The ADD_MEMBERS workflow
        // reloads the group afterwards.
        val message = EimeMessage("add_members", domain = "chat").apply {
            add("chat_type", "group")
            arguments?.add(AdamChatMapper.IDENTIFIER, id)
            val mArr = EimeMessageArray()
            for (m in members) {
                mArr.add(m.user.id)
            }
            arguments?.add(AdamChatMapper.MEMBERS, mArr)
            resultRequested = true
        }
        component.inPort("INPUT").receiveMessage(message)
    }

    override fun swapRoles(
        group: Chat,
        a: ChatMember,
        b: ChatMember
    ) {
        // Swapping a member with itself, whether by instance, by user or by user id, is reported
        // as an error to general listeners and those of the group.
        if (a == b || a.user == b.user || a.user.id == b.user.id) {
            notifyListeners(group) { listener -> listener.onError(null, null) }
            return
        }

        // Two members with the same role would end up unchanged, so nothing is sent.
        if (a.role == b.role) {
            return
        }

        val message = EimeMessage("swap_roles", domain = "chat").apply {

            add("chat_type", "group")

            // Each side carries its current role; the receiver of swap_roles is expected to
            // exchange them.
            add("first", EimeMessageObject().apply {
                add("user_id", a.user.id)
                add("role", a.role.toString())
            })

            add("second", EimeMessageObject().apply {
                add("user_id", b.user.id)
                add("role", b.role.toString())
            })

            resultRequested = true
        }
        component.inPort("INPUT").receiveMessage(message)
    }

    override fun unsubscribeMembers(
        id: String,
        members: List<ChatMember>
    ) {
        // Handled by the REMOVE_MEMBERS workflow, which reloads the group once the result arrives.
        val message = EimeMessage("unsubscribe_members", domain = "chat").apply {
            add("chat_type", "group")
            arguments?.add(AdamChatMapper.IDENTIFIER, id)
            val mArr = EimeMessageArray()
            for (m in members) {
                mArr.add(m.user.id)
            }
            arguments?.add(AdamChatMapper.MEMBERS, mArr)
            resultRequested = true
        }
        component.inPort("INPUT").receiveMessage(message)
    }


    /**
     * Title changes arrive two ways: as the result of our change_title request and as an incoming
     * configuration_changed event. Both end in changeTitleResultManagement, which does nothing
     * when the stored title already matches.
     */
    private fun installTitleChangeSupport() {
        component.installWorkflow(
            Workflow.on(
                { message: EimeMessage -> message.verb == "change_title" && message.domain == "chat" },
                { val builder = this
                    builder.choice(
                        { message: EimeMessage -> isResult(message) },
                        { message: EimeMessage -> changeTitleResultManagement(null, message) }
                    )
                }
            ).build("CHANGE_TITLE")
        )

        // configuration_changed is also the input verb of CHANGE_DESCRIPTION, so both workflows
        // match such an event.
        buildGroupWorkflow(
            "CONFIGURATION_CHANGED",
            null,
            "configuration_changed"
        ) { message, error ->
            changeTitleResultManagement(error, message)
        }
    }

    /**
     * Only an outgoing verb is given, so the reload happens solely when our own add_members
     * request returns.
     */
    private fun installAddMembersSupport() {
        buildGroupWorkflow("ADD_MEMBERS", "add_members", null) { message, error ->
            if (error == null) {
                groupFromMessage(message)?.let { _load(it.identifier) }
            }
        }
    }


    private fun installDescriptionChangeSupport() {
        buildGroupWorkflow(
            "CHANGE_DESCRIPTION", "change_description", "configuration_changed"
        ) { message, error ->
            if (error == null) {
                groupFromMessage(message)?.let { _load(it.identifier) }
            }
        }
    }

    /**
     * The group is taken from the original request via getSource; if it is not stored locally,
     * nothing happens.
     */
    private fun installRemoveImageSupport() {
        component.installWorkflow(
            Workflow.on(
                { message: EimeMessage -> message.verb == "remove_avatar" && message.domain == "chat" },
                { val builder = this
                    builder.choice(
                        { message: EimeMessage -> isResult(message) },
                        { message: EimeMessage ->
                            groupFromMessage(message)?.let {
                                removeImageGroupOnDbAndNotify(it, triggerUserFromMessage(message))
                            }
                        }
                    )
                }
            ).build("REMOVE_AVATAR")
        )
    }

    /**
     * The result of our create request and an incoming "created" event both go through
     * createGroup, which stores the group and emits CHAT_CREATED only when it is new.
     */
    private fun installCreateMessageSupport() {
        buildGroupWorkflow("CREATE_GROUP", "create", "created") { message, error ->
            if (error == null) {
                createGroup(message)
            }
        }
    }

    /**
     * Builds a get_info request marked volatile; index and count are included only when given,
     * while the identifier is added even when null.
     */
    internal fun createGetInfoMessage(id: String?, index: Int?, count: Int?): EimeMessage {
        return EimeMessage("get_info", domain = "chat").apply {
            add("chat_type", "group")
            add("volatile", true)
            index?.let {
                add("index", it)
            }
            count?.let {
                add("count", it)
            }
            arguments.add(AdamChatMapper.IDENTIFIER, id)
            resultRequested = true
        }
    }

    private fun installLoadMessageSupport() {
        // Uses the raw builder form so that manageGetGroupInfoMessage can install its own two
        // choices.
        buildWorkflow("LOAD_SINGLE_GROUP", "get_info", null) { builder ->
            manageGetGroupInfoMessage(builder)
        }
        // A load_subscribed result is passed whole to createGroup, so it must carry the
        // identifier, title and members fields createGroup requires.
        buildGroupWorkflow("LOAD_ALL_GROUPS", "load_subscribed", null) { message, error ->
            if (error == null) {
                createGroup(message)
            }
        }
    }

    private fun installDestroyMessageSupport() {
        // Only a group still present in the local store gets the "destroyed" info line; no user id
        // is recorded, so the generic text is used.
        buildGroupWorkflow("DESTROY_GROUP", "destroy", "destroyed") { message, error ->
            if (error == null) {
                groupFromMessage(message)?.let {
                    saveInfoGroupMessage(it, EimeMessageObject().apply {
                        add("event_type", "destroyed")
                    })
                }
            }
        }
    }


    private fun installRemoveMembersSupport() {
        buildGroupWorkflow("REMOVE_MEMBERS", "unsubscribe_members", null) { message, error ->
            if (error == null) {
                groupFromMessage(message)?.let { _load(it.identifier) }
            }
        }
    }

    private fun installImageChangeSupport() {
        // A missing profile only reports an error to the listeners registered at this point; the
        // workflows below are installed regardless.
        this.userRepository.findUserProfile() ?: run {
            notifyListeners(null) { listener -> listener.onError(null, null) }
        }

        this.component.installWorkflow(
            Workflow.on(
                { message: EimeMessage -> message.verb == "change_avatar" && message.domain == "chat" },
                { val builder = this
                    builder.choice(
                        { message: EimeMessage -> isResult(message) },
                        { message: EimeMessage -> installImageChangeSupportNotify(this@GroupConfiguration, message) }
                    )
                }
            ).build("CHANGE_IMAGE_CHAT")
        )

        // An incoming avatar_changed event is applied unconditionally, with no result check,
        // through the same routine as our own change_avatar results.
        this.component.installWorkflow(
            Workflow.on(
                { message: EimeMessage -> message.verb == "avatar_changed" && message.domain == "chat" },
                { val builder = this
                    builder.choice(
                        { _: EimeMessage -> true },
                        { message: EimeMessage -> installImageChangeSupportNotify(this@GroupConfiguration, message) }
                    )
                }
            ).build("CHANGED_IMAGE_CHAT")
        )
    }

    /**
     * Both our change_role result and an incoming changed_role event reload the group from the
     * server via _load.
     */
    private fun installChangeRoleSupport() {
        buildGroupWorkflow("CHANGE_ROLE", "change_role", "changed_role") { message, error ->
            if (error == null) {
                groupFromMessage(message)?.let { _load(it.identifier) }
            }
        }
    }

    /**
     * Both our swap_roles result and an incoming swapped_roles event trigger a reload of the
     * group.
     */
    private fun installSwapRolesSupport() {
        buildGroupWorkflow("SWAP_ROLE", "swap_roles", "swapped_roles") { message, error ->
            if (error == null) {
                groupFromMessage(message)?.let { _load(it.identifier) }
            }
        }
    }


    /**
     * Affiliation changes are only received, never requested from here; each one reloads the
     * affected group.
     */
    private fun installAffiliationChangeSupport() {
        buildGroupWorkflow(
            "INVITE",
            null,
            "affiliations_changed"
        ) { message, error ->
            if (error == null) {
                groupFromMessage(message)?.let { _load(it.identifier) }
            }
        }
    }


    /**
     * Installs up to two workflows. For outputVerb it installs name_CHAT on "OUTPUT", firing only
     * for result messages. For inputVerb it installs name_RECV_CHAT, firing for every message with
     * that verb. Example: ("CHANGE_ROLE", "change_role", "changed_role") installs CHANGE_ROLE_CHAT
     * and CHANGE_ROLE_RECV_CHAT. Validators compare the verb only, not the domain, and onCompleted
     * always receives a null error.
     */
    private fun buildGroupWorkflow(
        name: String,
        outputVerb: String?,
        inputVerb: String?,
        onCompleted: (message: EimeMessage, error: EimeError?) -> Unit
    ) {
        if (outputVerb != null) {
            val outputValidator = { message: EimeMessage -> message.verb == outputVerb }
            this.component.installWorkflow(
                Workflow.on(
                    outputValidator,
                    { val builder = this
                        builder.choice(
                            { message: EimeMessage -> isResult(message) },
                            { message: EimeMessage -> onCompleted(message, null) }
                        )
                    }
                ).build("${name}_CHAT"),
                "OUTPUT"
            )
        }
        if (inputVerb != null) {
            val inputValidator = { message: EimeMessage -> message.verb == inputVerb }
            this.component.installWorkflow(
                Workflow.on(
                    inputValidator,
                    { val builder = this
                        builder.choice(
                            { _: EimeMessage -> true },
                            { message: EimeMessage -> onCompleted(message, null) }
                        )
                    }
                ).build("${name}_RECV_CHAT")
            )
        }
    }

    /**
     * Same verb-based installation as buildGroupWorkflow, but hands the raw builder to onDone and
     * installs the output workflow without naming the "OUTPUT" port.
     */
    private fun buildWorkflow(
        name: String,
        outputVerb: String?,
        inputVerb: String?,
        onDone: (context: Workflow.WorkflowBuilder) -> Unit
    ) {
        if (outputVerb != null) {
            val outputValidator = { message: EimeMessage -> message.verb == outputVerb }
            this.component.installWorkflow(
                Workflow.on(
                    outputValidator,
                    { onDone(this) }
                ).build("${name}_CHAT")
            )
        }
        if (inputVerb != null) {
            val inputValidator = { message: EimeMessage -> message.verb == inputVerb }
            this.component.installWorkflow(
                Workflow.on(
                    inputValidator,
                    { onDone(this) }
                ).build("${name}_RECV_CHAT")
            )
        }
    }

    /**
     * Returns an empty list when arguments or the named array are missing; otherwise a new mapper
     * with fresh repositories is built on each call to convert the array.
     */
    internal fun getMembersFromMessage(
        message: EimeMessage,
        field: String = "members"
    ): List<ChatMember> {
        return if (message.has("arguments") &&
            message.arguments.has(
                field,
                EimeMessageArray::class.java
            )
        ) {
            AdamChatMapper(
                UserRepository(EimeRuntime.androidContext),
                MessageRepository(EimeRuntime.androidContext)
            ).membersFromEimeMessageArray(
                message.arguments.getArray(field)
            )
        } else {
            listOf()
        }
    }

    /**
     * Result messages are turned into a stored group; its unknown members are requested and
     * listeners get onConversationLoaded. The second choice matches every non-result message and
     * deliberately does nothing with it.
     */
    internal fun manageGetGroupInfoMessage(builderContext: Workflow.WorkflowBuilder) {
        builderContext.choice(
            { message: EimeMessage -> isResult(message) },
            { message: EimeMessage ->
                createGroup(message)?.let { group ->
                    downloadMembers(group)
                    notifyListeners(group) { listener -> listener.onConversationLoaded(group) }
                }
            }
        )
        builderContext.choice(
            { message: EimeMessage -> !isResult(message) },
            { _: EimeMessage -> }
        )
    }


    /**
     * For a result, this returns the request that produced it, so callers read the identifier and
     * user they originally sent rather than the result's own arguments.
     */
    internal fun getSource(message: EimeMessage): EimeMessage {
        return if (isResult(message)) {
            source(message).toEimeMessage()
        } else {
            message
        }
    }

    // Requests the user info of every member not yet stored locally.
    internal fun downloadMembers(group: Chat) {
        for (member in group.members) {
            if (userRepository.findUserById(member.user.id) == null) {
                val eimeComponent: EimeComponent = component
                val message = EimeMessage("LOAD", "", "", "chat", "USER_INFO")
                message.add("USER_ID", member.user.id)
                val inPorts = eimeComponent.inPorts()
                // Reporting to the monitor does not stop execution: first() on an empty list then
                // throws NoSuchElementException.
                if (inPorts.isEmpty()) {
                    AdamMonitor.exception(InternalError("No input ports!!"))
                }
                inPorts.first().receiveMessage(message)
            }
        }
    }

    /**
     * With an id, the locally stored copy is announced to general listeners at once (only if the
     * fetch had no error), and then a get_info request is sent to refresh it. Without an id, all
     * subscribed groups are requested instead. index and count are passed through only to
     * get_info.
     */
    internal fun _load(id: String?, index: Int? = null, count: Int? = null) {

        val message = if (id != null) {
            val result = conversationRepository.chatFetch(id)
            // run executes only when error is null; a failed local fetch skips the early
            // notification but the request is still sent.
            result.error ?: run {
                notifyListeners(null) { callback ->
                    callback.onConversationLoaded(result.value)
                }
            }

            createGetInfoMessage(id, index, count)
        } else {
            EimeMessage("load_subscribed", domain = "chat").apply {
                add("chat_type", "group")
                resultRequested = true
            }

        }
        component.inPort("INPUT").receiveMessage(message)
    }


    override fun load(id: String?) {
        _load(id)
    }


    /**
     * Errors are reported to general listeners but processing continues. The title is read from
     * the message itself, while the group and trigger user come from its source request.
     */
    internal fun changeTitleResultManagement(err: EimeError?, message: EimeMessage) {
        err?.apply {
            notifyListeners(null) { listener -> listener.onError(null, this) }
        }
        if (!message.has("arguments") ||
            !message.arguments.has(AdamChatMapper.TITLE)
        ) return
        val group = groupFromMessage(message) ?: run {
            AdamLogger.e(
                GroupConfiguration::class.java.canonicalName,
                "Group not found ${message.arguments?.getString("identifier")}"
            )
            return
        }
        val triggerUser = triggerUserFromMessage(message)
        val newTitle = message.arguments.getString(AdamChatMapper.TITLE)

        // Returning when the stored title already equals the new one makes a repeated call, for
        // example a result followed by a configuration_changed event, a no-op with no second info
        // line.
        val result = conversationRepository.chatFetch(group.identifier)
        if (result.error == null && result.value.title == newTitle) {
            return
        }

        val newGroup = Chat.Builder.of(group).build(newTitle)
        conversationRepository.chatStore(newGroup, true)
        // Listeners are looked up with the old group as key but receive the renamed one; the info
        // line is stored under the old group, which has the same identifier.
        notifyListeners(group) { callBack ->
            callBack.onTitleChanged(newGroup, triggerUser)
        }
        val messageObject = EimeMessageObject().apply {
            add("event_type", "title_changed")
            if (triggerUser != null) {
                add("user_id", triggerUser.id)
            }
            add("title", newTitle)
        }
        this.saveInfoGroupMessage(group, messageObject)
    }


    /**
     * Stores the image ("path", "url") carried by the message on its group
     * and notifies the listeners.
     */
    internal fun installImageChangeSupportNotify(
        cfg: GroupConfiguration,
        message: EimeMessage
    ) {
        // path and url come from the message's own arguments and may be null; both go into the new
        // AdamImage as they are.
        val path = message.arguments?.getString("path")
        val url = message.arguments?.getString("url")
        val group = cfg.groupFromMessage(message) ?: run {
            AdamLogger.e(
                GroupConfiguration::class.java.canonicalName,
                "Group not found ${message.arguments?.getString("identifier")}"
            )
            return
        }

        val triggerUserProfile = cfg.triggerUserFromMessage(message)

        val newGroup = Chat.Builder.of(group)
            .image(AdamImage(url, path))
            .build()

        // A store failure is reported only to general listeners and stops before any notification
        // or info line.
        val result = cfg.conversationRepository.chatStore(newGroup, true)
        result.error?.let {
            cfg.notifyListeners(null) { listener -> listener.onError(null, result.error) }
            return
        }

        // Unlike the title change, listeners are looked up with the updated group as key.
        cfg.notifyListeners(newGroup) { listener ->
            listener.onImageChanged(newGroup, triggerUserProfile, path)
        }

        val messageObject = EimeMessageObject().apply {
            add("event_type", "image_changed")
            if (triggerUserProfile != null) {
                add("user_id", triggerUserProfile.id)
            }
        }
        cfg.saveInfoGroupMessage(newGroup, messageObject)

    }

    internal fun groupFromMessage(message: EimeMessage): Chat? {
        val message = getSource(message)
        // Returns null when the identifier is missing or the local fetch reports an error.
        val identifier = message.arguments?.getString(AdamChatMapper.IDENTIFIER)
        val result = conversationRepository.chatFetch(identifier ?: return null)
        // When error is null, the elvis returns the fetched value.
        result.error ?: return result.value
        return null
    }

    /** Notifies the listeners of every group. */
    internal fun notifyListeners(callback: (GroupEventsListener) -> Unit) = notifyListeners(null, callback)

    internal fun notifyListeners(group: Chat?, callback: (GroupEventsListener) -> Unit) {
        // General listeners are always called first, then those registered for the given group.
        generalListeners.forEach(callback)
        if (group != null) {
            specificListeners[group]?.forEach(callback)
        }
    }

    internal fun removeImageGroupOnDbAndNotify(group: Chat, triggerUser: User?) {
        // Deletion of the local file is best effort: failure is only logged at debug level and the
        // group is updated anyway.
        group.image?.path?.apply {
            if (!File(this).delete()) {
                AdamLogger.d("Unable to remove image $this of group with id ${group.identifier}.")
            }
        }

        // The image is replaced by one with url "removed" and no path rather than cleared, so the
        // stored group still has an image object.
        val newGroup = Chat.Builder.of(group).image(AdamImage("removed", null)).build(group.title)
        conversationRepository.chatStore(newGroup, true)
        notifyListeners(group) { callBack ->
            callBack.onImageRemoved(newGroup, triggerUser)
        }
        val messageObject = EimeMessageObject().apply {
            add("event_type", "image_removed")
            if (triggerUser != null) {
                add("user_id", triggerUser.id)
            }
        }
        this.saveInfoGroupMessage(group, messageObject)
    }

    /**
     * Stores a readable "info" message in the group's conversation, sent as the local user, and
     * then announces it as MESSAGE_RECEIVED on "OUTPUT". It stops silently, with only a log, when
     * there is no profile or when messageObject lacks "event_type".
     */
    internal fun saveInfoGroupMessage(
        group: Chat,
        messageObject: EimeMessageObject
    ) {
        val senderUserProfile = userRepository.findUserProfile()?.user
            ?: run {
                AdamLogger.e(
                    GroupConfiguration::class.java.canonicalName,
                    "No user profile found!"
                )
                return
            }

        val message = EimeMessage(
            "RECV",
            group.identifier,
            senderUserProfile.id,
            "chat",
            "info"
        )
        if (!messageObject.has("event_type")) {
            AdamLogger.e(
                GroupConfiguration::class.java.canonicalName,
                "No event type provided!"
            )
            return
        }


        // The text depends on event_type and on whether user_id or subscribed_id match the local
        // user; raw user ids are put into the text as they are. Example: "created" with user_id
        // equal to the local id gives the second-person text, with another id it names that id.
        val text = when (messageObject.getString("event_type")) {
            "created" -> {
                when {
                    messageObject.has("user_id") -> {
                        when (messageObject.getString("user_id")) {
                            senderUserProfile.id -> "Hai creato il gruppo ${group.title}"
                            else -> "Il gruppo ${group.title} è stato creato dall'utente ${
                                messageObject.getString(
                                    "user_id"
                                )
                            }"
                        }
                    }
                    // Without a creator, a subscribed_id equal to the local user still yields the
                    // second-person text.
                    messageObject.hasValue("subscribed_id", senderUserProfile.id) -> {
                        "Hai creato il gruppo ${group.title}"
                    }
                    else -> "Il gruppo ${group.title} è stato creato"
                }
            }
            "leaved" -> {
                when {
                    messageObject.has("user_id") -> {
                        "L'utente ${messageObject.getString("user_id")} ha lasciato il gruppo."
                    }
                    else -> "Un utente ha lasciato il gruppo."
                }
            }
            "subscribed" -> {
                when {
                    // Order matters: if the local user added someone, the first branch wins. The
                    // next branch needs a user_id and a subscribed_id other than the local user,
                    // which names both parties.
                    messageObject.has("user_id") && messageObject.getString("user_id") == senderUserProfile.id -> {
                        "Hai aggiunto al gruppo ${messageObject.getString("subscribed_id")}"
                    }
                    messageObject.has("user_id") && messageObject.getString("subscribed_id") != senderUserProfile.id -> {
                        "L'utente ${messageObject.getString("user_id")} ha aggiunto ${
                            messageObject.getString("subscribed_id")
                        }."
                    }
                    // With no adder and a foreign subscribed_id, that user is said to have joined;
                    // any remaining case, such as the local user being added by someone else,
                    // falls to the final text.
                    !messageObject.has("user_id") && messageObject.getString("subscribed_id") != senderUserProfile.id -> {
                        "L'utente ${messageObject.getString("subscribed_id")} è entrato a far parte del gruppo."
                    }
                    else -> "Sei stato aggiunto al gruppo"
                }
            }
            "unsubscribed" -> {
                when {
                    messageObject.hasValue("subscribed_id", senderUserProfile.id) -> {
                        "Non fai più parte del gruppo"
                    }
                    messageObject.has("subscribed_id") -> {
                        "L'utente ${messageObject.getString("subscribed_id")} non fa più parte del gruppo"
                    }
                    else -> {
                        "Utente non fa più parte del gruppo"
                    }
                }
            }
            "role_changed" -> {
                when {
                    messageObject.has("user_id") -> {
                        "L'utente ${messageObject.getString("user_id")} ha cambiato il ruolo dell'utente ${messageObject.getString(
                            "role_user_id"
                        )} in ${messageObject.getString("role")}."
                    }
                    else -> {
                        "Il ruolo dell'utente ${
                            messageObject.getString(
                                "role_user_id"
                            )
                        } è cambiato in ${messageObject.getString("role")}."
                    }
                }
            }
            "title_changed" -> {
                when {
                    // Someone else's change names them and the new title; the local user's own
                    // change, by user_id or subscribed_id, gets the second-person text without the
                    // title.
                    messageObject.has("user_id") && messageObject.getString("user_id") != senderUserProfile.id -> {
                        "L'utente ${
                            messageObject.getString(
                                "user_id"
                            )
                        } ha cambiato il titolo del gruppo in ${
                            messageObject.getString(
                                "title"
                            )
                        }."
                    }
                    messageObject.has("user_id") || messageObject.hasValue(
                        "subscribed_id",
                        senderUserProfile.id
                    ) -> {
                        "Hai cambiato il titolo del gruppo."
                    }
                    else -> {
                        "Il titolo del gruppo è stato cambiato in ${messageObject.getString("title")}."

                    }
                }
            }
            "description_changed" -> {
                when {
                    messageObject.has("user_id") -> {
                        "L'utente ${
                            messageObject.getString(
                                "user_id"
                            )
                        } ha cambiato la descrizione del gruppo in ${
                            messageObject.getString(
                                "description"
                            )
                        }."
                    }
                    else -> {
                        "La descrizione del gruppo è stata cambiata in ${
                            messageObject.getString(
                                "description"
                            )
                        }."
                    }
                }
            }
            "image_removed" -> {
                when {
                    messageObject.has("user_id") && messageObject.getString("user_id") == senderUserProfile.id -> {
                        "Hai rimosso l'immagine del gruppo."
                    }
                    messageObject.has("user_id") -> {
                        "L'utente ${
                            messageObject.getString(
                                "user_id"
                            )
                        } ha rimosso l'immagine del gruppo."
                    }
                    // A removal without user_id still counts as the local user's when
                    // subscribed_id matches them.
                    messageObject.hasValue("subscribed_id", senderUserProfile.id) -> {
                        "Hai rimosso l'immagine del gruppo."
                    }
                    else -> {
                        "L'immagine del gruppo è stata rimossa."
                    }
                }
            }
            "image_changed" -> {
                when {
                    messageObject.has("user_id") && messageObject.getString("user_id") != senderUserProfile.id -> {
                        "L'utente ${
                            messageObject.getString(
                                "user_id"
                            )
                        } ha cambiato l'immagine del gruppo."
                    }
                    messageObject.has("user_id") || messageObject.hasValue(
                        "subscribed_id",
                        senderUserProfile.id
                    ) -> {
                        "Hai cambiato l'immagine del gruppo."
                    }
                    else -> {
                        "L'immagine del gruppo è stata cambiata."
                    }
                }
            }
            "destroyed" -> {
                when {
                    messageObject.has("user_id") -> {
                        "Il gruppo è stato cancellato dall'utente ${messageObject.getString("user_id")}."
                    }
                    else -> {
                        "Il gruppo è stato cancellato."
                    }
                }
            }
            else -> "Evento sconosciuto."
        }
        message.arguments.add("text", text)
        messagesRepository.saveMessage(message, true)

        val eventType = messageObject.getString("event_type")
        // True only when subscribed_id equals the local user's id.
        val subscribed = messageObject.has("subscribed_id") &&
                messageObject.getString("subscribed_id") == senderUserProfile.id

        if (eventType != null) {
            component.outPort("OUTPUT").sendMessage(
                EimeMessage(
                    "MESSAGE_RECEIVED",
                    group.identifier,
                    senderUserProfile.id,
                    "IM",
                    "INFO"
                ).apply {
                    arguments?.add("CHAT_ID", group.identifier)
                    arguments?.add("TITLE", group.title)
                    arguments?.add("TEXT", text)
                    arguments?.add("USER_IS_SUBSCRIBED", subscribed)
                    arguments?.add("CHAT_TYPE", ConversationType.GROUP.toString())
                    arguments?.add("EVENT_TYPE", eventType)

                }
            )
        }
    }

    /**
     * Reads "last_modify_user" from the source request, falling back to "user" when it is null or
     * empty. The result is null when neither is set or when the id is not in the local user store.
     */
    internal fun triggerUserFromMessage(message: EimeMessage): User? {
        val message = getSource(message)
        var userId = message.arguments?.getString("last_modify_user", true)
        if (userId.isNullOrEmpty()) {
            userId = message.arguments?.getString("user", true)
        }
        return if (userId != null) this.userRepository.findUserById(userId) else null
    }
}
