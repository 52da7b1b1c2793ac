/*
 * Sets up message handling in init by installing handlers and named workflows on the component,
 * then acts as the ImFacade the app calls. Most facade reads and writes go straight to one of four
 * repositories, each created lazily from the runtime's Android context on first use. Sending a
 * user message does not hit the transport directly: sendMessage builds a SEND_MESSAGE request and
 * feeds it into the component's own INPUT port, where an installed workflow picks it up, and
 * resends do the same with SEND requests built by sendRequest. Chat-state, chat-action and
 * last-activity requests skip the workflows and go straight out on TL_OUTPUT. State shared across
 * threads is extraDataMessages, locked on itself; currentChat, which is volatile; and
 * lastMessagesReceived, which is handed out by reference.
 */
package it.midetra.adam.module.im

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import it.midetra.adam.module.im.data.mapper.AddressWithAdmin
import it.midetra.adam.module.im.data.mapper.EimeMessageDataMapper
import it.midetra.adam.module.im.data.repository.ConversationRepository
import it.midetra.adam.module.im.data.repository.MessageRepository
import it.midetra.adam.module.im.data.repository.TagRepository
import it.midetra.adam.module.im.data.repository.UserRepository
import it.midetra.adam.module.im.domain.ACL
import it.midetra.adam.module.im.domain.AdamImage
import it.midetra.adam.module.im.domain.BasicConversation
import it.midetra.adam.module.im.domain.ChatInfo
import it.midetra.adam.module.im.domain.Conversation
import it.midetra.adam.module.im.domain.ConversationStatus
import it.midetra.adam.module.im.domain.ConversationType
import it.midetra.adam.module.im.domain.ConversationWithUsers
import it.midetra.adam.module.im.domain.DynamicMessagePayloadModel
import it.midetra.adam.module.im.domain.ForwardData
import it.midetra.adam.module.im.domain.Message
import it.midetra.adam.module.im.domain.MessageStatus
import it.midetra.adam.module.im.domain.MessageType
import it.midetra.adam.module.im.domain.TextMessagePayloadModel
import it.midetra.adam.module.im.domain.User
import it.midetra.adam.module.im.domain.UserProfile
import it.midetra.adam.module.im.domain.dynamicmessage.DMContent
import it.midetra.adam.module.im.handler.AddUserHandler
import it.midetra.adam.module.im.helper.ExtensionMethod
import it.midetra.adam.module.im.handler.ChatStateHandler
import it.midetra.adam.module.im.handler.DownloadMessageHandler
import it.midetra.adam.module.im.handler.LastActivityHandler
import it.midetra.adam.module.im.handler.LoginHandler
import it.midetra.adam.module.im.handler.MessageReceivedHandler
import it.midetra.adam.module.im.handler.MessageSendedHandler
import it.midetra.adam.module.im.handler.PresenceHandler
import it.midetra.adam.module.im.handler.RecvErrorMessageHandler
import it.midetra.adam.module.im.providers.UserInfoDataProvider
import it.midetra.adam.module.im.ui.components.utils.FileCallbackEvents
import it.midetra.adam.module.im.ui.components.utils.MessageInputUtils
import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.component.EimeMessageArray
import it.midetra.eime.core.component.EimeMessageObject
import it.midetra.eime.core.component.active.AdamActiveComponentConfigurator
import it.midetra.eime.core.component.active.EimeActiveComponent
import it.midetra.eime.core.component.active.bridging.AdamReceiveBridge
import it.midetra.eime.core.component.active.workflow.Workflow
import it.midetra.eime.core.runtime.EimeRuntime
import it.midetra.eime.core.services.logging.AdamLogger
import java.io.File
import java.util.Locale

/**
 * The instant-messaging component. It keeps conversations, their messages and their states and
 * the users in the module's Room database, and talks to the chat server through the transport
 * component connected to its TL_OUTPUT port:
 * - SEND_MESSAGE (the user's message, put on INPUT by the facade's send methods): the SEND_MESSAGE
 *   workflow (StartupWorkflowConfig) stores it as SENDING, uploads a media or file message first
 *   (UPLOAD) and sends it (SEND), then asks for the recipient's push; a MESSAGE_RECEIPT marks it
 *   DELIVERED (MessageReceivedHandler);
 * - a stored message sent again (SEND in domain chat on INPUT): UploadWorkflow (media and files) or
 *   TlOutputBuddyWorkflow forward it to the server, then ask for the push;
 * - received chat messages (RECV): the MESSAGE_RECEIVED workflow (ImStartupWorkflow) stores and
 *   publishes them and downloads a received file (DOWNLOAD);
 * - conversation-management notices (CREATE/DELETE_CONVERSATION) create or remove conversations and
 *   download the conversation's avatar (the CONVERSATION_MANAGEMENT workflow's steps);
 * - UPDATE_MESSAGE, CREATE_CHAT, DELETE_GROUP and LEAVE_GROUP requests run their workflows.
 * Events for the app (message state changes, USER_PROFILE_CREATED...) leave on OUTPUT.
 *
 * [configurators] add optional features (e.g. group chats) when the component is built.
 */
