package it.dalvara.dea.helpers.pushcamp

import android.app.Activity
import android.content.Context
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData

import it.midetra.adam.very.config.AdamApp
import it.midetra.eime.core.security.Environment
import it.midetra.eime.core.services.logging.AdamLogger
import it.midetra.module.pushcamp.PushcampFacade
import it.midetra.module.pushcamp.domain.Contract
import it.midetra.module.pushcamp.domain.News
import it.very.mobile.R
import it.dalvara.dea.view.dashboard.DashboardFragment
import it.dalvara.windmanager.model.main.Line

import java.io.Serializable

object PushcampHelper {
    /**
     * init must run before any other facade call, or the lateinit access throws.
     */
    private lateinit var facade: PushcampFacade
    /**
     * In memory only, so it resets when the process restarts.
     */
    private var carouselShown = false

    fun init(context: Context) {
        AdamLogger.enable(false)
        AdamApp.initialize(context, Environment.PROD, "it.very.mobile")
        facade = AdamApp.getFacade(PushcampFacade::class)
        facade.updateMinutesConfigDelay(60)
    }

    fun isNewsDialogEnabled(activity: Activity): Boolean {
        return try {
            // The activity's own preferences file is used, so a different activity reads and
            // writes a separate flag.
            val preferences = activity.getPreferences(Context.MODE_PRIVATE)
            preferences?.getBoolean("NEWS_DIALOG_ENABLED", true) ?: true
        } catch (e: Throwable) {
            true
        }
    }

    fun isNewsDialogEnabledFor(fragment: Fragment): Boolean {
        val preferences = fragment.requireActivity().getPreferences(Context.MODE_PRIVATE)
        return preferences.getBoolean("NEWS_DIALOG_ENABLED", true)
    }

    fun setNewsDialogEnabled(activity: Activity, isEnabled: Boolean) {
        val preferences = activity.getPreferences(Context.MODE_PRIVATE).edit()
        preferences.putBoolean("NEWS_DIALOG_ENABLED", isEnabled).apply()
    }

    fun setContracts(lines: List<Line>) {
        // Every contract is built with false and an empty list, taking only the line id.
        val contracts = lines.map { Contract(it.id, false, ArrayList()) }
        facade.contracts = contracts
    }

    fun markNewsAsRead(contractId: String, id: String) {
        facade.setNewsAsRead(contractId, id)
    }

    fun setCarouselShown(shown: Boolean) {
        carouselShown = shown
    }

    fun isCarouselShown(): Boolean {
        return carouselShown
    }

    fun countUnreadNews(contractId: String): LiveData<Int> {
        return facade.countAllUnreadNews(contractId)
    }

    fun getOffers(contractId: String): LiveData<List<News>> {
        return facade.getOffers(contractId)
    }

    fun getNotificationNews(contractId: String): LiveData<List<News>> {
        return facade.getNewsBySection(contractId, "notifiche")
    }

    fun showCarouselNewsList(contractId: String, fragment: DashboardFragment) {
        if (!isNewsDialogEnabledFor(fragment)) return
        if (isCarouselShown()) return
        // The observer fires on every emission of the LiveData, so the shown flag is checked again
        // inside it.
        facade.getAllUnreadNewsBySectionName(contractId, "splash").observe(fragment, {
            if (it.isEmpty()) return@observe
            // An earlier emission may already have opened the carousel; this stops a second
            // navigation.
            if (isCarouselShown()) return@observe

            // Set before navigating so that later emissions return early.
            setCarouselShown(true)
            val bundle = Bundle()
            bundle.putString("contract_id", contractId)
            bundle.putSerializable("news_list", it as Serializable)
            fragment.navigateTo(
                R.id.to_news_carousel,
                bundle
            )
        })
    }

    fun sendReceipt(receiptType: String, contractId: String, news: News) {
        facade.sendReceipt(receiptType, contractId, news.receiptData)
    }
}
