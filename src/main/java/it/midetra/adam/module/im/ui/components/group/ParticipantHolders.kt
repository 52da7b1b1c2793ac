package it.midetra.adam.module.im.ui.components.group

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import it.midetra.adam.module.im.domain.User
import it.midetra.adam.module.im.ui.components.commons.BaseViewHolder
import it.midetra.adam.module.im.ui.components.group.viewholder.BaseParticipantViewHolder
import it.midetra.adam.module.im.ui.components.group.viewholder.DefaultParticipantViewHolder
import it.midetra.adam.module.im.ui.components.group.viewholder.ParticipantViewHolder
import it.midetra.adam.very.R

/**
 * Holds the single participant holder class and layout. Holders are created from these by
 * reflection.
 */
class ParticipantHolders {
    /**
     * Defaults. The setters below mutate this object in place.
     */
    private var participantConfig = ParticipantHolderConfig(ParticipantViewHolder::class.java, R.layout.row_participant)

    /**
     * Bind the data to the given View.
     *
     * @param item             the participant.
     * @param isSelected       true if the View is selected, false otherwise.
     * @param clickListenersArray array of [OnParticipantViewClickListener] to set to the views of the ViewHolder with the matching ids.
     */
    fun bind(
            holder: BaseViewHolder<ParticipantListAdapter.ParticipantWrapper>,
            item: ParticipantListAdapter.ParticipantWrapper,
            isSelected: Boolean,
            onParticipantClickListener: View.OnClickListener?,
            onParticipantLongClickListener: View.OnLongClickListener?,
            clickListenersArray: SparseArray<ParticipantListAdapter.OnParticipantViewClickListener>) {
        // Unchecked cast. A holder that is not a BaseParticipantViewHolder throws
        // ClassCastException.
        val participantHolder = holder as BaseParticipantViewHolder

        participantHolder.isSelected = isSelected
        participantHolder.imOwner = item.imOwner
        participantHolder.isEditMode = item.isEditMode

        // Reassigned on every bind because rows are recycled. Passing null clears the previous
        // listener.
        holder.itemView.setOnLongClickListener(onParticipantLongClickListener)
        holder.itemView.setOnClickListener(onParticipantClickListener)


        val size = clickListenersArray.size()

        for (i in 0 until size) {
            val id = clickListenersArray.keyAt(i)
            val view = holder.itemView.findViewById<View>(id)

            // The listener is fetched from the array at click time. Ids with no matching view in
            // this row are skipped.
            view?.setOnClickListener { _ -> clickListenersArray.get(id).onParticipantViewClick(view, item.item) }
        }

        // Runs last, after selection, owner, edit mode and listeners are set.
        holder.onBind(item)
    }


    fun getHolder(parent: ViewGroup, viewType: Int, participantListStyle: ParticipantListStyle): BaseViewHolder<ParticipantListAdapter.ParticipantWrapper> {
        // Only view type 1 exists, matching getViewType. Any other value throws.
        return when (viewType) {
            1 -> getHolder(parent, participantConfig.layout, participantConfig.holder, participantListStyle)
            else -> throw IllegalStateException("Wrong participant view type.")
        }
    }

    /***
     * Bind the [BaseParticipantViewHolder] to the given class and its layout.
     *
     * @param holder the class implementing [BaseParticipantViewHolder].
     * @param layout the layout of the [RecyclerView.ViewHolder] of the participant.
     *
     * @see .getHolder
     */
    fun setParticipantConfig(holder: Class<out BaseParticipantViewHolder>, layout: Int): ParticipantHolders {
        participantConfig.holder = holder
        participantConfig.layout = layout
        return this
    }

    /**
     * @return the viewType for the provided [User] item.
     */
    fun getViewType(item: User): Int = 1

    /**
     * Set the [ViewHolder] for [User] items.
     *
     * @param holder the ViewHolder to assign to [User] items.
     */
    fun setParticipantHolder(holder: Class<out BaseParticipantViewHolder>): ParticipantHolders {
        this.participantConfig.holder = holder
        return this
    }

    /**
     * Set the layout for [User] items.
     *
     * @param layout the layout integer to assign to [User] items.
     */
    fun setParticipantLayout(layout: Int): ParticipantHolders {
        this.participantConfig.layout = layout
        return this
    }

}

/**
 * holderClass must declare a constructor taking exactly one ViewDataBinding.
 */
private fun <HOLDER : BaseViewHolder<ParticipantListAdapter.ParticipantWrapper>> getHolder(parent: ViewGroup, layout: Int, holderClass: Class<HOLDER>, style: ParticipantListStyle?): BaseViewHolder<ParticipantListAdapter.ParticipantWrapper> {

    val layoutView = LayoutInflater.from(parent.context).inflate(layout, parent, false)
    // Null when the layout is not a data binding layout. The failure then surfaces below and is
    // wrapped.
    val binding = DataBindingUtil.bind<ViewDataBinding>(layoutView)
    try {
        val con = holderClass.getDeclaredConstructor(ViewDataBinding::class.java)
        con.isAccessible = true
        val holder = con.newInstance(binding)

        // Style is applied only when the holder implements DefaultParticipantViewHolder and a
        // style was given.
        if (holder is DefaultParticipantViewHolder) {
            style?.let { (holder as DefaultParticipantViewHolder).applyStyle(it) }
        }

        // The holder serves as the binding's lifecycle owner.
        binding!!.lifecycleOwner = holder
        return holder

    } catch (e: Exception) {
        // Any failure, such as a missing constructor, a null binding or a throwing constructor, is
        // rethrown with its cause.
        throw UnsupportedOperationException("Somehow we couldn't create the ViewHolder for participant.", e)
    }
}
