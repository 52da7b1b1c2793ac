/*
 * Shows a billing account's blockable items and a roaming spending limit picked on a timeline
 * slider, and saves the user's changes to both. When the view model's title emits an account id,
 * two loads start: block items fill the adapter, and service settings set up the checkbox, the
 * slider and the default limit. Item toggles are collected in currentList. Saving sends one action
 * per collected item plus one limit update if the limit changed. It sets pendingCount first, and
 * each observed successful result lowers it until the success dialog shows at zero.
 */
package it.dalvara.dea.view.block

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.checkbox.MaterialCheckBox
import it.ixretro.android.view.speedometer.TimelineView
import it.very.mobile.R
import app.error2.ResponseResult
import app.error2.ResultStatus
import app.helpers.isErrorResponse
import app.helpers.isResponseService
import app.helpers.showDialogRes
import app.helpers.showResDialog
import app.block.BlockAdapter
import app.block.BlockFragmentBase
import blocking.BlockItem
import billshock.BillshockParams
import billshock.BillshockSetting
import app.databinding.BlockBinding
import app.inject.Destination
import app.auth.ChangeObserver
import analytics.CommonScreens

class BlockFragment : BlockFragmentBase(), TimelineView.TimelineViewListener, BlockAdapter.BlockCheckListener {

    companion object

    private lateinit var selectedValue: String
    private lateinit var parameters: BillshockParams
    private lateinit var binding: BlockBinding
    /**
     * billshockChecked follows the checkbox, while billshockActive keeps the loaded state; save
     * compares the two to detect a change.
     */
    private var billshockChecked = false
    private var billshockActive = false
    /**
     * Set in onSaveClick before any request starts, and lowered by onOperationFinished.
     */
    private var pendingCount = 0
    /**
     * The first onFinishDragging call only sets this flag, so it does not count as a user edit;
     * later drags mark processing.
     */
    private var initialLoaded = false

    /**
     * Statuses are compared with item and setting statuses, and actions are the values passed to
     * applyProductAction.
     */
    private var blockedStatus = "BLOCKED"
    private var unblockedStatus = "UNBLOCKED"
    private var suspendedStatus = "SUSPENDED"
    private var blockAction = "BLOCK"
    private var unblockAction = "UNBLOCK"

    /**
     * Each load, on success, sets loading from the other load's flag, so loading stays false once
     * either load has failed.
     */
    private var blockLoadOk = true
    private var unblockLoadOk = true
    /**
     * False when the roaming setting is suspended or none was found; then the limit is neither
     * counted nor saved.
     */
    private var billshockEditable = true

    private val blockViewModel: BlockViewModel by viewModels()

    private lateinit var billingAccountId: String
    private lateinit var billshockCheckBox: MaterialCheckBox
    private lateinit var blockAdapter: BlockAdapter
    /**
     * Items whose toggle differs from their loaded state, built by onBlockChecked and sent by
     * updateBlockStatuses.
     */
    private lateinit var currentList: MutableList<BlockItem>
    private lateinit var barTagli: TimelineView
    /**
     * Raw server values; values holds the same list in display form, with ".0" replaced by "€".
     */
    private lateinit var possibleValues: List<String>
    private lateinit var values: List<String>
    private lateinit var defaultValue: String

    /**
     * Any toggle sets processing, which onSaveClick needs before it does anything, and shows the
     * limit container only while checked.
     */
    private fun setBillshockChecked(checked: Boolean) {
        billshockChecked = checked
        blockViewModel.processing.value = true
        if (billshockChecked) binding.container.visibility = View.VISIBLE
        else binding.container.visibility = View.GONE
    }

    /**
     * Display form used by the slider, for example "50.0" becomes "50€"; saveBillshockLimit
     * reverses it.
     */
    private fun formatValues(values: List<String>): List<String> {
        val list: MutableList<String> = ArrayList()
        for (i in values.indices) list.add(values[i].replace(".0", "€"))
        return list
    }

    private fun observeBlockStatus(billingAccountId: String) {
        blockViewModel.loadBillingAccounts(billingAccountId).observe(this, { result: ResponseResult<*>? ->
            if (result.isResponseService()) {
                setLoadingVisible(false)
                // A WARNING result still loads the data but shows the settings message and clears
                // processing.
                if (ResultStatus.WARNING == result?.status) {
                    showDialogRes(activity, childFragmentManager, R.string.changing_settings_message)
                    blockViewModel.processing.value = false
                }
                blockViewModel.loading.value = unblockLoadOk
                blockAdapter.setData(result?.data as List<BlockItem>?, context)
                blockAdapter.notifyDataSetChanged()
            } else if (result.isErrorResponse()) {
                setLoadingVisible(false)
                blockViewModel.loading.value = false
                blockLoadOk = false
                showResDialog(activity, childFragmentManager)
            }
        })
    }

