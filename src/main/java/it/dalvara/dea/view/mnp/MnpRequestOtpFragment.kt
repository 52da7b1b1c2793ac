/*
 * Runs a number-porting step: the user requests a one-time code for the selected number, types it,
 * and confirms it. The activity-scoped MnpViewModel holds the shared state. A click on titleText
 * fetches a request id into mnpCode, and the text watcher sets loading to show whether the typed
 * code is long enough. backButton then verifies the code against that id, and a successful check
 * starts the porting. The first returned product fills total, balance, fee, tax, eligible and
 * enabled before navigating on, while nextButton pops back to the ICCID entry screen.
 */
package it.dalvara.dea.view.mnp

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import app.changeorder.Operator
import app.databinding.MnpBinding4
import app.error2.ResponseResult
import app.helpers.isErrorResponse
import app.helpers.isResponseService
import app.helpers.showGenericErrorDialog
import app.helpers.showDialogRes
import app.helpers.showExitDialog
import app.inject.BaseFragment
import app.inject.Destination
import it.very.mobile.R
import app.mnp2.OtpRequest
import app.util.TextFormatter

class MnpRequestOtpFragment : BaseFragment() {

    /**
     * Scoped to the activity, so selectedNumber, selectedOperator and currentAccountId must
     * already be set by earlier screens before this one reads them.
     */
    private val viewModel: MnpViewModel by activityViewModels()

    private lateinit var binding: MnpBinding4

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        setBottomBarVisible(true)
        setTitle(getString(R.string.porta_numero_in_very))
        setNavAction(Destination.NONE)
        setupBackButton { showExitDialog(childFragmentManager) }
        setLoadingVisible(false)
        // loading is reused as the gate for verifyOtp, so resetting it here keeps a true value
        // from an earlier visit from letting verification run before a code is typed.
        viewModel.loading.value = false
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.mnp_request_otp_fragment,
            container,
            false
        )
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        bindViews(binding)
        onBindingReady()
        return binding.root
    }

    private fun onBindingReady() {

    }

    private fun bindViews(binding: MnpBinding4) {
        binding.titleText.setOnClickListener(::onRequestOtpClick)
        // The prompt embeds the selected number formatted by formatLineId, and toSpanned turns the
        // whole string into styled text.
        binding.errorText.text = TextFormatter.instance.toSpanned(
            String.format(
                    getString(R.string.mnp_request_otp),
                    TextFormatter.instance.formatLineId(viewModel.selectedNumber)
                )
        )
        binding.numberInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                val text = editable.toString().trim()
                // The OTP can be verified only once more than 3 characters are entered
                viewModel.loading.value = text.length > 3
                // Any error shown after a failed verification is cleared as soon as the input
                // changes.
                binding.numberInput.error = null
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

        })
        binding.backButton.setOnClickListener(::onVerifyClick)
        binding.nextButton.setOnClickListener(::onInsertIccidClick)
    }

    private fun onRequestOtpClick(view: View) {
        setLoadingVisible(true)
        viewModel.checkNumber(viewModel.selectedNumber).observe(viewLifecycleOwner, { result ->
            result?.let {
                setLoadingVisible(false)
                if (it.isResponseService()) {
                    // A missing requestId is stored as an empty string, and verifyOtp later sends
                    // that as the code id.
                    viewModel.mnpCode.value = it.data?.requestId ?: ""

                } else {
                    requireContext().showGenericErrorDialog(childFragmentManager)
                }
            }
        })
    }

    private fun onVerifyClick(view: View) {
        verifyOtp()
    }

    private fun onInsertIccidClick(view: View) {
        popBackStackTo(R.id.mnp_insert_iccid_fragment, false)
    }

    private fun verifyOtp() {
        // This compares with false, so only an explicit false stops here and a null flag lets
        // verification continue.
        if(viewModel.loading.value == false) return
        // Nothing happens without a selected operator, because submitOtp needs it as an Operator
        // to read oloCode.
        viewModel.selectedOperator.value?.also {
            setLoadingVisible(true)
            viewModel.verifyCode(binding.numberInput.text.toString(), viewModel.mnpCode.value ?: "").observe(viewLifecycleOwner, { result ->
                result?.let {
                    if(it.isErrorResponse()){
                        setLoadingVisible(false)
                        // The server's HTTP description is shown on the input, with a fixed
                        // message as the fallback.
                        binding.numberInput.error = it.error?.source?.httpDescription ?: "OTP non valido"
                        requireContext().showGenericErrorDialog(childFragmentManager)
                    } else {
                        // Any result that is not an error response goes on to start the porting.
                        submitOtp()
                    }
                }
            })
        }
    }

    private fun submitOtp() {
        val selectedOperator = viewModel.selectedOperator.value
        // The cast expects selectedOperator to hold an Operator, and verifyOtp only reaches this
        // point after checking that it is non-null.
        val operatorCode =  (selectedOperator as Operator).oloCode
        val request = OtpRequest(
            viewModel.selectedNumber,
            operatorCode,
            viewModel.currentAccountId)
        // handleOtpResponse is what hides the loader that verifyOtp showed.
        viewModel.startPorting(request).observe(this, { result ->
            handleOtpResponse(result)
        })
    }

    private fun handleOtpResponse(result: ResponseResult<*>?) {
        result?.let {
            setLoadingVisible(false)
            if(it.isResponseService()){
                (viewModel.alternatives as MutableLiveData<Any?>).value = it.data
                try {
                    val products = viewModel.alternatives.value
                    val discount = products?.get(0)?.discount
                    // Example: amount 10.0 with a monetaryAmount of 2.5 gives total 7.5 and
                    // balance 2.5, and without a discount total is 10.0 and balance 0.0. A
                    // discount with a null monetaryAmount leaves both total and balance unchanged.
                    if(discount == null) {
                        viewModel.total.value = products?.get(0)?.amount
                    } else {
                        // Total is the product amount minus the discount
                        discount.monetaryAmount?.let { mA ->
                            viewModel.total.value = products?.get(0)?.amount?.minus(mA)
                            viewModel.balance.value = mA
                        }
                    }
                    if (discount == null) viewModel.balance.value = 0.0
                    // This is true only when offerCharacteristics equals exactly data-only.
                    viewModel.eligible.value = products?.get(0)?.offerCharacteristics  == "data-only"
                    viewModel.fee.value = viewModel.formatPrice(products?.get(0)?.amount)
                    // tax receives the same formatted string as fee.
                    viewModel.tax.value = viewModel.fee.value
                    viewModel.enabled.value = true
                    navigateTo(R.id.to_next_mnp_request_otp_fragment)
                } catch (ex: Exception){
                    // Any exception raised while reading the first product shows this dialog
                    // instead of navigating.
                    showDialogRes(activity, childFragmentManager,
                        R.string.recovery_password_failed)
                }
            } else if(it.isErrorResponse()){
                // An error response gets the same dialog, and any other response only hides the
                // loader and stays on this screen.
                showDialogRes(activity, childFragmentManager,
                        R.string.recovery_password_failed)
            }
        }
    }

}
