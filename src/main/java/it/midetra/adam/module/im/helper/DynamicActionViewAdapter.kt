/*
 * Renders the choices of a dynamic message as RecyclerView rows, one per entry of mDMChoice.list.
 * Each row is a vertical LinearLayout filled with buttons or images built from that entry's
 * content. The view type is the layout's selection mode, so all rows of one adapter use the same
 * holder. MULTIPLE gives toggle rows that share mSelectedMultipleChoices and switch the views in
 * mSubmitViews on or off. Any other mode gives rows that send their choice when tapped, after
 * storing a copy of the payload marked as submitted.
 */
package it.midetra.adam.module.im.helper

import it.midetra.adam.module.im.helper.ExtensionMethod.Companion.toDP
import it.midetra.talk.eime.presentation.helpers.html.UlTagHandler
import android.os.Build
import android.text.Html
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.gson.Gson
import it.midetra.adam.module.im.domain.DynamicMessagePayloadModel
import it.midetra.adam.module.im.domain.dynamicmessage.ContentTypes
import it.midetra.adam.module.im.domain.dynamicmessage.DMChoice
import it.midetra.adam.module.im.domain.dynamicmessage.DMContent
import it.midetra.adam.module.im.domain.dynamicmessage.DMLayout
import it.midetra.adam.module.im.domain.dynamicmessage.DMListChoice
import it.midetra.adam.module.im.domain.dynamicmessage.DMSelection
import it.midetra.adam.module.im.domain.dynamicmessage.InteractionType
import it.midetra.adam.module.im.domain.dynamicmessage.Orientation
import it.midetra.adam.module.im.domain.dynamicmessage.SelectionMode
import it.midetra.adam.module.im.domain.dynamicmessage.VisibilityAfterSubmit
import it.midetra.adam.module.im.helper.ExtensionMethod.Companion.mapToJson
import it.midetra.adam.module.im.helper.ExtensionMethod.Companion.toDP
import it.midetra.adam.module.im.helper.Utils.Companion.trimTrailingWhitespace
import it.midetra.adam.module.im.ui.components.messages.MessagesListStyle

/**
 * The adapter only reads mSubmitViews; views placed there from outside are enabled or disabled
 * each time a row in MULTIPLE mode is toggled.
 */
