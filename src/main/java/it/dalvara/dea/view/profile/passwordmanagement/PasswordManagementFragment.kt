/*
 * Builds the password change screen by inflating a data-bound layout, handing it the view model
 * and observing five boolean error flags, each of which sets or clears a message on one text
 * field. The current-password field gets one flag, while the other two fields each share a pair of
 * flags. On a shared field the message comes from whichever observer ran last.
 */
package it.dalvara.dea.view.profile.passwordmanagement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import base.BaseFragment
import app.databinding.PasswordManagementFragmentBinding
import app.inject.Destination
import it.very.mobile.R

/**
 * Password change screen. It shows or clears one error message per view-model flag on the three
 * password fields.
 * The binding's oldPasswordField holds the current password, its confirmPasswordField the new one
 * and its newPasswordField the confirmation, so each error shows under the box it is about.
 */
class PasswordManagementFragment : BaseFragment() {

    /**
     * The viewModels delegate scopes the instance to this fragment, so it survives configuration
     * changes and ends only when the fragment is finally destroyed.
     */
    private val viewModel: PasswordManagementViewModel by viewModels()

    /**
     * Assigned in onCreateContentView, and every show*Error method reads it, so none of them may
     * run before inflation.
     */
    lateinit var binding: PasswordManagementFragmentBinding

    fun requireViewModel(): PasswordManagementViewModel {
        return viewModel
    }

    /**
     * Observers use the fragment itself as lifecycle owner. Each flag's current value is delivered
     * when they become active, and all flags start false, so every field starts with no error.
     */
    private fun observeViewModel() {
        viewModel.getCurrentPasswordError().observe(this) { showCurrentPasswordError(it) }
        viewModel.getNewPasswordError().observe(this) { showNewPasswordError(it) }
        viewModel.getConfirmPasswordError().observe(this) { showConfirmPasswordError(it) }
        viewModel.getPasswordsMismatchError().observe(this) {
            showPasswordsMismatchError(it)
        }
        viewModel.getNewPasswordCriteriaError().observe(this) {
            showNewPasswordCriteriaError(
                it
            )
        }
    }

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        showToolbar(true)
        setNavigationType(Destination.BACK)
        setToolbarTitle(getString(R.string.password_section_title))
        // The false argument keeps the view from being attached to container here, because the
        // caller adds the returned root.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.password_management_fragment,
            container,
            false
        )
        binding.setViewModel(requireViewModel())
        // The lifecycle owner lets layout expressions follow the view model's LiveData.
        // observeViewModel is called after the binding is assigned, so no callback can meet an
        // uninitialised binding.
        binding.lifecycleOwner = viewLifecycleOwner
        observeViewModel()
        return binding.root
    }

    /**
     * Setting null removes any message shown on the field.
     */
    private fun showCurrentPasswordError(show: Boolean) {
        binding.oldPasswordField.error =
            if (show) getString(R.string.empty_current_password_error) else null
    }

    private fun showNewPasswordError(show: Boolean) {
        binding.confirmPasswordField.error =
            if (show) getString(R.string.empty_new_password_error) else null
    }

    private fun showConfirmPasswordError(show: Boolean) {
        binding.newPasswordField.error =
            if (show) getString(R.string.empty_confirm_password_error) else null
    }

    /**
     * Shares newPasswordField with showConfirmPasswordError. With the new password filled and the
     * confirmation empty, validateInputs raises both flags, and the message from whichever
     * callback runs later remains.
     */
    private fun showPasswordsMismatchError(show: Boolean) {
        binding.newPasswordField.error =
            if (show) getString(R.string.passwords_not_match_error) else null
    }

    /**
     * Shares confirmPasswordField with showNewPasswordError, but after validateInputs the two are
     * never both true, because the criteria check runs only when the new password is non-empty.
     */
    private fun showNewPasswordCriteriaError(show: Boolean) {
        binding.confirmPasswordField.error =
            if (show) getString(R.string.new_password_criteria_mismatch) else null
    }

}
