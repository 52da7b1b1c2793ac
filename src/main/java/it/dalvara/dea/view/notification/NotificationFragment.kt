/*
 * Shows the news list for the contact currently selected in the view model's repository, plus a
 * checkbox that turns the news dialog on or off. createContentView sets up the toolbar, inflates
 * the binding and calls setupViews, which wires the adapter and checkbox and observes the news for
 * that contact's id. Each emitted list sets notificationsEnabled to whether it is empty, and
 * onViewCreated observes that flag to show the header when there is no news and the footer list
 * otherwise. The view model comes from activityViewModels, so other fragments of the same activity
 * see the same instance.
 */
package it.dalvara.dea.view.notification

import analytics.AnalyticsEvents
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.checkbox.MaterialCheckBox
import app.databinding.NotificationFragmentBinding
import app.helpers.UiEventState
import app.inject.Destination
import it.very.mobile.R
import news.NewsDialogManager
import notification.NewsAdapter
import notification.NotificationBaseFragment

class NotificationFragment : NotificationBaseFragment(),
    CompoundButton.OnCheckedChangeListener {
    private lateinit var binding: NotificationFragmentBinding
    private val viewModel: NotificationViewModel by activityViewModels()
    private lateinit var notificationAdapter: NewsAdapter
    private lateinit var switchNotification: MaterialCheckBox
    private lateinit var recycler: RecyclerView

    private fun setupViews(
            binding: NotificationFragmentBinding
    ) {
        this.recycler = binding.includedFooter.recyclerView
        this.switchNotification = binding.checkBox

        // Read once at setup; when it is null no news observer is registered, so
        // notificationsEnabled keeps its initial true and only the header shows.
        val line = viewModel.lineRepository.selectedContact.value

        // Navigation runs first and tracking sits in a try, so a failing tracker never blocks the
        // tap; with a null line id navigateToNewsDetails does nothing.
        notificationAdapter = NewsAdapter { item ->
            viewModel.navigateToNewsDetails(this, item, line?.id)
            try {
                val bundle = Bundle()
                bundle.putString("content_type", "notifiche")
                bundle.putString("item_id", item.title)
                tracker().trackEvent(AnalyticsEvents.selectContentEvent, bundle)
            } catch (t: Throwable) {
                // ignore
            }
        }

        val isChecked = NewsDialogManager.isDialogEnabledForFragment(this)
        // The checked state is set before the listener is attached, so restoring it does not call
        // onCheckedChanged, which would write the setting again and log a toggle event.
        switchNotification.isChecked = isChecked
        switchNotification.setOnCheckedChangeListener(this)
        recycler.setHasFixedSize(true)
        recycler.layoutManager = LinearLayoutManager(activity)
        recycler.adapter = notificationAdapter
        if (line != null) {
            // Bound to viewLifecycleOwner, so the observer is dropped with the view. Example: an
            // empty list sets the flag to true, showing the header and hiding the footer.
            NewsDialogManager.getNewsBySection(line.id).observe(viewLifecycleOwner) { list ->
                viewModel.notificationsEnabled.value = list.isEmpty()
                notificationAdapter.update(list, context)
            }
        }
    }

    override fun createContentView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        setToolbarVisible(true)
        destination = Destination.BACK
        title = getString(R.string.notification)

        this.binding = DataBindingUtil.inflate(
                inflater,
                R.layout.notification_fragment,
                container,
                false
        )
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        setupViews(binding)

        return binding.getRoot()
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // With no attached activity, nothing is saved and nothing is tracked.
        activity?.let {
            NewsDialogManager.setDialogEnabled(it, isChecked)
            // A null value falls back to false, so observers first receive null and then the
            // restored boolean.
            val current = UiEventState.deaError.value ?: false
            UiEventState.deaError.value = null
            // trick to keep LiveData dispatching events
            UiEventState.deaError.value = current

            try {
                // Yields item ids such as "notifiche_gestisci_ON" or "notifiche_gestisci_OFF".
                val value = if (isChecked) "ON" else "OFF"
                val bundle = Bundle()
                bundle.putString("content_type", "notifiche")
                bundle.putString("item_id", "notifiche_gestisci_$value")
                tracker().trackEvent(AnalyticsEvents.selectContentEvent, bundle)
            } catch (t: Throwable) {
                // ignore
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Relies on binding already being inflated by createContentView; the header and footer are
        // always shown in opposite states.
        viewModel.notificationsEnabled.observe(viewLifecycleOwner) {
            binding.includedHeader.root.isVisible = it
            binding.includedFooter.root.isVisible = !it
        }
    }

    override val screenName: String get() {
        return "notifiche"
    }

    companion object
}
