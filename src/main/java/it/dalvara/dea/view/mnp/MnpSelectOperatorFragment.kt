/*
 * Lets the user choose an operator from a popup list and then either continue to the next screen
 * or see an error dialog. On each view creation it resets the activity-scoped view model, inflates
 * a data-bound layout and starts loading operators into viewModel.operators. Tapping the operator
 * row opens a PopupWindow listing those operators. Picking one stores it in selectedOperator,
 * shows its name and sets submitInProgress. The confirm button reads both values to decide what
 * happens next.
 */
package it.dalvara.dea.view.mnp

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.auth.ChangeObserver
import app.changeorder.Operator
import app.databinding.MnpBinding5
import app.error2.ResponseResult
import app.helpers.isErrorResponse
import app.helpers.isResponseService
import app.helpers.showDialogRes
import app.helpers.showExitDialog
import app.inject.Destination
import inject.navigateTo
import it.very.mobile.R
import app.mnp.TalbeBexNoCreditDialog
import app.mnp.MnpSelectOperatorHiltFragment
import app.mnp.OperatorListAdapter
import analytics.TrackingKeys
import display.DisplayHelper

/**
 * Registers as the no-credit dialog's listener so that the dialog raised in onContinueClicked can
 * call back into this fragment.
 */
class MnpSelectOperatorFragment : MnpSelectOperatorHiltFragment(), TalbeBexNoCreditDialog.Listener {

    private lateinit var layoutCurrentOperator: LinearLayout
    private lateinit var txtCurrentOperator: TextView

    /**
     * Shared across fragments of the same activity, so the selection and loaded operators outlive
     * this fragment's view; createContentView resets it on every view creation.
     */
    private val viewModel: MnpViewModel by activityViewModels()

    private var screenHeight = 0
    /**
     * Assigned anew each time the popup opens, and before any list row can be clicked, so the
     * click handler in setupOperatorList always dismisses the current popup.
     */
    private lateinit var popWindow: PopupWindow

    override val screenName: String
        get() = TrackingKeys.mnpSelectCarrier

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setBottomBarVisible(true)
        setTitle(getString(R.string.porta_numero_in_very))
        setNavAction(Destination.NONE)
        setupBackButton { showExitDialog(childFragmentManager) }

        // Clears any earlier selection and sets submitInProgress to false, so the confirm button
        // does nothing until an operator is picked.
        viewModel.apply {
            reset()
            selectedOperator.value = null
            submitInProgress.value = false
        }

        val binding: MnpBinding5 =
            DataBindingUtil.inflate(inflater, R.layout.mnp_select_operator_fragment, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        bindViews(binding)
        observeViewModel()
        return binding.root
    }

    private fun bindViews(binding: MnpBinding5) {
        binding.confirmButton.setOnClickListener { onContinueClicked(it) }
        binding.cancelButton.setOnClickListener { onDetailsClicked(it) }

        layoutCurrentOperator = binding.firstColumn
        layoutCurrentOperator.setOnClickListener { onCurrentOperatorClicked(it) }
        txtCurrentOperator = binding.titleText
    }

    private fun onCurrentOperatorClicked(view: View) {
        showOperatorPopup(layoutCurrentOperator)
    }

