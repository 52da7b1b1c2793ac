/*
 * Caches the first LoginViewModel built by graphViewModel and hands it back on every later create
 * until clearLoginViewModel resets it.
 */
package it.dalvara.dea._di

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import it.dalvara.dea.repository.DeaManager
import it.dalvara.dea.view.login.LoginViewModel

class LoginViewModelFactory(
    private val application: Application,
    private val deaManager: DeaManager,
) : ViewModelProvider.Factory {

    private var loginViewModel: LoginViewModel? = null

    /**
     * Called from clearViewModelFactories; the next create then builds and caches a fresh
     * instance.
     */
    fun clearLoginViewModel() {
        loginViewModel = null
    }

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored; the cached object is returned whatever class is requested.
        return (loginViewModel ?: graphViewModel(LoginViewModel::class.java).also {
            loginViewModel = it
        }) as T
    }

}
