/*
 * Lists the user's current options as cards. Each card's layout comes from the status code of its
 * changeOrderOffer. On bind, each card gets a status label, an action button that is shown or
 * hidden, and a renewal or expiry date line. The status, the view type and the normalized dates
 * together decide which text and button appear. Button taps call back into the owning fragment:
 * the security cards, codes 7 and 8, open an info dialog, and the others open deactivation for the
 * option's offer.
 */
package app.talbebex

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import addon.AddOn
import app.helpers.buildBoldDateMessage
import app.helpers.getStatusCode
import app.helpers.normalizeDate
import app.helpers.parseDateDayFirst
import subscription.SubscriptionStatus
import it.very.mobile.R
import it.dalvara.dea.view.addon.OfferAddOnDetailsFragment
import java.text.SimpleDateFormat
import java.util.Locale

@StabilityInferred(parameters = 0)
class AddOnsAdapter(
    private val lifecycleOwner: LifecycleOwner?,
    private val addons: List<AddOn>,
    private val fragment: OfferAddOnDetailsFragment
) : RecyclerView.Adapter<AddOnViewHolder>() {

    /**
     * Turns a yyyy-MM-dd string into dd/MM/yy using the default locale. Null gives an empty
     * string. Input that fails to parse, or parses to null, comes back unchanged.
     */
    fun formatDate(date: String?): String {
        if (date == null) return ""
        
        val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val outputFormat = SimpleDateFormat("dd/MM/yy", Locale.getDefault())
        
        return try {
            val d = inputFormat.parse(date)
            d?.let { outputFormat.format(it) } ?: date
        } catch (e: Exception) {
            e.printStackTrace()
            date
        }
    }

    override fun onBindViewHolder(holder: AddOnViewHolder, position: Int) {
        // The option goes into binding variable id 3, which every card layout must declare.
        holder.binding.setVariable(3, addons[position])

        val addon = addons[position]
        val context = holder.itemView.context
        // This calls getItemViewType again, so resId is the same code that chose the inflated
        // layout, or -1 when the option has no changeOrderOffer.
        val resId = getItemViewType(position)

        holder.actionButton?.setOnClickListener {
            // Codes 7 and 8 open the info dialog, and every other code opens deactivation.
            if (resId != 7 && resId != 8) {
                onAddonClick(addon, it)
            } else {
                onInfoClick(it)
            }
        }

        val renewalDateString = normalizeDate(addon.renewalDate)
        val deactivationDateString = normalizeDate(addon.deactivationDate)
        val insightsDateString = normalizeDate(addon.insightsExpiryDate)

        // These parsed dates are used only to compare renewal with deactivation for the recurring
        // and security cards. Either one may be null.
        val deactivationDate = parseDateDayFirst(deactivationDateString)
        val renewalDate = parseDateDayFirst(renewalDateString)

        val status = SubscriptionStatus.fromSerializedName(addon.status)
        // The when expression returns the string resource for the state label, which also() then
        // sets. Each branch also decides whether the action button is visible. Status values not
        // listed fall through to the active label with the button hidden.
        when (status) {
            SubscriptionStatus.ACTIVE -> {
                holder.actionButton?.visibility = View.GONE
                // In the ACTIVE status, codes 1 and 4 show the preactive label.
                if ((resId == 1) || (resId == 4)) {
                    R.string.offer_status_preactive
                } else {
                    // Only codes 3, 6, 7 and 8 bring the button back after it was hidden above.
                    if ((resId == 3) || (resId == 6) || (resId == 7) || (resId == 8)) {
                        holder.actionButton?.visibility = View.VISIBLE
                    }
                    R.string.offer_status_active
                }
            }

            SubscriptionStatus.ACTIVE_IN_USE -> {
                holder.actionButton?.visibility = View.GONE
                R.string.offer_status_active
            }

            SubscriptionStatus.ACTIVE_IN_CANCELLATION -> {
                holder.actionButton?.visibility = View.GONE
                R.string.offer_status_in_cancellation
            }

            SubscriptionStatus.NON_RENEWED -> {
                // A non-renewed option keeps its button only on the security cards.
                if ((resId == 7) || (resId == 8)) {
                    holder.actionButton?.visibility = View.VISIBLE
                } else {
                    holder.actionButton?.visibility = View.GONE
                }
                R.string.offer_status_non_renewed
            }

            SubscriptionStatus.WAITING_FOR_ACTIVATION -> {
                holder.actionButton?.visibility = View.GONE
                R.string.offer_status_waiting_for_activation
            }

            else -> {
                holder.actionButton?.visibility = View.GONE
                R.string.offer_status_active
            }
        }.also {
            holder.stateText?.text = context.getString(it)
        }

        // The date line is chosen by view type. Codes outside 1 to 8 leave the text view as it is.
        holder.dataText?.let { textView ->
            when (resId) {
                1, 4 -> {
                    // For codes 1 and 4, an expiry date takes precedence over the renewal date.
                    // While the option is in use, the insights expiry date wins over the
                    // deactivation date.
                    if (insightsDateString.isNotEmpty() || deactivationDateString.isNotEmpty()) {
                        if (status == SubscriptionStatus.ACTIVE_IN_USE && insightsDateString.isNotEmpty()) {
                            textView.text = textView.context.buildBoldDateMessage(
                                R.string.offer_expiry_on_addon,
                                formatDate(insightsDateString)
                            )
                        } else if (deactivationDateString.isNotEmpty()) {
                            textView.text = textView.context.buildBoldDateMessage(
                                R.string.offer_expiry_on_addon,
                                formatDate(deactivationDateString)
                            )
                        }
                    } else if (renewalDateString.isNotEmpty()) {
                        textView.text = textView.context.buildBoldDateMessage(
                            R.string.offer_renewal_on_addon,
                            formatDate(renewalDateString)
                        )
                    }
                }
                2, 5 -> {
                    // For codes 2 and 5, the line appears only when there is a deactivation date.
                    // Otherwise it is hidden.
                    if (deactivationDateString.isNotEmpty()) {
                        textView.visibility = View.VISIBLE
                        textView.text = textView.context.buildBoldDateMessage(
                            R.string.offer_expiry_on_addon,
                            formatDate(deactivationDateString)
                        )
                    } else {
                        textView.visibility = View.GONE
                    }
                }
                3, 6, 7, 8 -> {
                    if (deactivationDateString.isNotEmpty()) {
                        // When both dates are present and renewal comes strictly before
                        // deactivation, the renewal date is shown. In every other case, including
                        // when either date fails to parse, the expiry date is shown.
                        if (renewalDateString.isNotEmpty() && renewalDate != null && deactivationDate != null && renewalDate.before(deactivationDate)) {
                            textView.text = textView.context.buildBoldDateMessage(
                                R.string.offer_renewal_on_addon,
                                formatDate(renewalDateString)
                            )
                        } else {
                            textView.text = textView.context.buildBoldDateMessage(
                                R.string.offer_expiry_on_addon,
                                formatDate(deactivationDateString)
                            )
                        }
                    } else {
                        // With no deactivation date, the renewal string is formatted even when it
                        // is empty. formatDate then returns it unchanged.
                        textView.text = textView.context.buildBoldDateMessage(
                            R.string.offer_renewal_on_addon,
                            formatDate(renewalDateString)
                        )
                    }
                }

                else -> {}
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddOnViewHolder {
        // Codes 1 to 6 follow the same travel, standard, recurring order as the option cards, with
        // ribbon for 4 to 6. Code 7 inflates the security card without a ribbon and code 8 the one
        // with a ribbon. Any other code, including -1, falls back to the recurring card without a
        // ribbon.
        val binding: ViewDataBinding = when (viewType) {
            1 -> DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.cardview_activated_without_ribbon_addon_travel,
                parent,
                false
            )

            2 -> DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.cardview_activated_without_ribbon_addon_standard,
                parent,
                false
            )

            3 -> DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.cardview_activated_without_ribbon_addon_recurring,
                parent,
                false
            )

            4 -> DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.cardview_activated_with_ribbon_addon_travel,
                parent,
                false
            )

            5 -> DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.cardview_activated_with_ribbon_addon_standard,
                parent,
                false
            )

            6 -> DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.cardview_activated_with_ribbon_addon_recurring,
                parent,
                false
            )

            7 -> DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.cardview_activated_without_ribbon_addon_security,
                parent,
                false
            )

            8 -> DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.cardview_activated_with_ribbon_addon_security,
                parent,
                false
            )

            else -> DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.cardview_activated_without_ribbon_addon_recurring,
                parent,
                false
            )
        }

        lifecycleOwner?.let { binding.lifecycleOwner = it }

        return AddOnViewHolder(binding)
    }

    private fun onInfoClick(view: View) {
        // Used only for the security cards, codes 7 and 8.
        fragment.showDeactivationDialog()
    }

    private fun onAddonClick(addon: AddOn, view: View) {
        // Passes the option's changeOrderOffer to the fragment, which may be null.
        fragment.openDeactivation(addon.changeOrderOffer)
    }

    override fun getItemCount() = addons.size

    override fun getItemViewType(position: Int): Int {
        // An option with no changeOrderOffer gets -1, which selects the fallback layout in
        // onCreateViewHolder and no date branch in onBindViewHolder.
        return addons[position].changeOrderOffer?.getStatusCode() ?: -1
    }
}
