/*
 * Shows offers as cards in the card slider, binding each option's item into a data-binding layout.
 * The card button reports the choice through onOfferSelected and logs an analytics select-content
 * event. updateOffers swaps the whole list and rebinds every card.
 */
package it.dalvara.dea.widget.cardslider

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import it.very.mobile.R
import it.dalvara.dea._di.applicationComponent
import it.dalvara.dea.analytics.AnalyticsConstants
import it.dalvara.dea.view.offer.change.TalbeBexViewModel

internal class OffersAdapter(
    private val lifecycleOwner: LifecycleOwner?,
    offers: List<TalbeBexViewModel.SelectedOption>,
    val onOfferSelected: (offer: TalbeBexViewModel.SelectedOption) -> Unit
) : CardSliderAdapter<OffersAdapter.OffersViewHolder>() {

    private var offers = offers

    /**
     * The listener captures position at bind time and looks it up in the current list when
     * clicked.
     */
    override fun bindItem(holder: OffersViewHolder, position: Int) {
        holder.binding.setVariable(
            12, offers[position].item
        )
        // The button is reset to visible on each bind because holders are reused; a layout without
        // btn_scopri leaves button null, so these calls are skipped.
        holder.button?.visibility = View.VISIBLE
        holder.button?.setOnClickListener {
            onOfferSelected(offers[position])
            holder.button?.let { btn ->
                trackOfferClick(offers[position], btn.context)
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OffersViewHolder {
        return OffersViewHolder(DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context), R.layout.cardview_offer, parent, false
        ).apply {
            // The lifecycle owner is attached only when one is given, which lets LiveData in the
            // binding update the card.
            if (null != lifecycleOwner) {
                setLifecycleOwner(lifecycleOwner)
            }
        })
    }

    override fun getItemCount() = offers.size

    fun updateOffers(_offers: List<TalbeBexViewModel.SelectedOption>) {
        offers = _offers
        // notifyDataSetChanged rebinds every card, so click listeners read from the new list.
        notifyDataSetChanged()
    }

    fun trackOfferClick(offer: TalbeBexViewModel.SelectedOption, context: Context) {
        // runCatching discards any failure while logging, and no event is sent when the offer has
        // no code.
        runCatching {
            val offerId: String? = offer.item.code
            offerId?.let { id ->
                val bundle = Bundle().apply {
                    putString(FirebaseAnalytics.Param.CONTENT_TYPE, "offerta_gestisci")
                    putString(FirebaseAnalytics.Param.ITEM_ID, id)
                }
                applicationComponent.analytics.logEvent(AnalyticsConstants.SELECT_CONTENT, bundle)
            }
        }
    }

    class OffersViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
        var button: Button? = itemView.findViewById(R.id.btn_scopri)
    }
}
