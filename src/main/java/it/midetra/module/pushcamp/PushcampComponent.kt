/*
 * Keeps its runtime state in in-memory maps, each guarded by a lock on the collection, and its
 * settings in a SharedPreferences file named after the bundle. Server traffic reaches it through
 * two handlers installed at construction: one stores pushed notifications and their geofences, the
 * other merges LOAD_NEWS results into the news map. Every change to a contract's news is posted to
 * one LiveData per contract. The section, unread and offer views are derived from it by mapping,
 * so they recompute on each post.
 */
package it.midetra.module.pushcamp

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.google.gson.reflect.TypeToken
import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.component.EimeMessageArray
import it.midetra.eime.core.component.EimeMessageObject
import it.midetra.eime.core.component.active.EimeActiveComponent
import it.midetra.eime.core.component.active.isOK
import it.midetra.eime.core.component.active.isResult
import it.midetra.eime.core.foundations.execution.EimeFutureHandler
import it.midetra.eime.core.foundations.execution.EimeHandlerContext
import it.midetra.eime.core.runtime.EimeRuntime
import it.midetra.eime.core.security.Environment
import it.midetra.module.pushcamp.domain.ActivatedOffers
import it.midetra.module.pushcamp.domain.Contract
import it.midetra.module.pushcamp.domain.News
import it.midetra.module.pushcamp.domain.geofence.PCGeofence
import it.midetra.module.pushcamp.domain.notification.Notification
import it.midetra.module.pushcamp.domain.notification.PushCampaign
import it.midetra.module.pushcamp.foundations.GsonManager
import java.util.Date

/**
 * The push-campaign component: a settings store, the news of each contract (by section, with read
 * state and show counters), the push notifications received and their geofences, and the
 * feedback the server collects. It talks to the server through the transport connected to its
 * OUTPUT port (domain "pushcamp"):
 * - setting [contracts] asks for their news: LOAD_NEWS with arguments `contracts`
 *   (`[{contractId, isMaster}]`); the OK result carries `news`: `[{contractId, items: [News...]}]`;
 * - feedback goes out as FEEDBACK with arguments `type` (received, impression, clicked, accepted,
 *   geofence, offer_activated) and the fields of that feedback;
 * - the server pushes notifications as RECV (domain pushcamp, subject NOTIFICATION, arguments
 *   `notification`: a [Notification]; optional `geofences`: [PCGeofence...]).
 */
