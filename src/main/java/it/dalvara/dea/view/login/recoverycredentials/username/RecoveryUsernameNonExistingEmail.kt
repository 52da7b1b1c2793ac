/*
 * Closes a branch of username recovery. It turns off the loading indicator, clears the toolbar
 * title and navigation, and logs a screen view once the view exists. Its single button pops the
 * back stack to loginFragment.
 */
package it.dalvara.dea.view.login.recoverycredentials.username

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import analytics.AnalyticsEvents
import base.BaseFragmentWithoutBack
import app.databinding.RecoverUsernameNonExistingEmailBinding
import app.inject.Destination
import it.very.mobile.R

class RecoveryUsernameNonExistingEmail : BaseFragmentWithoutBack() {

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        showLoading(false)
        setToolbarTitle("")
        setNavigation(Destination.NONE)
        return DataBindingUtil.inflate<RecoverUsernameNonExistingEmailBinding>(
            inflater,
            R.layout.recover_username_non_existing_email,
            container,
            false
        ).apply {
            lifecycleOwner = viewLifecycleOwner

            loginButton.setOnClickListener(::onLoginClicked)
        }.root

    }

    /**
     * This lambda is non-null but empty, so back presses trigger no navigation and the login
     * button is the only way out.
     */
    override fun getBackAction(): (() -> Unit)? = {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        trackScreen(AnalyticsEvents.passwordRecoveryUnknownNumberEvent)
    }

    private fun onLoginClicked(v: View) {
        // Returns to the existing loginFragment entry instead of opening a new one.
        popBackStack(R.id.loginFragment, false)
    }
}
