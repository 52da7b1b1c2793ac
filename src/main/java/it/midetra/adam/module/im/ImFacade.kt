/*
 * Declares the operations of a messaging module: reading conversations, messages, users and tags,
 * sending messages of several kinds, and updating or deleting stored data. Reads come in two
 * shapes. LiveData and PagedList results are delivered to observers over time. Methods with a
 * plain or nullable return type, mostly suffixed Direct, hand their value straight back to the
 * caller. Incoming messages and URL events are exposed as RxJava Observables, and most
 * conversation-list queries default their status filter to ACTIVE.
 */
package it.midetra.adam.module.im

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import com.google.android.gms.maps.model.LatLng
import io.reactivex.Observable
import it.midetra.adam.module.im.domain.AdamImage
import it.midetra.adam.module.im.domain.BasicConversation
import it.midetra.adam.module.im.domain.ChatInfo
import it.midetra.adam.module.im.domain.Conversation
import it.midetra.adam.module.im.domain.ConversationStatus
import it.midetra.adam.module.im.domain.ConversationWithUsers
import it.midetra.adam.module.im.domain.ForwardData
import it.midetra.adam.module.im.domain.Message
import it.midetra.adam.module.im.domain.MessageStatus
import it.midetra.adam.module.im.domain.User
import it.midetra.adam.module.im.domain.UserProfile
import it.midetra.adam.module.im.domain.dynamicmessage.DMContent
import it.midetra.adam.module.im.ui.components.utils.FileCallbackEvents
import it.midetra.eime.core.component.EimeMessage

/**
 * Every member is abstract, so an implementation must supply all of them. The default argument
 * values declared here govern calls through this type, because Kotlin forbids an override from
 * redeclaring defaults.
 */
interface ImFacade {
    fun getConversations(conversationStatus: ConversationStatus = ConversationStatus.ACTIVE): LiveData<List<BasicConversation>>
    /**
     * This is the observable counterpart of getConversationDirect; the value arrives through
     * LiveData rather than as a return value.
     */
    fun getConversationAclById(conversationId: String): LiveData<Conversation>
    fun getConversationInfo(conversationId: String): LiveData<ChatInfo>
    /**
     * The nullable return means callers must handle the case where no conversation is returned for
     * the id.
     */
    fun getConversationDirect(chatId: String): Conversation?
    fun getConversationWithUsersDirect(chatId: String): ConversationWithUsers?
    fun getConversationsDirect(): List<Conversation>?
    fun getConversationsDirect(chatId: String?, limit: Int = -1, offset: Int = 0, isAsc: Boolean = true, type: Set<String>? = null): List<ConversationWithUsers>
    fun setCurrentChat(conversationId: String?)
    fun countUnReadMessages(): Int
    fun addExtraDataMessages(extraData: Map<String, Any>)
    /**
     * This is the only send method that returns a result, and the only one whose conversationId
     * may be null.
     */
    fun onSendMessageText(text: String, conversationId: String?, action: String? = null, data: String? = null): Boolean
    /**
     * Unlike the video method, imagePath may be null, and additionalData may hold null values. The
     * video variant requires non-null strings there.
     */
    fun onSendMessageImage(imagePath: String?, text: String?, conversationId: String, data: String? = null,
                           uploadUrl: String? = null, additionalData: Map<String, String?>? = null, action: String? = null)
    fun onSendMessageVideo(videoPath: String, text: String?, conversationId: String, data: String? = null,
                           uploadUrl: String? = null, additionalData: Map<String, String>? = null, action: String? = null)
    fun onSendMessageLocation(latLng: LatLng, text: String, conversationId: String, action: String? = null, data: String? = null)
    /**
     * fileSupported and fileMaxSize are nullable but have no default, so every call must pass them
     * explicitly, even when passing null. Only this send method takes a Context.
     */
    fun onSendMessageFile(context: Context, filePath: String, conversationId: String, data: String? = null,
                          errorListener: FileCallbackEvents? = null, fileSupported: Array<String>?, fileMaxSize: Long?, uploadUrl: String? = null,
                          additionalData: Map<String, String?>? = null, action: String? = null)
    fun onSendMessageContact(name: String, number: String, conversationId: String, action: String? = null, data: String? = null)
    /**
     * action has no default here, unlike the other send methods, so dynamic messages must always
     * name one.
     */
    fun onSendDynamicMessage(conversationId: String, content: List<DMContent>, action: String,
                             selectedChoices: List<String>?, data: String? = null)
    /**
     * data has no default in this method, so callers must supply it or pass null explicitly.
     */
    fun onSendMessageNotice(desc: String, code: String, text: String, conversationId: String, action: String? = null, data: String?)

