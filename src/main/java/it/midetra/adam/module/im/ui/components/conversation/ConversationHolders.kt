/*
 * Decides which view holder class and row layout each conversation uses, and builds holders from
 * them. getViewType turns a conversation into a type number, and getHolder maps that number back
 * to one of two mutable configs. getHolder then inflates the config's layout, builds the holder by
 * reflection and styles it. bind sets selection and click listeners, then passes the item to the
 * holder. The chaining setters change the configs, and the changes affect only holders created
 * afterwards.
 */
package it.midetra.adam.module.im.ui.components.conversation

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import it.midetra.adam.module.im.domain.BasicConversation
import it.midetra.adam.module.im.domain.ConversationType
import it.midetra.adam.module.im.ui.components.commons.BaseViewHolder
import it.midetra.adam.module.im.ui.components.conversation.viewholder.ArchiveConversationViewHolder
import it.midetra.adam.module.im.ui.components.conversation.viewholder.BaseConversationViewHolder
import it.midetra.adam.module.im.ui.components.conversation.viewholder.DefaultConversationViewHolder
import it.midetra.adam.module.im.ui.components.conversation.viewholder.P2PConversationViewHolder
import it.midetra.adam.very.R

class ConversationHolders() {

    private var p2PConversationConfigConversation: ConversationHolderConfig
    private var groupConversationConfigConversation: ConversationHolderConfig

    /**
     * Kotlin runs the init block first through this(), so this body overwrites those defaults.
     * Only the archived branch differs from them, using the archived holder and layout for both
     * kinds of conversation.
     */
    constructor(isArchivedConversationHolders: Boolean) : this() {
        if (isArchivedConversationHolders) {
            p2PConversationConfigConversation = ConversationHolderConfig(ArchiveConversationViewHolder::class.java, R.layout.row_p2p_archived_conversation)
            groupConversationConfigConversation = ConversationHolderConfig(ArchiveConversationViewHolder::class.java, R.layout.row_p2p_archived_conversation)
        } else {
            p2PConversationConfigConversation = ConversationHolderConfig(P2PConversationViewHolder::class.java, R.layout.row_p2p_conversation)
            groupConversationConfigConversation = ConversationHolderConfig(ArchiveConversationViewHolder::class.java, R.layout.row_p2p_archived_conversation)
        }
    }

    init {
        p2PConversationConfigConversation = ConversationHolderConfig(P2PConversationViewHolder::class.java, R.layout.row_p2p_conversation)
        groupConversationConfigConversation = ConversationHolderConfig(ArchiveConversationViewHolder::class.java, R.layout.row_p2p_archived_conversation)
    }

    fun bind(holder: BaseViewHolder<ConversationListAdapter.ConversationWrapper>,
             item: ConversationListAdapter.ConversationWrapper,
             isSelected: Boolean,
             onConversationClickListener: View.OnClickListener?,
             onConversationLongClickListener: View.OnLongClickListener?,
             clickListenersArray: SparseArray<ConversationListAdapter.OnConversationViewClickListener?>
    ) {
        (holder as BaseConversationViewHolder).isSelected = isSelected
        // A null listener clears any listener left from an earlier bind of this recycled holder.
        holder.itemView.setOnLongClickListener(onConversationLongClickListener)
        holder.itemView.setOnClickListener(onConversationClickListener)

        // Setup click listeners
        for (i in 0 until clickListenersArray.size()) {
            // Keys are view ids inside the row, and a row lacking that id is skipped by the safe
            // call.
            val viewId = clickListenersArray.keyAt(i)
            holder.itemView.findViewById<View?>(viewId)?.apply {
                this.setOnClickListener {
                    // The listener is looked up in the array at click time, not at bind time, and
                    // receives the clicked view and the bound conversation.
                    clickListenersArray[viewId]!!.onConversationViewClick(this, item.item)
                }
            }
        }
        // This runs last, so the holder's onBind already sees the new isSelected value.
        holder.onBind(item)
    }

