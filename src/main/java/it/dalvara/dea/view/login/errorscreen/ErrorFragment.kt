/*
 * Shows the login error screen, using the LoginViewModel scoped to the host activity. Before
 * inflating the data-bound layout, it sets up the host: bottom bar shown, no navigation action,
 * empty title and loading hidden. The message text and whether the register text is visible are
 * chosen once, from the username input at the moment the view is built. The login button pops the
 * back stack to the login fragment.
 */
package it.dalvara.dea.view.login.errorscreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.databinding.ErrorFragmentBinding
import app.helpers.hide
import app.helpers.show
import app.inject.Destination
import it.very.mobile.R
import it.dalvara.dea.view.login.LoginViewModel
import login.errorscreen.ErrorFragmentBase

/**
 * Fornisce il layout di errore
 *
 */
class ErrorFragment : ErrorFragmentBase() {

    /**
     * Scoped to the host activity, so any other fragment of that activity that requests
     * LoginViewModel this way shares this instance and its username.
     */
    private val viewModel by activityViewModels<LoginViewModel>()

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setBottomBarVisible(true)
        setNavAction(Destination.NONE)
        setTitle("")
        setLoadingVisible(false)
        return DataBindingUtil.inflate<ErrorFragmentBinding>(
            inflater,
            R.layout.error_fragment,
            container,
            false
        ).apply {
            setViewModel(this@ErrorFragment.viewModel)
            // Data binding observes LiveData on the fragment view's lifecycle rather than the
            // activity's.
            lifecycleOwner = viewLifecycleOwner
            // The binding must already have its view model and lifecycle owner when bindMessage
            // runs, because bindMessage reads the view model straight away.
            bindMessage(this)
        }.root
    }

    private fun bindMessage(binding: ErrorFragmentBinding) {
        // A non-empty username means the user entered an email address
        val isEmail = viewModel.getUsernameInput().value.isNullOrEmpty().not()

        if (isEmail) {
            binding.forgotText.text = getString(R.string.msg_error_msisdn_with_email)
            binding.registerText.show()
        } else {
            binding.forgotText.text = getString(R.string.msg_error_msisdn)
            binding.registerText.hide()
        }

        binding.loginButton.setOnClickListener {
            popBackStackTo(R.id.loginFragment, false)
        }
    }
}
