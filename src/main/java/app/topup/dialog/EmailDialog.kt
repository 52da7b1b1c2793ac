package app.topup.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.rengwuxian.materialedittext.MaterialEditText
import dagger.hilt.android.AndroidEntryPoint
import it.very.mobile.R
import it.dalvara.dea.view.topup.TopUpViewModel
import app.databinding.EmailDialogBinding
import app.helpers.hide
import app.helpers.isValidEmail
import app.helpers.show

@AndroidEntryPoint
class EmailDialog : BaseEmailDialogFragment() {

    companion object Factory {
        fun newInstance() = EmailDialog().apply {
            arguments = Bundle()
        }
    }

    private val viewModel: TopUpViewModel by activityViewModels()
    private lateinit var etMail: MaterialEditText
    private lateinit var btnOk: Button
    private lateinit var btnDisabled: Button
    private var emailChanged = false
    /**
     * A null customerCode becomes an empty baseline, so any valid address then counts as changed.
     */
    private var originalEmail: String? = ""

    private fun onConfirmClick(view: View) {
        // The confirm button is shown only when the text is valid, so the flag written here comes
        // from a valid address.
        viewModel.autoTopUpEnabled.value = emailChanged
        findNavController().navigate(R.id.to_topupSenderRequest)
        dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        if (dialog is BottomSheetDialog) {
            // The sheet opens fully expanded, and skipping the collapsed state makes a downward
            // drag hide it instead of stopping at the peek height.
            dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            dialog.behavior.skipCollapsed = true
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<EmailDialogBinding>(
            inflater,
            R.layout.psd2_email_dialog,
            container,
            false
        )
        binding.viewModel = viewModel
        // Layout observers follow this dialog's view lifecycle, not the host activity's.
        binding.lifecycleOwner = viewLifecycleOwner
        setupBinding(binding)
        return binding.root
    }

    private fun setupBinding(binding: EmailDialogBinding) {
        // The baseline is read once each time the view is created, not on every edit.
        originalEmail = viewModel.customerCode.value ?: ""
        etMail = binding.editText
        btnOk = binding.btnOk
        btnDisabled = binding.btnDisabled
        // This checks whatever text the field holds when the view is built, so the buttons are
        // correct before any edit.
        updateButtonState()
        etMail.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                onEmailChanged()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.btnOk.setOnClickListener { view: View ->
            onConfirmClick(view)
        }
    }

    // Only a valid address enables the confirm button; it also records whether the address was edited
    private fun updateButtonState() {
        // Null text is treated as empty, which fails validation and shows the disabled button.
        val email = etMail.text?.toString() ?: ""
        if (isValidEmail(email.trim())) {
            show(btnOk)
            hide(btnDisabled)
            // The trimmed text is compared, as validation trims it.
            emailChanged = email.trim() != originalEmail
        } else {
            hide(btnOk)
            show(btnDisabled)
        }
    }

    private fun onEmailChanged() {
        updateButtonState()
    }

}
