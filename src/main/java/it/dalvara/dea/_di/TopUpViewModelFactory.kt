/*
 * Factory whose create ignores modelClass, asks graphViewModel for TopUpViewModel and returns it
 * under an unchecked cast to T, so it serves only requests for TopUpViewModel.
 */
package it.dalvara.dea._di

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import it.dalvara.dea.repository.DeaManager
import it.dalvara.dea.view.topup.TopUpViewModel

class TopUpViewModelFactory(
    private val application: Application,
    private val deaManager: DeaManager,
) : ViewModelProvider.Factory {

    /** Builds a new TopUpViewModel on each call, whatever modelClass asks for. */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return graphViewModel(TopUpViewModel::class.java) as T
    }

}
