/*
 * Handles the number-portability step where the user types the line number to port and, for some
 * operators, an ICCID. Two text watchers re-check the input on every edit and write the result
 * into the activity-shared MnpViewModel. checkInProgress gates the continue button, selectedNumber
 * and pendingId hold the accepted number, and a valid ICCID is kept in errorMessage. On continue,
 * a WIN3 ICCID with "99" at index 4–5 stops on a dialog; otherwise checkNumber runs and a service
 * response moves to the next step. bindView must run before txtIccid is used.
 */
package it.dalvara.dea.view.mnp

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import app.customer.Line
import app.databinding.MnpBinding3 as MnpInsertIccidFragmentBinding
import it.dalvara.dea.common.carriers
import app.helpers.applyEditTextStyle
import app.helpers.hide
import app.helpers.isResponseService
import app.helpers.showExitDialog
import app.helpers.showGenericErrorDialog
import app.inject.Destination
import app.mnp.TalbeBexNoCreditDialog
import app.mnp.IccidFormatValidator
import app.mnp.IccidLuhnValidator
import app.mnp.MnpInsertIccidHiltFragment
import app.util.TextFormatter
import com.rengwuxian.materialedittext.MaterialEditText
import dialog.StartsWithThreeValidator
import analytics.TrackingKeys
import it.very.mobile.R
import it.dalvara.dea.view.dashboard.DashboardViewModel
import it.dalvara.dea.view.support.chat.ChatActivity

/**
 * Implements TalbeBexNoCreditDialog.Listener so the operator-error dialog opened from the continue
 * button can call back into onSupportCalled.
 */
class MnpInsertIccidFragment : MnpInsertIccidHiltFragment(), TalbeBexNoCreditDialog.Listener {

    /**
     * Scoped to the activity, so its state is shared with other fragments of that activity;
     * selectedOperator is read from here and must already be set.
     */
    val viewModel: MnpViewModel by activityViewModels()
    val dashboardViewModel: DashboardViewModel by activityViewModels()
    /**
     * Assigned in bindView to binding.numberField; reading it before bindView throws
     * UninitializedPropertyAccessException.
     */
    lateinit var txtIccid: MaterialEditText

    fun setupViewState() {
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setBottomBarVisible(true)
        setNavAction(Destination.NONE)
        setTitle(getString(R.string.porta_numero_in_very))
        setLoadingVisible(false)
        // Back opens the exit dialog instead of simply leaving the screen.
        setupBackButton { showExitDialog(childFragmentManager) }
        val binding =
            DataBindingUtil.inflate<MnpInsertIccidFragmentBinding>(
                inflater,
                R.layout.mnp_insert_iccid_fragment,
                container,
                false
            )
        binding.setViewModel(viewModel)
        // Lets the layout's LiveData bindings update only while this view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        bindView(binding)
        setupViewState()
        return binding.root
    }

    fun bindView(binding: MnpInsertIccidFragmentBinding) {
        // For any operator whose oloCode is not WIN3 (case-insensitive), the ICCID input
        // (binding.numberField) is hidden and hasError starts true.
        if (!viewModel.selectedOperator.value?.oloCode.equals("WIN3", true)) {
            viewModel.hasError.value = true
            binding.numberField.hide()
        }
        // codeField holds the phone number and numberField holds the ICCID; the local names follow
        // the binding names as they stand.
        val numberField = binding.codeField
        txtIccid = binding.numberField

        // Seeds the gate from text already in codeField: for example "3201234567" (starts with 3,
        // 10 chars) opens it. The ICCID is not checked at this point.
        viewModel.checkInProgress.value = numberField.text?.startsWith("3") == true &&
                (numberField.text?.length == 9 || numberField.text?.length == 10)

        numberField.applyEditTextStyle()
        numberField.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                val isValid = numberField.validateWith(
                    StartsWithThreeValidator(
                        "Il numero deve iniziare con 3"
                    )
                )
                val number = editable.toString().trim()
                // A number is accepted only when it starts with 3 and has 9 or 10 characters after
                // trimming.
                if (isValid && (number.length == 9 || number.length == 10)) {
                    // For WIN3 the gate also needs the ICCID field to pass the Luhn validator with
                    // exactly 19 characters; for other operators the number alone opens it.
                    if (viewModel.selectedOperator.value?.oloCode.equals("WIN3", true)) {
                        val iccid = txtIccid.text.toString().trim()
                        viewModel.checkInProgress.value =
                            txtIccid.validateWith(IccidLuhnValidator("ICCID non valido")) && iccid.length == 19
                    } else
                        viewModel.checkInProgress.value = true
                    viewModel.selectedNumber = number
                    viewModel.pendingId = TextFormatter.formatLineId(number)
                } else {
                    // An invalid number closes the gate and clears both stored values, so a stale
                    // number cannot be submitted.
                    viewModel.checkInProgress.value = false
                    viewModel.selectedNumber = null
                    viewModel.pendingId = null
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })

