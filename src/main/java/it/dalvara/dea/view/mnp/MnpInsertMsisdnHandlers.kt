package it.dalvara.dea.view.mnp

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.helpers.isResponseService
import app.helpers.showExitDialog
import app.helpers.showGenericErrorDialog
import dialog.StartsWithThreeValidator
import it.dalvara.dea._di.applicationComponent
import it.very.mobile.R

// The MNP number screen's handlers (written from MnpInsertMsisdnFragment, after its sibling MnpInsertIccidFragment).

/** The screen's view-model factory, from the version A component. */
object MnpFactoryProducer : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = applicationComponent.mnpViewModelFactory
}

/** Back asks whether to leave the porting. */
class MnpBackHandler(private val fragment: MnpInsertMsisdnFragment) : () -> Unit {
    override fun invoke() = showExitDialog(fragment.childFragmentManager)
}

/**
 * The number must start with 3 and have 9 or 10 digits; a valid number is stored and sets loading
 * (this screen's ready flag, cleared with the number when the view is rebuilt), anything else clears both.
 */
class MsisdnTextWatcher(private val fragment: MnpInsertMsisdnFragment) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        val isValid = fragment.txtMsisdn.validateWith(StartsWithThreeValidator("Il numero deve iniziare con 3"))
        val number = editable.toString().trim()
        val ready = isValid && (number.length == 9 || number.length == 10)
        fragment.mnpViewModel.loading.value = ready
        fragment.mnpViewModel.selectedNumber = if (ready) number else null
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
}

/** Confirm checks the number like the ICCID screen does, then goes on to the code request. */
class ConfirmClickListener(private val fragment: MnpInsertMsisdnFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val viewModel = fragment.mnpViewModel
        if (viewModel.loading.value != true) return
        fragment.setLoadingVisible(true)
        viewModel.checkNumber(viewModel.selectedNumber).observe(fragment.viewLifecycleOwner, Observer { response ->
            if (response == null) return@Observer
            if (response.isResponseService()) {
                viewModel.mnpCode.value = response.data?.requestId ?: ""
                fragment.navigateTo(R.id.to_next_mnp_insert_iccid_fragment)
            } else {
                fragment.setLoadingVisible(false)
                fragment.requireContext().showGenericErrorDialog(fragment.childFragmentManager)
            }
        })
    }
}
