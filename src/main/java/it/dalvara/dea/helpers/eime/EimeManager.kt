/*
 * Links the app's phone lines, fetched through WindManager, to EIMe messaging channels and
 * authorization. Most token flows call refreshData and then wait on the hashed-triplet LiveData
 * with a one-shot observer, then cache the token in AccessPoint settings or pass it straight into
 * an authorize request. Shared state sits in settings keys such as DEVICE_ID, session_reset and
 * the per-number token keys, and in the "to-authorize" preference flag. Line ids are hashed with
 * the same transform in syncDeaChannels and findDeaChannel, so channels created by one are found
 * by the other.
 */
package it.dalvara.dea.helpers.eime

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings.Secure

import androidx.lifecycle.Observer

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import it.midetra.sample.adam.eime.domain.DeaAuthorizationRequestModel
import it.midetra.talk.eime.core.customerspecific.config.dea.children.DeaChannel
import it.midetra.talk.eime.core.customerspecific.config.dea.children.DeaChannelMessagingImpl
import it.midetra.talk.eime.core.customerspecific.config.dea.container.DeaChannels
import it.midetra.talk.eime.core.customerspecific.config.dea.filters.DeaChannelsFilter
import it.midetra.talk.eime.core.domain.AccessPoint
import it.midetra.talk.eime.core.domain.AuthorizationResult
import it.midetra.talk.eime.core.domain.ConnectionManager
import it.midetra.talk.eime.core.domain.DataPayload
import it.midetra.talk.eime.core.domain.channel.Channel
import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessage
import it.midetra.talk.eime.core.domain.channel.messaging.MessageProperties
import it.midetra.talk.eime.core.foundations.android.Android
import it.midetra.talk.eime.core.foundations.callback.Result
import it.midetra.talk.eime.core.foundations.errors.ErrorManager
import it.midetra.talk.eime.core.foundations.events.GlobalEventsDispatcher
import it.midetra.talk.eime.core.foundations.helpers.Prefs
import it.midetra.talk.eime.core.foundations.helpers.Utils
import it.midetra.talk.eime.core.modules.generic.filters.ChannelAddressFilter
import it.midetra.talk.eime.core.modules.generic.messages.ChannelTextMessage
import it.very.mobile.R
import it.dalvara.dea.DeaApplication
import it.dalvara.windmanager.WindManager
import it.dalvara.windmanager.data.WindResponse

import java.util.Date

/**
 * Each method uses the windManager passed in for line data and token refreshes.
 */
class EimeManager(private val windManager: WindManager) {

    companion object {
        private var instance: EimeManager? = null

        // Guards against concurrent EIMe authorization attempts
        private var authorizing: Boolean = false

        /**
         * Returns the stored instance when there is one, so a later windManager argument is
         * ignored once the first instance exists.
         */
        @JvmStatic
        fun getOrCreate(windManager: WindManager) = instance.let {
            if (it != null) {
                instance = it
                it
            } else {
                val eimeManager = EimeManager(windManager)
                instance = eimeManager
                eimeManager
            }
        }

        /**
         * Caches the id under DEVICE_ID on first use, so later calls return the same value even
         * when it came from a generated key rather than ANDROID_ID.
         */
        @JvmStatic
        fun getDeviceId(): String? = AccessPoint.getSettings().let {
            if (it.get("DEVICE_ID") != null)
                it.get("DEVICE_ID") as String
            else {
                val deviceId = getAndroidId(DeaApplication.instance)
                it.set("DEVICE_ID", deviceId)
                deviceId
            }
        }

        /**
         * Returns null only when the ErrorManager.check of the context fails; a failed or empty
         * ANDROID_ID lookup falls back to Utils.generatePrimaryKey.
         */
        @SuppressLint("HardwareIds")
        fun getAndroidId(context: Context?): String? {
            if (!ErrorManager.check(context != null)) return null
            var androidId: String? = null
            try {
                androidId = Secure.getString(
                    context!!.contentResolver, Secure.ANDROID_ID
                )
            } catch (ex: Exception) {
                ErrorManager.exception(ex)
            }
            return if (androidId == null || androidId.isEmpty()) Utils.generatePrimaryKey() else androidId
        }

        private val gson: Gson = createGson()

        /**
         * Uses FormattedFieldNamingStrategy for JSON keys, and serializeNulls keeps null fields in
         * the output as explicit nulls.
         */
        fun createGson(): Gson = GsonBuilder()
            .setFieldNamingStrategy(FormattedFieldNamingStrategy)
            .setPrettyPrinting()
            .serializeNulls()
            .create()
    }

