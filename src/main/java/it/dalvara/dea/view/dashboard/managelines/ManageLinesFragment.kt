/*
 * Lets the user pick one of their lines from a popup and save it, working through a
 * DashboardViewModel shared with the activity. createContentView binds the layout and starts
 * observing both the lines list and the getAuthToken results. updateLines caches the lines
 * locally, showLinePopup lists every cached line except the one whose id equals newPin, and
 * picking an entry writes newPin. The save button sets pendingSave and calls removeLine.
 * handleLineStatus then reacts to token results, and it pops back to the dashboard or shows the
 * error dialog only while pendingSave is set.
 */
package it.dalvara.dea.view.dashboard.managelines

import app.dashboard.SelectLineAdapter
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import com.google.android.material.checkbox.MaterialCheckBox
import app.inject.BaseFragment
import app.error2.ResponseResult
import app.customer.Line
import it.very.mobile.R
import it.dalvara.dea.view.dashboard.DashboardViewModel
import display.DisplayHelper
import app.helpers.UiEventState
import app.helpers.isErrorResponse
import app.helpers.isResponseService
import app.helpers.showErrorDialog
import app.inject.Destination
import app.databinding.ManageLinesFragmentBinding

class ManageLinesFragment : BaseFragment() {

    private val viewModel: DashboardViewModel by activityViewModels()
    /**
     * Recomputed on every read with a case-insensitive id match against newPin. It falls back to
     * the first cached line, so lines must be non-empty when this is read.
     */
    private val selectedLine
        get() = lines.firstOrNull { line -> line.id.equals(viewModel.newPin.value, true) }
            ?: lines[0]
    private lateinit var layoutCurrentLine: LinearLayout
    private lateinit var selectLine: MaterialCheckBox
    private lateinit var btnSalva: Button
    /**
     * A local copy of the view model's lines. It is replaced only by non-null, non-empty updates.
     */
    private var lines = mutableListOf<Line>()
    /**
     * Separates results caused by a save tap from other token results. It is cleared by the next
     * success or error.
     */
    private var pendingSave = false

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        setLoadingVisible(false)
        setBottomBarVisible(true)
        setNavAction(Destination.BACK)
        setTitle(getString(R.string.manage_lines_title))
        val binding = DataBindingUtil.inflate<ManageLinesFragmentBinding>(
            inflater,
            R.layout.manage_lines_fragment, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        bindViews(binding)
        observeLines()
        return binding.root
    }

    private fun bindViews(binding: ManageLinesFragmentBinding) {

        layoutCurrentLine = binding.bodyContainer
        layoutCurrentLine.setOnClickListener { showLinePopup(layoutCurrentLine) }

        selectLine = binding.includedCounter.selectionCheckBox
        // The checkbox state is mirrored into canRefresh. Picking a line in the popup resets
        // canRefresh to false.
        selectLine.setOnCheckedChangeListener { _, checked -> viewModel.canRefresh.value = checked }

        btnSalva = binding.cancelButton
        btnSalva.setOnClickListener {
            pendingSave = true
            // With duplicate ids, lastOrNull removes the last match, while selectedLine uses the
            // first.
            val line = lines.lastOrNull { l ->
                l.id.equals(viewModel.newPin.value, true)
            }
            if (line != null) {
                setLoadingVisible(true)
                viewModel.removeLine(line)
            }
        }
    }

    private fun observeLines() {
        viewModel.getLinesLiveData().observe(this, :: updateLines)
        // Each call to observe with a new ::handleLineStatus reference adds a distinct observer.
        // Clearing this owner's observers first keeps a recreated view from handling each result
        // twice.
        viewModel.getAuthToken().removeObservers(this)
        viewModel.getAuthToken().observe(this, ::handleLineStatus)
    }

    private fun updateLines(newLines: List<Line>?) {
        // A null or empty update keeps the previous list. For example, an empty list arriving
        // after [A, B] leaves [A, B].
        if(!newLines.isNullOrEmpty()) {
            lines.clear()
            lines.addAll(newLines)
        }
    }

