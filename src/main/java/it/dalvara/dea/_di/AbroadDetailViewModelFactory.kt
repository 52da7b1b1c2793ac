/*
 * Supplies AbroadDetailViewModel by calling graphViewModel on every create; this factory keeps no
 * instance of its own.
 */
package it.dalvara.dea._di

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import it.dalvara.dea.repository.DeaManager
import it.dalvara.dea.view.abroad.detail.AbroadDetailViewModel

class AbroadDetailViewModelFactory(
    private val application: Application,
    private val deaManager: DeaManager,
) : ViewModelProvider.Factory {

    /**
     * modelClass is not read; because the cast to T is unchecked, a mismatched request fails only
     * where the caller uses the result.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return graphViewModel(AbroadDetailViewModel::class.java) as T
    }

}
