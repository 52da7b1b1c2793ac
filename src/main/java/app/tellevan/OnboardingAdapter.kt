/*
 * Adapter that shows onboarding pages, each an image taken from a list of drawable resource ids.
 * Every row inflates the same data-binding layout, and bind sets the image for the row's position.
 */
package app.tellevan

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.ui.offer.CachingAdapter
import it.very.mobile.R

class OnboardingAdapter(
    var items: List<Int>,
) : CachingAdapter<RecyclerView.ViewHolder>() {

    override fun bind(holder: RecyclerView.ViewHolder, position: Int) {
        // This throws IndexOutOfBoundsException unless position is below items.size, so items must
        // still match the count reported.
        val item = items[position]
        if (holder is OnboardingViewHolder) {
            // The image is left unset if the inflated layout has no image_tellevan view.
            holder.imageView?.setImageResource(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // viewType is ignored. attachToRoot is false because RecyclerView adds the row to the
        // parent itself.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            layoutInflater, R.layout.tellevan_onboarding_item, parent, false
        )
        return OnboardingViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    class OnboardingViewHolder(val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The view is looked up once, when the holder is created, so bind reuses it without
         * searching the view tree again.
         */
        var imageView: ImageView? = itemView.findViewById(R.id.image_tellevan)
    }
}