class PushcampComponent @JvmOverloads constructor(
    val environment: Environment,
    val appKey: String?,
    val bundle: String,
    val geofenceEnabled: Boolean = true,
    val debug: Boolean = false
) : EimeActiveComponent(), PushcampFacade {

    /**
     * A new Gson is built from the shared builder on each read.
     */
    private val gson get() = GsonManager.instance.gsonBuilder.create()

    /**
     * Read on each access from the runtime's context, so EimeRuntime.initialize must have run
     * first; for bundle app the file is pushcamp_app.
     */
    private val prefs: SharedPreferences
        get() = EimeRuntime.androidContext.getSharedPreferences(PREFS + bundle, Context.MODE_PRIVATE)

    /**
     * News per contract id, guarded by its own lock together with newsLiveData; the stored News
     * objects are mutated in place for read state and show counts.
     */
    private val news = HashMap<String, MutableList<News>>()
    /**
     * One LiveData per contract, created on first request and kept across logout.
     */
    private val newsLiveData = HashMap<String, MutableLiveData<List<News>>>()
    private val notificationList = mutableListOf<Notification>()
    /**
     * Geofences per campaign id, replaced whole when a notification brings new ones.
     */
    private val geofences = HashMap<Long, ArrayList<PCGeofence>>()
    private var contractList: List<Contract> = emptyList()
    /**
     * Time in ms of the last LOAD_NEWS request, used to throttle repeated requests for the same
     * contracts.
     */
    private var lastNewsLoad = 0L

    /**
     * Installed once here; each incoming message is offered to them through canHandle.
     */
    init {
        installHandler(NotificationHandler())
        installHandler(NewsResultHandler())
    }

    /************************************ settings ************************************/

    override val token: String?
        get() = prefs.getString(KEY_TOKEN, null)

    /**
     * Falls back to an empty string when no NID is stored; apply writes asynchronously.
     */
    override var NID: String
        get() = prefs.getString(KEY_NID, "") ?: ""
        set(value) {
            prefs.edit().putString(KEY_NID, value).apply()
        }

    /**
     * Settings carry the setting_ prefix, so they never collide with the token, NID or offer keys
     * in the same file.
     */
    override fun getStringSettings(key: String): String? = prefs.getString(SETTING + key, null)

    override fun addSettings(key: String, value: String) {
        prefs.edit().putString(SETTING + key, value).apply()
    }

    override fun addSettings(key: String, value: Boolean) {
        prefs.edit().putBoolean(SETTING + key, value).apply()
    }

    /**
     * A missing boolean reads as false.
     */
    override fun getSettings(key: String): Boolean = prefs.getBoolean(SETTING + key, false)

    /** Ends the session: the server session, the received notifications and the news go. */
    override fun logout() {
        // Observers get an empty list posted instead of losing their LiveData, so existing
        // subscriptions stay attached.
        synchronized(news) {
            news.clear()
            newsLiveData.values.forEach { it.postValue(emptyList()) }
        }
        synchronized(notificationList) { notificationList.clear() }
        synchronized(geofences) { geofences.clear() }
        // The server is told only after local state has been cleared.
        outPort("OUTPUT").sendMessage(EimeMessage("LOGOUT", domain = "pushcamp"))
    }

    /************************************ contracts and news ************************************/

    override var contracts: List<Contract>
        get() = contractList
        set(value) {
            val now = System.currentTimeMillis()
            // Skips the request when the list equals the current one and less than the configured
            // delay has passed. With a delay of 5 minutes the window is 300000 ms; with the
            // default of 0 it never skips.
            if (value == contractList && now - lastNewsLoad < prefs.getInt(KEY_CONFIG_DELAY, 0) * 60_000L) return
            // Timestamp and list are updated before sending, so a second identical set right after
            // is throttled even before any result comes back.
            lastNewsLoad = now
            contractList = value
            val request = EimeMessage("LOAD_NEWS", domain = "pushcamp")
            request.arguments.add("contracts", EimeMessageArray(value.map {
                EimeMessageObject().add("contractId", it.contractId).add("isMaster", it.isMaster)
            }))
            // The answer comes back as a LOAD_NEWS result and is taken by NewsResultHandler.
            request.resultRequested = true
            outPort("OUTPUT").sendMessage(request)
        }

    /**
     * Returns a copy of the list, so callers iterate without holding the lock, but its elements
     * are the stored News objects.
     */
    private fun newsOf(contractId: String): List<News> = synchronized(news) { news[contractId]?.toList() ?: emptyList() }

    /**
     * Starts from the stored news so a late subscriber sees current state; the nested lock taken
     * by newsOf is the same monitor and is reentrant.
     */
    private fun liveNews(contractId: String): MutableLiveData<List<News>> = synchronized(news) {
        newsLiveData.getOrPut(contractId) { MutableLiveData(newsOf(contractId)) }
    }

    /**
     * postValue may be called from any thread; several quick posts can reach observers as just the
     * last value.
     */
    private fun changed(contractId: String) {
        liveNews(contractId).postValue(newsOf(contractId))
    }

    private fun findNews(newsId: String, contractId: String): News? = newsOf(contractId).firstOrNull { it.newsId == newsId }

    /**
     * Matches either the primary section or any sectionList element whose JSON text contains the
     * name in quotes; an element serialized as {"name":"promo"} matches promo.
     */
    private fun isInSection(item: News, sectionName: String): Boolean =
        item.section == sectionName || item.sectionList.any { gson.toJsonTree(it).toString().contains("\"$sectionName\"") }

    override fun getAllNewsByContractId(contractId: String): List<News> = newsOf(contractId)

    /**
     * Unread means isRead is false; the filter runs again each time the contract's news is posted.
     */
    override fun getAllUnreadNewsBySectionName(contractId: String, sectionName: String): LiveData<List<News>> =
        liveNews(contractId).map { list -> list.filter { !it.isRead && isInSection(it, sectionName) } }

    override fun countAllUnreadNews(contractId: String): LiveData<Int> =
        liveNews(contractId).map { list -> list.count { !it.isRead } }

    override fun getUnreadNewsIdsByContractId(contractId: String, sectionName: String): LiveData<List<String>> =
        liveNews(contractId).map { list -> list.filter { !it.isRead && isInSection(it, sectionName) }.map { it.newsId } }

    override fun getNewsBySection(contractId: String, sectionName: String): LiveData<List<News>> =
        liveNews(contractId).map { list -> list.filter { isInSection(it, sectionName) } }

    /** The news of the contract that offer a product. */
    override fun getOffers(contractId: String): LiveData<List<News>> =
        liveNews(contractId).map { list -> list.filter { it.productCode != null } }

    /**
     * An unknown news id is ignored; otherwise the counter rises on the stored object and the
     * change is posted.
     */
    override fun increaseShowedTimes(newsId: String, contractId: String) {
        findNews(newsId, contractId)?.let {
            it.showedTimes++
            changed(contractId)
        }
    }

    /**
     * Posts even when no item matched, and leaves an unknown contract without a list.
     */
    override fun removeNewsByContractId(contractId: String, newsId: String) {
        synchronized(news) { news[contractId]?.removeAll { it.newsId == newsId } }
        changed(contractId)
    }

    override fun getShowedTimes(newsId: String, contractId: String): Int = findNews(newsId, contractId)?.showedTimes ?: 0

    override fun getMaxShowTimes(newsId: String, contractId: String): Int = findNews(newsId, contractId)?.maxShowTimes ?: 0

    /**
     * Never negative: with maxShowTimes 3 and showedTimes 5 the result is 0, and unknown news also
     * gives 0.
     */
    override fun getRemainingShowTimes(newsId: String, contractId: String): Int =
        findNews(newsId, contractId)?.let { (it.maxShowTimes - it.showedTimes).coerceAtLeast(0) } ?: 0

    /**
     * Read state set here survives reloads, because NewsResultHandler copies it onto the new
     * items.
     */
    override fun setNewsAsRead(contractId: String, newsId: String) {
        findNews(newsId, contractId)?.let {
            it.isRead = true
            changed(contractId)
        }
    }

    override fun sendOfferActivated(news: News, contractId: String) {
        // Adds the contract and the offer's productCode to the offer_activated feedback.
        feedback("offer_activated", news.receiptData, EimeMessageObject().add("contractId", contractId).add("productCode", news.productCode))
    }

    /**
     * Stored locally as JSON under per-contract keys; nothing is sent to the server.
     */
    override fun setActivatedOffers(contractId: String, activatedOffers: List<ActivatedOffers>, separators: List<String>) {
        prefs.edit().putString(KEY_OFFERS + contractId, gson.toJson(activatedOffers))
            .putString(KEY_SEPARATORS + contractId, gson.toJson(separators)).apply()
    }

    /************************************ feedback ************************************/

    private fun feedback(type: String, receiptData: String?, fields: EimeMessageObject = EimeMessageObject()) {
        // Caller fields are added first, then type and receiptData, and the message goes out on
        // OUTPUT.
        val message = EimeMessage("FEEDBACK", domain = "pushcamp")
        message.arguments.addAll(fields)
        message.arguments.add("type", type)
        message.arguments.add("receiptData", receiptData)
        outPort("OUTPUT").sendMessage(message)
    }

    override fun sendReceivedFeedback(receiptData: String, startDate: Date?, endDate: Date?, lingerTime: Int?) {
        feedback("received", receiptData, EimeMessageObject().add("startDate", startDate).add("endDate", endDate).add("lingerTime", lingerTime))
    }

    override fun sendGeofenceTransitionFeedback(receiptData: String, latitude: Double?, longitude: Double?) {
        feedback("geofence", receiptData, EimeMessageObject().add("latitude", latitude).add("longitude", longitude))
    }

    override fun sendImpressionFeedback(contractId: String, receiptData: String) {
        feedback("impression", receiptData, EimeMessageObject().add("contractId", contractId))
    }

    override fun sendClickedFeedback(contractId: String, receiptData: String) {
        feedback("clicked", receiptData, EimeMessageObject().add("contractId", contractId))
    }

    override fun sendAcceptedFeedback(contractId: String, receiptData: String) {
        feedback("accepted", receiptData, EimeMessageObject().add("contractId", contractId))
    }

    /**
     * receiptType becomes the feedback type as given, so it need not be one of the listed types.
     */
    override fun sendReceipt(receiptType: String, contractId: String, receiptData: String) {
        feedback(receiptType, receiptData, EimeMessageObject().add("contractId", contractId))
    }

    /**
     * Sets, in minutes, the throttle window that the contracts setter reads.
     */
    override fun updateMinutesConfigDelay(minutes: Int) {
        prefs.edit().putInt(KEY_CONFIG_DELAY, minutes).apply()
    }

    /************************************ notifications ************************************/

    override val notifications: List<Notification>
        get() = synchronized(notificationList) { notificationList.toList() }

    override fun getNotification(notificationId: String): Notification? =
        synchronized(notificationList) { notificationList.firstOrNull { it.notificationId == notificationId } }

    /**
     * Replaces the entry with a copy carrying the new campaign, so objects handed out earlier keep
     * the old one; an unknown id changes nothing.
     */
    override fun updateCampaign(campaign: PushCampaign, notificationId: String) {
        synchronized(notificationList) {
            val index = notificationList.indexOfFirst { it.notificationId == notificationId }
            if (index >= 0) notificationList[index] = notificationList[index].copy(campaignData = campaign)
        }
    }

    /**
     * Returns a copy; an unknown campaign gives an empty list.
     */
    override fun getGeofenceList(campaignId: Long): ArrayList<PCGeofence> =
        synchronized(geofences) { ArrayList(geofences[campaignId] ?: emptyList()) }

    /** All geofences of the running campaigns. */
    internal fun allGeofences(): List<PCGeofence> = synchronized(geofences) { geofences.values.flatten() }

    /** Stores the notifications the server pushes, with their geofences. */
    private inner class NotificationHandler : EimeFutureHandler() {
        /**
         * Takes only pushed messages, not results, with verb RECV, domain pushcamp and subject
         * NOTIFICATION.
         */
        override fun canHandle(element: EimeMessage): Boolean =
            !isResult(element) && element.verb == "RECV" && element.domain == "pushcamp" && element.subject == "NOTIFICATION"

        override fun onHandle(element: EimeHandlerContext) {
            val arguments = element.message.arguments
            val notification = gson.fromJson(arguments.getObject("notification").toString(), Notification::class.java)
            synchronized(notificationList) {
                // Removing any entry with the same id first keeps at most one notification per id,
                // the newest last.
                notificationList.removeAll { it.notificationId == notification.notificationId }
                notificationList.add(notification)
            }
            // Without a geofences array, the campaign's earlier geofences stay as they were.
            arguments.getArray("geofences")?.let { array ->
                val list: ArrayList<PCGeofence> = gson.fromJson(array.toString(), object : TypeToken<ArrayList<PCGeofence>>() {}.type)
                synchronized(geofences) { geofences[notification.campaignData.campaignId] = list }
            }
            // Replies success when the push asked for a result; an exception while parsing becomes
            // a failure reply through EimeFutureHandler.handle.
            success()
        }
    }

    /** Stores the news the server sends for the contracts. */
    private inner class NewsResultHandler : EimeFutureHandler() {
        /**
         * Takes only LOAD_NEWS results in domain pushcamp; whether they succeeded is checked in
         * onHandle.
         */
        override fun canHandle(element: EimeMessage): Boolean =
            isResult(element) && element.domain == "pushcamp" && element.verb == "LOAD_NEWS"

        override fun onHandle(element: EimeHandlerContext) {
            // A failed result leaves all news unchanged but is still acknowledged.
            if (isOK(element.message)) {
                val groups = element.message.arguments.getArray("news")
                // A missing news array gives zero iterations, so groups!! is reached only when the
                // array exists.
                for (i in 0 until (groups?.length ?: 0)) {
                    val group = groups!!.getObject(i)
                    // Groups without a contractId are skipped.
                    val contractId = group.getString("contractId") ?: continue
                    // A missing items array parses as an empty list, which clears that contract's
                    // news.
                    val items: List<News> = gson.fromJson(group.getArray("items")?.toString() ?: "[]",
                        object : TypeToken<List<News>>() {}.type)
                    synchronized(news) {
                        // Example: if n1 was read with showedTimes 2 and the reload holds n1 and
                        // n2, the new n1 gets isRead true and showedTimes 2. n2 starts fresh, and
                        // news absent from the reload are dropped.
                        val previous = news[contractId].orEmpty().associateBy { it.newsId }
                        // read state and show counters survive a reload
                        news[contractId] = items.map { item ->
                            previous[item.newsId]?.let { old -> item.isRead = old.isRead; item.showedTimes = old.showedTimes }
                            item
                        }.toMutableList()
                    }
                    // Posted per contract; contracts absent from the response keep their news.
                    changed(contractId)
                }
            }
            success()
        }
    }

    companion object {
        /**
         * Preference key parts: the file prefix, the settings prefix, fixed keys, and prefixes
         * that are completed with a contract id.
         */
        private const val PREFS = "pushcamp_"
        private const val SETTING = "setting_"
        private const val KEY_TOKEN = "token"
        private const val KEY_NID = "nid"
        private const val KEY_CONFIG_DELAY = "config_delay_minutes"
        private const val KEY_OFFERS = "activated_offers_"
        private const val KEY_SEPARATORS = "offer_separators_"
    }
}