    fun getHolder(parent: ViewGroup, viewType: Int, conversationListStyle: ConversationListStyle): BaseViewHolder<ConversationListAdapter.ConversationWrapper> {
        return when (viewType) {
            // This accepts only the two numbers getViewType produces, so both encodings must
            // change together; any other value throws.
            ConversationType.CHAT.ordinal + 1 ->
                getHolder(parent, p2PConversationConfigConversation.layout, p2PConversationConfigConversation.holder, conversationListStyle)
            ConversationType.GROUP.ordinal + 1  ->
                getHolder(parent, groupConversationConfigConversation.layout, groupConversationConfigConversation.holder, conversationListStyle)
            // Add here new item type
            else -> throw IllegalStateException("Wrong conversation view type.")
        }
    }

    fun getViewType(item: BasicConversation): Int {

        // Only a messageType equal to the GROUP constant's string form gives the group type.
        // Anything else, including null, falls back to chat.
        return  if(item.messageType== ConversationType.GROUP.toString())
             (ConversationType.GROUP.ordinal + 1)
        else
             (ConversationType.CHAT.ordinal + 1)


    }

    /**
     * This changes the shared config object in place and returns this for chaining. Holders
     * already built keep their old class and layout.
     */
    fun setGroupConversationConfig(holder: Class<out BaseConversationViewHolder>, @LayoutRes layout: Int): ConversationHolders {
        groupConversationConfigConversation.holder = holder
        groupConversationConfigConversation.layout  = layout

        return this
    }

    fun setP2PConversationConfig(holder: Class<out BaseConversationViewHolder>, layout: Int): ConversationHolders {
        p2PConversationConfigConversation.holder = holder
        p2PConversationConfigConversation.layout = layout

        return this
    }

    private fun <HOLDER : BaseViewHolder<ConversationListAdapter.ConversationWrapper>> getHolder(parent: ViewGroup, layout: Int, holderClass: Class<HOLDER>, style: ConversationListStyle?): BaseViewHolder<ConversationListAdapter.ConversationWrapper> {
        // The layout is inflated without attaching to parent because RecyclerView attaches rows
        // itself. bind returns null if the layout has no data binding.
        val binding  = DataBindingUtil.bind<ViewDataBinding?>(LayoutInflater.from(parent.context)
                .inflate(layout, parent, false))

        try {
            val holder: BaseViewHolder<ConversationListAdapter.ConversationWrapper>
            // The holder class must declare a constructor taking exactly ViewDataBinding,
            // otherwise this throws, and setAccessible lets a non-public one be called.
            val declaredConstructor = holderClass.getDeclaredConstructor(ViewDataBinding::class.java)
            declaredConstructor.setAccessible(true)
            holder = declaredConstructor.newInstance(binding)
            // Styling happens only here, once at creation, and only for holders implementing
            // DefaultConversationViewHolder.
            if (holder is DefaultConversationViewHolder && style != null) {
                holder.applyStyle(style)
            }

            // This makes LiveData used in the layout follow the holder's lifecycle. A null binding
            // throws here.
            binding!!.lifecycleOwner = holder

            return holder
        } catch (e: Exception) {
            // Every failure, whether from reflection or a null binding, surfaces as
            // UnsupportedOperationException with the cause kept.
            throw UnsupportedOperationException("Somehow we couldn't create the ViewHolder for conversation.", e)
        }
    }

    fun setGroupConversationHolder(holder: Class<out BaseConversationViewHolder>) : ConversationHolders {
        this.groupConversationConfigConversation.holder = holder
        return this
    }

    fun setGroupConversationLayout(@LayoutRes layout: Int) : ConversationHolders {
        this.groupConversationConfigConversation.layout = layout
        return this
    }

    fun setP2PConversationHolder(holder: Class<out BaseConversationViewHolder>) : ConversationHolders {
        this.p2PConversationConfigConversation.holder = holder
        return this
    }

    fun setP2PConversationLayout(@LayoutRes layout: Int) : ConversationHolders {
        this.p2PConversationConfigConversation.layout = layout
        return this
    }
}
