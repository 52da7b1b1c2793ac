/*
 * Builds FaqDetailViewModel with its no-argument constructor instead of through graphViewModel, so
 * it receives nothing from the Dagger graph.
 */
package it.dalvara.dea._di

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import it.dalvara.dea.repository.DeaManager
import it.dalvara.dea.view.support.faqdetail.FaqDetailViewModel

class FaqDetailViewModelFactory(
    private val application: Application,
    private val deaManager: DeaManager,
) : ViewModelProvider.Factory {

    /**
     * Each call yields a new object; modelClass is ignored.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return FaqDetailViewModel() as T
    }

}
