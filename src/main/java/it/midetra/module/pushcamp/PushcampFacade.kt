/*
 * Declares what the push campaign module offers callers: key-based settings, per-contract news
 * with read state and show counts, offers, feedback receipts, geofences, notifications and the
 * current contracts. Queries over news, unread counts and offers return LiveData so callers can
 * observe changes, while show counts, settings and single notifications are read synchronously.
 * Several methods take the same two identifiers in different orders, so arguments must follow each
 * signature.
 */
package it.midetra.module.pushcamp

import androidx.lifecycle.LiveData
import it.midetra.module.pushcamp.domain.ActivatedOffers
import it.midetra.module.pushcamp.domain.Contract
import it.midetra.module.pushcamp.domain.News
import it.midetra.module.pushcamp.domain.geofence.PCGeofence
import it.midetra.module.pushcamp.domain.notification.Notification
import it.midetra.module.pushcamp.domain.notification.PushCampaign
import java.util.Date

interface PushcampFacade {

    /**
     * Nullable, so callers must handle the case where no token is available.
     */
    val token: String?

    fun logout()

    fun getNotification(notificationId: String): Notification?

    fun updateCampaign(campaign: PushCampaign, notificationId: String)

    fun getStringSettings(key: String): String?

    fun addSettings(key: String, value: String)

    fun addSettings(key: String, value: Boolean)

    /**
     * Boolean values are read back here and string values through getStringSettings; the two
     * addSettings overloads write them.
     */
    fun getSettings(key: String): Boolean

    fun getAllNewsByContractId(contractId: String): List<News>

    fun getAllUnreadNewsBySectionName(contractId: String, sectionName: String): LiveData<List<News>>

    fun countAllUnreadNews(contractId: String): LiveData<Int>

    /**
     * Takes newsId before contractId, as do getShowedTimes, getMaxShowTimes and
     * getRemainingShowTimes, whereas removeNewsByContractId and setNewsAsRead take contractId
     * first.
     */
    fun increaseShowedTimes(newsId: String, contractId: String)

    fun removeNewsByContractId(contractId: String, newsId: String)

    fun setNewsAsRead(contractId: String, newsId: String)

    fun getShowedTimes(newsId: String, contractId: String): Int

    fun getMaxShowTimes(newsId: String, contractId: String): Int

    fun getRemainingShowTimes(newsId: String, contractId: String): Int

    fun getUnreadNewsIdsByContractId(contractId: String, sectionName: String): LiveData<List<String>>

    var NID: String

    fun getNewsBySection(contractId: String, sectionName: String): LiveData<List<News>>

    fun getOffers(contractId: String): LiveData<List<News>>

    fun sendOfferActivated(news: News, contractId: String)

    fun setActivatedOffers(contractId: String,
                           activatedOffers: List<ActivatedOffers>,
                           separators: List<String>)

    /**
     * The dates and linger time are nullable, and unlike the contract-scoped feedback methods this
     * takes no contractId.
     */
    fun sendReceivedFeedback(receiptData: String,
                             startDate: Date?,
                             endDate: Date?,
                             lingerTime: Int?)

    fun sendGeofenceTransitionFeedback(receiptData: String,
                                       latitude: Double?,
                                       longitude: Double?)

    fun sendImpressionFeedback(contractId : String, receiptData: String)
    fun sendClickedFeedback(contractId : String, receiptData: String)
    fun sendAcceptedFeedback(contractId : String, receiptData: String)

    /** Feedback of the given type (received, impression, clicked, accepted, ...) for a contract's news. */
    fun sendReceipt(receiptType: String, contractId: String, receiptData: String)

    /**
     * Minimum minutes between two news loads for the same contracts: setting [contracts] again
     * within it asks the server for nothing. 0 (the default) loads every time.
     */
    fun updateMinutesConfigDelay(minutes: Int)

    /**
     * Returns a mutable ArrayList rather than a read-only List.
     */
    fun getGeofenceList(campaignId: Long): ArrayList<PCGeofence>

    val notifications: List<Notification>

    var contracts: List<Contract>
}