    private fun handleLineStatus(res: ResponseResult<String>?) {
        res?.let {
            when {
                res.isResponseService() -> {
                    viewModel.pinMatches.value = true
                    viewModel.canRefresh.value = false
                    (viewModel.confirmPin as MutableLiveData<Any?>).value = res.data
                    (viewModel.lineAlias as MutableLiveData<Any?>).value = res.data
                    viewModel.changeLine(selectedLine, false, false, false)
                    // Successful results that do not follow a save only refresh state and stay on
                    // this screen.
                    if(pendingSave) {
                        pendingSave = false
                        UiEventState.navigationDea.value = true
                        UiEventState.topupError.value = false
                        popBackStackTo(R.id.navigation_dashboard, false)
                    }
                }
                res.isErrorResponse() -> {
                    setLoadingVisible(false)
                    if(pendingSave) {
                        viewModel.pinMatches.value = false
                        pendingSave = false
                        // newPin is inserted into the message. If newPin is null, String.format
                        // renders it as the text "null".
                        activity.showErrorDialog(childFragmentManager, java.lang.String.format(getString(R.string.set_favorite_failed), viewModel.newPin.value),
                            getString(R.string.app_name), getString(R.string.close_button_dialog), false)
                    }
                }
                else -> {}
            }
        }
    }

    private lateinit var popWindow: PopupWindow
    private var screenHeight = 0

    private fun showLinePopup(v: View) {
        // 45dp in pixels: at density 3 this is 135. width_layout holds the same value, so the
        // popup width is screenWidth minus 90dp, e.g. 1080 - 270 = 810.
        val width = (resources.displayMetrics.density * 45).toInt()
        val height = 800

        val p: Float = resources.displayMetrics.density * 45
        val width_layout = p.toInt()
        val inflater = requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popUpView = inflater.inflate(R.layout.select_line_popup_layout, null, false)

        val listLineView = popUpView.findViewById<ListView>(R.id.list_lines)
        val layout = popUpView.findViewById<LinearLayout>(R.id.layout_manage_lines)
        layout.visibility = View.GONE
        screenHeight = DisplayHelper.getScreenHeight(requireContext())
        val screenWidth = DisplayHelper.getScreenWidth(requireContext())
        // Uses an exact, case-sensitive comparison, unlike the case-insensitive match in
        // selectedLine. When newPin is null, every line is listed.
        val childToExclude = lines.filter {line ->
            viewModel.newPin.value == null || !line.id.contentEquals(viewModel.newPin.value)
        }
        val collection = childToExclude.toMutableList()
        setupLineList(listLineView, collection)
        val intArray = IntArray(2)
        layoutCurrentLine.getLocationOnScreen(intArray)
        val y = intArray[1]

        // popWindow is assigned here, before any list item can be tapped, so the adapter callback
        // can safely reach this lateinit field.
        popWindow = PopupWindow(popUpView, (screenWidth - width - width_layout), (screenHeight - height), true)
        listLineView.measure(0, 0)
        // Replaces the 800-based starting height with the list's measured height times the entry
        // count. With zero entries the height is 0.
        popWindow.height = listLineView.measuredHeight*collection.size
        popWindow.isFocusable = true
        popWindow.isOutsideTouchable = true

        popWindow.setBackgroundDrawable(ContextCompat.getDrawable(requireContext(),R.drawable.bg_popup_select_line))
        popWindow.elevation = 20f
        // Places the popup just below the current-line row. For example, with y = 400, a row
        // height of 150 and density 3, the offset is 400 + 150 + 15 = 565.
        popWindow.showAtLocation(
            v,
            Gravity.TOP,
            0,
            y + layoutCurrentLine.height + (5*resources.displayMetrics.density).toInt()
        )
    }

    private fun setupLineList(listView: ListView, lines: List<Line>) {
        // If context is null the adapter is set to null, leaving the list empty.
        listView.adapter = context?.let {
            SelectLineAdapter(it, lines, viewModel.getMsisdn()) { line ->
                viewModel.canRefresh.value = false
                viewModel.newPin.value = line.id
                // Runs after newPin changes, so the view model recomputes its match against the
                // newly chosen line.
                viewModel.updatePinMatch()
                popWindow.dismiss()
            }
        }
    }
}
