/*
 * Connects a phone line (msisdn) to its chat conversation and handles authorization with the login
 * service, all through one shared instance. hashMsisdn turns an msisdn into a conversation id.
 * That id is used to look up and create conversations and also as a settings key. Tokens and the
 * hashed tripletta arrive through windManager.fetchText() after startWindManager reloads it, and
 * pushcampFacade settings keep them between calls. Call initialize before anything else, because
 * it sets environment and the three facades, while windManager comes from getInstanceWith. The
 * "to-authorize" and "session_reset" settings flags coordinate the user-state subscription,
 * authorizeWithStoredHash and the idle-session welcome logic.
 */
package app.dea

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.util.Base64
import androidx.lifecycle.Observer

import app.billing.SessionManager
import app.customer.Line
import app.error2.ResponseResult

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import it.midetra.adam.module.im.ImFacade
import it.midetra.adam.module.im.domain.ACL
import it.midetra.adam.module.im.domain.Conversation
import it.midetra.adam.module.im.domain.ConversationStatus
import it.midetra.adam.module.im.domain.ConversationType
import it.midetra.adam.module.im.domain.HtmlMessagePayloadModel
import it.midetra.adam.module.im.domain.Message
import it.midetra.adam.module.im.domain.MessageStatus
import it.midetra.adam.module.im.domain.MessageType
import it.midetra.adam.module.im.domain.NoticeMessagePayloadModel
import it.midetra.adam.module.im.domain.User
import it.midetra.adam.module.login.LoginFacade
import it.midetra.adam.module.login.UserManager
import it.midetra.adam.module.login.UserState
import it.midetra.adam.very.config.AdamApp
import it.midetra.adam.very.config.Device
import it.midetra.adam.very.helper.Helper
import it.midetra.adam.very.helper.Result
import it.midetra.adam.wrapper.eimemigration.MigrationManager
import it.midetra.eime.core.security.Environment
import it.midetra.eime.core.services.logging.AdamLogger
import it.midetra.module.pushcamp.PushcampFacade
import it.very.mobile.R

import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Calendar
import java.util.Date
import java.util.UUID

class DeaAuthManager {
    /**
     * These are lateinit, so reading a facade before initialize has run, or windManager before
     * getInstanceWith, throws UninitializedPropertyAccessException.
     */
    lateinit var environment: Environment
    lateinit var imFacade: ImFacade
    lateinit var pushcampFacade: PushcampFacade
    lateinit var loginFacade: LoginFacade
    lateinit var windManager: SessionManager
    /**
     * Each field holds the latest subscription, so the next call can dispose it before subscribing
     * again and only one of each stays live.
     */
    private var loginStateDisposable: Disposable? = null
    private var userStateDisposable: Disposable? = null

    /**
     * This method reloads the session manager and stores the fetched value under keys built from
     * msisdn, together with a valid flag. result may be null when the caller only wants the stored
     * value refreshed. LiveData.observeForever must be called on the main thread.
     */
    fun requestTrippletta(msisdn: String, result: Result<Any, Any>?) {
        startWindManager()

        // The observer removes itself at the first non-empty value, so the stored tripletta is
        // written and result is called once.
        windManager.fetchText().observeForever(object : Observer<ResponseResult<String>?> {
            override fun onChanged(response: ResponseResult<String>?) {
                if (response != null && !TextUtils.isEmpty(response.data)) {
                    windManager.fetchText().removeObserver(this)
                    pushcampFacade.addSettings("hashed_tripletta_$msisdn", response.data)
                    pushcampFacade.addSettings("hashed_tripletta_valid_$msisdn", true)
                    result?.success(response)
                }
            }
        })
    }

    /**
     * A null msisdn gives null. Otherwise the lookup uses the same hashed id that
     * createMissingConversations creates conversations under.
     */
    fun findConversationByMsisdn(msisdn: String?): Conversation? {
        msisdn ?: return null
        val conversationId = this.hashMsisdn(msisdn)
        return imFacade.getConversationDirect(conversationId)
    }

