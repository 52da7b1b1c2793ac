/*
 * Holds the notification screen's shared state: a flag that starts at true, the session manager
 * exposed as the AppRepository the fragment reads its selected contact from, and navigation to a
 * news item.
 */
package it.dalvara.dea.view.notification

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import app.billing.SessionManager
import it.midetra.module.pushcamp.domain.News
import it.very.mobile.R
import app.billing.AppRepository

class NotificationViewModel(
    application: Application,
    private val deaManager: SessionManager
    ) : AndroidViewModel(application) {

    var notificationsEnabled = MutableLiveData<Boolean>(true)

    val lineRepository: AppRepository
        get() = deaManager

    /**
     * Navigates only when contractId is non-null; otherwise nothing happens. The news goes into
     * the bundle as a Serializable.
     */
    fun navigateToNewsDetails(view: NotificationFragment, news: News, contractId: String?) {
        contractId?.let {
            val bundle = Bundle().apply {
                putSerializable("news", news)
                putString("contractId", contractId)
            }
            view.findNavController().navigate(R.id.to_news_details_fragment, bundle)
        }
    }
}
