/*
 * Binds a list of offer options into data-bound card views, building on CachingAdapter so that
 * bound holders are kept by position. On tap, each card's button first calls onOfferClick with its
 * option and then sends a select-content analytics event carrying the offer code. updateOffers
 * swaps in the whole list, and the optional lifecycleOwner is attached to every binding created
 * here.
 */
package app.ui.offer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsEvents
import analytics.AnalyticsTracker
import it.very.mobile.R
import it.dalvara.dea.view.offer.change.TalbeBexViewModel

class OfferAdapter(
    private val lifecycleOwner: LifecycleOwner?,
    private var offers: List<TalbeBexViewModel.SelectedOption>,
    private val analyticsManager: AnalyticsTracker,
    private val onOfferClick: (TalbeBexViewModel.SelectedOption) -> Unit
) : CachingAdapter<OfferAdapter.OfferViewHolder>() {

    class OfferViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
        var button: Button? = itemView.findViewById(R.id.btn_scopri)
    }

    override fun bind(holder: OfferViewHolder, position: Int) {
        holder.binding.setVariable(34, offers[position].item)
        holder.button?.visibility = View.VISIBLE
        // The listener captures the position from this bind and reads offers at that index when
        // the button is tapped.
        holder.button?.setOnClickListener {
            onOfferClick(offers[position])
            if (holder.button != null)
                trackOfferSelection(offers[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfferViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.cardview_offer,
            parent,
            false
        )
        lifecycleOwner?.let { binding.lifecycleOwner = it }
        return OfferViewHolder(binding)
    }

    /**
     * An offer with a null code is not tracked. Any exception thrown while tracking is caught
     * here, so it never reaches the click handler.
     */
    private fun trackOfferSelection(offer: TalbeBexViewModel.SelectedOption) {
        try {
            // Recuperiamo l'id dell'offerta
            val currentOffer: String = offer.item.code ?: return
            // Prepariamo i parametri del tracking

            val params = Bundle()

            params.putString("content_type", "offerta_gestisci")
            params.putString("item_id", currentOffer)

            // Effettuiamo il tracking
            analyticsManager.trackEvent(AnalyticsEvents.selectContentEvent, params)
        } catch (error: Throwable) {
        }
    }

    fun updateOffers(offers: List<TalbeBexViewModel.SelectedOption>) {
        this.offers = offers
        // Every visible row is bound again, and as each row is rebound its entry in the holders
        // cache is overwritten.
        notifyDataSetChanged()
    }

    override fun getItemCount() = offers.size

}
