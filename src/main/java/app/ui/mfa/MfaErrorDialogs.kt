package app.ui.mfa

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.MfaErrorDialogBinding
import it.very.mobile.R

/**
 * The two-factor error sheet (written from its caller, LoginFragment, for ERR-OTP-03): shows
 * mfa_error_dialog; its button closes the sheet.
 */
class MfaErrorDialogs : BaseMfaBottomSheet() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: MfaErrorDialogBinding =
            DataBindingUtil.inflate(inflater, R.layout.mfa_error_dialog, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.primaryButton.setOnClickListener { dismiss() }
        return binding.root
    }

    companion object {
        fun newInstance() = MfaErrorDialogs()
    }
}