    /**
     * The token is whatever fetchText emits first after the reload. The observer stays registered
     * until a non-null value arrives, so result is never called if none does.
     */
    fun requestAuthorizationToken(msisdn: String?, result: Result<String, Any?>) {
        startWindManager()

        // The observer removes itself at the first non-null value, so result is called once.
        windManager.fetchText().observeForever(object : Observer<ResponseResult<String>?> {
            override fun onChanged(response: ResponseResult<String>?) {
                response?.data?.let {
                    windManager.fetchText().removeObserver(this)
                    result.success(it)
                }
            }
        })
    }

    /**
     * When a valid stored value exists, the caller gets it at once and a refresh runs with a null
     * result, so the caller is not called a second time. Otherwise the caller waits for the fresh
     * fetch.
     */
    fun getHashedTripletta(msisdn: String, result: Result<Any, Any>) {
        val storedTripletta = pushcampFacade.getStringSettings("hashed_tripletta_$msisdn")

        val valid = pushcampFacade.getSettings("hashed_tripletta_valid_$msisdn")
        if (storedTripletta != null && valid) {
            result.success(storedTripletta)
            requestTrippletta(msisdn, null)
        } else {
            requestTrippletta(msisdn, result)
        }
    }

    /**
     * Clearing session_reset lets resetSessionIfExpired insert the welcome message again after the
     * next idle day.
     */
    fun resetSession() {
        TriplettaHelper.reset()

        pushcampFacade.addSettings("session_reset", false)
    }

    /**
     * Once MigrationManager reports done this does nothing. A null conversation list also skips
     * the migration.
     */
    fun migrateConversations(context: Context) {
        if (MigrationManager.getInstance().isMigrationDone()) {
            return
        }

        val conversations: List<Conversation>? =
            imFacade.getConversationsDirect()
        conversations?.let {
            MigrationManager.getInstance().manageMigration(context, it)
        }
    }

    /**
     * SHA-256 yields 32 bytes, so the format width is 32 shl 1 = 64, giving "%064x". Zero padding
     * keeps digests with leading zero bytes at 64 hex characters. BigInteger(1, bytes) makes the
     * value positive so no minus sign appears. The 64 hex bytes then encode to 88 Base64
     * characters on a single line.
     */
    fun hashMsisdn(msisdn: String): String {
        var str = ""
        try {
            val digest = MessageDigest.getInstance("SHA-256")
            digest.update(msisdn.toByteArray())
            val bytes = digest.digest()
            val bigInt = BigInteger(1, bytes)
            val hash = String.format("%0" + (bytes.size shl 1) + "x", bigInt)

            str = Base64.encodeToString(hash.toByteArray(), Base64.NO_WRAP)
        } catch (e: NoSuchAlgorithmException) {
            // falls back to an empty string
        }

        return str
    }

    /**
     * The message is stored as RECEIVED and sent by the virtual user attached to the conversation.
     * If no such user exists, nothing is inserted.
     */
    fun insertWelcomeMessage(context: Context, conversation: Conversation) {
        val virtualUser = imFacade.getUserByConversationId(conversation.id)

        virtualUser?.let {
            // The random UUID plus nanoTime gives each locally created message its own id.
            val localGeneratedId = "${UUID.randomUUID()}-${System.nanoTime()}"
            val welcomeMessage = Message(
                localGeneratedId, virtualUser, virtualUser.id, conversation.id,
                HtmlMessagePayloadModel(context.resources.getString(R.string.msg_welcome_dea)),
                Calendar.getInstance().timeInMillis, MessageType.HTML, MessageStatus.RECEIVED, ""
            )
            imFacade.insertMessage(welcomeMessage)
        }
    }

    /**
     * This only acts while "to-authorize" is set. It uses the stored tripletta saved for the
     * selected contact's id as the credential. Any emission from loginStateObserver clears the
     * flag, which lets initialize's NOT_AUTHORIZED handler trigger a new attempt later. If an
     * exception is thrown, it is logged and the flag stays set.
     */
    @SuppressLint("CheckResult")
    fun authorizeWithStoredHash(context: Context) {
        if (pushcampFacade.getSettings("to-authorize")) {
            try{
                val selectedContact = windManager.selectedContact.value

                selectedContact?.let {
                    val storedHashedTripletta = pushcampFacade.getStringSettings("hashed_tripletta_" + selectedContact.id)
                    storedHashedTripletta?.let {
                        loginStateDisposable?.dispose()
                        loginStateDisposable = loginFacade.loginStateObserver.subscribe {
                            pushcampFacade.addSettings("to-authorize", false)
                        }

                        val deviceId = getDeviceId(context)
                        loginFacade.authorize(deviceId,
                            storedHashedTripletta,
                            "mywind",
                            "${getServerUrl(environment)}/api/v1/dea/authorize",
                            null)
                    }
                }
            } catch (e: Exception) {
                AdamLogger.e(DeaAuthManager::class.java.simpleName, e)
            }


        }


    }

