/*
 * Supplies DetailsTrafficViewModel by calling graphViewModel on every create, with no instance
 * kept here.
 */
package it.dalvara.dea._di

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import it.dalvara.dea.repository.DeaManager
import it.dalvara.dea.view.traffic.details.DetailsTrafficViewModel

class DetailsTrafficViewModelFactory(
    private val application: Application,
    private val deaManager: DeaManager,
) : ViewModelProvider.Factory {

    /**
     * modelClass is not read, so the factory answers any request with DetailsTrafficViewModel.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return graphViewModel(DetailsTrafficViewModel::class.java) as T
    }

}