        // The !! requires selectedOperator to be non-null. Operators listed in carriers get a text
        // keyboard, matching the format check below; all others get numeric input.
        if (carriers.contains(viewModel.selectedOperator.value!!.commercialName))
            txtIccid.inputType = InputType.TYPE_CLASS_TEXT
        else
            txtIccid.inputType = InputType.TYPE_CLASS_NUMBER
        txtIccid.applyEditTextStyle()
        txtIccid.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                val iccid = editable.toString().trim()
                var isValid =
                    carriers.contains(viewModel.selectedOperator.value!!.commercialName)
                if (isValid) {
                    // For operators in carriers, the ICCID must pass the format validator and have
                    // 18 or 19 characters; checkInProgress is left as it is.
                    isValid = txtIccid.validateWith(IccidFormatValidator("ICCID non valido")) &&
                            (iccid.length == 18 || iccid.length == 19)

                } else {
                    // For other operators, the ICCID must pass the Luhn check with exactly 19
                    // characters. The number field is then re-checked, and only WIN3 writes the
                    // combined result into the gate.
                    isValid = txtIccid.validateWith(
                        IccidLuhnValidator(
                            "ICCID non valido"
                        )
                    ) && iccid.length == 19
                    val isIccidValid = numberField.validateWith(
                        StartsWithThreeValidator(
                            "Il numero deve iniziare con 3"
                        )
                    )
                    val number = numberField.text.toString().trim()
                    val isNumberValid =
                        isIccidValid && (number.length == 9 || number.length == 10)


                    if (viewModel.selectedOperator.value?.oloCode.equals("WIN3", true)) {
                        viewModel.checkInProgress.value = isValid && isNumberValid
                    }
                }

                // errorMessage carries the trimmed ICCID when it is valid and null otherwise; the
                // continue button reads it back.
                if (isValid) {
                    viewModel.hasError.value = true
                    viewModel.errorMessage.value = iccid
                } else {
                    viewModel.hasError.value = false
                    viewModel.errorMessage.value = null
                }


            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })

        binding.firstButton.setOnClickListener { v: View? ->
            if (viewModel.checkInProgress.value != true) return@setOnClickListener
            if (viewModel.selectedOperator.value?.oloCode.equals("WIN3", true)) {
                // Requiring more than 6 characters keeps substring(4, 6) in range; it takes index
                // 4 and 5, so "8939991234567890123" gives "99".
                if ((viewModel.errorMessage.value?.length ?: 0) > 6) {
                    val codeOperator = viewModel.errorMessage.value?.substring(4, 6)
                    if (viewModel.selectedOperator.value?.oloCode.equals("WIN3", true)
                        && codeOperator.equals(
                            "99",
                            true
                        )
                    ) {
                        // Stops the flow with the operator-error dialog; because this fragment is
                        // the listener, its support action arrives in onSupportCalled.
                        val talbeBexFragment = TalbeBexNoCreditDialog.Factory.newInstance(
                            getString(R.string.mnp_error_operator_title),
                            getString(R.string.mnp_error_operator_iccid_title)
                        )
                        talbeBexFragment.setListener(this)
                        talbeBexFragment.show(
                            childFragmentManager,
                            "mnp_error_operator_tre"
                        )
                        return@setOnClickListener
                    }
                }
            }
            setLoadingVisible(true)
            // The result is observed with viewLifecycleOwner, and null emissions are skipped, so
            // loading stays visible until a real response arrives.
            viewModel.checkNumber(viewModel.selectedNumber)
                .observe(viewLifecycleOwner, Observer { response ->
                    if (response == null) return@Observer
                    if (response.isResponseService()) {
                        // A service response stores its requestId as mnpCode (an empty string if
                        // it is missing) before navigating. Any other response hides loading and
                        // shows the generic error dialog.
                        viewModel.mnpCode.value =
                            response.data?.requestId ?: ""
                        navigateTo(R.id.to_next_mnp_insert_iccid_fragment)
                    } else {
                        setLoadingVisible(false)
                        requireContext().showGenericErrorDialog(childFragmentManager)
                    }
                })
        }

        // Returns to the operator-selection screen.
        binding.secondButton.setOnClickListener { popBackStackTo(R.id.mnp_select_operator_fragment, false) }

    }

    /**
     * Shows loading until accountInfo emits a non-null Line, then opens ChatActivity with the chat
     * input shown and FLAG_ACTIVITY_CLEAR_TOP set.
     */
    override fun onSupportCalled(phone: String) {
        setLoadingVisible(true)
        // Removing earlier observers first keeps repeated calls from stacking observers and
        // opening the chat more than once.
        viewModel.accountInfo.removeObservers(this)
        viewModel.accountInfo.observe(this, { account: Line? ->
            if (account != null) {
                setLoadingVisible(false)
                val intent = Intent(activity, ChatActivity::class.java)
                intent.putExtra("SHOW_INPUT_CHAT", true)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                activity?.startActivity(intent)
            }
        })
    }

    /**
     * Analytics key reported for this screen.
     */
    override val screenName: String
        get() = TrackingKeys.mnpInsertIccid

    companion object
}