    /**
     * The cut-off is 86,400,000 ms. For example, a last message 25 hours ago with the flag false
     * sets the flag and inserts a welcome. A null timestamp counts as 0, so the elapsed time
     * always exceeds a day.
     */
    fun resetSessionIfExpired(
        context: Context,
        lastMessageDateTimestamp: Long?,
        conversation: Conversation
    ) {
        val today = Date()
        var sessionReset = pushcampFacade.getSettings("session_reset")

        // If the flag is set but the conversation has no messages, it is treated as not reset, so
        // an empty conversation still gets its welcome.
        sessionReset = if (sessionReset && countMessages(conversation.id) == 0) false else sessionReset

        if (today.time - (lastMessageDateTimestamp ?: 0L) > 24 * 60 * 60 * 1000 /* one day */ && !sessionReset) {
            pushcampFacade.addSettings("session_reset", true)
            insertWelcomeMessage(context, conversation)
        }
    }

    /**
     * The user gets the given id and fixed default fields and is stored through imFacade before it
     * is returned.
     */
    fun createVaUser(userId: String) : User {
        val virtualUser = User(
            userId, "", "", "", null, "", 0,
            false, true, true, 0, User.UserAvailability.UNAVAILABLE, User.UserChatState.STARTED
        )

        imFacade.createUser(virtualUser)
        return virtualUser
    }

    /**
     * An already registered user succeeds at once without a token. Otherwise the shared
     * authorizing flag blocks overlapping starts. It is cleared when the token request fails or at
     * the first user-state emission.
     */
    @SuppressLint("CheckResult")
    fun startAuthorization(context: Context, msisdn: String?, deviceId: String, result: Result<Any?, Any?>?) {
        if (!loginFacade.isRegistered) {
            if (authorizing)
                return

            authorizing = true

            requestAuthorizationToken(msisdn, object : Result<String, Any?>() {
                override fun onSuccess(value: String) {
                    userStateDisposable?.dispose()
                    // This subscribes before authorize is called, so states emitted because of
                    // that call are seen. Once migration is done, NOT_AUTHORIZED and NOT_LOGGED
                    // fail, LOGGED succeeds and any other state is ignored. Before migration, a
                    // profile that has a user triggers the migration and then success.
                    userStateDisposable = UserManager.getUserObservable().observeOn(AndroidSchedulers.mainThread()).subscribe {
                        authorizing = false

                        if (MigrationManager.getInstance().isMigrationDone()) {
                            when(it) {
                                UserState.NOT_AUTHORIZED, UserState.NOT_LOGGED -> {
                                    result?.failure(null)
                                }
                                UserState.LOGGED -> {
                                    result?.success(null)
                                }
                                else -> {}
                            }
                        } else {
                            val profile = imFacade.getUserProfile()
                            profile?.let {
                                it.user?.let {
                                    migrateConversations(context)
                                    result?.success(null)
                                }
                            }

                        }
                    }
                    loginFacade.authorize(
                        deviceId,
                        value,
                        "dea",
                        "${getServerUrl(environment)}/api/v1/dea/authorize",
                        "android_${Build.DEVICE}"
                    )
                }

                override fun onFail(info: Any?) {
                    authorizing = false
                }

            })
        } else {
            result?.success(null)
        }
    }

    /**
     * Each Environment entry maps to its own base host. Callers append the authorize path to it.
     */
    fun getServerUrl(environment: Environment): String {
        return when (environment) {
            Environment.PROD -> {
                "https://xmpp-prod.vendor.example"
            }
            Environment.PREPROD -> {
                "https://xmpp-demo.vendor.example"
            }
            Environment.DEV -> {
                "https://xmpp-svil.vendor.example"
            }
        }
    }

