/*
 * Ties the news dialog to the Pushcamp facade for the whole process. It keeps an enabled flag in
 * the activity's private preferences and forwards impression, click, accept and read events to the
 * facade. It also runs a deferred logout through a facade setting. observeNews subscribes to a
 * contract's unread "splash" news, and showNewsDialog opens the carousel once, until
 * resetNewsDialog clears the flag.
 */
package news

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData

import app.customer.Line
import app.helpers.UiEventState

import it.midetra.adam.very.config.AdamApp
import it.midetra.module.pushcamp.PushcampFacade
import it.midetra.module.pushcamp.domain.Contract
import it.midetra.module.pushcamp.domain.News
import it.very.mobile.R
import app.inject.BaseFragment

import java.io.Serializable

object NewsDialogManager {

    /**
     * Set once the carousel is opened. It blocks both new observers and further navigation until
     * resetNewsDialog.
     */
    private var newsDialogShown = false
    private val facade = AdamApp.getFacade(PushcampFacade::class)
    /**
     * Ids are added when observing starts and removed by markLoggedOut. Nothing else in this
     * object reads the set.
     */
    private var shownContractIds: MutableSet<String> = LinkedHashSet()

    fun setDialogEnabled(activity: Activity, enabled: Boolean) {
        with(activity.getPreferences(Context.MODE_PRIVATE).edit()) {
            putBoolean(DIALOG_NEWS_ENABLED_FLAG, enabled)
            apply()
        }
    }

    /**
     * Returns true when the flag was never written, and also when reading the preferences throws.
     */
    fun isDialogEnabled(activity: Activity): Boolean {
        return try {
            activity.getPreferences(Context.MODE_PRIVATE)
                ?.getBoolean(DIALOG_NEWS_ENABLED_FLAG, true) != false
        } catch (t: Throwable) {
            true
        }
    }

    /**
     * Same check as isDialogEnabled but without the catch. requireActivity throws if the fragment
     * is not attached.
     */
    fun isDialogEnabledForFragment(fragment:Fragment): Boolean {
        return fragment.requireActivity()
            .getPreferences(Context.MODE_PRIVATE)
            ?.getBoolean(DIALOG_NEWS_ENABLED_FLAG, true) != false
    }

    fun reportImpression(contractId: String, news: News) {
        facade.sendImpressionFeedback(contractId, news.receiptData)
    }

    fun reportClicked(contractId: String, news: News) {
        facade.sendClickedFeedback(contractId, news.receiptData)
    }

    fun reportAccepted(contractId: String, news: News) {
        facade.sendAcceptedFeedback(contractId, news.receiptData)
    }

    fun markNewsAsRead(contractId: String, newsId: String) {
        facade.setNewsAsRead(contractId, newsId)
    }

    fun logoutIfNeeded() {
        // A missing setting counts as false, so logout only runs after markLoggedOut has stored
        // true.
        val pendingLogout = facade.getSettings(LOGOUT) ?: false

        if (pendingLogout) {
            // The flag is cleared before logging out, so a second call does nothing.
            facade.addSettings(LOGOUT, false)
            facade.logout()
        }
    }

    fun markLoggedOut(contractId: String?) {
        contractId?.let { shownContractIds.remove(contractId) }
        facade.addSettings(LOGOUT, true)
    }

    fun syncContracts(pushcampContractList: List<Line>) {
        val contractList = mutableListOf<Contract>()

        // Each line becomes a Contract with false and an empty list. The result replaces the
        // facade's whole contract list.
        pushcampContractList.forEach { pushcampContract ->
            contractList.add(Contract(pushcampContract.id, false, ArrayList()))
        }

        facade.contracts = contractList
    }

    fun resetNewsDialog() {
        newsDialogShown = false
    }


    fun observeNews(contractId: String, fragment: BaseFragment) {

        if (isDialogEnabledForFragment(fragment) && !newsDialogShown) {
            shownContractIds.add(contractId)
            facade.getAllUnreadNewsBySectionName(contractId, "splash")
                .observe(fragment) {
                    showNewsDialog(contractId,fragment,it)
                }
        }

    }

    private fun showNewsDialog(contractId: String, fragment: BaseFragment, news: List<News>) {
        // Needs at least one item whose ctaVisibility is "1". The whole list, including items
        // without it, is then passed to the carousel.
        if (news.isNotEmpty() && !newsDialogShown && news.any { it.ctaVisibility == "1" }) {
            // Disattiva subito il dashboard log
            UiEventState.dashboardLog.value = false
            newsDialogShown = true
            fragment.navigateTo(R.id.to_news_carousel, Bundle().apply {
                putString("contract_id", contractId)
                // The carousel receives the contract under "contract_id" and the list under
                // "news_list".
                putSerializable("news_list", news as Serializable)
            })
        }
    }

    fun getNewsBySection(contractId: String): LiveData<List<News>> {
        // Reads the "notifiche" section, unlike the "splash" section that observeNews watches.
        return facade.getNewsBySection(contractId,"notifiche")
    }

    fun getOffers(contractId: String): LiveData<List<News>> {
        return facade.getOffers(contractId)
    }

    fun countAllUnreadNews(contractId: String): LiveData<Int> {
        return facade.countAllUnreadNews(contractId)
    }

    private const val LOGOUT: String = "LOGOUT"

    private const val DIALOG_NEWS_ENABLED_FLAG: String = "NEWS_DIALOG_ENABLED"


}
