/*
 * A bottom sheet that explains automatic top-up, with its view inflated from a data binding
 * layout. Its listeners are attached before the root is returned. The action button moves to the
 * payment method list and flags the auto top-up flow, and tapping the price text opens an external
 * page.
 */
package it.dalvara.dea.view.topup.topupdialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import it.very.mobile.R
import app.helpers.openLink
import app.databinding.AutoTopupInfoBinding as AutotopupInfoDialogBinding

class AutoTopUpInfoDialog : BottomSheetDialogFragment() {

    companion object {
        fun newInstance() = AutoTopUpInfoDialog()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val binding = DataBindingUtil.inflate<AutotopupInfoDialogBinding>(
            inflater,
            R.layout.autotopup_info_dialog,
            container,
            false
        )
        // The dialog's view, not the activity, is the lifecycle owner, so LiveData observers set
        // up by the binding stop when this sheet's view is destroyed rather than when the
        // activity ends.
        binding.lifecycleOwner = viewLifecycleOwner

        setupListeners(binding)

        return binding.root
    }

    fun setupListeners(viewbinding: AutotopupInfoDialogBinding){
        viewbinding.actionButton.setOnClickListener {
            val bundle = Bundle()
            // The flag goes along as a navigation argument under the AUTOTOPUP_FLOW key, and
            // navigation runs before the sheet is dismissed.
            bundle.putBoolean("AUTOTOPUP_FLOW", true)
            findNavController().navigate(R.id.to_topUpPaymentMethods, bundle)
            dismiss()
        }
        viewbinding.priceText.setOnClickListener {
            // The price text works as a link, opening a fixed external address through openLink.
            openLink("https://operator.example/a/ricarica-auto")
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    private var viewCache: HashMap<*, *>? = null

    fun clearViewCache() {
        viewCache?.clear()
    }

}
