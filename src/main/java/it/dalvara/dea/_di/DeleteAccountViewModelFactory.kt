/*
 * Caches the first DeleteAccountViewModel built by graphViewModel and returns it on every later
 * create until clearDeleteAccountViewModel drops it.
 */
package it.dalvara.dea._di

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import it.dalvara.dea.repository.DeaManager
import it.dalvara.dea.view.profile.deleteaccount.DeleteAccountViewModel

class DeleteAccountViewModelFactory(
    private val application: Application,
    private val deaManager: DeaManager,
) : ViewModelProvider.Factory {

    private var deleteAccountViewModel: DeleteAccountViewModel? = null

    /**
     * Invoked by clearViewModelFactories; the next create then builds a new instance and caches
     * it.
     */
    fun clearDeleteAccountViewModel() {
        deleteAccountViewModel = null
    }

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Only on a null cache is graphViewModel called, and also stores its result before it is
        // cast.
        return (deleteAccountViewModel ?: graphViewModel(DeleteAccountViewModel::class.java).also {
            deleteAccountViewModel = it
        }) as T
    }

}