    private fun observeBillshockStatus(billingAccountId: String, b: BlockBinding) {
        blockViewModel.loadServices(billingAccountId).observe(this, { result: ResponseResult<*>? ->
            if (result.isResponseService()) {
                setLoadingVisible(false)
                if (ResultStatus.WARNING == result?.status) {
                    showDialogRes(activity, childFragmentManager, R.string.changing_settings_message)
                    blockViewModel.processing.value = false
                }
                blockViewModel.loading.value = blockLoadOk
                // The data is cast without a check; a null list skips the scan and falls through
                // to the possibleValues check.
                val listServices = result?.data as List<BillshockSetting>?
                if (listServices != null) {
                    for (a1 in listServices) {
                        val c = a1.params
                        // Only the first setting of type "Roaming" with values is used; both
                        // branches below end with break.
                        if (c?.type == "Roaming" && a1.values.isNotEmpty()) {
                            possibleValues = a1.values
                            billshockActive = a1.active
                            // The listener is detached while isChecked is set, so loading the
                            // state does not call setBillshockChecked and mark processing; it is
                            // attached again afterwards.
                            billshockCheckBox.setOnCheckedChangeListener(null)
                            billshockCheckBox.isChecked = billshockActive
                            billshockChecked = billshockActive
                            billshockCheckBox.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean -> setBillshockChecked(isChecked) }
                            // A suspended limit stays visible but cannot be changed: the checkbox
                            // is disabled and the title is dimmed.
                            if (a1.status == suspendedStatus) {
                                billshockEditable = false
                                b.cardView.visibility = View.VISIBLE
                                b.container.visibility = View.VISIBLE
                                b.checkBox.isEnabled = false
                                b.titleText.setTextColor(ContextCompat.getColor(requireContext(), R.color.user_info_text_color_alpha))
                            } else {
                                billshockEditable = true
                                b.cardView.visibility = View.GONE
                                b.container.visibility = View.GONE
                                b.checkBox.isEnabled = true
                                b.titleText.setTextColor(ContextCompat.getColor(requireContext(), R.color.user_info_text_color))
                                if (billshockActive) b.container.visibility = View.VISIBLE
                                else b.container.visibility = View.GONE
                            }
                            parameters = BillshockParams(c?.serviceId, c?.type, c?.category)
                            // The default is the server default when it is non-empty, otherwise
                            // the first possible value; selectedValue stays in raw form until it
                            // is converted below.
                            if (a1.defaultValue.isNotEmpty()) {
                                defaultValue = a1.defaultValue
                                selectedValue = a1.defaultValue
                                defaultValue = defaultValue.replace(".0", "€")
                                break
                            } else {
                                defaultValue = possibleValues[0]
                                selectedValue = possibleValues[0]
                                defaultValue = defaultValue.replace(".0", "€")
                                break
                            }
                        }
                    }
                }
                // With no roaming setting, possibleValues was never set, so the limit becomes
                // non-editable and the slider keeps its empty list; the return leaves only this
                // lambda.
                if (!::possibleValues.isInitialized) {
                    billshockEditable = false
                    return@observe
                }
                values = formatValues(possibleValues)
                selectedValue = selectedValue.replace(".0", "€")
                // Finds the slider position, for example values ["50€","100€"] and selectedValue
                // "100.0" → "100€" give index 1; with no match the index stays 0.
                var index = 0
                for (i in values.indices) {
                    if (selectedValue == values[i]) {
                        index = i
                        break
                    }
                }
                barTagli.setValues(values)
                barTagli.setValue(values[index], 1)
            } else if (result.isErrorResponse()) {
                setLoadingVisible(false)
                blockViewModel.loading.value = false
                unblockLoadOk = false
                showResDialog(activity, childFragmentManager)
            }
        })
    }

    private fun onSaveClick(v: View) {
        // Saving does nothing unless some edit has set processing.
        if (blockViewModel.processing.value == true) {
            //the number of lines to process
            pendingCount = if (!currentList.isEmpty()) currentList.size else 0
            var billshockActiveLimit = 0
            if (billshockEditable) {
                // Example: two collected items and a changed limit give pendingCount 2 + 1 = 3.
                if (selectedValue != defaultValue || billshockActive != billshockChecked) billshockActiveLimit = 1
            }
            pendingCount += billshockActiveLimit // +1 if limit must be set

            // pendingCount must be set before these calls, because their results lower it.
            updateBlockStatuses()
            saveBillshockLimit()
        }
    }

    override val screenName: String
        get() = CommonScreens.Block

    private fun updateBlockStatuses() {
        if (!currentList.isEmpty()) {
            setLoadingVisible(true)
            var counter = 0
            for (a1 in currentList) {
                var status: String
                // BLOCKED items are sent UNBLOCK, UNBLOCKED items BLOCK, and any other status an
                // empty action.
                if (a1.status == blockedStatus) status = unblockAction
                else if (a1.status == unblockedStatus) status = blockAction
                else status = ""
                val observerAction = blockViewModel.applyProductAction(a1.id, status)
                // only the first request's result is observed
                if (counter == 0) {
                    counter++
                    observerAction.observe(this, { result: ResponseResult<*>? -> handleBlockResult(result) })
                }
            }
        }
    }

    private fun saveBillshockLimit() {
        if (billshockEditable) {
            // Same test as in onSaveClick, so a limit update is sent only when one was counted.
            if (selectedValue != defaultValue || billshockActive != billshockChecked) {
                setLoadingVisible(true)
                // Turns the display form back into the server form, for example "100€" becomes
                // "100.0".
                selectedValue = selectedValue.replace("€", ".0")
                blockViewModel.setLimit(selectedValue, parameters, billshockChecked).observe(this, { result: ResponseResult<*>? -> handleBillshockUpdateResult(result) })
            }
        }
    }

    private fun observeViewModel(b: BlockBinding) {
        blockViewModel.resultSignal.observe(this, ChangeObserver())
        // A null title gives an empty account id, and each emission starts both loads again.
        blockViewModel.title.observe(this, { t: String? ->
            billingAccountId = if (t != null) t else ""
            observeBlockStatus(billingAccountId)
            observeBillshockStatus(billingAccountId, b)
        })
    }

    private fun setupViews(b: BlockBinding) {
        // Must run before observeViewModel, because the load observers use the checkbox, the
        // slider and the adapter set up here.
        setLoadingVisible(true)
        billshockCheckBox = b.checkBox
        barTagli = b.timeline
        values = ArrayList<String>()
        barTagli.setValues(values)
        barTagli.setTimelineViewListener(this)
        blockAdapter = BlockAdapter(this)
        b.itemList.setHasFixedSize(true)
        b.itemList.layoutManager = LinearLayoutManager(activity)
        b.itemList.adapter = blockAdapter
        currentList = ArrayList<BlockItem>()
        billshockCheckBox.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean -> setBillshockChecked(isChecked) }
        b.actionButton.setOnClickListener { v: View -> onSaveClick(v) }
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view model is cleared before binding, and binding is assigned before setupViews and
        // the observers use it.
        blockViewModel.clear()
        setBottomBarVisible(true)
        setNavAction(Destination.BACK)
        setTitle(getString(R.string.barring_billshock_title))

        val b = DataBindingUtil.inflate<BlockBinding>(inflater, R.layout.block_fragment, container, false)
        b.block = blockViewModel
        b.lifecycleOwner = viewLifecycleOwner
        binding = b

        setupViews(binding)
        observeViewModel(binding)
        return binding.root
    }

    /**
     * Success counts toward completion, while an error hides loading and shows the generic dialog
     * without lowering pendingCount.
     */
    fun handleBlockResult(result: ResponseResult<*>?) {
        if (result.isResponseService()) {
            onOperationFinished()
        } else if (result.isErrorResponse()) {
            setLoadingVisible(false)
            showResDialog(activity, childFragmentManager)
        }
    }

    /**
     * Same handling as handleBlockResult, for the limit update.
     */
    fun handleBillshockUpdateResult(result: ResponseResult<*>?) {
        if (result.isResponseService()) {
            onOperationFinished()
        } else if (result.isErrorResponse()) {
            setLoadingVisible(false)
            showResDialog(activity, childFragmentManager)
        }
    }

    /**
     * Locks on the fragment. Example: with pendingCount 2, the first success leaves 1 and no
     * dialog, and the second leaves 0 and shows the success dialog.
     */
    @Synchronized
    fun onOperationFinished() {
        if (--pendingCount == 0) {
            setLoadingVisible(false)
            showResDialog(context, childFragmentManager, R.string.block_success_message)
        }
    }

    override fun onFinishDragging(position: Int, value: String) {
        // The slider reports the display form, so selectedValue matches defaultValue's format for
        // the change test.
        selectedValue = value
        if (!initialLoaded) initialLoaded = true
        else blockViewModel.processing.value = true
    }

    override fun onBlockChecked(block: BlockItem, checked: Boolean): Boolean {
        blockViewModel.processing.value = true
        // For BLOCKED items, inactive adds the item and active removes it; for UNBLOCKED items the
        // rule is reversed. The checked value is returned unchanged.
        if (!block.active && block.status == blockedStatus) currentList.add(block)
        else if (block.active && block.status == blockedStatus) currentList.remove(block)
        if (block.active && block.status == unblockedStatus) currentList.add(block)
        else if (!block.active && block.status == unblockedStatus) currentList.remove(block)
        return checked
    }
}
