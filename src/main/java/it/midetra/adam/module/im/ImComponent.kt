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
import it.midetra.adam.module.im.domain.ContactMessagePayloadModel
import it.midetra.adam.module.im.domain.Conversation
import it.midetra.adam.module.im.domain.ConversationStatus
import it.midetra.adam.module.im.domain.ConversationType
import it.midetra.adam.module.im.domain.ConversationWithUsers
import it.midetra.adam.module.im.domain.DynamicMessagePayloadModel
import it.midetra.adam.module.im.domain.FileMessagePayloadModel
import it.midetra.adam.module.im.domain.ForwardData
import it.midetra.adam.module.im.domain.ImageMessagePayloadModel
import it.midetra.adam.module.im.domain.LocationMessagePayloadModel
import it.midetra.adam.module.im.domain.Message
import it.midetra.adam.module.im.domain.MessagePayloadModel
import it.midetra.adam.module.im.domain.MessageStatus
import it.midetra.adam.module.im.domain.MessageType
import it.midetra.adam.module.im.domain.NoticeMessagePayloadModel
import it.midetra.adam.module.im.domain.TextMessagePayloadModel
import it.midetra.adam.module.im.domain.User
import it.midetra.adam.module.im.domain.UserProfile
import it.midetra.adam.module.im.domain.VideoMessagePayloadModel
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
import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.component.EimeMessageArray
import it.midetra.eime.core.component.EimeMessageHeader
import it.midetra.eime.core.component.EimeMessageObject
import it.midetra.eime.core.component.active.AdamActiveComponentConfigurator
import it.midetra.eime.core.component.active.EimeActiveComponent
import it.midetra.eime.core.component.active.bridging.AdamReceiveBridge
import it.midetra.eime.core.component.active.isKO
import it.midetra.eime.core.component.active.isOK
import it.midetra.eime.core.component.active.isResult
import it.midetra.eime.core.component.active.source
import it.midetra.eime.core.component.active.workflow.Workflow
import it.midetra.eime.core.foundations.errors.EimeError
import it.midetra.eime.core.foundations.execution.EimeFutureHandler
import it.midetra.eime.core.foundations.execution.EimeHandlerContext
import it.midetra.eime.core.foundations.string.generateRandomID
import it.midetra.eime.core.runtime.EimeRuntime
import it.midetra.eime.core.services.logging.AdamLogger
import unnamed.toEimeMessage
import java.io.File
import java.util.Locale

/**
 * The instant-messaging component. It keeps conversations, their messages and their states and
 * the users in the module's Room database, and talks to the chat server through the transport
 * component connected to its TL_OUTPUT port:
 * - a sent message is stored as SENDING and goes out as a SEND request; its result marks it SEND
 *   or ERROR, a MESSAGE_RECEIPT marks it DELIVERED (see the handlers in `handler`);
 * - media and files are first uploaded (UPLOAD request); the uploaded file's url goes into the
 *   message, which is then sent; a failed upload marks the message ERROR;
 * - received chat messages (RECV) are stored and published on [getMessageObservable];
 * - conversation-management notices (CREATE/DELETE_CONVERSATION) create or remove conversations and
 *   download the conversation's avatar (the CONVERSATION_MANAGEMENT workflow's steps);
 * Events for the app (message state changes, USER_PROFILE_CREATED...) leave on OUTPUT.
 *
 * [configurators] add optional features (e.g. group chats) when the component is built.
 */
