/*
 * Shows an archived one-to-one conversation row. It applies the shared base styling first, then
 * styles an extra archived label. On bind, it pushes the item, the style and the selection state
 * into the archived row binding. The label is looked up once at construction, and applyStyle has
 * to run before onBind because onBind reads the style that the base applyStyle stores.
 */
package it.midetra.adam.module.im.ui.components.conversation.viewholder

import android.util.TypedValue
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding
import it.midetra.adam.module.im.databinding.RowP2pArchivedConversationBinding
import it.midetra.adam.module.im.ui.components.conversation.ConversationListAdapter
import it.midetra.adam.module.im.ui.components.conversation.ConversationListStyle
import it.midetra.adam.very.R

open class ArchiveConversationViewHolder constructor(binding: ViewDataBinding) : BaseConversationViewHolder(binding) {

    private var mTextViewArchived: TextView? = null

    override fun applyStyle(style: ConversationListStyle) {
        super.applyStyle(style)

        // If the layout has no view with the archived id, the lookup left this null and the label
        // styling is skipped.
        mTextViewArchived?.let {
            it.setTextColor(style.conversationArchivedLabelTextColor)
            // The style gives sizes in pixels, so COMPLEX_UNIT_PX keeps Android from scaling the
            // value again as sp.
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.conversationArchivedLabelTextSize.toFloat())
            it.typeface = ResourcesCompat.getFont(it.context, style.conversationArchivedLabelTextFontFamily)

            ViewCompat.setBackground(it, style.getArchivedLabelBackground())
        }
    }

    override fun onBind(data: ConversationListAdapter.ConversationWrapper) {
        (binding as? RowP2pArchivedConversationBinding)?.let {
            it.item = data.item
            it.style = style
            // Selection goes both to the binding variable used by layout expressions and to the
            // root view, so drawables keyed on the selected state can react.
            it.setSelected(isSelected)
            it.root.isSelected = isSelected
        }
    }

    private fun init() {
        mTextViewArchived = itemView.findViewById(R.id.text_view_archived)
    }

    /**
     * This block sits after the field declaration, so the field's null initializer has already run
     * and cannot overwrite the view found here.
     */
    init {
        init()
    }
}