    /**
     * Stores the welcome text as an already read, incoming message whose sender is the channel
     * itself, stamped with one shared date for send, receive and lastMessageDate.
     */
    fun sendWelcomeMessage(channel: Channel) {
        val date = Date()
        channel.lastMessageDate = date
        channel.channelProperties.setActive(true)

        val msg =
            Android.getContext().getString(R.string.msg_welcome_dea)

        val msgObj: ChannelMessage<*> = ChannelTextMessage<DataPayload>(msg)
        msgObj.receiveDate = date
        msgObj.sendDate = date
        msgObj.channel = channel
        msgObj.sender = channel
        msgObj.archivedId = null
        // The id joins the send time in milliseconds, the channel address and five random hex
        // characters, which makes a clash unlikely when two welcome messages share a millisecond.
        msgObj.serverId = msgObj.sendDate.time.toString() + msgObj.sender.channelInfo.address + Utils.getRandomHexString(
            5
        )
        msgObj.properties.state =
            MessageProperties.State.RECEIVED
        msgObj.properties.direction =
            MessageProperties.Direction.INCOMING
        msgObj.properties.receiptStatus =
            MessageProperties.ReceiptStatus.NO_NEEDED
        msgObj.properties.readStatus =
            MessageProperties.ReadStatus.READ
        // The channel's messaging must be a DeaChannelMessagingImpl, since the cast on the next
        // line throws otherwise.
        AccessPoint.getDomainStorage().saveMessage(msgObj)

        (channel.channelMessaging as DeaChannelMessagingImpl).resetMessagesSize()
    }

    /**
     * Acts only while the "to-authorize" flag is set, and needs both a selected line and a token
     * stored under hashed_tripletta_ plus that line's id; if either is missing, the flag stays
     * set.
     */
    fun authorizeStoredToken() {
        if (Prefs.getPrefs().getBoolean("to-authorize", false)) {
            try {
                val lineModel = windManager.selectedLine.value
                if (lineModel != null) {
                    val tripletta =
                        AccessPoint.getSettings().get("hashed_tripletta_" + lineModel.id) as String?
                    if (tripletta != null) {
                        val deaAuthorizationRequestModel = DeaAuthorizationRequestModel()
                        deaAuthorizationRequestModel.domain = "dea"
                        deaAuthorizationRequestModel.node = getDeviceId()
                        deaAuthorizationRequestModel.token = tripletta
                        AccessPoint.getUserInstance().accountManager.authorizeRefreshPassword(
                            deaAuthorizationRequestModel.node,
                            deaAuthorizationRequestModel,
                            object : Result<AuthorizationResult?, Any?>() {
                                // The flag is cleared on success and on failure alike, so a failed
                                // attempt is not retried until the listener sets the flag again.
                                override fun onSuccess(data: AuthorizationResult?) {
                                    Prefs.getPrefs().save("to-authorize", false)
                                }

                                override fun onFail(data: Any?) {
                                    Prefs.getPrefs().save("to-authorize", false)
                                }
                            })

                    }
                }
            } catch (e: Exception) {
                ErrorManager.exception(e)
            }
        }
    }

    /**
     * Despite its name, tomorrow holds the current time; a null lastMessageDate counts as 0, so it
     * always passes the age check.
     */
    fun resetSessionIfExpired(lastMessageDate: Date?, channel: Channel) {
        val tomorrow = Date()
        val resetted: Boolean =
            (AccessPoint.getSettings().get("session_reset") ?: false) as Boolean;

        val lastMessageTs = lastMessageDate?.time ?: 0

        // Sends the welcome message again once more than a day has passed since the last message
        if (tomorrow.time - lastMessageTs > 1000 * 60 * 60 * 24 && !resetted) {
            AccessPoint.getSettings().set("session_reset", true)
            sendWelcomeMessage(channel)
        }
    }

    /**
     * Registered accounts get success at once. While an attempt is running, later calls return
     * without calling their result, so only the first caller hears the outcome.
     */
    fun authorizeEime(msisdn: String?, node: String?, result: Result<Any, Any>?) {
        if (!AccessPoint.getUserInstance().accountManager.isRegistered) {
            if (authorizing) {
                return
            }
            // Each callback below clears authorizing, so the next call can start a new attempt
            // once this one ends.
            authorizing = true
            loadEncryptedString(msisdn, object : Result<String?, Any?>() {
                override fun onSuccess(data: String?) {
                    val deaAuthorizationRequestModel = DeaAuthorizationRequestModel()
                    // This request uses the "mywind" domain with the freshly loaded token, unlike
                    // the stored-token path, which uses "dea" with the device id as node.
                    deaAuthorizationRequestModel.domain = "mywind"
                    deaAuthorizationRequestModel.node = node
                    deaAuthorizationRequestModel.token = data
                    AccessPoint.getUserInstance().accountManager.authorize(
                        node, deaAuthorizationRequestModel,
                        object : Result<AuthorizationResult?, Any?>() {
                            override fun onSuccess(data: AuthorizationResult?) {
                                authorizing = false
                                AccessPoint.getUserInstance().accountManager.setProfileInitializationCompleted()
                                if (result != null) result.success(null)
                            }

                            override fun onFail(data: Any?) {
                                authorizing = false
                                ErrorManager.error("EIMe authorization error")
                                if (result != null) result.failure(null)
                            }
                        })
                }

                override fun onFail(data: Any?) {
                    authorizing = false
                }
            })
        } else {
            if (result != null) result.success(null)
        }
    }

