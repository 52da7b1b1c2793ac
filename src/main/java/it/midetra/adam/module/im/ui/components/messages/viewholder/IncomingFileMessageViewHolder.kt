/*
 * Renders an incoming file-attachment message with a bubble and three labels for extension, name
 * and size. All four views are resolved once when the holder is built. applyStyle gives each label
 * its own colour, pixel size and font from the incoming-file entries of MessagesListStyle, and
 * pads the bubble. onBind sets the bubble's selected state and passes the style, message and file
 * payload to the generated binding, which fills in the label text. A label whose id is absent from
 * the layout stays null and is left unstyled.
 */
package it.midetra.adam.module.im.ui.components.messages.viewholder

import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ViewDataBinding
import it.midetra.adam.module.im.databinding.ItemIncomingFileMessageBinding
import it.midetra.adam.module.im.domain.FileMessagePayloadModel
import it.midetra.adam.module.im.domain.Message
import it.midetra.adam.module.im.ui.components.messages.MessagesListStyle
import it.midetra.adam.very.R

class IncomingFileMessageViewHolder  constructor(binding: ViewDataBinding) : BaseIncomingMessageViewHolder(binding) {
    @Nullable
    private var mViewGroupBubble : ViewGroup ?= null
    @Nullable
    private var mTextViewFileExtension : TextView ?= null
    @Nullable
    private var mTextViewFileName : TextView ?= null
    @Nullable
    private var mTextViewFileSize : TextView ?= null

    /**
     * The fields above are declared first so that their null initialisers run before this lookup
     * rather than overwriting it.
     */
    init {
        init()
    }

    private fun init() {
        mViewGroupBubble = binding!!.root.findViewById(R.id.bubble)
        mTextViewFileExtension = itemView.findViewById(R.id.message_file_extension)
        mTextViewFileName = itemView.findViewById(R.id.message_file_name)
        mTextViewFileSize = itemView.findViewById(R.id.message_file_size)
    }


    override fun applyStyle(@NonNull style: MessagesListStyle) {
        super.applyStyle(style)
        if(mViewGroupBubble !=null) {
            mViewGroupBubble!!.setPadding(
                    style.incomingDefaultBubblePaddingLeft,
                    style.incomingDefaultBubblePaddingTop,
                    style.incomingDefaultBubblePaddingRight,
                    style.incomingDefaultBubblePaddingBottom
            )
        }

        if(mTextViewFileExtension != null) {
            mTextViewFileExtension!!.setTextColor(style.incomingFileExtensionTextColor)
            // The size is applied in raw pixels, not scaled sp. For example, a style size of 36
            // gives 36 px even when the system font scale is larger.
            mTextViewFileExtension!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.incomingFileExtensionTextSize.toFloat())
            // getFont throws Resources.NotFoundException if the style's font id does not resolve.
            mTextViewFileExtension!!.setTypeface(ResourcesCompat.getFont(mTextViewFileExtension!!.context, style.incomingFileExtensionTextFontFamily))
        }

        if(mTextViewFileName != null) {
            mTextViewFileName!!.setTextColor(style.incomingFileNameTextColor)
            mTextViewFileName!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.incomingFileNameTextSize.toFloat())
            mTextViewFileName!!.setTypeface(ResourcesCompat.getFont(mTextViewFileName!!.context, style.incomingFileNameTextFontFamily))
        }

        if(mTextViewFileSize != null) {
            mTextViewFileSize!!.setTextColor(style.incomingFileSizeTextColor)
            mTextViewFileSize!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.incomingFileSizeTextSize.toFloat())
            mTextViewFileSize!!.setTypeface(ResourcesCompat.getFont(mTextViewFileSize!!.context, style.incomingFileSizeTextFontFamily))
        }
    }

    override fun onBind(@NonNull data : Message) {
        super.onBind(data)
        // The safe call skips the selection update when the layout has no bubble.
        mViewGroupBubble?.isSelected = isSelected
        if(binding is ItemIncomingFileMessageBinding){
            binding.style = style
            binding.message = data
            // The payload must be a FileMessagePayloadModel, otherwise the cast throws
            // ClassCastException.
            binding.payload = (data.payload as FileMessagePayloadModel)
        }
    }

}
