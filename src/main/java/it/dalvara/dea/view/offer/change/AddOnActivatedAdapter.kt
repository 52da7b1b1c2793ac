/*
 * Lists active add-ons as cards whose layout is picked by a view type from 1 to 6, derived from
 * each add-on's details. Types 1/4, 2/5 and 3/6 share their bind logic and differ only in the
 * layout, without or with a ribbon. At bind time the add-on is set on the data binding, its
 * commercial status picks the status label and whether the action button shows, and its renewal
 * and expiry dates pick which date line appears. Button taps call back to the owning fragment with
 * the add-on's details.
 */
package it.dalvara.dea.view.offer.change

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import it.very.mobile.R
import app.helpers.normalizeDate
import it.dalvara.dea.common.parseItalianDate
import it.dalvara.dea.common.toViewType
import it.dalvara.dea.helpers.enums.CommercialStatus
import it.dalvara.dea.view.addon.AddOn
import it.dalvara.dea.view.addon.OfferAddOnDetailsFragment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class AddOnActivatedAdapter(
    private val lifecycleOwner: LifecycleOwner?,
    private val addons: List<AddOn>,
    private val fragment: OfferAddOnDetailsFragment
) : RecyclerView.Adapter<AddOnActivatedViewHolder>() {

    /**
     * Turns a yyyy-MM-dd string into dd/MM/yy. A null input makes parse throw, which is caught and
     * gives an empty string.
     */
    fun formatDate(date: String?): String {
        val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val outputFormat = SimpleDateFormat("dd/MM/yy", Locale.getDefault())
        try {
            val parsedDate = inputFormat.parse(date)
            // An unparsable date is returned unchanged
            return parsedDate?.let { outputFormat.format(it) } ?: date ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            return date ?: ""
        }
    }

    override fun onBindViewHolder(holder: AddOnActivatedViewHolder, position: Int) {
        // Binding variable id of the add-on
        holder.binding.setVariable(5, addons[position])

        val offer = addons[position]
        val context = holder.itemView.context

        holder.button?.setOnClickListener {
            // The add-on is captured at bind time, and rebinding a recycled holder replaces this
            // listener.
            fragment.onAddOnButtonClicked(offer.details())
        }

        val expiryAt = normalizeDate(offer.expiryAt())
        val scadenzaRinnovoAt = normalizeDate(offer.scadenzaRinnovoAt())
        normalizeDate(offer.nextAt())

        // Dates come as dd/MM/yyyy ("" for none); one that does not parse, an empty one included,
        // gives null.
        var scadenzaRinnovo: Date? = Date()
        // When normalizeDate gives null, the date keeps its current-time default instead of
        // becoming null.
        if (scadenzaRinnovoAt != null) {
            scadenzaRinnovo = parseItalianDate(scadenzaRinnovoAt)
        }
        var expiry: Date? = Date()
        if (expiryAt != null) {
            expiry = parseItalianDate(expiryAt)
        }
        val viewType = getItemViewType(position)
        // The status string picks the label resource; any status not listed falls to the else
        // branch and shows the active label.
        val status = CommercialStatus.fromSerializedName(offer.status())
        val text: Int = when (status) {
            CommercialStatus.ACTIVE -> {
                // The button is hidden first and only types 3 and 6 show it again, so a recycled
                // holder never keeps a stale visible button. For example, ACTIVE with type 6 shows
                // the button, while ACTIVE with type 4 shows the preactive label with no button.
                holder.button?.visibility = View.GONE
                when (viewType) {
                    1, 4 ->  R.string.offer_status_preactive
                    3, 6 -> {
                        holder.button?.visibility = View.VISIBLE
                        R.string.offer_status_active // Recurring
                    }
                    else -> R.string.offer_status_active // Standard types and default
                }
            }
            // apply and also on the Int return that same resource id, so the block only hides the
            // button.
            CommercialStatus.ACTIVE_IN_USE -> R.string.offer_status_active.apply {
                holder.button?.visibility = View.GONE
            }
            CommercialStatus.ACTIVE_IN_CANCELLATION -> R.string.offer_status_in_cancellation.apply {
                holder.button?.visibility = View.GONE
            }
            CommercialStatus.NON_RENEWED ->  R.string.offer_status_non_renewed.apply {
                holder.button?.visibility = View.GONE
            }
            CommercialStatus.WAITING_FOR_ACTIVATION -> R.string.offer_status_waiting_for_activation.also {
                holder.button?.visibility = View.GONE
            }
            else -> R.string.offer_status_active.also {
                holder.button?.visibility = View.GONE
            }
        }

        holder.stateView?.text = context.getString(text)

        // View types outside 1–6 set no date text here.
        when (viewType) {
            1, 4 -> { // Travel
                // Travel: when a renewal deadline is present it is shown with the expiry wording;
                // otherwise expiryAt is shown with the renewal wording.
                if (!scadenzaRinnovoAt.isNullOrEmpty()) {
                    holder.dataView?.text = fragment.context?.resources?.getString(
                        R.string.offer_expiry_on_addon, formatDate(scadenzaRinnovoAt))
                } else {
                    holder.dataView?.text = fragment.context?.resources?.getString(
                        R.string.offer_renewal_on_addon, formatDate(expiryAt))
                }
            }
            2, 5 -> { // Standard
                // Visibility is set in both branches, so a recycled holder never keeps the state
                // of an earlier row.
                if (!scadenzaRinnovoAt.isNullOrEmpty()) {
                    holder.dataView?.visibility = View.VISIBLE
                    holder.dataView?.text = fragment.context?.resources?.getString(
                        R.string.offer_expiry_on_addon, formatDate(scadenzaRinnovoAt))
                } else {
                    holder.dataView?.visibility = View.GONE
                }
            }
            3, 6 -> { // Recurring
                if (!scadenzaRinnovoAt.isNullOrEmpty()) {
                    // Recurring: when both dates are present and expiry comes before the renewal
                    // deadline, expiryAt is shown with the renewal wording. If expiry is later, or
                    // failed to parse and is null, the deadline is shown with the expiry wording.
                    if (!expiryAt.isNullOrEmpty()) {
                        // Renewal date when it comes before the expiry date
                        if (expiry != null && expiry.before(scadenzaRinnovo)) {
                            holder.dataView?.text = fragment.context?.resources?.getString(
                                R.string.offer_renewal_on_addon, formatDate(expiryAt)
                            )
                        } else {
                            holder.dataView?.text = fragment.context?.resources?.getString(
                                R.string.offer_expiry_on_addon, formatDate(scadenzaRinnovoAt)
                            )
                        }
                    } else {
                        holder.dataView?.text = fragment.context?.resources?.getString(
                            R.string.offer_expiry_on_addon, formatDate(scadenzaRinnovoAt)
                        )
                    }
                } else {
                    holder.dataView?.text = fragment.context?.resources?.getString(
                        R.string.offer_renewal_on_addon,
                        formatDate(expiryAt)
                    )
                }
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddOnActivatedViewHolder {
        // An unknown view type falls back to the recurring layout without a ribbon.
        val layout = when (viewType) {
            1 -> R.layout.cardview_activated_without_ribbon_addon_travel // Viaggio
            2 -> R.layout.cardview_activated_without_ribbon_addon_standard // Standard
            3 -> R.layout.cardview_activated_without_ribbon_addon_recurring // Ricorrente
            4 -> R.layout.cardview_activated_with_ribbon_addon_travel // Viaggio con ribbon
            5 -> R.layout.cardview_activated_with_ribbon_addon_standard // Standard con ribbon
            6 -> R.layout.cardview_activated_with_ribbon_addon_recurring // Ricorrente con ribbon
            else -> R.layout.cardview_activated_without_ribbon_addon_recurring // Default
        }
        val view =
            DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                layout,
                parent,
                false
            )
        // With a lifecycle owner the binding can observe LiveData; when none is given the binding
        // gets no owner.
        lifecycleOwner?.let {
            view.lifecycleOwner = it
        }
        return AddOnActivatedViewHolder(view)
    }

    override fun getItemCount(): Int {
        return addons.size
    }

    /**
     * The same type drives both the layout chosen in onCreateViewHolder and the branches taken in
     * onBindViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val addOn = addons[position]
        return addOn.details().toViewType()
    }
}
