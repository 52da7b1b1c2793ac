/*
 * Hands out one TalbeBexViewModel, built by graphViewModel on first demand, to every create call
 * until it is cleared.
 */
package it.dalvara.dea._di

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import it.dalvara.dea.repository.DeaManager
import it.dalvara.dea.view.offer.change.TalbeBexViewModel

class TalbeBexViewModelFactory(
    private val application: Application,
    private val deaManager: DeaManager,
) : ViewModelProvider.Factory {

    /**
     * Holds the shared instance; create hands back this one object until clearTalbeBexViewModel
     * drops it.
     */
    private var talbeBexViewModel: TalbeBexViewModel? = null

    /**
     * Called from clearViewModelFactories; the next create then builds and caches a new instance,
     * while holders of the old one keep it.
     */
    fun clearTalbeBexViewModel() {
        talbeBexViewModel = null
    }

    /**
     * modelClass is ignored; the cached object is returned even if another class is requested.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return (talbeBexViewModel ?: graphViewModel(TalbeBexViewModel::class.java).also {
            talbeBexViewModel = it
        }) as T
    }

}
