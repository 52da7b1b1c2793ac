/*
 * Keeps the first MgmViewModel that graphViewModel builds and returns it on every later create.
 */
package it.dalvara.dea._di

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import it.dalvara.dea.repository.DeaManager
import it.dalvara.dea.view.mgm.MgmViewModel

class MgmViewModelFactory(
    private val application: Application,
    private val deaManager: DeaManager,
) : ViewModelProvider.Factory {

    /**
     * No method resets this field and clearViewModelFactories does not touch this factory, so the
     * instance lasts as long as this factory object.
     */
    private var mgmViewModel: MgmViewModel? = null

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return (mgmViewModel ?: graphViewModel(MgmViewModel::class.java).also {
            mgmViewModel = it
        }) as T
    }

}
