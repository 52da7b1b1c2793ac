/*
 * Shows the detail screen for deactivating the add-on held as the primary add-on in the
 * activity-scoped DeactivationAddOnViewModel. It shows a header containing the line alias from
 * DashboardViewModel and a description. The deactivate button opens DeactivateAddOnDialog. The
 * dialog's onConfirm callback starts the deactivation request, and the result decides whether the
 * fragment navigates to the success screen or the error screen.
 */
package it.dalvara.dea.view.addon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import addon.AnalyticsTracker
import addon.BaseTitledFragment
import addon.DeactivateAddOnDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.databinding.DeactivationAddOnBinding
import app.common.GenericResponse as DeactivationResult
import app.error2.ResponseResult
import app.helpers.isErrorResponse
import app.helpers.isResponseService
import app.inject.Destination
import inject.navigateTo
import app.util.TextFormatter
import it.very.mobile.R
import it.dalvara.dea.view.dashboard.DashboardViewModel

class DeactivationAddOnFragment : BaseTitledFragment(), DeactivateAddOnDialog.ConfirmListener {

    private val deactivationViewModel: DeactivationAddOnViewModel by activityViewModels()
    private val dashboardViewModel: DashboardViewModel by activityViewModels()

    lateinit var textHeader: AppCompatTextView
    lateinit var longDescription: AppCompatTextView
    lateinit var buttonDeactivation: Button

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bottomBarVisible = true
        navAction = Destination.BACK
        setTitle(getString(R.string.dettaglio_addon))
        val binding = DataBindingUtil.inflate<DeactivationAddOnBinding>(
            inflater,
            R.layout.deactivation_addon_fragment,
            container,
            false
        ).also {
            // Setting the lifecycle owner lets the layout's LiveData bindings update and stop
            // together with the fragment's view.
            it.lifecycleOwner = viewLifecycleOwner
            it.setViewModel(deactivationViewModel)
            // The analytics event is logged only when a primary add-on with a non-null name is
            // already set.
            deactivationViewModel.getPrimaryAddOn().value?.run {
                name?.let { addOnName ->
                    AnalyticsTracker
                        .logEvent(analyticsManager, "addon_dettaglio", addOnName)
                }
            }
        }
        bindViews(binding)
        return binding.root
    }

    fun bindViews(binding: DeactivationAddOnBinding) {
        textHeader = binding.titleText
        buttonDeactivation = binding.deactivateButton
        longDescription = binding.messageText

        // The alias is passed through TextFormatter.format and inserted into the remove_addon
        // template. The combined string is then parsed as HTML.
        textHeader.text = TextFormatter.fromHtml(
            String.format(
                resources.getString(R.string.remove_addon),
                TextFormatter.format(dashboardViewModel.lineAlias.value)
            )
        )

        // Falls back to the generic description when there is no primary add-on or it has no long
        // description.
        val string = deactivationViewModel.getPrimaryAddOn().value?.appLongDescription
            ?: resources.getString(R.string.remove_addon_description)
        longDescription.text = string

        buttonDeactivation.setOnClickListener(::onDeactivateClicked)
    }

    private fun onDeactivateClicked(view: View) {
        // An empty name is used when none is available, so the dialog still opens.
        val x = deactivationViewModel.getPrimaryAddOn().value?.name ?: ""
        DeactivateAddOnDialog.create(x).also {
            it.setListener(this)
        }.show(childFragmentManager, "deactivation_add_on_dialog")
    }

    override fun onConfirm() {
        setLoadingVisible(true)
        // A request is made only when the primary add-on has an itemUuid. The add-on's code is
        // sent as productId and the itemUuid as targetProductId. Without an itemUuid, the loading
        // indicator is hidden again and nothing is sent.
        deactivationViewModel.getPrimaryAddOn().value?.itemUuid?.let {
            deactivationViewModel.deactivateAddOn(
                deactivationViewModel.getPrimaryAddOn().value?.code!!, it
            ).observe(this) { result ->
                onDeactivationResult(result)
            }
        } ?: setLoadingVisible(false)
    }

    /**
     * A null result is ignored and leaves loading visible. A non-null result that is neither a
     * service response nor an error hides loading without navigating.
     */
    private fun onDeactivationResult(result: ResponseResult<DeactivationResult>?) {
        if (result != null) {
            setLoadingVisible(false)
            if (result.isResponseService()) {
                navigateTo(R.id.action_deactivationAddOnFragment_to_disablingAddOnInfoFragment)
            } else if (result.isErrorResponse()){
                navigateTo(R.id.action_deactivationAddOnFragment_to_errorDeactivationAddOnFragment)
            }
        }
    }

    override fun screenName(): String? = null

}
