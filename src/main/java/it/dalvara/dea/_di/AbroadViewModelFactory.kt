/*
 * Supplies AbroadViewModel by calling graphViewModel on each create, without caching anything
 * here.
 */
package it.dalvara.dea._di

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import it.dalvara.dea.repository.DeaManager
import it.dalvara.dea.view.abroad.home.AbroadViewModel

class AbroadViewModelFactory(
    private val application: Application,
    private val deaManager: DeaManager,
) : ViewModelProvider.Factory {

    /**
     * modelClass is not consulted, so this factory should only serve requests for AbroadViewModel.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return graphViewModel(AbroadViewModel::class.java) as T
    }

}
