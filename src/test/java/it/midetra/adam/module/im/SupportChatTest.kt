/*
 * Runs the IM module end to end under Robolectric against a StubServer. setUp wires the transport,
 * IM and login components to each other through named ports, registers them in EimeRuntime and
 * starts them, while a subscription queues every UserState the UserManager emits. Most tests log
 * in over HTTP to obtain a line token, authorize with it and wait for AUTHORIZED and then LOGGED.
 * They then create the agent user and a conversation, send text or files, and poll the message
 * store until statuses change. Other tests push conversation-management notices straight into the
 * IM input port or check the message mapper alone, and tearDown disposes everything in the reverse
 * order of setUp.
 */
package it.midetra.adam.module.im

import android.content.Context
import android.os.Looper
import android.view.ContextThemeWrapper
import android.widget.EditText
import android.widget.TextView
import io.reactivex.disposables.Disposable
import it.dalvara.dea.AppDriver
import it.midetra.adam.module.im.ui.components.messages.MessageInput
import it.midetra.adam.very.R
import androidx.test.core.app.ApplicationProvider
import it.midetra.adam.module.im.data.mapper.EimeMessageDataMapper
import it.midetra.adam.module.im.domain.ACL
import it.midetra.adam.module.im.domain.Conversation
import it.midetra.adam.module.im.domain.ConversationStatus
import it.midetra.adam.module.im.domain.ConversationType
import it.midetra.adam.module.im.domain.MessageStatus
import it.midetra.adam.module.im.domain.MessageType
import it.midetra.adam.module.im.domain.User
import it.midetra.adam.module.im.ui.components.utils.FileCallbackEvents
import it.midetra.adam.module.login.LoginComponent
import it.midetra.adam.module.login.UserManager
import it.midetra.adam.module.login.UserState
import it.midetra.adam.tl.TransportComponent
import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.component.EimeMessageArray
import it.midetra.eime.core.component.EimeMessageObject
import it.midetra.eime.core.runtime.EimeRuntime
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StubServer
import java.io.File
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * The support chat's IM module against the chat stand-in: the components wired as the app's start
 * wires them (transport on the base URL, IM and login on its ports, registered in EimeRuntime),
 * authorized with a line token from the gateway.
 */
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class SupportChatTest {

    /**
     * Started again for each test and stopped in tearDown. Its baseUrl feeds both the transport
     * and the HTTP calls in lineToken, and messageFailsWhenTheServerIsGone stops it early on
     * purpose.
     */
    private lateinit var server: StubServer
    private lateinit var transport: TransportComponent
    private lateinit var im: ImComponent
    private lateinit var login: LoginComponent
    /**
     * Unbounded queue fed by the UserManager subscription. Tests take states in emission order
     * with a 10-second poll, so a state that never comes shows up as null in assertEquals instead
     * of hanging the test.
     */
    private val states = LinkedBlockingQueue<UserState>()
    private lateinit var watching: Disposable
    /**
     * JUnit builds a new instance for each test, so each test gets its own id. The id ties
     * together the created conversation, the sent and mapped messages, and every notice's thread.
     */
    private val conversationId = java.util.UUID.randomUUID().toString()

    @Before
    fun setUp() {
        // Called here and again in tearDown, before the runtime is initialized, so a chat module
        // left from an earlier test is ended first.
        AppDriver.endChatModule()
        server = StubServer.start(0)
        EimeRuntime.initialize(ApplicationProvider.getApplicationContext<Context>())
        transport = TransportComponent(server.baseUrl())
        im = ImComponent()
        login = LoginComponent()
        // IM and login both send into the transport's INPUT. The transport's OUTPUT is connected
        // back to both their INPUTs, so each thing the transport emits reaches both components.
        im.connect("TL_OUTPUT", transport, "INPUT")
        login.connect("OUTPUT", transport, "INPUT")
        transport.connect("OUTPUT", im, "INPUT")
        transport.connect("OUTPUT", login, "INPUT")
        // Registering each instance under its class lets lookups through EimeRuntime.appComponents
        // return these wired instances.
        EimeRuntime.appComponents.put(TransportComponent::class, transport)
        EimeRuntime.appComponents.put(ImComponent::class, im)
        EimeRuntime.appComponents.put(LoginComponent::class, login)
        listOf(transport, im, login).forEach { it.start() }
        watching = UserManager.getUserObservable().subscribe { states.add(it) }
    }

    @After
    fun tearDown() {
        // Teardown reverses setUp: subscription, then components, then the registry, then the chat
        // module and finally the server.
        watching.dispose()
        listOf(transport, im, login).forEach { it.dispose() }
        EimeRuntime.appComponents.clear()
        AppDriver.endChatModule()
        server.stop()
    }

    /** The hashed line token the app gets from ob/v1/app/line-token/encode after logging in. */
    private fun lineToken(): String {
        val client = OkHttpClient()
        val json = "application/json".toMediaType()
        // The session token comes back in the X-W3-Token response header, not the body. The !!
        // turns a missing header into a NullPointerException that fails the test.
        val session = client.newCall(Request.Builder().url(server.baseUrl() + "api/v4/login/credentials")
            .post("""{"username":"mario.rossi@example.com","password":"Password1"}""".toRequestBody(json)).build())
            .execute().use { it.header("X-W3-Token")!! }
        // The session token is sent as a Bearer header. The line id matches the one the
        // conversation in openChat carries, and data.token from the JSON answer is what authorize
        // receives.
        return client.newCall(Request.Builder().url(server.baseUrl() + "api/ob/v1/app/line-token/encode")
            .header("Authorization", "Bearer $session")
            .post("""{"lineId":"3401234567"}""".toRequestBody(json)).build())
            .execute().use { JSONObject(it.body!!.string()).getJSONObject("data").getString("token") }
    }

    private fun authorize(token: String) {
        // The result is not returned. It arrives only as UserState emissions in states, which
        // callers poll. The device id matches the sender used in the mapper test.
        login.authorize("device-1", token, "dea", "https://xmpp-prod.vendor.example/api/v1/dea/authorize", "android_robolectric")
    }

    /** Authorized and logged in, with the support conversation as DeaAuthManager creates it. */
    private fun openChat() {
        authorize(lineToken())
        // Order matters: AUTHORIZED must be the first state and LOGGED the next, each within 10
        // seconds.
        assertEquals(UserState.AUTHORIZED, states.poll(10, TimeUnit.SECONDS))
        // the chat session's log-in, which stores the user's profile
        assertEquals(UserState.LOGGED, states.poll(10, TimeUnit.SECONDS))
        // Waits for the profile the log-in stores before creating the agent user and the
        // conversation that depend on a logged-in session.
        await { im.getUserProfile() != null }
        // "va" is the agent id that the conversation is created for, and that the mapper test and
        // notice helper also use as a sender.
        im.createUser(User("va", "", "", "", null, "", 0, false, true, true, 0,
            User.UserAvailability.UNAVAILABLE, User.UserChatState.STARTED))
        im.createConversationByUserId("va", Conversation(conversationId, "", null, null, ACL(0, true, false, true, true),
            System.currentTimeMillis(), "3401234567", "", null, false, false, null, 0, ConversationType.CHAT, null,
            ConversationStatus.ACTIVE))
    }

    /**
     * Re-checks the condition every 50 ms for up to 10 seconds. Each round idles the Robolectric
     * main looper so main-thread work posted by the components runs. Past the deadline, assertTrue
     * fails with "timed out"; for example, a condition that turns true on the fourth check costs
     * about three sleeps, roughly 150 ms.
     */
    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    /**
     * Reads the store directly for this conversation. Tests treat index 0 as the sent message and
     * index 1 as the reply, so they rely on the order this returns.
     */
    private fun messages() = im.getMessagesDirect(conversationId, null, -1, 0, true)

    /**
     * Status is compared as a string, so tests match against MessageStatus.X.toString(). The
     * result is null while the message is not stored.
     */
    private fun statusOf(id: String) = im.messageRepository.getMessageById(id)?.status

    @Test
    fun sentTextIsAcknowledgedAndAnswered() {
        openChat()
        // The chat's input bar hands the text to the facade as ChatFragment.onSubmit does.
        val bar = MessageInput(ContextThemeWrapper(ApplicationProvider.getApplicationContext(),
            androidx.appcompat.R.style.Theme_AppCompat_Light))
        bar.setInputListener(object : MessageInput.InputListener {
            override fun onSubmit(input: CharSequence?): Boolean =
                im.onSendMessageText(input.toString(), conversationId, null, "{}")
        })
        val field = bar.findViewById<EditText>(R.id.edit_text_input)
        field.setText("Buongiorno")
        // The click on the right option is what triggers onSubmit. The next line then checks that
        // the field was emptied after submitting.
        bar.findViewById<TextView>(R.id.text_view_input_right_option).performClick()
        assertEquals("", field.text.toString())
        await { messages().isNotEmpty() }
        val sent = messages().first()
        // The sent message must reach DELIVERED before the reply is awaited as the second stored
        // message.
        await { statusOf(sent.identifier) == MessageStatus.DELIVERED.toString() }
        await { messages().size == 2 }
        val reply = im.getMessageById(messages()[1].identifier)!!
        assertEquals(MessageStatus.RECEIVED, reply.status)
        // The reply quotes the sent text and a count of one message, which shows the server saw
        // exactly this message in the conversation.
        assertEquals("Ricevuto \"Buongiorno\" (1 messaggio)", (reply.payload as it.midetra.adam.module.im.domain.TextMessagePayloadModel).text)
    }

    @Test
    fun fileIsUploadedThenSent() {
        openChat()
        val file = File(ApplicationProvider.getApplicationContext<Context>().cacheDir, "bolletta.pdf")
        // A few bytes is far under the 1024-byte limit passed below, and the pdf extension is in
        // the allowed list, so neither check refuses it.
        file.writeText("%PDF-1.4 stand-in")
        im.onSendMessageFile(ApplicationProvider.getApplicationContext(), file.path, conversationId, "{}", null,
            arrayOf("pdf"), 1024L, "https://backend.chatservice.example/api/", null, null)
        await { messages().isNotEmpty() }
        val id = messages().first().identifier
        await { statusOf(id) == MessageStatus.DELIVERED.toString() }
        assertEquals(MessageType.FILE, im.getMessageById(id)!!.type)
        // the contact centre names the file's url that the message carried, under the uploaded files
        await { messages().size == 2 }
        val reply = (im.getMessageById(messages()[1].identifier)!!.payload as it.midetra.adam.module.im.domain.TextMessagePayloadModel).text!!
        // Whatever fails, the reply text is the assertion message. The reply must name a URL under
        // the server's files/ path that ends in the original file name, so the message carried the
        // uploaded location rather than the local path.
        assertTrue(reply, reply.startsWith("Ricevuto file " + server.baseUrl() + "files/") && reply.endsWith("/bolletta.pdf (1 messaggio)"))
    }

    @Test
    fun fileOverTheLimitIsRefusedBeforeUpload() {
        openChat()
        val file = File(ApplicationProvider.getApplicationContext<Context>().cacheDir, "grande.pdf")
        // 2048 bytes exceeds the 1024-byte limit while the extension is allowed. Only the size
        // callback should fire; the "type" entry would mean the extension was refused.
        file.writeBytes(ByteArray(2048))
        val refused = LinkedBlockingQueue<String>()
        im.onSendMessageFile(ApplicationProvider.getApplicationContext(), file.path, conversationId, "{}",
            object : FileCallbackEvents {
                override fun errorSelectFile() { refused.add("type") }
                override fun errorSelectFileMaxSize(fileMaxSize: String) { refused.add("size $fileMaxSize") }
            }, arrayOf("pdf"), 1024L, null, null, null)
        // The expected text is formatShortFileSize of the limit, not of the file, so the callback
        // reports the maximum allowed size.
        assertEquals("size " + android.text.format.Formatter.formatShortFileSize(ApplicationProvider.getApplicationContext(), 1024L),
            refused.poll(5, TimeUnit.SECONDS))
        // Nothing is stored for a refused file: it is rejected before any message exists.
        assertTrue(messages().isEmpty())
    }

    @Test
    fun receivedMessagesMapByVerbAndSubject() {
        val agent = User("va", "", "", "", null, "", 0, false, true, true, 0,
            User.UserAvailability.UNAVAILABLE, User.UserChatState.STARTED)
        // Builds a message with a text argument and this test's thread, from the device id to the
        // agent, and maps it for the agent with the given isMine flag.
        fun map(verb: String, subject: String, isMine: Boolean) =
            EimeMessageDataMapper.transform(EimeMessage(verb, "device-1", "va", "chat", subject).apply {
                arguments.add("text", "Salve")
                add("thread", conversationId)
            }, agent, isMine)
        val text = map("RECV", "text", false)
        assertEquals(MessageStatus.RECEIVED, text.status)
        assertEquals(MessageType.TEXT, text.type)
        assertEquals(conversationId, text.conversationId)
        // Same verb and subject but isMine true maps to SEND: the direction alone changes the
        // status.
        assertEquals(MessageStatus.SEND, map("RECV", "text", true).status)
        // A MESSAGE_RECEIPT subject on an own message maps to DELIVERED.
        assertEquals(MessageStatus.DELIVERED, map("RECV", "MESSAGE_RECEIPT", true).status)
        assertEquals(MessageStatus.ERROR, map("RECV_ERROR", "text", true).status)
        // A subject the mapper does not know maps to type UNKNOWN rather than failing.
        assertEquals(MessageType.UNKNOWN, map("RECV", "sticker", false).type)
    }

    /** The contact centre's conversation-management notice, as the transport hands it to the IM component. */
    private fun notice(action: String, body: EimeMessageObject) =
        EimeMessage("RECV", "va", "contact-centre", "chat", "notice").apply {
            add("section", "CONVERSATION-MANAGEMENT")
            add("head", EimeMessageObject().add("action", action))
            // add is chained here, so it returns the object. The passed body gains this test's
            // thread, which makes every notice target conversationId.
            add("body", body.add("thread", conversationId))
        }

    @Test
    fun contactCentreNoticesCreateAndDeleteTheConversation() {
        // The notice goes straight into the IM input port, bypassing transport and server, so no
        // openChat is needed.
        im.inPort("INPUT").receiveMessage(notice("CREATE_CONVERSATION", EimeMessageObject().add("contact", "Assistenza")
            .add("conversationType", "CHAT").add("welcomeMessage", "Benvenuto").add("tags", EimeMessageArray(listOf("dea")))))
        // the conversation is stored before its members and tags
        await { im.getConversationsByTagsDirect(hashSetOf("dea")).isNotEmpty() && messages().isNotEmpty() }
        assertEquals(conversationId, im.getConversationsByTagsDirect(hashSetOf("dea")).single().conversationId)
        val welcome = im.getMessageById(messages().single().identifier)!!
        // Comparing the pairs checks type and sender in one assertion: the welcome message is
        // DYNAMIC and sent by the agent.
        assertEquals(MessageType.DYNAMIC to "va", welcome.type to welcome.senderUser.id)
        im.inPort("INPUT").receiveMessage(notice("DELETE_CONVERSATION", EimeMessageObject()))
        await { !im.conversationExists(conversationId) }
    }

    @Test
    fun taggedConversationIsListedWithItsLastMessage() {
        im.inPort("INPUT").receiveMessage(notice("CREATE_CONVERSATION", EimeMessageObject().add("contact", "Assistenza")
            .add("conversationType", "CHAT").add("welcomeMessage", "Benvenuto").add("tags", EimeMessageArray(listOf("dea")))))
        // the welcome message is the conversation's last message, not read yet
        await { im.getConversationsByTagsDirect(hashSetOf("dea")).singleOrNull()?.notRead == 1 }
    }

    @Test
    fun tagLookupLeavesOutArchivedAndDeletedConversations() {
        im.inPort("INPUT").receiveMessage(notice("CREATE_CONVERSATION", EimeMessageObject().add("contact", "Assistenza")
            .add("conversationType", "CHAT").add("welcomeMessage", "Benvenuto").add("tags", EimeMessageArray(listOf("dea")))))
        await { im.getConversationsByTagsDirect(hashSetOf("dea")).isNotEmpty() }
        val listed = im.getConversationsByTagsDirect(hashSetOf("dea"))
        // Archiving hides the conversation from the tag lookup.
        im.updateArchiveStatusByConversationId(listed, true)
        assertTrue(im.getConversationsByTagsDirect(hashSetOf("dea")).isEmpty())
        // Unarchived first, so the following empty result is due to the DELETED status alone.
        im.updateArchiveStatusByConversationId(listed, false)
        im.updateConversationStatus(conversationId, ConversationStatus.DELETED)
        assertTrue(im.getConversationsByTagsDirect(hashSetOf("dea")).isEmpty())
    }

    @Test
    fun unknownLineTokenIsNotAuthorized() {
        // A token the server never issued must make the first state NOT_AUTHORIZED.
        authorize("not-a-line-token")
        assertEquals(UserState.NOT_AUTHORIZED, states.poll(10, TimeUnit.SECONDS))
    }

    @Test
    fun messageFailsWhenTheServerIsGone() {
        openChat()
        // Stopped after log-in, so only the send itself meets the missing server.
        server.stop()
        im.onSendMessageText("Ci siete?", conversationId, null, "{}")
        await { messages().isNotEmpty() }
        val id = messages().single().identifier
        await { statusOf(id) == MessageStatus.ERROR.toString() }
        // The failed message stays in the store with status ERROR; it is not removed.
        assertNotNull(im.getMessageById(id))
    }

    @Test
    fun messageFailsWhenTheStoredLoginIsRefused() {
        openChat()
        // The transport keeps its login as JSON under "login" in the adam_tl preferences. Only
        // PASSWORD is replaced, so the stored login stays well formed but is refused.
        val prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("adam_tl", Context.MODE_PRIVATE)
        val stale = JSONObject(prefs.getString("login", null)!!).put("PASSWORD", "stale").toString()
        // A LOGOUT sent to the transport's input drops its connection. The stale login is written
        // only once it is disconnected.
        transport.inPort("INPUT").receiveMessage(EimeMessage("LOGOUT", domain = "chat"))
        await { !transport.isConnected }
        // commit writes synchronously, so the stale login is in place before the send makes the
        // transport log in again.
        prefs.edit().putString("login", stale).commit()
        // the transport logs in again with the stored login, which the server refuses
        im.onSendMessageText("Ci siete?", conversationId, null, "{}")
        await { messages().isNotEmpty() }
        val id = messages().single().identifier
        await { statusOf(id) == MessageStatus.ERROR.toString() }
    }
}
