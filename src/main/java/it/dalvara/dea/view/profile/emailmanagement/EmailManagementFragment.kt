/*
 * Shows the e-mail management screen and binds its layout to an EmailManagementViewModel scoped to
 * this fragment. createContentView sets up the bars and title, inflates and binds the layout, then
 * observes emailUpdated so that the view model's settings fetch runs and fills emailAddress. The
 * observer callback itself does nothing.
 */
package it.dalvara.dea.view.profile.emailmanagement

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.databinding.EmailManagementFragmentBinding
import app.inject.Destination
import it.very.mobile.R
import profile.emailmanagement.EmailManagementFragmentBase

class EmailManagementFragment : EmailManagementFragmentBase() {


    private val viewModel: EmailManagementViewModel by viewModels()


    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        setBottomBarVisible(true)
        setNavAction(Destination.BACK)
        setTitle(getString(R.string.email_section_title))

        val binding: EmailManagementFragmentBinding = DataBindingUtil.inflate(
            inflater, R.layout.email_management_fragment, container, false
        )

        binding.setViewModel(viewModel)
        // The binding follows the fragment view's lifecycle rather than the activity's.
        binding.lifecycleOwner = viewLifecycleOwner


        // Observing keeps the mapped source active so the e-mail address gets filled in
        viewModel.emailUpdated.observe(this, Observer { onEmailUpdated(it) })

        return binding.root
    }

    /**
     * Gets only Unit from emailUpdated, because the address reaches the layout through
     * emailAddress and not through this callback.
     */
    private fun onEmailUpdated(newEmail: Unit) {
    }
}
