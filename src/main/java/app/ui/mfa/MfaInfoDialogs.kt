package app.ui.mfa

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.MfaChooseMethodInfoDialogBinding
import it.very.mobile.R

/**
 * The sheet that explains the two-factor methods (written from its caller,
 * MfaChooseMethodFragment): shows mfa_choose_method_info_dialog; its button closes the sheet.
 */
class MfaInfoDialogs : BaseMfaBottomSheet() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: MfaChooseMethodInfoDialogBinding =
            DataBindingUtil.inflate(inflater, R.layout.mfa_choose_method_info_dialog, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.button.setOnClickListener { dismiss() }
        return binding.root
    }

    companion object {
        fun newInstance() = MfaInfoDialogs()
    }
}
