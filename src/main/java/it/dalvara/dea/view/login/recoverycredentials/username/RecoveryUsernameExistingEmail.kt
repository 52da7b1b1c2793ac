/*
 * Ends username recovery with a screen that binds the shared LoginViewModel to its layout. Both
 * buttons open the login screen with goToLoginAfterRecovery set to true. The primary button first
 * clears the stored username input.
 */
package it.dalvara.dea.view.login.recoverycredentials.username

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import base.BaseFragmentWithOptionalBack
import app.databinding.RecoverUsernameExistingEmailBinding
import app.inject.Destination
import it.very.mobile.R
import it.dalvara.dea.view.login.LoginViewModel

class RecoveryUsernameExistingEmail : BaseFragmentWithOptionalBack() {

    private val viewModel: LoginViewModel by activityViewModels()

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        setToolbarTitle("")
        setNavigation(Destination.NONE)
        return DataBindingUtil.inflate<RecoverUsernameExistingEmailBinding>(
            inflater,
            R.layout.recover_username_existing_email,
            container,
            false
        ).apply {
            // The layout gets the same activity-scoped instance that any other fragment of this
            // activity obtains through activityViewModels.
            setViewModel(this@RecoveryUsernameExistingEmail.viewModel)
            lifecycleOwner = viewLifecycleOwner

            secondaryButton.setOnClickListener(::onLoginClicked)
            primaryButton.setOnClickListener(::onClearClicked)
        }.root
    }

    private fun onClearClicked(view: View) {
        // Only this path resets the username input; onLoginClicked keeps whatever value it holds.
        viewModel.getUsernameInput().value = null
        navigateToLoginAfterRecovery()
    }

    private fun onLoginClicked(view: View) = navigateToLoginAfterRecovery()

    private fun navigateToLoginAfterRecovery() {
        navigateTo(
            R.id.to_login_after_logout,
            Bundle().apply { putBoolean("goToLoginAfterRecovery", true) }
        )
    }

    /**
     * Returns a non-null lambda with an empty body, so the back action does nothing on this
     * screen.
     */
    override fun getBackAction(): (() -> Unit)? = {}
}