    fun refreshData() {
        windManager.refreshHashedTriplet()
    }

    /**
     * The flag check turns repeated USER_NOT_AUTHORIZED events into a single attempt until
     * authorizeStoredToken's callback clears the flag.
     */
    fun registerUnauthorizedListener() {
        GlobalEventsDispatcher.getInstance().registerListener(
            ConnectionManager.ConnectionEvent.USER_NOT_AUTHORIZED.toString()
        ) { event: String?, info: Any? ->
            if (!Prefs.getPrefs().getBoolean("to-authorize", false)) {
                Prefs.getPrefs().save("to-authorize", true)
                authorizeStoredToken()
            }
        }
    }

    /**
     * Does nothing until both the lines LiveData and the DeaChannels container have values.
     */
    fun syncDeaChannels() {
        val response = windManager.lines.getValue()
        if (response != null) {
            val deaChannels =
                AccessPoint.getUserInstance().channelsCenter.findFirst(DeaChannelsFilter()) as DeaChannels?
            if (deaChannels != null) {
                for (lineModel in response) {
                    // The hashed id becomes the channel address; settings map the hash back to the
                    // raw id, written only the first time a line is seen.
                    val lineMd5 = Utils.transformSHA256AndBase64(lineModel.id)
                    val lineSettings =
                        AccessPoint.getSettings().get(lineMd5) as String?
                    if (lineSettings == null) {
                        AccessPoint.getSettings().set(lineMd5, lineModel.id)
                    }
                    val deaChannel = deaChannels.findFirst(
                        ChannelAddressFilter(
                            lineMd5
                        )
                    ) as DeaChannel?
                    if (deaChannel == null) {
                        // Creating a channel only when none has this address keeps repeated syncs
                        // from adding duplicates.
                        deaChannels.createDeaChannel(lineMd5, lineModel.id, "va")
                    }
                }
            }
        }
    }

    fun loadTripletta(msisdn: String, result: Result<Any, Any>?) {
        refreshData()
        // The observer removes itself at the first non-empty token, so the token is stored and
        // result is called once.
        windManager.getHashedTriplet().observeForever(object : Observer<WindResponse<String>?> {
            override fun onChanged(response: WindResponse<String>?) {
                // Null responses and empty tokens are skipped, so the observer stays registered
                // until a usable token arrives.
                if (response != null && !response.data.isNullOrEmpty()) {
                    windManager.getHashedTriplet().removeObserver(this)
                    AccessPoint.getSettings().set("hashed_tripletta_$msisdn", response.data)
                    AccessPoint.getSettings().set("hashed_tripletta_valid_$msisdn", true)
                    if (result != null) result.success(response)
                }
            }
        })
    }

    /**
     * Hashes the number with the same transform syncDeaChannels uses for addresses, so it finds
     * channels created there.
     */
    fun findDeaChannel(msisdn: String?): DeaChannel? {
        var deaChannel: DeaChannel? = null
        if (!ErrorManager.check(msisdn != null)) {
            return null
        }
        val md5 = Utils.transformSHA256AndBase64(msisdn)
        val channels =
            AccessPoint.getUserInstance().channelsCenter.findFirst(DeaChannelsFilter()) as DeaChannels?
        if (channels != null) {
            deaChannel = channels.findFirst(ChannelAddressFilter(md5)) as DeaChannel?
        }
        return deaChannel
    }

    fun loadEncryptedString(msisdn: String?, result: Result<String?, Any?>) {
        refreshData()

        // The observer removes itself at the first non-null emission, so result is called once.
        windManager.getHashedTriplet().observeForever(object : Observer<WindResponse<String>?> {
            override fun onChanged(response: WindResponse<String>?) {
                if (response != null) {
                    windManager.getHashedTriplet().removeObserver(this)
                    result.success(response.data)
                }
            }
        })
    }

    /**
     * A cached token that is still marked valid is returned at once, and a background reload with
     * no callback refreshes it. Otherwise the caller waits for the next usable token.
     */
    fun getOrLoadTripletta(msisdn: String, result: Result<Any, Any>) {
        val tripletta =
            AccessPoint.getSettings().get("hashed_tripletta_$msisdn") as String?
        val authValid =
            AccessPoint.getSettings().get("hashed_tripletta_valid_$msisdn") as Boolean?
        if (tripletta != null && (authValid != null && authValid == true)) {
            result.success(tripletta)
            loadTripletta(msisdn, null)
        } else {
            loadTripletta(msisdn, result)
        }
    }

    /**
     * Clearing session_reset lets resetSessionIfExpired send the welcome message again after the
     * next day-long gap.
     */
    fun resetSession() {
        EimeHelper.resetInitialization()
        AccessPoint.getSettings().set("session_reset", false)
    }
}
