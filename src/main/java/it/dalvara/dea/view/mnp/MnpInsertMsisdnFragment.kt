/*
 * Builds the screen where the user types the number to port, inflating a data-bound layout tied to
 * a fragment-scoped view model. createView first clears the view model's loading flag and selected
 * number, then binds the layout. It then hands the fragment itself to the text watcher and to the
 * confirm-button listener, and starts observing the view model's success LiveData.
 */
package it.dalvara.dea.view.mnp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.rengwuxian.materialedittext.MaterialEditText
import common.ui.view.keyboard.hideOnFocusOut
import it.very.mobile.R
import app.databinding.InsertMsisdnMnpFragmentBindingImpl
import it.dalvara.dea.constants.Screens
import it.dalvara.dea.view.EmptyObserver as EventObserver
import it.dalvara.dea.view.base.BaseFragment
import app.inject.Destination as NavigationType

class MnpInsertMsisdnFragment : BaseFragment() {
    /**
     * Created through MnpFactoryProducer and scoped to this fragment, so it outlives each view and
     * keeps state across view recreation.
     */
    val mnpViewModel: MnpViewModel by viewModels(factoryProducer = MnpFactoryProducer)
    /**
     * Assigned only in createView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var txtMsisdn: MaterialEditText

    override val toolbarTitle: String
        get() = Screens.mnpTitle

    override fun onBackPressed(): (() -> Unit)? = MnpBackHandler(this)

    override fun createView(inflater: LayoutInflater, container: ViewGroup?,
                            savedInstanceState: Bundle?): View? {
        setBackVisible(true)
        setNavigationType(NavigationType.BACK)
        setToolbarTitle("")
        setToolbarVisible(false)
        // The view model survives view recreation, so these resets clear whatever a previous view
        // left behind before the layout binds to it.
        mnpViewModel.loading.value = false
        mnpViewModel.selectedNumber = null

        val binding = DataBindingUtil.inflate<InsertMsisdnMnpFragmentBindingImpl>(
            inflater, R.layout.insert_msisdn_mnp_fragment, container, false
        )
        binding.setMnpViewModel(mnpViewModel)
        // Without a lifecycle owner the layout's LiveData bindings would not update; the view
        // lifecycle stops them when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        txtMsisdn = binding.numberInput
        txtMsisdn.hideOnFocusOut()
        txtMsisdn.addTextChangedListener(MsisdnTextWatcher(this))
        binding.confirmButton.setOnClickListener(ConfirmClickListener(this))
        mnpViewModel.success.observe(viewLifecycleOwner, EventObserver())
        return binding.root
    }

    override fun onDestroyView() = super.onDestroyView()
}
