/*
 * Caches the first DashboardViewModel that graphViewModel builds and returns it from every later
 * create until clearDashboardViewModel resets it.
 */
package it.dalvara.dea._di

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import it.dalvara.dea.helpers.preferences.PreferenceHelper
import it.dalvara.dea.repository.DeaManager
import it.dalvara.dea.view.dashboard.DashboardViewModel

class DashboardViewModelFactory(
    private val application: Application,
    private val deaManager: DeaManager,
    private val preferenceHelper: PreferenceHelper,
) : ViewModelProvider.Factory {

    /**
     * The cache lives in this factory object; null means the next create builds a new instance.
     */
    private var dashboardViewModel: DashboardViewModel? = null

    fun clearDashboardViewModel() {
        dashboardViewModel = null
    }

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The elvis returns the cached instance; only on null does it build one and store it via
        // also, before the unchecked cast.
        return (dashboardViewModel ?: graphViewModel(DashboardViewModel::class.java).also {
            dashboardViewModel = it
        }) as T
    }

}