    @SuppressLint("InflateParams")
    private fun showOperatorPopup(v: View) {
        val screenWidth: Int
        // Converts 45 dp to pixels for each side margin: at density 2.0 this gives 90 px, so a
        // 1080 px wide screen yields a popup width of 1080 - 90 - 90 = 900 px.
        val xOff = (45 * resources.displayMetrics.density).toInt()
        val xEnd = (45 * resources.displayMetrics.density).toInt()

        val inflater =
            requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?
        val layout = inflater?.inflate(R.layout.select_operator_popup_layout, null, false)
        val listOperators = layout?.findViewById<View>(R.id.list_operators) as ListView

        screenHeight = DisplayHelper.getScreenHeight(requireContext())
        screenWidth = DisplayHelper.getScreenWidth(requireContext())

        // Passes an empty list while operators is still null, before loading finishes, so the
        // popup opens empty.
        setupOperatorList(listOperators, viewModel.operators.value?.toList() ?: emptyList())

        val location = IntArray(2)
        // Uses the row's vertical screen position as the popup's top offset, so the popup opens
        // over the row.
        layoutCurrentOperator.getLocationOnScreen(location)
        val y = location[1]

        popWindow = PopupWindow(
            layout,
            screenWidth - xOff - xEnd,
            screenHeight - 800,
            true
        )

        // Size the popup to show a fixed number of rows
        listOperators.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        // Replaces the constructor height with the list's unconstrained measured height times
        // MAX_VISIBLE_OPERATORS; for example, a measured 120 px gives 600 px.
        popWindow.height = listOperators.measuredHeight * MAX_VISIBLE_OPERATORS
        popWindow.isFocusable = true
        // Because a background drawable is set below, a touch outside the popup dismisses it.
        popWindow.isOutsideTouchable = true

        popWindow.setBackgroundDrawable(
            ContextCompat.getDrawable(
                requireContext(), R.drawable.bg_popup_select_line
            )
        )
        popWindow.elevation = 20.0f
        popWindow.showAtLocation(v, Gravity.TOP, 0, y)
    }

    private fun setupOperatorList(listView: ListView, operators: List<Operator>) {
        // Choosing a row closes the popup, stores the operator, shows its commercial name and sets
        // submitInProgress to true, which is the flag onContinueClicked checks.
        listView.adapter = OperatorListAdapter(requireContext(), operators) { operator ->
            popWindow.dismiss()
            viewModel.selectedOperator.value = operator
            txtCurrentOperator.text = operator.commercialName
            viewModel.submitInProgress.value = true
        }
    }

    private fun onContinueClicked(view: View) {
        // Returns early only when the flag is exactly false; a null flag passes through.
        if (viewModel.submitInProgress.value == false) return
        val operator = viewModel.selectedOperator.value

        when {
            "3".equals(operator?.oloCode, ignoreCase = true) -> {
                TalbeBexNoCreditDialog.newInstance(
                    getString(R.string.mnp_error_operator_title),
                    getString(R.string.mnp_error_operator_tre_message)
                ).apply {
                    setListener(this@MnpSelectOperatorFragment)
                }.show(childFragmentManager, TAG_MNP_ERROR_OPERATOR_TRE)
            }

            else -> {
                navigateTo(R.id.to_next_mnp_select_operator_fragment)
            }
        }
    }

    private fun observeViewModel() {
        viewModel.success.observe(viewLifecycleOwner, ChangeObserver())
        // Observes with the fragment itself rather than viewLifecycleOwner; each view creation
        // calls loadOperators again.
        viewModel.loadOperators().observe(this, ::handleOperatorsResult)
    }

    private fun handleOperatorsResult(response: ResponseResult<List<Operator>?>?) {
        // Ignores a null result, which leaves the loading indicator unchanged.
        if (response == null) return
        setLoadingVisible(false)

        // On a service response, stores its data (possibly null) for the popup to read; on an
        // error response, shows a dialog; any other result only hides the loading indicator.
        when {
            response.isResponseService() -> {
                viewModel.operators.value = response.data
            }
            response.isErrorResponse() -> showDialogRes(activity, childFragmentManager, R.string.recovery_password_failed)
        }
    }

    override fun onSupportCalled(phone: String) {
    }

    private fun onDetailsClicked(view: View) {
        // Pops back to details_fragment and keeps it on the stack, since the inclusive flag is
        // false.
        popBackStackTo(R.id.details_fragment, false)
    }

    companion object {
        /**
         * Number of rows the popup height is sized for.
         */
        private const val MAX_VISIBLE_OPERATORS = 5
        private const val TAG_MNP_ERROR_OPERATOR_TRE = "mnp_error_operator_tre"
    }
}
