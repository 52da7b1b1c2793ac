/*
 * Shows the account-deletion screen and deletes the account tied to the e-mail passed in the
 * fragment arguments. createContentView sets up the bars and title, inflates the layout, reads the
 * e-mail and wires the buttons. One button opens a confirmation dialog whose callback calls
 * deleteAccount. The request goes through the activity-scoped DeleteAccountViewModel, and
 * handleDeleteResult gets the LiveData result and either ends the session or shows a generic
 * error.
 */
package it.dalvara.dea.view.profile.deleteaccount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import app.auth.AuthCallback
import app.customer.UnregisterAccountResponse
import app.databinding.DeleteAccountFragmentBinding
import app.inject.BaseFragment
import app.dialog.DeleteAccountDialog
import app.error2.ResponseResult
import app.helpers.UiEventState
import app.helpers.isResponseService
import app.helpers.showGenericErrorDialog
import app.inject.Destination
import display.WakeLockManager
import it.very.mobile.R

class DeleteAccountFragment : BaseFragment() {

    private val viewModel: DeleteAccountViewModel by activityViewModels()
    /**
     * Stays null when the arguments lack an "email" string, and deleteAccount then does nothing.
     */
    private var email: String? = null

    private fun loadEmailArgument() {
        arguments?.let {

            val emailArgument = it.getString("email")


            emailArgument?.let { string ->
                email = string
            }


        }
    }

    override val screenName: String get() {
        return "account_cancella"
    }

    private fun bindClickListeners(binding: DeleteAccountFragmentBinding) {
        binding.confirmButton.setOnClickListener {
            navigateBack()
        }

        binding.cancelButton.setOnClickListener {
            showDeleteConfirmDialog()
        }
    }

    private fun showDeleteConfirmDialog() {
        DeleteAccountDialog
            .create(this::deleteAccount)
            .show(childFragmentManager, "deleteAccountConfirmDialog")
    }

    private fun deleteAccount() {

        this.email?.let { emailAdd ->

            setLoadingVisible(true)
            // Null emissions are skipped, so the loading indicator stays visible until a non-null
            // result arrives.
            viewModel.requestDeletion(emailAdd).observe(this, Observer {
                it?.let { handleDeleteResult(it) }
            })

        }
    }

    private fun handleDeleteResult(response: ResponseResult<UnregisterAccountResponse>) {

        // On a service response the session is ended in this order: the activity is told auth
        // failed if it implements AuthCallback, the exit flag is raised, the activity's ViewModels
        // are cleared, the user is logged out and the wake lock is released.
        if (response.isResponseService()) {

            (activity as? AuthCallback)?.onAuthFailed()
            UiEventState.exitProcess.value = true
            activity?.viewModelStore?.clear()
            viewModel.logout()
            WakeLockManager.instance.release(this.requireContext())
            setLoadingVisible(false)

        } else {

            // Any other result hides the loading state and shows the generic error dialog.
            setLoadingVisible(false)

            activity.showGenericErrorDialog(childFragmentManager)
        }
    }

    override fun createContentView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setBottomBarVisible(true)
        setNavAction(Destination.BACK)
        setTitle(getString(R.string.delete_account))


        val binding: DeleteAccountFragmentBinding = DataBindingUtil.inflate(
            inflater, R.layout.delete_account_fragment,
            container, false
        )

        binding.lifecycleOwner = viewLifecycleOwner
        binding.setDeleteAccountViewModel(viewModel)
        loadEmailArgument()
        bindClickListeners(binding)

        return binding.root
    }
}
