package app.banner

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.NbaBanner
import app.ui.offer.CachingAdapter
import coil.EventListener
import coil.ImageLoader
import coil.disk.DiskCache
import coil.memory.MemoryCache
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.airbnb.lottie.LottieAnimationView
import it.very.mobile.R
import java.util.Locale

/**
 * Adapter for [BannerItem] instances within a paginated view, supporting multiple types of banners.
 *
 * This adapter handles both static image banners and animated Lottie banners. It reports
 * banner clicks and loads the images of static banners with an image loader.
 *
 * @property items The list of banner items to display.
 * @property onClick A lambda function that is invoked when a banner is clicked. It receives the corresponding [NbaBanner] object.
 * @property onImpression A lambda function for banner impressions. It receives the corresponding [NbaBanner] object.
 */
class BannerAdapter(
    var items: List<BannerItem>,
    var onClick: (NbaBanner) -> Unit,
    var onImpression: (NbaBanner) -> Unit,
) : CachingAdapter<RecyclerView.ViewHolder>() {

    /** Set once a static banner has been bound within the first rounds of the carousel. */
    var impressed = false

    /** Adapter position whose Lottie animation is played; -1 for none. */
    var selectedPosition = -1

    /**
     * ViewHolder for static image banners.
     *
     * @param binding The data binding object for the view.
     */
    class ImageViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The ImageView used to display the banner's image.
         */
        var imageView: ImageView? = itemView.findViewById(R.id.imgMgm)
    }

    /**
     * ViewHolder for animated Lottie banners.
     *
     * @param binding The data binding object for the view.
     */
    class LottieViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The [LottieAnimationView] used to display the animated banner.
         */
        var lottieView: LottieAnimationView? = itemView.findViewById(R.id.lottie_animation_view)

        /**
         * Binds the data model [BannerItem] to the view.
         *
         * @param model The data model for the item.
         */
        fun bindItem(model: BannerItem) {
            // 49 is the data binding variable id of the item model
            binding.setVariable(49, model)
        }
    }

    /**
     * Binds a [BannerItem] to the view holder and sets up click listeners and item view content descriptions.
     * It handles both static and animated banners based on the ViewHolder type.
     *
     * @param holder The ViewHolder to bind data to.
     * @param normalizedPosition The adapter position, wrapped onto [items].
     */
    override fun bind(holder: RecyclerView.ViewHolder, normalizedPosition: Int) {
        // Guards the modulo below, which would throw on a zero count, and leaves an empty list's
        // holder unbound.
        if (items.isEmpty()) return
        // The adapter reports Integer.MAX_VALUE items, so positions wrap onto the list; with 3
        // items, position 7 shows items[1].
        val actualPosition = normalizedPosition % items.count()
        val bannerItem = items[actualPosition]
        // A label of "Top Up" becomes "idbanner_top_up"; the fixed locale keeps the result the
        // same on any device language.
        holder.itemView.contentDescription =
            "idbanner_${bannerItem.banner.ctaType.ctaType.replace(" ", "_").lowercase(Locale.ITALY)}"

        if (holder is ImageViewHolder) {
            holder.imageView?.let { imgMgm ->
                val imageLoader =
                    ImageLoader.Builder(holder.itemView.context).memoryCache {
                        MemoryCache.Builder(holder.itemView.context).maxSizePercent(0.25).build()
                    }.diskCache {
                        DiskCache.Builder().directory(holder.itemView.context.cacheDir)
                            .maxSizePercent(0.25).build()
                    }.networkCachePolicy(CachePolicy.ENABLED).diskCachePolicy(CachePolicy.ENABLED)
                        .memoryCachePolicy(CachePolicy.ENABLED).respectCacheHeaders(false)
                        .allowHardware(true).crossfade(true).eventListener(ImageLoadListener())
                        .build()

                val request = ImageRequest.Builder(imgMgm.context).data(bannerItem.banner.image)
                    .target(imgMgm).build()

                imageLoader.enqueue(request)
            }
            // Only positions within the first 1000 rounds of the list mark the banner as seen;
            // with 3 items that is positions 0 to 3000.
            if (!impressed && items.count() * 1000 >= normalizedPosition) {
                impressed = true
                onImpression(bannerItem.banner)
            }
        } else if (holder is LottieViewHolder) {
            holder.bindItem(bannerItem)
            // For Lottie banners the image field holds a numeric resource id; a non-numeric value
            // throws NumberFormatException here.
            holder.lottieView?.setAnimation(bannerItem.banner.image.toInt())
            // Holders are recycled, so the animation restarts from the first frame instead of
            // where the previous banner stopped.
            holder.lottieView?.frame = 0
            if (bannerItem.type == BannerType.LottieLoop) {
                // Only LottieLoop sets the repeat count, so other Lottie banners keep the view's
                // own repeat setting.
                holder.lottieView?.repeatCount = Int.MAX_VALUE
            }
            // Only the holder at selectedPosition takes the first call; every other Lottie holder
            // takes the second, and -1 matches none.
            if (selectedPosition == normalizedPosition) {
                holder.lottieView?.playAnimation()
            } else {
                holder.lottieView?.pauseAnimation()
            }
        }
        // Set on every bind so a recycled holder reports the banner it now shows, not the previous
        // one.
        holder.itemView.setOnClickListener {
            onClick(bannerItem.banner)
        }
    }

    /**
     * Returns the [BannerItem] shown at the given adapter position, or null if there is none.
     *
     * @param position The adapter position.
     */
    fun getBannerItem(position: Int): BannerItem? {
        // A negative position gives a negative remainder and an out-of-range index, which ends up
        // as null.
        return try {
            if (items.isEmpty()) return null
            val actualPosition = position % items.count()
            items[actualPosition]
        } catch (e: Throwable) {
            null
        }
    }

    /** The maximum number of item to display */
    override fun getItemCount(): Int = Integer.MAX_VALUE

    /**
     * Updates the list of banner items and notifies the adapter of the changes.
     * If the new list is empty, it notifies that all previous items have been removed.
     * Otherwise, it refreshes the entire dataset.
     *
     * @param list The new list of [BannerItem]s.
     */
    fun updateItems(list: List<BannerItem>) {
        // Clearing first lets the new list report its impression again.
        clearImpression()

        if (list.isEmpty()) {
            // The old size is read before the list is replaced, since the removal notice needs the
            // count of what was shown.
            val size = items.count()
            items = list
            notifyItemRangeRemoved(0, size)
        } else {
            items = list
            notifyDataSetChanged()
        }
    }

    /** Resets the impression flag. */
    fun clearImpression() {
        impressed = false
    }

    /**
     * Returns the view type for the item at the given position.
     * The position is adjusted using modulo operator to support a large number of items
     * in the adapter while only having a limited number of actual [BannerItem]s.
     *
     * @param position The position of the item.
     * @return The type of the banner item.
     */
    override fun getItemViewType(position: Int): Int {
        // With no items a valid type is still returned, so onCreateViewHolder never gets an
        // unknown value.
        if (items.isEmpty()) {
            return BannerType.Image.value
        }
        val actualPosition = position % items.count()
        val bannerItem = items[actualPosition]
        return bannerItem.type.value
    }

    /**
     * Creates and returns a ViewHolder based on the given viewType.
     * Handles different view types for image and Lottie banners.
     *
     * @param parent The ViewGroup into which the new View will be added.
     * @param viewType The view type of the new View.
     * @return A new ViewHolder for the specified view type.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            BannerType.Image.value -> {
                val binding: ViewDataBinding =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.mgm_item_row,
                        parent,
                        false,
                    )
                ImageViewHolder(binding)
            }

            BannerType.Lottie.value, BannerType.LottieLoop.value -> {
                val binding: ViewDataBinding =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.mgm_lottie_item_row,
                        parent,
                        false,
                    )
                LottieViewHolder(binding)
            }

            else -> {
                // Only the three BannerType values are expected; any other value stops here.
                throw Exception("No viewType found")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
    }

    /**
     * Listener for image loading that keeps the default callbacks.
     *
     */
    private class ImageLoadListener : EventListener
}