    /**
     * The first call generates an identifier and saves it under DEVICE_ID. Later calls, including
     * after restarts, return the saved value.
     */
    fun getDeviceId(context: Context): String {
        var deviceId = pushcampFacade.getStringSettings("DEVICE_ID")

        if (deviceId == null) {
            deviceId = Device.getUniqueIdentifier(context)
            pushcampFacade.addSettings("DEVICE_ID", deviceId)
        }
        return deviceId
    }

    /**
     * A null contact list does nothing. For each line, the hashed id is mapped back to the msisdn
     * in settings the first time it is seen.
     */
    fun createMissingConversations() {
        val contacts: List<Line>? = windManager.contacts.value

        contacts?.let {
            it.forEach {
                val conversationId = hashMsisdn(it.id)

                if (pushcampFacade.getStringSettings(conversationId) == null) {
                    pushcampFacade.addSettings(conversationId, it.id)
                }


                // When a line has no conversation, a user with id "va" is created and the
                // conversation is created for that user. The conversation is ACTIVE, stores the
                // line id and has its creation time set to now.
                if (!imFacade.conversationExists(conversationId)) {
                    var user = createVaUser("va")
                    val acl = ACL(0, true, false, true, true)

                    val conversation = Conversation(
                        conversationId,
                        "",
                        null,
                        null,
                        acl,
                        Calendar.getInstance().time.time,
                        it.id,
                        "",
                        null,
                        false,
                        false,
                        null,
                        0,
                        ConversationType.CHAT,
                        null,
                        ConversationStatus.ACTIVE
                    )

                    imFacade.createConversationByUserId(user.id, conversation)
                }
            }
        }
    }

    fun countMessages(conversationId: String): Int {
        return imFacade.countMessagesByConversationId(conversationId)
    }

    fun startWindManager() {
        windManager.reload()
    }

    companion object {
        /**
         * authorizing lives in the companion, so all callers share one flag across calls.
         */
        private var instance: DeaAuthManager? = null
        private var authorizing = false

        @JvmStatic
        fun getInstance(): DeaAuthManager {
            if (instance == null) {
                instance = DeaAuthManager()
            }
            return instance!!
        }

        /**
         * windManager is replaced on every call, even when the instance already exists.
         */
        @JvmStatic
        fun getInstanceWith(windManager: SessionManager): DeaAuthManager {
            if (instance == null) {
                instance = DeaAuthManager()
            }
            instance!!.windManager = windManager

            return instance!!
        }

    }

    @SuppressLint("CheckResult")
    fun initialize(context: Context, environment: Environment) {
        this.environment = environment
        imFacade = AdamApp.getFacade(ImFacade::class)
        loginFacade = AdamApp.getFacade(LoginFacade::class)
        pushcampFacade = AdamApp.getFacade(PushcampFacade::class)

        // NOT_AUTHORIZED sets "to-authorize" and tries the stored hash. While the flag stays set,
        // later NOT_AUTHORIZED states are ignored until the login-state subscription clears it.
        UserManager.getUserObservable().subscribe {
            if (it == UserState.NOT_AUTHORIZED) {
                if (!pushcampFacade.getSettings("to-authorize")) {
                    pushcampFacade.addSettings("to-authorize", true)
                    authorizeWithStoredHash(context)
                }
            }
        }

        // Only notice payloads are handled. The four GENESYS codes mark the conversation closed.
        // The two FOREGROUND_CONVERSATION codes reopen it and set its status to ACTIVE. Any other
        // code, or an unknown conversation, is ignored.
        imFacade.getMessageObservable().subscribe { eimeMessage ->
            if (eimeMessage.payload is NoticeMessagePayloadModel) {
                val conversation = imFacade.getConversationDirect(eimeMessage.conversationId)

                conversation?.let {
                    when( (eimeMessage.payload as NoticeMessagePayloadModel).code) {
                        "GENESYS#0001","GENESYS#0002","GENESYS#0003","GENESYS#0004" -> {
                            Helper.setConversationClosed(conversation, true)
                        }
                        "FOREGROUND_CONVERSATION#0001", "FOREGROUND_CONVERSATION#0002" -> {
                            Helper.setConversationClosed(conversation, false)
                            imFacade.updateConversationStatus(conversation.id, ConversationStatus.ACTIVE)
                        }
                    }
                }
            }
        }
    }
}