class ImComponent @JvmOverloads constructor(
    private val configurators: List<AdamActiveComponentConfigurator> = emptyList(),
    val managePushErrors: Boolean = false
) : EimeActiveComponent(), ImFacade {

    /**
     * The runtime is read on every access, so each repository gets the context the runtime holds
     * when that repository is first created.
     */
    private val context: Context
        get() = EimeRuntime.androidContext

    /**
     * Kotlin's lazy is synchronized by default, so concurrent first calls still create a single
     * repository per field.
     */
    val userRepository: UserRepository by lazy { UserRepository(context) }
    val messageRepository: MessageRepository by lazy { MessageRepository(context) }
    val conversationRepository: ConversationRepository by lazy { ConversationRepository(context) }
    private val tagRepository: TagRepository by lazy { TagRepository(context) }

    /**
     * The subject is serialized so that onNext calls from different threads reach subscribers one
     * at a time. A PublishSubject replays nothing, so only current subscribers see a message.
     */
    private val messageSubject: Subject<Message> = PublishSubject.create<Message>().toSerialized()
    private val urlSubject: Subject<String> = PublishSubject.create<String>().toSerialized()
    /**
     * Both getters return this same HashMap instance, so callers read and change the component's
     * own map, and nothing here locks it.
     */
    private val lastMessagesReceived = HashMap<String, Message>()
    /**
     * addExtraDataMessages fills this map and sendRequest copies it into every SEND request. Both
     * lock on the map itself, so a copy never sees a half-finished putAll.
     */
    private val extraDataMessages = HashMap<String, Any>()

    /**
     * Volatile so that a conversation id written by setCurrentChat on one thread is seen by
     * readers on other threads.
     */
    @Volatile
    private var currentChat: String? = null

    /** Where clicked links of messages are published ([getUrlEventObservable]). */
    val urlObservableEmitter: Subject<String>?
        get() = urlSubject

    /**
     * Created on first access: start() forces that, and getReceiveResultLoadUserInfoBridge also
     * creates it if it has not been created yet.
     */
    private val userInfoDataProvider: UserInfoDataProvider by lazy { UserInfoDataProvider(this) }

    /**
     * Handlers and the built-in workflows are installed before the configurators run, so a
     * configurator sees them all already in place and can add its own.
     */
    init {
        installHandler(InitializeHandler())
        installHandler(LoginHandler())
        installHandler(MessageSendedHandler())
        installHandler(MessageReceivedHandler())
        installHandler(RecvErrorMessageHandler())
        installHandler(DownloadMessageHandler())
        installHandler(LastActivityHandler())
        installHandler(PresenceHandler())
        installHandler(ChatStateHandler())
        installHandler(AddUserHandler())
        installHandler(MarkAsReadHandler(this))
        installHandler(RenameChatHandler(this))
        installHandler(DeleteChatHandler(this))
        installHandler(FetchMessagesHandler(this))
        installWorkflow(Workflow.on(SendMessageFilter, StartupWorkflowConfig(this)).build("SEND_MESSAGE"))
        installWorkflow(Workflow.on(MessageReceivedFilter, ImStartupWorkflow(this)).build("MESSAGE_RECEIVED"))
        // SEND_ATTACHMENT takes chat messages matching IsChatNotContent. The SEND workflow below
        // excludes those same messages, so the two workflows never both match one message.
        installWorkflow(Workflow.on(IsChatNotContent, UploadWorkflow(this)).build("SEND_ATTACHMENT"))
        // A message must be content and must not match IsChatNotContent, which keeps this
        // predicate disjoint from SEND_ATTACHMENT's.
        installWorkflow(Workflow.on({ IsContentMessage(it) && !IsChatNotContent(it) }, TlOutputBuddyWorkflow(this)).build("SEND"))
        installWorkflow(Workflow.on(UpdateMessageFilter, StartupUpdateWorkflow).build("UPDATE_MESSAGE"))
        installWorkflow(Workflow.on(CreateChatFilter, CreateChatWorkflow(this)).build("CREATE_CHAT"))
        installWorkflow(Workflow.on(DeleteGroupFilter, DeleteGroupWorkflow(this)).build("DELETE_GROUP"))
        installWorkflow(Workflow.on(LeaveGroupFilter, LeaveGroupWorkflow(this)).build("LEAVE_GROUP"))
        // The conversation is created or deleted first, so the row exists before any avatar
        // download for it begins.
        installWorkflow(Workflow.on(ConversationManagementFilter) {
            exec(CreateOrDeleteConversation(this@ImComponent))
            // Entered only for CREATE_CONVERSATION with a non-blank avatarUrl. Every other notice
            // skips straight to the final success.
            choice(HasNewConversationAvatar) {
                send("TL_OUTPUT", BuildConversationAvatarDownload) {
                    onResult(IsConversationAvatarDownloadOk, OnConversationAvatarDownloaded(this@ImComponent))
                    // A failed avatar download is logged and then ends in success, so the
                    // conversation change still counts as done.
                    onResult(IsConversationAvatarDownloadKo) {
                        exec(LogConversationAvatarDownloadFailure)
                        success()
                    }
                }
            }
            // Runs after the choice whether or not the choice matched.
            success()
        }.build("CONVERSATION_MANAGEMENT"))
        // Runs last in init, so optional features add to what the component has already installed.
        configurators.forEach { it.configure(this) }
    }

    /**
     * super.start() runs first. The bare reference on the next line then forces the lazy provider
     * to be created, and its value is discarded.
     */
    override fun start() {
        super.start()
        userInfoDataProvider
    }

    /************************************ events ************************************/

    fun getObservableEmitter(): Subject<Message>? = messageSubject

    /**
     * Returns the live map, not a copy, the same one getLastMessagesReceived returns.
     */
    fun getLastMessagesReceivedObservable(): HashMap<String, Message> = lastMessagesReceived

    /**
     * Reading this creates the lazy provider if start() has not created it yet.
     */
    fun getReceiveResultLoadUserInfoBridge(): AdamReceiveBridge = userInfoDataProvider.receiveResultLoadUserInfoBridge

    /**
     * Typed as Observable, so callers are offered subscription and not emission.
     */
    override fun getMessageObservable(): Observable<Message> = messageSubject

    override fun getUrlEventObservable(): Observable<String> = urlSubject

    override fun getLastMessagesReceived(): HashMap<String, Message> = lastMessagesReceived

    /** A MESSAGE_STATE_CHANGE-like event for the app: [verb] with STATE [state] about message [messageId]. */
    fun createEimeMessage(verb: String, state: String, sender: String?, recipient: String?, messageId: String?): EimeMessage {
        // The constructor takes the recipient before the sender, as in sendMessage, so the
        // parameters are passed swapped relative to this method's own order.
        val message = EimeMessage(verb, recipient, sender, "IM")
        message.arguments.add("STATE", state)
        message.arguments.add("MESSAGE_ID", messageId)
        return message
    }

    /** The chat_type the server expects for a conversation type. */
    fun getChatType(type: String?): String = if (type == ConversationType.GROUP.toString()) "group" else "chat"

    /************************************ conversations ************************************/

    override fun getConversations(conversationStatus: ConversationStatus): LiveData<List<BasicConversation>> =
        conversationRepository.getBaseConversations(false, conversationStatus)

    /**
     * Same query as getConversations but with the archived flag set to true.
     */
    override fun getArchivedConversation(conversationStatus: ConversationStatus): LiveData<List<BasicConversation>> =
        conversationRepository.getBaseConversations(true, conversationStatus)

    override fun getConversationAclById(conversationId: String): LiveData<Conversation> =
        conversationRepository.getConversationAclById(conversationId)

    override fun getConversationInfo(conversationId: String): LiveData<ChatInfo> =
        conversationRepository.getChatInfoByConversationId(conversationId)

    override fun getConversationDirect(chatId: String): Conversation? = conversationRepository.getConversationDirect(chatId)

    override fun getConversationWithUsersDirect(chatId: String): ConversationWithUsers? =
        conversationRepository.getConversationWithUsersDirect(chatId)

    override fun getConversationsDirect(): List<Conversation>? = conversationRepository.getConversationsDirect()

    override fun getConversationsDirect(chatId: String?, limit: Int, offset: Int, isAsc: Boolean, type: Set<String>?): List<ConversationWithUsers> =
        conversationRepository.getConversationsDirect(chatId, limit, offset, isAsc, type)

    /**
     * Passing null clears the current chat.
     */
    override fun setCurrentChat(conversationId: String?) {
        currentChat = conversationId
    }

    override fun conversationExists(conversationId: String): Boolean = conversationRepository.conversationExists(conversationId)

    override fun getCountIsPinnedConversation(): Int = conversationRepository.getCountIsPinnedConversation()

    override fun getForwardConversation(): LiveData<List<ForwardData>> = conversationRepository.getForwardConversation()

    override fun createConversationByUserId(userId: String, conversation: Conversation) {
        conversationRepository.insertConversationByUserId(userId, conversation)
    }

    override fun deleteConversationById(conversationId: String) {
        conversationRepository.deleteConversationById(conversationId)
    }

    override fun deleteConversationsById(conversationList: Collection<BasicConversation>) {
        conversationRepository.deleteConversationsById(conversationList)
    }

    /**
     * For each tag, an existing tag id is reused and a missing tag is added first, then the
     * conversation is linked. For example, with "a" stored and {"a","b"} passed, "a" keeps its id,
     * "b" is added, and both are linked.
     */
    override fun createTagsByConversationId(conversationId: String, tags: HashSet<String>) {
        for (tag in tags) {
            val tagId = tagRepository.getTagIdByTagName(tag) ?: tagRepository.addTag(tag)
            conversationRepository.insertTag(tagId, conversationId)
        }
    }

    /**
     * This and the tag, id and type queries below all pass false for the archived flag, so they
     * return only non-archived conversations.
     */
    override fun getConversationsByTag(tag: String, conversationStatus: ConversationStatus): LiveData<List<BasicConversation>> =
        conversationRepository.getBaseConversationsByTag(false, tag, conversationStatus)

    override fun getConversationsByTags(tag: HashSet<String>, conversationStatus: ConversationStatus): LiveData<List<BasicConversation>> =
        conversationRepository.getBaseConversationsByTags(false, tag, conversationStatus)

    override fun getConversationsByTagsDirect(tag: HashSet<String>, conversationStatus: ConversationStatus): List<BasicConversation> =
        conversationRepository.getBaseConversationsByTagsDirect(false, tag, conversationStatus)

    override fun updateConversationStatus(conversationId: String, conversationStatus: ConversationStatus) {
        conversationRepository.updateConversationStatus(conversationId, conversationStatus)
    }

    override fun updateArchiveStatusByConversationId(conversationList: Collection<BasicConversation>, isArchived: Boolean) {
        conversationRepository.updateArchiveStatusByConversationId(conversationList, isArchived)
    }

    override fun updateDataByConversationId(conversationId: String, data: String) {
        conversationRepository.updateDataByConversationId(conversationId, data)
    }

    override fun updateDataByBasicConversation(conversation: BasicConversation, data: String) {
        conversationRepository.updateDataByBasicConversation(conversation, data)
    }

    override fun getConversationsByConversationId(conversationId: String, conversationStatus: ConversationStatus): LiveData<List<BasicConversation>> =
        conversationRepository.getBaseConversationsByConversationId(false, conversationId, conversationStatus)

    override fun getConversationsByConversationIdDirect(conversationId: String, conversationStatus: ConversationStatus): List<BasicConversation> =
        conversationRepository.getBaseConversationsByConversationIdDirect(false, conversationId, conversationStatus)

    /**
     * Here the repository takes the type before the archived flag, unlike the tag queries.
     */
    override fun getConversationsByType(type: String, conversationStatus: ConversationStatus): LiveData<List<BasicConversation>> =
        conversationRepository.getBaseConversationsByType(type, false, conversationStatus)

    override fun getConversationsByTypes(type: Set<String>, conversationStatus: ConversationStatus): LiveData<List<BasicConversation>> =
        conversationRepository.getBaseConversationsByTypes(type, false, conversationStatus)

    /**
     * The repository takes the title before the id, the reverse of this method's parameters.
     */
    override fun renameConversation(conversationId: String, title: String) {
        conversationRepository.renameConversation(title, conversationId)
    }

    override fun updateImageByConversationId(conversationId: String, image: AdamImage?) {
        conversationRepository.updateImageByConversationId(conversationId, image)
    }

    override fun updatePinnedStatusByConversationId(conversationList: Collection<BasicConversation>, isPinned: Boolean) {
        conversationRepository.updatePinnedStatusByConversationId(conversationList, isPinned)
    }

    /**
     * Opening a chat makes it current and then marks its received messages read.
     */
    override fun initChat(conversation: BasicConversation) {
        setCurrentChat(conversation.conversationId)
        setAllMessagesRead(conversation.conversationId)
    }

    /**
     * Same as the BasicConversation overload, keyed by Conversation.id instead of conversationId.
     */
    override fun initChat(conversation: Conversation) {
        setCurrentChat(conversation.id)
        setAllMessagesRead(conversation.id)
    }

    /************************************ users ************************************/

    override fun getContactList(): LiveData<List<User>> = userRepository.findAll()

    override fun getForwardUsers(): LiveData<List<ForwardData>> = userRepository.findForwardUsers()

    override fun createUser(user: User) {
        userRepository.insertUser(user)
    }

    override fun getUserProfile(): UserProfile? = userRepository.findUserProfile()

    /**
     * The repository's LiveData is cast without a check, so a wrong element type would only fail
     * where a value is read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getUserById(userId: String): LiveData<User> = userRepository.findUserByIdLiveData(userId) as LiveData<User>

    override fun getUserByIdDirect(userId: String): User? = userRepository.findUserById(userId)

    override fun getUserByConversationId(conversationId: String): User? = userRepository.findUserByConversationId(conversationId)

    override fun getUserIdByConversationId(conversationId: String): String = userRepository.findUserIdByConversationId(conversationId)

    override fun setUserChatState(userId: String) {
        userRepository.setChatState(userId, User.UserChatState.ACTIVE.toString())
    }

    /** Asks the server when the user of [conversationId] was last active; LastActivityHandler stores the answer. */
    override fun getUserLastActivity(conversationId: String) {
        // The peer is found from the conversation. The sender is null when no user profile is
        // stored yet.
        val userId = userRepository.findUserIdByConversationId(conversationId)
        val request = EimeMessage("LAST_ACTIVITY", userId, userRepository.findUserProfile()?.user?.id, "chat")
        // A result is requested so that the server's answer comes back as a result message.
        request.resultRequested = true
        // Sent straight on TL_OUTPUT, so no workflow on INPUT sees this request.
        outPort("TL_OUTPUT").sendMessage(request)
    }

    /************************************ messages ************************************/

    override fun countUnReadMessages(): Int = messageRepository.countUnReadMessages()

    override fun countMessagesByConversationId(conversationId: String): Int = messageRepository.countMessagesByConversationId(conversationId)

    override fun countUnReadMessagesByConversationId(conversationId: String): Int =
        messageRepository.countUnReadMessagesByConversationId(conversationId)

    override fun getMessagesDirect(conversationId: String, typeFilter: List<String>?, limit: Int, offset: Int, isAsc: Boolean): List<EimeMessage> =
        messageRepository.getMessagesInConversationDirect(conversationId, typeFilter, limit, offset, isAsc)

    override fun getMessages(conversationId: String, typefilter: List<String>?): LiveData<PagedList<Message>> =
        messageRepository.getMessagesInConversation(conversationId, typefilter)

    override fun getMessageById(messageId: String): Message? = messageRepository.getMessage(messageId)

    override fun insertMessage(message: Message) {
        conversationRepository.insertMessage(message)
    }

    override fun deleteMessageById(message: Message, penultimateMessage: Message?) {
        messageRepository.deleteMessageByMessageId(message, penultimateMessage)
    }

    /**
     * Only text payloads are edited, and any other payload type is ignored. The payload's data is
     * kept and only the text is replaced.
     */
    override fun editMessage(message: Message, newText: String) {
        val payload = message.payload
        if (payload is TextMessagePayloadModel) {
            messageRepository.updatePayloadMessage(message.id, Gson().toJson(TextMessagePayloadModel(newText, payload.data)))
        }
    }

    /** Marks the received messages of [conversationId] read, locally and towards the server. */
    override fun setAllMessagesRead(conversationId: String) {
        // Only messages in RECEIVED move to RECEIVED_READ, and messages in any other status are
        // left as they are.
        messageRepository.changeMessageStatusInConversation(conversationId, MessageStatus.RECEIVED, MessageStatus.RECEIVED_READ)
    }

    /**
     * With no oldStatus the status is set unconditionally. Otherwise it changes only if the stored
     * status is oldStatus, for example DELIVERED to READ only while it is still DELIVERED.
     */
    override fun changeMessageStatus(messageId: String, newStatus: MessageStatus, oldStatus: MessageStatus?) {
        if (oldStatus == null) {
            messageRepository.changeMessageStatus(messageId, newStatus)
        } else {
            messageRepository.changeMessageStatusIfIs(messageId, oldStatus, newStatus)
        }
    }

    override fun addExtraDataMessages(extraData: Map<String, Any>) {
        // putAll overwrites a key that is already present, so the latest value for a key is the
        // one sent.
        synchronized(extraDataMessages) { extraDataMessages.putAll(extraData) }
    }

    /** Sends again the messages of [conversationId] in [messageIdList] (all its unsent ones when null). */
    override fun sendMessageByConversationId(conversationId: String, messageIdList: ArrayList<String>?) {
        // With no list, every message of the conversation is read (limit -1, offset 0, ascending),
        // and the ids of those whose verb is SEND are kept.
        val ids = messageIdList ?: messageRepository.getMessagesInConversationDirect(conversationId, null, -1, 0, true)
            .filter { it.verb == "SEND" }
            .map { it.identifier }
        // Ids with no stored message are skipped. Each request enters INPUT, where the SEND or
        // SEND_ATTACHMENT workflow takes it according to its content.
        ids.forEach { id -> messageRepository.getMessage(id)?.let { inPort("INPUT").receiveMessage(sendRequest(it)) } }
    }

    /**
     * A null conversationId short-circuits to false. Otherwise the result is sendMessage's, which
     * is false when no profile is stored.
     */
    override fun onSendMessageText(text: String, conversationId: String?, action: String?, data: String?): Boolean =
        conversationId != null && sendMessage(conversationId, "text", action, data) { add("text", text) }

    override fun onSendMessageNotice(desc: String, code: String, text: String, conversationId: String, action: String?, data: String?) {
        // sendMessage's result is discarded here and in the location and contact senders, so
        // callers cannot tell whether the request was queued.
        sendMessage(conversationId, "notice", action, data) { add("text", text).add("code", code).add("desc", desc) }
    }

    override fun onSendMessageLocation(latLng: LatLng, text: String, conversationId: String, action: String?, data: String?) {
        sendMessage(conversationId, "location", action, data) { add("text", text).add("latitude", latLng.latitude).add("longitude", latLng.longitude) }
    }

    override fun onSendMessageContact(name: String, number: String, conversationId: String, action: String?, data: String?) {
        sendMessage(conversationId, "contact", action, data) { add("name", name).add("number", number) }
    }

    override fun onSendDynamicMessage(conversationId: String, content: List<DMContent>, action: String, selectedChoices: List<String>?, data: String?) {
        // The dynamic payload is converted to JSON and its top-level fields are merged into the
        // arguments, not nested under a key.
        val payload = ExtensionMethod.mapToJson(DynamicMessagePayloadModel(null, null, content, selectedChoices, null))
        sendMessage(conversationId, "dynamic", action, data) { addAll(EimeMessageObject(payload)) }
    }

    override fun onSendMessageImage(imagePath: String?, text: String?, conversationId: String, data: String?, uploadUrl: String?,
                                    headers: Map<String, String?>?, action: String?) {
        // Without an image path nothing is sent and nothing is reported.
        if (imagePath == null) return
        sendMessage(conversationId, "image", action, data) {
            text?.let { add("text", it) }
            add("path", imagePath)
            // Falls back to image/jpeg when the extension gives no MIME type.
            add("mime", mimeOf(imagePath) ?: "image/jpeg")
            uploadUrl?.let { add("url", it) }
            // Headers with null values are dropped. For example, {A: "1", B: null} sends
            // additionalData {A: "1"}, and an all-null map still adds an empty object.
            headers?.presentValues()?.let { add("additionalData", EimeMessageObject().apply { it.forEach { (k, v) -> add(k, v) } }) }
        }
    }

    override fun onSendMessageVideo(videoPath: String, text: String?, conversationId: String, data: String?, uploadUrl: String?,
                                    additionalData: Map<String, String>?, action: String?) {
        sendMessage(conversationId, "video", action, data) {
            text?.let { add("text", it) }
            add("path", videoPath)
            // Falls back to video/mp4 when the extension gives no MIME type.
            add("mime", mimeOf(videoPath) ?: "video/mp4")
            uploadUrl?.let { add("url", it) }
            // Unlike image headers, these values cannot be null, so they are copied without
            // filtering.
            additionalData?.let { add("additionalData", EimeMessageObject().apply { it.forEach { (k, v) -> add(k, v) } }) }
        }
    }

    /** Checks the file (extension in [fileSupported], size up to [fileMaxSize]) and sends it as [MessageInputUtils] does. */
    override fun onSendMessageFile(context: Context, filePath: String, conversationId: String, data: String?,
                                   errorListener: FileCallbackEvents?, fileSupported: Array<String>?, fileMaxSize: Long?,
                                   uploadUrl: String?, headers: Map<String, String?>?, action: String?) {
        // The file name is taken from the path's last segment. Header entries with null values are
        // removed before the map is handed over.
        MessageInputUtils(context).onSendFileTap(File(filePath).name, filePath, errorListener, conversationId, fileSupported, fileMaxSize,
            uploadUrl, headers?.presentValues(), data, action)
    }

    /** Tells the other side of [conversationId] what the user is doing (composing, paused...). */
    override fun onSendChatStateMessage(conversationId: String, chatState: User.UserChatState) {
        // The recipient is the user linked to the conversation, and the sender is null without a
        // profile.
        val recipient = userRepository.findUserIdByConversationId(conversationId)
        val message = EimeMessage("SEND", recipient, userRepository.findUserProfile()?.user?.id, "chat", "CHAT_STATE")
        // thread goes on the message itself, while the chat state goes in its arguments.
        message.add("thread", conversationId)
        message.arguments.add("CHAT_STATE", chatState.toString())
        // Not stored and not passed through a workflow. It goes straight out on TL_OUTPUT.
        outPort("TL_OUTPUT").sendMessage(message)
    }

    override fun onSendChatActionMessage(conversationId: String, userId: String, action: String) {
        // Unlike chat state, the recipient is the userId passed in, not looked up from the
        // conversation.
        val message = EimeMessage("SEND", userId, userRepository.findUserProfile()?.user?.id, "chat", "CHAT_ACTION")
        message.add("thread", conversationId)
        message.arguments.add("ACTION", action)
        outPort("TL_OUTPUT").sendMessage(message)
    }

    /************************************ workflow parts ************************************/

    /** The conversation as the CONVERSATION_STATUS_CHANGED event carries it. */
    fun transformConversation(conversation: Conversation?, users: List<AddressWithAdmin>?): EimeMessageObject? {
        // Null in gives null out, so callers can chain with ?.let.
        if (conversation == null) return null
        return EimeMessageObject().apply {
            add("CHAT_ID", conversation.id)
            add("TITLE", conversation.title)
            add("CHAT_TYPE", conversation.type.toString())
            add("STATUS", conversation.status.toString())
            add("IS_ARCHIVED", conversation.isArchived)
            add("IS_PINNED", conversation.isPinned)
            // USERS is added only when a user list is given, with each entry carrying USER_ID and
            // ADMIN.
            users?.let { list -> add("USERS", EimeMessageArray(list.map { EimeMessageObject().add("USER_ID", it.user).add("ADMIN", it.admin) })) }
        }
    }

    /** Adds the step that announces on OUTPUT the state of the conversation in the workflow data (CHAT_ID). */
    fun sendConversationStatusChanged(builder: Workflow.WorkflowBuilder) {
        builder.exec { context ->
            val request = context.first
            // The event reuses the request's identifier as MESSAGE_ID. createEimeMessage puts the
            // request's recipient in the recipient slot and its sender in the sender slot.
            val message = createEimeMessage("CONVERSATION_STATUS_CHANGED", "OK", request.sender, request.recipient, request.identifier)
            // With no CHAT_ID in the data, or no stored conversation for it, the event still goes
            // out, carrying only STATE and MESSAGE_ID.
            context.data.getString("CHAT_ID")?.let { chatId ->
                conversationRepository.getConversationWithUsersDirect(chatId)?.let {
                    transformConversation(it.conversation, it.users)?.let { conversation -> message.arguments.addAll(conversation) }
                }
            }
            outPort("OUTPUT").sendMessage(message)
        }
    }

    /**
     * Adds to the arguments of the event announcing the received [message] its content fields as the
     * module's events name them: TYPE (the message type), TEXT and PATH where the message has them.
     */
    fun addMessageField(message: EimeMessage, arguments: EimeMessageObject) {
        // A null subject is mapped as an empty string.
        arguments.add("TYPE", EimeMessageDataMapper.mapSubject(message.subject ?: "").toString())
        // Passing true lets an absent key give null, so a missing text or path is left out of the
        // event instead of being written.
        message.arguments.getString("text", true)?.let { arguments.add("TEXT", it) }
        message.arguments.getString("path", true)?.let { arguments.add("PATH", it) }
    }

    /**
     * Adds the steps that wait for the server's MESSAGE_RECEIPT of the message in the workflow data
     * (message_received), mark it DELIVERED, announce it and end the workflow.
     */
    fun messageReceiptManagement(builder: Workflow.WorkflowBuilder) {
        // Only the user's own messages wait for a receipt.
        builder.choice(IsMine, AwaitMessageReceipt(this))
    }

    /**
     * Adds the steps that send the message of the workflow's request to the chat server: SENT on an OK
     * result, ERROR (and the workflow's failure) on a KO one.
     */
    fun sendMessageToXMPP(builder: Workflow.WorkflowBuilder) {
        builder.send("TL_OUTPUT", PrepareXmppMessage(this), SendMessageToXmppHandler(this))
    }

    /**
     * Adds the steps that follow the result of a SEND: on OK the recipient is notified by push unless
     * a buddy (isBuddy in the workflow data); a KO ends the workflow with its failure.
     */
    fun sendPushAfterResult(builder: Workflow.WorkflowBuilder) {
        // Exactly one of the two result branches is expected to match a given result.
        builder.onResult(SendPushIsOkCondition, SendPushChoiceBuilder(this))
        builder.onResult(SendPushIsKoCondition, SendPushFailureBuilder)
    }

    /** Title (the sender's name), text and conversation of the push notification for [message]. */
    fun getNotificationDataByMessage(message: EimeMessage): EimeMessageObject {
        // The sender's stored user is looked up by id, and is null when the message has no sender
        // or no such user is stored.
        val sender = message.sender?.let { userRepository.findUserById(it) }
        val type = EimeMessageDataMapper.mapSubject(message.subject ?: "text")
        // The lowercase text argument is tried before the uppercase TEXT.
        val text = message.arguments.getString("text") ?: message.arguments.getString("TEXT")
        return EimeMessageObject().apply {
            // Title fallback: a non-empty nickname, then the name, then the raw sender id. For
            // example, nickname "" and name "Ann" give "Ann".
            add("title", sender?.nickname?.takeIf { it.isNotEmpty() } ?: sender?.name ?: message.sender)
            // The body is the text when the message is a text message or has text. Otherwise it is
            // the lowercased type name, so a media message without text shows its type.
            add("body", if (type == MessageType.TEXT || text != null) text else type.toString().lowercase(Locale.ROOT))
            add("thread", message.getString("thread"))
            // Falls back to the message identifier when no message_id argument is present.
            add("message_id", message.arguments.getString("message_id") ?: message.identifier)
        }
    }

    /** Adds the steps that ask the server to create the group of the request (TITLE, PARTICIPANTS) and handle its answer. */
    fun sendCreateGroup(builder: Workflow.WorkflowBuilder) {
        builder.send("TL_OUTPUT", CreateGroupMessageFactory(this), SendCreateGroupWorkflow)
    }

    /************************************ sending ************************************/

    /**
     * Puts on INPUT the SEND_MESSAGE request of a message of the user on [conversationId] (arguments
     * CHAT_ID, ACTION, data and the [fields] of the subject): the SEND_MESSAGE workflow stores and sends
     * it. False when there is no user profile yet.
     */
    private fun sendMessage(conversationId: String, subject: String, action: String?, data: String?,
                            fields: EimeMessageObject.() -> Unit): Boolean {
        // Without a stored profile there is no sender id, so nothing is queued and false is
        // returned.
        val profile = userRepository.findUserProfile()
        if (profile == null) {
            AdamLogger.e("ImComponent", "No user profile: message not sent")
            return false
        }
        // The recipient is the user linked to the conversation. The profile's user id is the
        // sender.
        val message = EimeMessage("SEND_MESSAGE", userRepository.findUserIdByConversationId(conversationId), profile.user.id, "IM", subject)
        message.arguments.add("CHAT_ID", conversationId)
        action?.let { message.arguments.add("ACTION", it) }
        data?.let { message.arguments.add("data", it) }
        // The subject-specific fields are added after CHAT_ID, ACTION and data.
        message.arguments.fields()
        // True means the request was handed to INPUT, not that it reached the server.
        inPort("INPUT").receiveMessage(message)
        return true
    }

    /** The SEND request for the stored [message] (its identifier is the message's, so results find the stored row). */
    private fun sendRequest(message: Message): EimeMessage {
        // The subject is the lowercased type name and also feeds the type argument below. For
        // example, a type named TEXT gives subject text and type chat_text.
        val subject = message.type.toString().lowercase(Locale.ROOT)
        val request = EimeMessage("SEND", message.recipient, message.senderUser.id, "chat", subject)
        // The stored message's id becomes the request identifier, so results and receipts can be
        // matched to its row.
        request.identifier = message.id
        // The payload is serialized with Gson and then spread into the arguments according to the
        // message type.
        EimeMessageDataMapper.mapToArguments(Gson().toJson(message.payload), request.arguments, message.type)
        request.add("version", "1.0")
        // An empty action is left out, not sent as an empty string.
        if (message.action.isNotEmpty()) request.add("action", message.action)
        // The three-letter ISO 639-2 code of the device's default locale.
        request.add("language", Locale.getDefault().isO3Language)
        request.add("type", "chat_$subject")
        val conversationType = conversationRepository.getConversationDirect(message.conversationId)?.type
        // chat_type is group only for GROUP conversations. A missing conversation gives a null
        // type and therefore chat.
        request.add("chat_type", getChatType(conversationType?.toString()))
        request.add("thread", message.conversationId)
        // Every accumulated extra-data entry goes into every request, and the key is omitted while
        // the map is empty.
        synchronized(extraDataMessages) {
            if (extraDataMessages.isNotEmpty()) request.arguments.add("extraData", EimeMessageObject().apply {
                extraDataMessages.forEach { (k, v) -> add(k, v) }
            })
        }
        // A result is requested so that the send's OK or KO comes back to the workflow.
        request.resultRequested = true
        return request
    }

    private fun mimeOf(path: String): String? {
        // The path is turned into a file URI so MimeTypeMap can read its extension. A name without
        // an extension gives null.
        val extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(File(path)).toString())
        // The extension is lowercased before lookup, so photo.JPG looks up jpg. An unknown
        // extension still gives null, which the callers replace with a default.
        return if (extension.isNullOrEmpty()) null else MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.lowercase(Locale.ROOT))
    }
}

/** The entries that have a value (a header whose value is missing is not sent). */
private fun Map<String, String?>.presentValues(): Map<String, String> =
    entries.mapNotNull { (k, v) -> v?.let { k to it } }.toMap()
