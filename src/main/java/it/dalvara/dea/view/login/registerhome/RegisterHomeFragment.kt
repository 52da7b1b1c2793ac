/*
 * Shows a registration start screen where a consent checkbox decides which of two proceed buttons
 * is visible, and only the primary one has a click handler, which navigates to the msisdn entry
 * step. createContentView sets up the bottom bar, back navigation and an empty title, then
 * inflates the binding and hands it to bindViews. bindViews stores both buttons before attaching
 * listeners, because the checkbox listener toggles them.
 */
package it.dalvara.dea.view.login.registerhome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import androidx.databinding.DataBindingUtil
import app.databinding.RegisterHomeFragmentBinding
import app.inject.Destination
import navigation.navigate
import it.very.mobile.R
import registerhome.injection.RegisterHomeFragmentHiltBase

class RegisterHomeFragment : RegisterHomeFragmentHiltBase() {

    /**
     * Assigned in bindViews from the binding's primary button, so reading it before
     * createContentView runs throws, since it is lateinit.
     */
    lateinit var proceedButton: Button
    /**
     * Shown in place of proceedButton while consent is unchecked, and it gets no click listener
     * here.
     */
    lateinit var proceedButtonDisabled: Button

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setBottomBarVisible(true)
        setNavAction(Destination.BACK)
        setTitle("")
        val binding: RegisterHomeFragmentBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.register_home_fragment, container, false
        )
        // Ties binding updates to the view's lifecycle rather than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        bindViews(binding)
        return binding.root
    }

    private fun bindViews(binding: RegisterHomeFragmentBinding) {
        proceedButton = binding.primaryButton
        proceedButtonDisabled = binding.secondaryButton

        binding.consentCheckBox
            .setOnCheckedChangeListener { button, isChecked ->
                updateProceedButtons(button, isChecked)
            }

        proceedButton.setOnClickListener {
            navigateToInsertMsisdn(it)
        }
    }

    /**
     * For example, isChecked true shows proceedButton and hides the other one. INVISIBLE, unlike
     * GONE, keeps each button's space in the layout.
     */
    private fun updateProceedButtons(button: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            proceedButton.visibility = View.VISIBLE
            proceedButtonDisabled.visibility = View.INVISIBLE
        } else {
            proceedButton.visibility = View.INVISIBLE
            proceedButtonDisabled.visibility = View.VISIBLE
        }
    }

    /**
     * Navigation uses only the action id, and the clicked view plays no part.
     */
    private fun navigateToInsertMsisdn(it: View?) {
        navigate(R.id.to_ins_msisdn)
    }
}
