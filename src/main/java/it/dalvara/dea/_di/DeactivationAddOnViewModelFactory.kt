/*
 * Caches the first DeactivationAddOnViewModel built by graphViewModel and returns it from later
 * create calls until clearDeactivationAddOnViewModel runs.
 */
package it.dalvara.dea._di

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import it.dalvara.dea.repository.DeaManager
import it.dalvara.dea.view.addon.DeactivationAddOnViewModel

class DeactivationAddOnViewModelFactory(
    private val application: Application,
    private val deaManager: DeaManager,
) : ViewModelProvider.Factory {

    private var deactivationAddOnViewModel: DeactivationAddOnViewModel? = null

    /**
     * Called from clearViewModelFactories; afterwards the next create builds and caches a new
     * instance, while earlier holders keep the old one.
     */
    fun clearDeactivationAddOnViewModel() {
        deactivationAddOnViewModel = null
    }

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored; a cached object is returned whatever class is asked for.
        return (deactivationAddOnViewModel ?: graphViewModel(DeactivationAddOnViewModel::class.java).also {
            deactivationAddOnViewModel = it
        }) as T
    }

}