class ImComponent @JvmOverloads constructor(
    private val configurators: List<AdamActiveComponentConfigurator> = emptyList(),
    val managePushErrors: Boolean = false
) : EimeActiveComponent(), ImFacade {

    private val context: Context
        get() = EimeRuntime.androidContext

    val userRepository: UserRepository by lazy { UserRepository(context) }
    val messageRepository: MessageRepository by lazy { MessageRepository(context) }
    val conversationRepository: ConversationRepository by lazy { ConversationRepository(context) }
    private val tagRepository: TagRepository by lazy { TagRepository(context) }

    private val messageSubject: Subject<Message> = PublishSubject.create<Message>().toSerialized()
    private val urlSubject: Subject<String> = PublishSubject.create<String>().toSerialized()
    private val lastMessagesReceived = HashMap<String, Message>()
    private val extraDataMessages = HashMap<String, Any>()

    @Volatile
    private var currentChat: String? = null

    /** Where clicked links of messages are published ([getUrlEventObservable]). */
    val urlObservableEmitter: Subject<String>?
        get() = urlSubject

    private val userInfoDataProvider: UserInfoDataProvider by lazy { UserInfoDataProvider(this) }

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
        installHandler(ReceiveChatMessageHandler())
        installHandler(SendMessageRequestHandler())
        installHandler(MarkAsReadHandler(this))
        installHandler(RenameChatHandler(this))
        installHandler(DeleteChatHandler(this))
        installHandler(FetchMessagesHandler(this))
        installWorkflow(Workflow.on(ImComponentStartup14) {
            exec(ImComponentStartup15_1(this@ImComponent))
            choice(ImComponentStartup15_2) {
                send("TL_OUTPUT", ImComponentStartup15_3_1) {
                    onResult(ImComponentStartup15_3_2_1, ImComponentStartup15_3_2_2(this@ImComponent))
                    onResult(ImComponentStartup15_3_2_3) {
                        exec(ImComponentStartup15_3_2_4_1)
                        success()
                    }
                }
            }
            success()
        }.build("CONVERSATION_MANAGEMENT"))
        configurators.forEach { it.configure(this) }
    }

    override fun start() {
        super.start()
        userInfoDataProvider
    }

    /************************************ events ************************************/

    fun getObservableEmitter(): Subject<Message>? = messageSubject

    fun getLastMessagesReceivedObservable(): HashMap<String, Message> = lastMessagesReceived

    fun getReceiveResultLoadUserInfoBridge(): AdamReceiveBridge = userInfoDataProvider.receiveResultLoadUserInfoBridge

    override fun getMessageObservable(): Observable<Message> = messageSubject

    override fun getUrlEventObservable(): Observable<String> = urlSubject

    override fun getLastMessagesReceived(): HashMap<String, Message> = lastMessagesReceived

    /** A MESSAGE_STATE_CHANGE-like event for the app: [verb] with STATE [state] about message [messageId]. */
    fun createEimeMessage(verb: String, state: String, sender: String?, recipient: String?, messageId: String?): EimeMessage {
        val message = EimeMessage(verb, recipient, sender, "IM")
        message.arguments.add("STATE", state)
        message.arguments.add("MESSAGE_ID", messageId)
        return message
    }

    internal fun accessCreateEimeMessage(verb: String, state: String, sender: String?, recipient: String?, messageId: String?): EimeMessage =
        createEimeMessage(verb, state, sender, recipient, messageId)

    /** The chat_type the server expects for a conversation type. */
    fun getChatType(type: String?): String = if (type == ConversationType.GROUP.toString()) "group" else "chat"

    /************************************ conversations ************************************/

    override fun getConversations(conversationStatus: ConversationStatus): LiveData<List<BasicConversation>> =
        conversationRepository.getBaseConversations(false, conversationStatus)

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

    override fun createTagsByConversationId(conversationId: String, tags: HashSet<String>) {
        for (tag in tags) {
            val tagId = tagRepository.getTagIdByTagName(tag) ?: tagRepository.addTag(tag)
            conversationRepository.insertTag(tagId, conversationId)
        }
    }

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

    override fun getConversationsByType(type: String, conversationStatus: ConversationStatus): LiveData<List<BasicConversation>> =
        conversationRepository.getBaseConversationsByType(type, false, conversationStatus)

    override fun getConversationsByTypes(type: Set<String>, conversationStatus: ConversationStatus): LiveData<List<BasicConversation>> =
        conversationRepository.getBaseConversationsByTypes(type, false, conversationStatus)

    override fun renameConversation(conversationId: String, title: String) {
        conversationRepository.renameConversation(title, conversationId)
    }

    override fun updateImageByConversationId(conversationId: String, image: AdamImage?) {
        conversationRepository.updateImageByConversationId(conversationId, image)
    }

    override fun updatePinnedStatusByConversationId(conversationList: Collection<BasicConversation>, isPinned: Boolean) {
        conversationRepository.updatePinnedStatusByConversationId(conversationList, isPinned)
    }

    override fun initChat(conversation: BasicConversation) {
        setCurrentChat(conversation.conversationId)
        setAllMessagesRead(conversation.conversationId)
    }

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
        val userId = userRepository.findUserIdByConversationId(conversationId)
        val request = EimeMessage("LAST_ACTIVITY", userId, userRepository.findUserProfile()?.user?.id, "chat")
        request.resultRequested = true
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

    override fun editMessage(message: Message, newText: String) {
        val payload = message.payload
        if (payload is TextMessagePayloadModel) {
            messageRepository.updatePayloadMessage(message.id, Gson().toJson(TextMessagePayloadModel(newText, payload.data)))
        }
    }

    /** Marks the received messages of [conversationId] read, locally and towards the server. */
    override fun setAllMessagesRead(conversationId: String) {
        messageRepository.changeMessageStatusInConversation(conversationId, MessageStatus.RECEIVED, MessageStatus.RECEIVED_READ)
    }

    override fun changeMessageStatus(messageId: String, newStatus: MessageStatus, oldStatus: MessageStatus?) {
        if (oldStatus == null) {
            messageRepository.changeMessageStatus(messageId, newStatus)
        } else {
            messageRepository.changeMessageStatusIfIs(messageId, oldStatus, newStatus)
        }
    }

    override fun addExtraDataMessages(extraData: Map<String, Any>) {
        synchronized(extraDataMessages) { extraDataMessages.putAll(extraData) }
    }

    /** Sends again the messages of [conversationId] in [messageIdList] (all its unsent ones when null). */
    override fun sendMessageByConversationId(conversationId: String, messageIdList: ArrayList<String>?) {
        val ids = messageIdList ?: messageRepository.getMessagesInConversationDirect(conversationId, null, -1, 0, true)
            .filter { it.verb == "SEND" }
            .map { it.identifier }
        ids.forEach { id -> messageRepository.getMessage(id)?.let { send(it) } }
    }

    override fun onSendMessageText(text: String, conversationId: String?, action: String?, data: String?): Boolean {
        val message = newMessage(conversationId ?: return false, TextMessagePayloadModel(text, data), MessageType.TEXT, action) ?: return false
        send(message)
        return true
    }

    override fun onSendMessageNotice(desc: String, code: String, text: String, conversationId: String, action: String?, data: String?) {
        newMessage(conversationId, NoticeMessagePayloadModel(text, code, desc, data), MessageType.NOTICE, action)?.let { send(it) }
    }

    override fun onSendMessageLocation(latLng: LatLng, text: String, conversationId: String, action: String?, data: String?) {
        newMessage(conversationId, LocationMessagePayloadModel(text, latLng.latitude, latLng.longitude, data), MessageType.LOCATION, action)
            ?.let { send(it) }
    }

    override fun onSendMessageContact(name: String, number: String, conversationId: String, action: String?, data: String?) {
        newMessage(conversationId, ContactMessagePayloadModel(name, number, data), MessageType.CONTACT, action)?.let { send(it) }
    }

    override fun onSendDynamicMessage(conversationId: String, content: List<DMContent>, action: String, selectedChoices: List<String>?, data: String?) {
        newMessage(conversationId, DynamicMessagePayloadModel(null, null, content, selectedChoices, data), MessageType.DYNAMIC, action)
            ?.let { send(it) }
    }

    override fun onSendMessageImage(imagePath: String?, text: String?, conversationId: String, data: String?, uploadUrl: String?,
                                    headers: Map<String, String?>?, action: String?) {
        if (imagePath == null) return
        val additionalData = headers?.presentValues()
        val mime = mimeOf(imagePath) ?: "image/jpeg"
        val message = newMessage(conversationId, ImageMessagePayloadModel(text, imagePath, mime, null, additionalData, data),
            MessageType.IMAGE, action) ?: return
        upload(message, imagePath, mime, uploadUrl) { url ->
            ImageMessagePayloadModel(text, imagePath, mime, url, additionalData, data)
        }
    }

    override fun onSendMessageVideo(videoPath: String, text: String?, conversationId: String, data: String?, uploadUrl: String?,
                                    additionalData: Map<String, String>?, action: String?) {
        val mime = mimeOf(videoPath) ?: "video/mp4"
        val message = newMessage(conversationId, VideoMessagePayloadModel(text, videoPath, null, mime, null, additionalData, data),
            MessageType.VIDEO, action) ?: return
        upload(message, videoPath, mime, uploadUrl) { url ->
            VideoMessagePayloadModel(text, videoPath, null, mime, url, additionalData, data)
        }
    }

    /**
     * Sends the file at [filePath] when its extension is in [fileSupported] (any, when null) and its
     * size is at most [fileMaxSize] bytes (any, when null); otherwise [errorListener] hears why.
     */
    override fun onSendMessageFile(context: Context, filePath: String, conversationId: String, data: String?,
                                   errorListener: FileCallbackEvents?, fileSupported: Array<String>?, fileMaxSize: Long?,
                                   uploadUrl: String?, headers: Map<String, String?>?, action: String?) {
        val additionalData = headers?.presentValues()
        val file = File(filePath)
        val extension = file.extension.lowercase(Locale.ROOT)
        if (!file.exists() || (fileSupported != null && fileSupported.none { it.lowercase(Locale.ROOT) == extension })) {
            errorListener?.errorSelectFile()
            return
        }
        if (fileMaxSize != null && file.length() > fileMaxSize) {
            errorListener?.errorSelectFileMaxSize(fileMaxSize.toString())
            return
        }
        val mime = mimeOf(filePath) ?: "application/octet-stream"
        val message = newMessage(conversationId, FileMessagePayloadModel(file.name, filePath, mime, file.length(), null, additionalData, data),
            MessageType.FILE, action) ?: return
        upload(message, filePath, mime, uploadUrl) { url ->
            FileMessagePayloadModel(file.name, filePath, mime, file.length(), url, additionalData, data)
        }
    }

    /** Tells the other side of [conversationId] what the user is doing (composing, paused...). */
    override fun onSendChatStateMessage(conversationId: String, chatState: User.UserChatState) {
        val recipient = userRepository.findUserIdByConversationId(conversationId)
        val message = EimeMessage("SEND", recipient, userRepository.findUserProfile()?.user?.id, "chat", "CHAT_STATE")
        message.add("thread", conversationId)
        message.arguments.add("CHAT_STATE", chatState.toString())
        outPort("TL_OUTPUT").sendMessage(message)
    }

    override fun onSendChatActionMessage(conversationId: String, userId: String, action: String) {
        val message = EimeMessage("SEND", userId, userRepository.findUserProfile()?.user?.id, "chat", "CHAT_ACTION")
        message.add("thread", conversationId)
        message.arguments.add("ACTION", action)
        outPort("TL_OUTPUT").sendMessage(message)
    }

    /************************************ workflow parts ************************************/

    /** The conversation as the CONVERSATION_STATUS_CHANGED event carries it. */
    fun transformConversation(conversation: Conversation?, users: List<AddressWithAdmin>?): EimeMessageObject? {
        if (conversation == null) return null
        return EimeMessageObject().apply {
            add("CHAT_ID", conversation.id)
            add("TITLE", conversation.title)
            add("CHAT_TYPE", conversation.type.toString())
            add("STATUS", conversation.status.toString())
            add("IS_ARCHIVED", conversation.isArchived)
            add("IS_PINNED", conversation.isPinned)
            users?.let { list -> add("USERS", EimeMessageArray(list.map { EimeMessageObject().add("USER_ID", it.user).add("ADMIN", it.admin) })) }
        }
    }

    /** Adds the step that announces on OUTPUT the state of the conversation in the workflow data (CHAT_ID). */
    fun sendConversationStatusChanged(builder: Workflow.WorkflowBuilder) {
        builder.exec { context ->
            val request = context.first
            val message = createEimeMessage("CONVERSATION_STATUS_CHANGED", "OK", request.sender, request.recipient, request.identifier)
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
        arguments.add("TYPE", EimeMessageDataMapper.mapSubject(message.subject ?: "").toString())
        message.arguments.getString("text", true)?.let { arguments.add("TEXT", it) }
        message.arguments.getString("path", true)?.let { arguments.add("PATH", it) }
    }

    internal fun accessSendConversationStatusChanged(builder: Workflow.WorkflowBuilder) = sendConversationStatusChanged(builder)

    /**
     * Adds the steps that wait for the server's MESSAGE_RECEIPT of the message in the workflow data
     * (message_received), mark it DELIVERED, announce it and end the workflow.
     */
    fun messageReceiptManagement(builder: Workflow.WorkflowBuilder) {
        builder.await({ message, context ->
            message.verb == "RECV" && message.domain == "chat" && message.subject == "MESSAGE_RECEIPT" &&
                message.arguments.getString("message_id") == (context.data.getObject("message_received")?.getString(EimeMessageHeader.IDENTIFIER)
                    ?: context.first.identifier)
        }) {
            exec { context ->
                val messageId = context.last.arguments.getString("message_id")
                val myId = userRepository.findUserProfile()?.user?.id
                messageRepository.getMessageById(messageId)?.let { stored ->
                    if (stored.senderId == myId) messageRepository.changeMessageStatus(messageId, MessageStatus.DELIVERED)
                }
                outPort("OUTPUT").sendMessage(createEimeMessage("MESSAGE_STATE_CHANGE", "OK", context.first.sender, context.first.recipient, messageId)
                    .apply { arguments.add("STATUS", MessageStatus.DELIVERED.toString()) })
            }
            sendConversationStatusChanged(this)
            success()
        }
    }

    /**
     * Adds the steps that send the message of the workflow's request to the chat server: SENT on an OK
     * result, ERROR (and the workflow's failure) on a KO one.
     */
    fun sendMessageToXMPP(builder: Workflow.WorkflowBuilder) {
        builder.send("TL_OUTPUT", { context ->
            val stored = messageRepository.getMessage(context.first.identifier) ?: throw Exception("Unable to send message")
            context.data.add("CHAT_ID", stored.conversationId)
            sendRequest(stored).also { context.data.add("SENT_MESSAGE", EimeMessageObject(it)) }
        }) {
            onResult({ isOK(it) }) {
                exec { context ->
                    messageRepository.changeMessageStatus(context.first.identifier, MessageStatus.SEND)
                    outPort("OUTPUT").sendMessage(createEimeMessage("MESSAGE_STATE_CHANGE", "OK", context.first.sender, context.first.recipient,
                        context.first.identifier).apply { arguments.add("STATUS", "SENT") })
                }
                success()
            }
            onResult({ isKO(it) }) {
                exec { context ->
                    messageRepository.changeMessageStatus(context.first.identifier, MessageStatus.ERROR)
                    outPort("OUTPUT").sendMessage(createEimeMessage("MESSAGE_STATE_CHANGE", "KO", context.first.sender, context.first.recipient,
                        context.first.identifier).apply { arguments.add("STATUS", MessageStatus.ERROR.toString()) })
                }
                failure { context -> EimeError(context.last.code ?: "IM_ERR_010", context.last.message) }
            }
        }
    }

    /** Adds the step that asks the server to notify the recipient of the message sent (SENT_MESSAGE) by push. */
    fun sendPushAfterResult(builder: Workflow.WorkflowBuilder) {
        builder.send("TL_OUTPUT", { context ->
            val sent = (context.data.getObject("SENT_MESSAGE") ?: context.first).toEimeMessage().clone(true)
            sent.verb = "SEND_PUSH"
            sent.resultRequested = false
            sent.arguments.add("notificationData", getNotificationDataByMessage(sent))
            sent.arguments.add("event_type", "send_message")
            sent
        })
    }

    /** Title (the sender's name), text and conversation of the push notification for [message]. */
    fun getNotificationDataByMessage(message: EimeMessage): EimeMessageObject {
        val sender = message.sender?.let { userRepository.findUserById(it) }
        val type = EimeMessageDataMapper.mapSubject(message.subject ?: "text")
        val text = message.arguments.getString("text") ?: message.arguments.getString("TEXT")
        return EimeMessageObject().apply {
            add("title", sender?.nickname?.takeIf { it.isNotEmpty() } ?: sender?.name ?: message.sender)
            add("body", if (type == MessageType.TEXT || text != null) text else type.toString().lowercase(Locale.ROOT))
            add("thread", message.getString("thread"))
            add("message_id", message.arguments.getString("message_id") ?: message.identifier)
        }
    }

    internal fun accessGetNotificationDataByMessage(message: EimeMessage): EimeMessageObject = getNotificationDataByMessage(message)

    /**
     * Adds the steps that ask the server to create the group of the request (TITLE, PARTICIPANTS, the
     * image url in the workflow data) and store it once created.
     */
    fun sendCreateGroup(builder: Workflow.WorkflowBuilder) {
        builder.send("TL_OUTPUT", { context ->
            val request = context.first
            val profile = userRepository.findUserProfile() ?: throw Exception("User profile not found")
            EimeMessage("create", domain = "chat").apply {
                add("chat_type", "group")
                arguments.add("identifier", generateRandomID())
                arguments.add("title", request.arguments.getString("TITLE"))
                arguments.add("owner", profile.user.id)
                val members = EimeMessageArray()
                request.arguments.getArray("PARTICIPANTS")?.let { participants ->
                    for (i in 0 until participants.length) members.add(EimeMessageObject().add("user_id", participants.getString(i)))
                }
                arguments.add("members", members)
                context.data.getString("imageUrl")?.let { arguments.add("url", it) }
                resultRequested = true
            }
        }) {
            onResult({ isOK(it) }) {
                exec { context ->
                    val chatId = context.last.arguments.getString("identifier") ?: source(context.last).getObject("arguments")?.getString("identifier")
                    context.data.add("CHAT_ID", chatId)
                    outPort("OUTPUT").sendMessage(EimeMessage("CHAT_CREATED", domain = "IM").apply {
                        arguments.add("CHAT_ID", chatId)
                        arguments.add("TITLE", context.first.arguments.getString("TITLE"))
                        arguments.add("CHAT_TYPE", ConversationType.GROUP.toString())
                    })
                }
                success { context -> EimeMessageObject().add("CHAT_ID", context.data.getString("CHAT_ID")) }
            }
            onResult({ isKO(it) }) {
                failure { EimeError("IM_ERR_004", "Unable to create group chat") }
            }
        }
    }

    /************************************ sending ************************************/

    /** A new outgoing message of the user, stored as SENDING; null when there is no user profile yet. */
    private fun newMessage(conversationId: String, payload: MessagePayloadModel, type: MessageType, action: String?,
                           id: String = generateRandomID()): Message? {
        val profile = userRepository.findUserProfile()
        if (profile == null) {
            AdamLogger.e("ImComponent", "No user profile: message not sent")
            return null
        }
        val recipient = userRepository.findUserIdByConversationId(conversationId)
        val message = Message(id, profile.user, recipient, conversationId, payload, System.currentTimeMillis(), type,
            MessageStatus.SENDING, action ?: "")
        messageRepository.insert(message)
        return message
    }

    /** Uploads the file of [message], puts the url the server gives into its payload, then sends it. */
    private fun upload(message: Message, path: String, mime: String, uploadUrl: String?, withUrl: (String?) -> MessagePayloadModel) {
        val request = EimeMessage("UPLOAD", domain = "chat", subject = message.type.toString().lowercase(Locale.ROOT))
        request.arguments.add("path", path)
        request.arguments.add("mime", mime)
        request.arguments.add("message_id", message.id)
        if (uploadUrl != null) request.arguments.add("uploadUrl", uploadUrl)
        request.resultRequested = true
        post {
            awaitResult(request.identifier) { result ->
                if (isOK(result)) {
                    val payload = withUrl(result.arguments.getString("url"))
                    message.payload = payload
                    messageRepository.updatePayloadMessage(message.id, Gson().toJson(payload))
                    send(message)
                } else {
                    AdamLogger.e("ImComponent", "Upload failed: ${result.code} ${result.message}")
                    messageRepository.changeMessageStatus(message.id, MessageStatus.ERROR)
                    outPort("OUTPUT").sendMessage(createEimeMessage("MESSAGE_STATE_CHANGE", "KO", message.senderUser.id,
                        message.recipient, message.id).apply { arguments.add("STATUS", MessageStatus.ERROR.toString()) })
                }
            }
            outPort("TL_OUTPUT").sendMessage(request)
        }
    }

    /** Sends [message] to the chat server; MessageSendedHandler stores the outcome. */
    private fun send(message: Message) {
        outPort("TL_OUTPUT").sendMessage(sendRequest(message))
        outPort("OUTPUT").sendMessage(createEimeMessage("MESSAGE_STATE_CHANGE", "OK", message.senderUser.id, message.recipient, message.id)
            .apply { arguments.add("STATUS", MessageStatus.SENDING.toString()) })
    }

    /** The SEND request for [message] (its identifier is the message's, so results find the stored row). */
    private fun sendRequest(message: Message): EimeMessage {
        val subject = message.type.toString().lowercase(Locale.ROOT)
        val request = EimeMessage("SEND", message.recipient, message.senderUser.id, "chat", subject)
        request.identifier = message.id
        EimeMessageDataMapper.mapToArguments(Gson().toJson(message.payload), request.arguments, message.type)
        request.add("version", "1.0")
        if (message.action.isNotEmpty()) request.add("action", message.action)
        request.add("language", Locale.getDefault().isO3Language)
        request.add("type", "chat_$subject")
        val conversationType = conversationRepository.getConversationDirect(message.conversationId)?.type
        request.add("chat_type", getChatType(conversationType?.toString()))
        request.add("thread", message.conversationId)
        synchronized(extraDataMessages) {
            if (extraDataMessages.isNotEmpty()) request.arguments.add("extraData", EimeMessageObject().apply {
                extraDataMessages.forEach { (k, v) -> add(k, v) }
            })
        }
        request.resultRequested = true
        return request
    }

    private fun mimeOf(path: String): String? {
        val extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(File(path)).toString())
        return if (extension.isNullOrEmpty()) null else MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.lowercase(Locale.ROOT))
    }

    /**
     * SEND_MESSAGE requests (domain IM) that the UI puts on INPUT: arguments CHAT_ID, ACTION and the
     * payload fields of the subject's type (text, path, mime, size...). The message is stored and
     * sent; a media or file message is uploaded first.
     */
    private inner class SendMessageRequestHandler : EimeFutureHandler() {
        override fun canHandle(element: EimeMessage): Boolean =
            !isResult(element) && element.verb == "SEND_MESSAGE" && element.domain == "IM"

        override fun onHandle(element: EimeHandlerContext) {
            val request = element.message
            val fields = EimeMessageObject(request.arguments)
            val conversationId = fields.remove("CHAT_ID")?.toString()
            val action = fields.remove("ACTION")?.toString()
            if (conversationId == null) {
                failure(EimeError("IM_ERR_001", "Chat not found!"))
                return
            }
            val type = EimeMessageDataMapper.mapSubject(request.subject ?: "text")
            val payload = ExtensionMethod.mapFromJson(fields.toString(), type)
            val message = newMessage(conversationId, payload, type, action, request.identifier)
            if (message == null) {
                failure(EimeError("IM_ERR_002", "Unable to send message"))
                return
            }
            val path = fields.getString("path")
            if (path != null && type in setOf(MessageType.IMAGE, MessageType.VIDEO, MessageType.AUDIO, MessageType.FILE)) {
                upload(message, path, fields.getString("mime") ?: mimeOf(path) ?: "application/octet-stream",
                    fields.getString("uploadUrl")) { url ->
                    ExtensionMethod.mapFromJson(EimeMessageObject(fields).add("url", url).toString(), type)
                }
            } else {
                send(message)
            }
            success()
        }
    }

    /************************************ receiving ************************************/

    /**
     * Stores the chat messages the server delivers (RECV in domain chat, other than presence,
     * receipts and chat states), publishes them and acknowledges them with a MESSAGE_RECEIPT.
     */
    private inner class ReceiveChatMessageHandler : EimeFutureHandler() {
        override fun canHandle(element: EimeMessage): Boolean =
            !isResult(element) && element.verb == "RECV" && element.domain == "chat" &&
                element.subject != "PRESENCE" && element.subject != "MESSAGE_RECEIPT" && element.subject != "CHAT_STATE" &&
                !element.hasValue("section", "CONVERSATION-MANAGEMENT")

        override fun onHandle(element: EimeHandlerContext) {
            val message = element.message
            val myId = userRepository.findUserProfile()?.user?.id
            val isMine = myId != null && myId == message.sender
            messageRepository.saveMessage(message, isMine)
            val receipt = EimeMessage("SEND", message.sender, myId, "chat", "MESSAGE_RECEIPT")
            receipt.arguments.add("message_id", message.identifier)
            message.getString("thread")?.let { receipt.add("thread", it) }
            emitMessage("TL_OUTPUT", receipt)
            success()
        }
    }
}

/** The entries that have a value (a header whose value is missing is not sent). */
private fun Map<String, String?>.presentValues(): Map<String, String> =
    entries.mapNotNull { (k, v) -> v?.let { k to it } }.toMap()
