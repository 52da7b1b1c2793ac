/*
 * Looks up the name, avatar, selection indicator and owner views in a participant row once, when
 * the holder is created. applyStyle then copies the colors, pixel sizes, fonts and drawables from
 * ParticipantListStyle onto those views. applyStyle also stores the style so that subclasses can
 * use it in onBind. It must therefore run before any bind that reads style, or the lateinit access
 * throws. The selection, owner and edit flags are plain fields that callers set before binding.
 */
package it.midetra.adam.module.im.ui.components.group.viewholder

import android.util.TypedValue
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding

import it.midetra.adam.module.im.ui.components.commons.BaseViewHolder
import it.midetra.adam.module.im.ui.components.group.ParticipantListAdapter
import it.midetra.adam.module.im.ui.components.group.ParticipantListStyle
import it.midetra.adam.very.R

abstract class BaseParticipantViewHolder(binding: ViewDataBinding) : BaseViewHolder<ParticipantListAdapter.ParticipantWrapper>(binding), DefaultParticipantViewHolder {

    /**
     * Nullable because findViewById returns null when a row layout lacks the id. applyStyle skips
     * any view that is missing.
     */
    private var mTextViewName: TextView? = null
    private var mImageViewSelectedImage: ImageView? = null
    private var mImageViewAvatar: ImageView? = null
    private var mTextViewOwner: TextView? = null

    lateinit var style: ParticipantListStyle
    var isSelected: Boolean = false
    var imOwner: Boolean = false
    var isEditMode: Boolean = false
    /**
     * Read once at construction, so a later change to the adapter's flag does not reach existing
     * holders.
     */
    val isSelectionModeEnabled: Boolean = ParticipantListAdapter.isSelectionModeEnabled

    init {
        init()
    }

    /**
     * Runs from the init block, so the views are already looked up before any applyStyle call.
     */
    private fun init() {
        mTextViewName = itemView.findViewById(R.id.user_name)
        mImageViewSelectedImage = itemView.findViewById(R.id.image_view_selected_image)
        mImageViewAvatar = itemView.findViewById(R.id.image_view_avatar)
        mTextViewOwner =itemView.findViewById(R.id.text_view_owner)
    }

    override fun applyStyle(style: ParticipantListStyle) {
        this.style = style

        mTextViewName?.let {
            it.setTextColor(style.participantNameTextColor)
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.participantNameTextSize.toFloat())
            it.typeface = ResourcesCompat.getFont(it.context, style.participantNameTextFontFamily)
        }

        mImageViewSelectedImage?.let {
            // Changes the existing layout params in place. No new params object is assigned.
            it.layoutParams.width = style.participantSelectedDrawableWidth
            it.layoutParams.height = style.participantSelectedDrawableHeight
            ViewCompat.setBackground(it, style.getViewParticipantDrawableSelected())
        }

        mImageViewAvatar?.let {
            it.layoutParams.width = style.participantAvatarWidth
            it.layoutParams.height = style.participantAvatarHeight
        }

        mTextViewOwner?.let{
            it.setTextColor(style.participantOwnerTextColor)
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.participantOwnerTextSize.toFloat())
            it.typeface = ResourcesCompat.getFont(it.context, style.participantOwnerTextFontFamily)
            it.background = style.getParticipantOwnerBackgroundDrawable()
        }

    }
}