class DynamicActionViewAdapter(private val mDMChoice: DMChoice, private val mLayout: DMLayout, private val mStyle: MessagesListStyle, private val mPayload: DynamicMessagePayloadModel, private val mConversationId: String, private val mMessageId: String) :
        RecyclerView.Adapter<DynamicActionViewAdapter.ViewHolderActionView>() {
    /**
     * Views whose enabled state follows the number of selected entries; every toggle sets all of
     * them to the same value.
     */
    val mSubmitViews = ArrayList<View>()
    /**
     * Selected entries shared by all MULTIPLE holders of this adapter, so the count covers the
     * whole list. It lives on the adapter and so outlives holder recycling. Membership goes
     * through contains and remove, which means equals on DMListChoice.
     */
    val mSelectedMultipleChoices = ArrayList<DMListChoice>()

    override fun onBindViewHolder(holder: ViewHolderActionView, position: Int) {
        // The whole DMChoice is passed with the entry so a holder can read the list size and the
        // min and max limits.
        holder.bindItems(mDMChoice, mDMChoice.list[position], mDMChoice.visibilityAfterSubmit, mLayout, mStyle, mPayload, mConversationId, mMessageId)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderActionView {

        // The container is vertical so an image and its caption stack. With horizontal orientation
        // the rows wrap their content and sit side by side; with vertical orientation they fill
        // the width.
        val v = LinearLayout(parent.context)
        val params: ViewGroup.LayoutParams
        if (mLayout.orientation == Orientation.HORIZONTAL) {
            params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        } else {
            params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        v.layoutParams = params
        v.setOrientation(LinearLayout.VERTICAL)

        // create a new view
        return if (viewType == SelectionMode.MULTIPLE.ordinal) ViewHolderActionViewMultiple(v, mSelectedMultipleChoices, mSubmitViews) else ViewHolderActionViewButton(v)
    }

    override fun getItemCount(): Int {
        return mDMChoice.list.size
    }

    /**
     * Every position returns the same value, so each adapter uses a single holder type.
     */
    override fun getItemViewType(position: Int): Int {
        return mLayout.selectionMode.ordinal
    }

    abstract class ViewHolderActionView(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bindItems(choice: DMChoice, listChoice: DMListChoice, visibilityAfterSubmit: VisibilityAfterSubmit, layout: DMLayout, style: MessagesListStyle, payload: DynamicMessagePayloadModel, conversationId: String, messageId: String)

        /**
         * Appends the views for one content item to ll. CHAT_TEXT adds one styled button and
         * CHAT_HTML adds one button with parsed HTML. CHAT_IMAGE adds a 70dp image, plus a caption
         * button when text is non-null. Other types add nothing. The buttons are neither clickable
         * nor focusable, so taps fall through to the listener on the row; isEnabled only changes
         * how they look.
         */
        fun getContentAction(content: DMContent, isEnabled: Boolean, style: MessagesListStyle, ll: ViewGroup) {
            when (content.type) {
                ContentTypes.CHAT_TEXT -> {
                    val button = Button(ll.context)
                    val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    params.weight = 1F
                    params.gravity = Gravity.CENTER_HORIZONTAL
                    params.setMargins(8.toDP(ll.context), 8.toDP(ll.context), 8.toDP(ll.context), 8.toDP(ll.context))
                    button.layoutParams = params
                    // A maximum width of 200dp and zero minimum sizes replace the Button defaults,
                    // so short labels stay compact.
                    button.maxWidth = 200.toDP(ll.context)
                    button.minWidth = 0.toDP(ll.context)
                    button.minHeight = 0.toDP(ll.context)
                    button.setPadding(10.toDP(ll.context), 6.toDP(ll.context), 10.toDP(ll.context), 6.toDP(ll.context))

                    button.isEnabled = isEnabled
                    button.isAllCaps = style.dynamicButtonTextAllCaps
                    button.background = style.dynamicButtonBackground
                    button.setTextColor(style.dynamicButtonTextColor)
                    // COMPLEX_UNIT_PX means the style value is taken as raw pixels, not sp.
                    button.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.dynamicButtonTextSize.toFloat())
                    button.typeface = ResourcesCompat.getFont(button.context, style.dynamicButtonTextFontFamily)
                    button.gravity = style.dynamicButtonGravityValue

                    button.text = content.text
                    button.isClickable = false
                    button.isFocusable = false
                    ll.addView(button)
                }
                ContentTypes.CHAT_HTML -> {
                    val button = Button(ll.context)
                    val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    params.weight = 1F
                    params.gravity = Gravity.CENTER_HORIZONTAL
                    params.setMargins(8.toDP(ll.context), 8.toDP(ll.context), 8.toDP(ll.context), 8.toDP(ll.context))
                    button.layoutParams = params
                    button.maxWidth = 200.toDP(ll.context)
                    button.minWidth = 0.toDP(ll.context)
                    button.minHeight = 0.toDP(ll.context)
                    button.setPadding(10.toDP(ll.context), 6.toDP(ll.context), 10.toDP(ll.context), 6.toDP(ll.context))

                    button.isEnabled = isEnabled
                    button.isAllCaps = style.dynamicButtonTextAllCaps
                    button.background = style.dynamicButtonBackground
                    button.setTextColor(style.dynamicButtonTextColor)
                    button.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.dynamicButtonTextSize.toFloat())
                    button.typeface = ResourcesCompat.getFont(button.context, style.dynamicButtonTextFontFamily)
                    button.gravity = style.dynamicButtonGravityValue

                    // API 24 and later parse in compact mode with no tag handler; older versions
                    // use UlTagHandler for list tags. On both paths, images are loaded through
                    // URLImageParser into this button.
                    val html = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Html.fromHtml(content.html, Html.FROM_HTML_MODE_COMPACT, URLImageParser(button, button.context), null)
                    } else {
                        Html.fromHtml(content.html, URLImageParser(button, button.context), UlTagHandler())
                    }

                    // fromHtml can leave line breaks after block tags, which would show as empty
                    // lines at the bottom of the button.
                    button.setText(html.trimTrailingWhitespace())
                    button.isClickable = false
                    button.isFocusable = false
                    ll.addView(button)
                }
                ContentTypes.CHAT_IMAGE -> {
                    val img = ImageView(ll.context)
                    // Fixed 70x70dp box; CENTER_INSIDE scales large images down without cropping.
                    val params = LinearLayout.LayoutParams(70.toDP(ll.context), 70.toDP(ll.context))
                    params.weight = 1F
                    params.gravity = Gravity.CENTER
                    params.setMargins(8.toDP(ll.context), 8.toDP(ll.context), 8.toDP(ll.context), 8.toDP(ll.context))
                    img.layoutParams = params
                    img.scaleType = ImageView.ScaleType.CENTER_INSIDE
                    Glide.with(img.context).load(content.url).into(img)
                    ll.addView(img)

                    val txt = content.text
                    // The caption wraps its content, unlike the text buttons, which match the
                    // parent width.
                    if(txt != null){
                        val button = Button(ll.context)
                        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        params.weight = 1F
                        params.gravity = Gravity.CENTER_HORIZONTAL
                        params.setMargins(8.toDP(ll.context), 8.toDP(ll.context), 8.toDP(ll.context), 8.toDP(ll.context))
                        button.layoutParams = params
                        button.maxWidth = 200.toDP(ll.context)
                        button.minWidth = 0.toDP(ll.context)
                        button.minHeight = 0.toDP(ll.context)
                        button.setPadding(10.toDP(ll.context), 6.toDP(ll.context), 10.toDP(ll.context), 6.toDP(ll.context))

                        button.isEnabled = isEnabled
                        button.isAllCaps = style.dynamicButtonTextAllCaps
                        button.background = style.dynamicButtonBackground
                        button.setTextColor(style.dynamicButtonTextColor)
                        button.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.dynamicButtonTextSize.toFloat())
                        button.typeface = ResourcesCompat.getFont(button.context, style.dynamicButtonTextFontFamily)
                        button.gravity = style.dynamicButtonGravityValue

                        button.text = txt
                        button.isClickable = false
                        button.isFocusable = false
                        ll.addView(button)
                    }
                }
                else -> {}
            }
        }
    }

    class ViewHolderActionViewButton(itemView: View) : ViewHolderActionView(itemView) {
        override fun bindItems(choice: DMChoice, listChoice: DMListChoice, visibilityAfterSubmit: VisibilityAfterSubmit, layout: DMLayout, style: MessagesListStyle, payload: DynamicMessagePayloadModel, conversationId: String, messageId: String) {
            // The item view is the LinearLayout built in onCreateViewHolder. Clearing it removes
            // the views left by a previous bind of this recycled holder.
            val ll = itemView as ViewGroup
            ll.removeAllViews()

            // Disabled only when visibility is BLOCK and the layout is already submitted. Example:
            // BLOCK with submitted false is enabled, and any other visibility stays enabled after
            // submit.
            val enabled = visibilityAfterSubmit != VisibilityAfterSubmit.BLOCK || !layout.submitted

            listChoice.content.map { content ->
                getContentAction(content, enabled, style, ll)
            }

            if(enabled) {
                itemView.setOnClickListener {
                    // A tap does anything only for SEND_MESSAGE; a null interaction or any other
                    // type is ignored.
                    if (listChoice.interaction?.type == InteractionType.SEND_MESSAGE) {
                        val commands = ArrayList<String>()
                        commands.add(listChoice.command)
                        // Without interaction content there is no selection: the payload is still
                        // stored as submitted, but no event is raised.
                        val content = if (listChoice.interaction.content != null) {
                            DMSelection(listChoice.interaction.action, commands, listChoice.interaction.content!!)
                        } else null
                        // copy the payload through JSON before marking it as submitted
                        val json = Gson().toJson(payload, DynamicMessagePayloadModel::class.java)
                        // The flag is set on the copy, so the payload object held by this adapter
                        // keeps its old value; only the stored message says submitted.
                        val payloadCloned: DynamicMessagePayloadModel = Gson().fromJson(json, DynamicMessagePayloadModel::class.java)
                        payloadCloned.layout?.submitted = true
                        val newPayload: String = payloadCloned.mapToJson()
                        // The stored payload is updated before the event is sent. The event call
                        // is skipped when dynamicMessageEvent is null.
                        DynamicMessageRenderer.mMessageRepository.updatePayloadMessage(messageId, newPayload)
                        content?.also { c -> DynamicMessageRenderer.dynamicMessageEvent?.onSendDynamicMessage(conversationId, c.content, c.action, c.commands) }
                    }
                }
            }else{
                // Clears any listener a recycled holder kept from an enabled row, so blocked rows
                // do nothing when tapped.
                itemView.setOnClickListener(null)
            }
        }
    }

    class ViewHolderActionViewMultiple(itemView: View, private val selectedMultipleChoices: ArrayList<DMListChoice>, private val submitViews: ArrayList<View>) : ViewHolderActionView(itemView) {

        override fun bindItems(choice: DMChoice, listChoice: DMListChoice, visibilityAfterSubmit: VisibilityAfterSubmit, layout: DMLayout, style: MessagesListStyle, payload: DynamicMessagePayloadModel, conversationId: String, messageId: String) {
            val ll = itemView as ViewGroup
            ll.removeAllViews()
            // The holder may now show a different entry, so its highlight is read back from the
            // shared list.
            itemView.isSelected = selectedMultipleChoices.contains(listChoice)

            val enabled = visibilityAfterSubmit != VisibilityAfterSubmit.BLOCK || !layout.submitted

            listChoice.content.map { content ->
                getContentAction(content, enabled, style, ll)
            }

            if(enabled) {
                itemView.setOnClickListener {
                    // Each tap flips the entry in or out of the shared selection and then updates
                    // the highlight to match.
                    if (selectedMultipleChoices.contains(listChoice))
                        selectedMultipleChoices.remove(listChoice)
                    else
                        selectedMultipleChoices.add(listChoice)
                    itemView.isSelected = selectedMultipleChoices.contains(listChoice)

                    val numSelectedMChoices = selectedMultipleChoices.size
                    // Zero means no limit set. maxSelectable 0 with 5 entries gives 5, and
                    // minSelectable 0 gives 1.
                    val maxSelectable = if (layout.selectionMode == SelectionMode.BUTTON) 1 else if(choice.maxSelectable == 0) choice.list.size else choice.maxSelectable
                    val minSelectable = if (layout.selectionMode == SelectionMode.BUTTON || choice.minSelectable == 0) 1 else choice.minSelectable

                    // Example with min 2 and max 3: one selected disables submit, two or three
                    // enable it, and four disables it. An empty selection is always disabled.
                    val isToEnable = (numSelectedMChoices > 0 && numSelectedMChoices >= minSelectable && numSelectedMChoices <= maxSelectable)
                    // Every submit view gets the same state, whichever row was tapped.
                    submitViews.map { v ->
                        v.isEnabled = isToEnable
                    }
                }
            }else{
                // Same as in the button holder: a recycled holder must not keep an enabled row's
                // listener.
                itemView.setOnClickListener(null)
            }
        }
    }
}