    /**
     * This returns EimeMessage rather than Message. It defaults to descending order (isAsc false),
     * whereas the conversation-list Direct query defaults to ascending.
     */
    fun getMessagesDirect(conversationId: String, typeFilter: List<String>?, limit: Int = -1, offset: Int = 0, isAsc: Boolean = false): List<EimeMessage>
    /**
     * The PagedList lets the UI load messages in pages. typefilter defaults to null, while
     * getMessagesDirect requires the filter argument.
     */
    fun getMessages(conversationId: String, typefilter: List<String>? = null): LiveData<PagedList<Message>>
    fun countMessagesByConversationId(conversationId: String): Int
    fun countUnReadMessagesByConversationId(conversationId: String): Int
    fun conversationExists(conversationId: String): Boolean
    /**
     * Callers subscribe to receive Message items as they are emitted. Disposing the subscription
     * is the subscriber's responsibility under RxJava rules.
     */
    fun getMessageObservable(): Observable<Message>
    fun getUrlEventObservable(): Observable<String>
    fun getLastMessagesReceived(): HashMap<String, Message>
    fun setUserChatState(userId: String)
    fun onSendChatStateMessage(conversationId: String, chatState: User.UserChatState)
    fun onSendChatActionMessage(conversationId: String, userId: String, action: String)
    fun getContactList(): LiveData<List<User>>
    fun getUserLastActivity(conversationId: String)
    fun getUserIdByConversationId(conversationId: String): String
    fun getCountIsPinnedConversation(): Int

    fun getForwardUsers(): LiveData<List<ForwardData>>
    fun getForwardConversation(): LiveData<List<ForwardData>>
    fun createUser(user: User)
    fun createConversationByUserId(userId: String, conversation: Conversation)
    fun getMessageById(messageId: String): Message?
    fun getUserProfile(): UserProfile?
    fun getUserById(userId: String): LiveData<User>
    fun getUserByIdDirect(userId: String): User?
    fun getUserByConversationId(conversationId:String): User?
    fun getArchivedConversation(conversationStatus: ConversationStatus = ConversationStatus.ACTIVE): LiveData<List<BasicConversation>>


    fun insertMessage(message: Message)
    fun deleteMessageById(message: Message, penultimateMessage: Message?)
    fun deleteConversationById(conversationId: String)
    fun editMessage(message: Message, newText: String)
    fun setAllMessagesRead(conversationId: String)
    fun createTagsByConversationId(conversationId: String, tags: HashSet<String>)
    fun getConversationsByTag(tag: String, conversationStatus: ConversationStatus = ConversationStatus.ACTIVE): LiveData<List<BasicConversation>>
    /**
     * This is the LiveData form of the lookup; the Direct variant below takes the same arguments
     * but returns the list immediately.
     */
    fun getConversationsByTags(tag: HashSet<String>, conversationStatus: ConversationStatus = ConversationStatus.ACTIVE): LiveData<List<BasicConversation>>
    fun getConversationsByTagsDirect(tag: HashSet<String>, conversationStatus: ConversationStatus = ConversationStatus.ACTIVE): List<BasicConversation>
    fun updateConversationStatus(conversationId: String, conversationStatus: ConversationStatus)
    fun deleteConversationsById(conversationList: Collection<BasicConversation>)
    fun updateArchiveStatusByConversationId(conversationList: Collection<BasicConversation>, isArchived: Boolean)
    fun updateDataByConversationId(conversationId: String, data: String)
    fun updateDataByBasicConversation(conversation: BasicConversation, data: String)
    fun getConversationsByConversationId(conversationId: String, conversationStatus: ConversationStatus = ConversationStatus.ACTIVE): LiveData<List<BasicConversation>>
    fun getConversationsByConversationIdDirect(conversationId: String, conversationStatus: ConversationStatus = ConversationStatus.ACTIVE): List<BasicConversation>
    fun getConversationsByType(type: String, conversationStatus: ConversationStatus = ConversationStatus.ACTIVE): LiveData<List<BasicConversation>>
    fun getConversationsByTypes(type: Set<String>, conversationStatus: ConversationStatus = ConversationStatus.ACTIVE): LiveData<List<BasicConversation>>
    fun renameConversation(conversationId: String, title: String)
    fun updateImageByConversationId(conversationId: String, image: AdamImage?)
    fun updatePinnedStatusByConversationId(conversationList: Collection<BasicConversation>, isPinned: Boolean)
    fun sendMessageByConversationId(conversationId: String, messageIdList: ArrayList<String>?)
    /**
     * oldStatus defaults to null, so callers may change a status without stating the previous one.
     */
    fun changeMessageStatus(messageId: String, newStatus: MessageStatus, oldStatus: MessageStatus? = null)
    /**
     * Both initChat overloads share a name. Kotlin picks one at compile time from the static type
     * of the argument, BasicConversation or Conversation.
     */
    fun initChat(conversation: BasicConversation)
    fun initChat(conversation: Conversation)
}
