/*
 * ViewModelProvider factory that answers every create with
 * graphViewModel(PaymentMethodsManagementViewModel::class.java) cast to T; modelClass is never
 * checked, so a request for any other ViewModel class fails on the unchecked cast when the result
 * is used.
 */
package it.dalvara.dea._di

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import it.dalvara.dea.repository.DeaManager
import it.dalvara.dea.view.profile.paymentmethods.PaymentMethodsManagementViewModel

class PaymentMethodsManagementViewModelFactory(
    private val application: Application,
    private val deaManager: DeaManager,
) : ViewModelProvider.Factory {

    /** Builds a new PaymentMethodsManagementViewModel on each call, whatever modelClass asks for. */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return graphViewModel(PaymentMethodsManagementViewModel::class.java) as T
    }

}
