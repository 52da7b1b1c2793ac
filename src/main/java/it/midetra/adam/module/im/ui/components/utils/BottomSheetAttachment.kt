/*
 * Shows a bottom sheet with up to five attachment rows: image, file, video, contact and location.
 * Callers configure it through the nested Builder. The Builder writes each row's item and the
 * listener straight into one fragment instance and returns that same instance from build. When the
 * view exists, onViewCreated reads those fields once. It makes visible only the rows whose item is
 * set, fills in their icon and label, and wires each row's tap to call the matching listener
 * callback and then dismiss the sheet.
 */
package it.midetra.adam.module.im.ui.components.utils

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.NonNull
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import it.midetra.adam.very.R

class BottomSheetAttachment : BottomSheetDialogFragment() {

    /**
     * Only the Builder sets these fields. A null item means onViewCreated leaves that row as the
     * layout declares it, with no icon, text or click handler set here.
     */
    private var bottomSheetAttachmentAddVideoItem: BottomSheetAttachmentItem? = null
    private var bottomSheetAttachmentAddImageItem: BottomSheetAttachmentItem? = null
    private var bottomSheetAttachmentAddFileItem: BottomSheetAttachmentItem? = null
    private var bottomSheetAttachmentAddLocationItem: BottomSheetAttachmentItem? = null
    private var bottomSheetAttachmentAddContactItem: BottomSheetAttachmentItem? = null
    private var onClickListener: BottomSheetInteraction? = null

    /**
     * Every callback has an empty default body, so an implementer overrides only the choices it
     * offers. If no listener is set at all, a tap on a row only dismisses the sheet.
     */
    interface BottomSheetInteraction {
        fun onSelectContactClickListener() {}
        fun onSelectFileClickListener() {}
        fun onSelectImageClickListener() {}
        fun onSelectLocationClickListener() {}
        fun onSelectVideoClickListener() {}
    }

    /**
     * onCreateDialog reads this value through the theme property, so the dialog itself is styled
     * with BottomSheetDialogTheme.
     */
    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme)
    }

    /**
     * attachToRoot is false because the fragment attaches the returned view to its container
     * itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.bottom_sheet_fragment, container, false)
    }

    /**
     * The five blocks follow the same steps, and each one touches only its own row's views, so
     * their order does not matter. All of them must run after onCreateView, because requireView
     * throws while no view exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Image row: setting the item is what makes the row visible here. The drawable resource is
        // required, so the icon is always replaced.
        bottomSheetAttachmentAddImageItem?.let { item ->
            requireView().findViewById<ConstraintLayout>(R.id.attachment_parent_image)
                .visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.attachment_image)
                .setImageDrawable(ContextCompat.getDrawable(requireContext(), item.drawableRes))
            // Each optional property is applied only when it is non-null, so a null keeps the
            // layout's default. text is a string resource id resolved with getString, and
            // textColor is a color resource resolved with ContextCompat.getColor.
            requireView().findViewById<TextView>(R.id.attachment_image_text).let { textView ->
                item.text?.let { text -> textView.text = getString(text) }
                item.textColor?.let { textColor -> textView.setTextColor(ContextCompat.getColor(requireContext(), textColor)) }
                item.typeface?.let { textView.typeface = it }
            }
            // The callback runs before dismiss, so the listener is notified while the sheet is
            // still showing. With a null listener the tap only closes the sheet.
            requireView().findViewById<ConstraintLayout>(R.id.attachment_parent_image)
                .setOnClickListener {
                    onClickListener?.onSelectImageClickListener()
                    dismiss()
                }
        }
        // File row, built the same way as the image row; a tap goes to onSelectFileClickListener.
        bottomSheetAttachmentAddFileItem?.let { item ->
            requireView().findViewById<ConstraintLayout>(R.id.attachment_parent_file)
                .visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.attachment_file)
                .setImageDrawable(ContextCompat.getDrawable(requireContext(), item.drawableRes))
            requireView().findViewById<TextView>(R.id.attachment_file_text).let { textView ->
                item.text?.let { text -> textView.text = getString(text) }
                item.textColor?.let { textColor ->
                    textView.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            textColor
                        )
                    )
                }
                item.typeface?.let { textView.typeface = it }
            }
            requireView().findViewById<ConstraintLayout>(R.id.attachment_parent_file)
                .setOnClickListener {
                    onClickListener?.onSelectFileClickListener()
                    dismiss()
                }
        }
        // Video row; a tap goes to onSelectVideoClickListener.
        bottomSheetAttachmentAddVideoItem?.let { item ->
            requireView().findViewById<ConstraintLayout>(R.id.attachment_parent_video)
                .visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.attachment_video)
                .setImageDrawable(ContextCompat.getDrawable(requireContext(), item.drawableRes))
            requireView().findViewById<TextView>(R.id.attachment_video_text).let { textView ->
                item.text?.let { text -> textView.text = getString(text) }
                item.textColor?.let { textColor ->
                    textView.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            textColor
                        )
                    )
                }
                item.typeface?.let { textView.typeface = it }
            }
            requireView().findViewById<ConstraintLayout>(R.id.attachment_parent_video)
                .setOnClickListener {
                    onClickListener?.onSelectVideoClickListener()
                    dismiss()
                }
        }
        // Contact row; a tap goes to onSelectContactClickListener.
        bottomSheetAttachmentAddContactItem?.let { item ->
            requireView().findViewById<ConstraintLayout>(R.id.attachment_parent_contact)
                .visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.attachment_contact)
                .setImageDrawable(ContextCompat.getDrawable(requireContext(), item.drawableRes))
            requireView().findViewById<TextView>(R.id.attachment_contact_text).let { textView ->
                item.text?.let { text -> textView.text = getString(text) }
                item.textColor?.let { textColor ->
                    textView.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            textColor
                        )
                    )
                }
                item.typeface?.let { textView.typeface = it }
            }
            requireView().findViewById<ConstraintLayout>(R.id.attachment_parent_contact)
                .setOnClickListener {
                    onClickListener?.onSelectContactClickListener()
                    dismiss()
                }
        }
        // Location row; a tap goes to onSelectLocationClickListener.
        bottomSheetAttachmentAddLocationItem?.let { item ->
            requireView().findViewById<ConstraintLayout>(R.id.attachment_parent_location)
                .visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.attachment_location)
                .setImageDrawable(ContextCompat.getDrawable(requireContext(), item.drawableRes))
            requireView().findViewById<TextView>(R.id.attachment_location_text).let { textView ->
                item.text?.let { text -> textView.text = getString(text) }
                item.textColor?.let { textColor ->
                    textView.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            textColor
                        )
                    )
                }
                item.typeface?.let { textView.typeface = it }
            }
            requireView().findViewById<ConstraintLayout>(R.id.attachment_parent_location)
                .setOnClickListener {
                    onClickListener?.onSelectLocationClickListener()
                    dismiss()
                }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The fragment is created when the Builder is created, and every setter changes that one
     * instance. Setting the same row twice keeps only the last item. Calling build twice returns
     * the same fragment, not a copy. Setters must be called before the view is created, because
     * onViewCreated reads the fields only once.
     */
    class Builder {
        private val bottomSheetDialogFragment = BottomSheetAttachment()

        fun setAttachmentItemSelectVideo(@NonNull bottomSheetAttachmentItem: BottomSheetAttachmentItem): Builder {
            bottomSheetDialogFragment.bottomSheetAttachmentAddVideoItem = bottomSheetAttachmentItem
            return this
        }

        fun setAttachmentItemSelectImage(@NonNull bottomSheetAttachmentItem: BottomSheetAttachmentItem): Builder {
            bottomSheetDialogFragment.bottomSheetAttachmentAddImageItem = bottomSheetAttachmentItem
            return this
        }

        fun setAttachmentItemSelectFile(@NonNull bottomSheetAttachmentItem: BottomSheetAttachmentItem): Builder {
            bottomSheetDialogFragment.bottomSheetAttachmentAddFileItem = bottomSheetAttachmentItem
            return this
        }

        fun setAttachmentItemSelectLocation(@NonNull bottomSheetAttachmentItem: BottomSheetAttachmentItem): Builder {
            bottomSheetDialogFragment.bottomSheetAttachmentAddLocationItem = bottomSheetAttachmentItem
            return this
        }

        fun setAttachmentItemSelectContact(@NonNull bottomSheetAttachmentItem: BottomSheetAttachmentItem): Builder {
            bottomSheetDialogFragment.bottomSheetAttachmentAddContactItem = bottomSheetAttachmentItem
            return this
        }

        fun setOnClickListener(onClickListener: BottomSheetInteraction): Builder {
            bottomSheetDialogFragment.onClickListener = onClickListener
            return this
        }

        /**
         * When false, the back key and a touch outside do not close the sheet, but a tap on a row
         * still dismisses it through dismiss().
         */
        fun setIsCancellable(@NonNull isCancellable: Boolean): Builder {
            bottomSheetDialogFragment.isCancelable = isCancellable
            return this
        }

        fun build(): BottomSheetAttachment {
            return bottomSheetDialogFragment
        }
    }

    companion object {
        val BOTTOM_SHEET_TAG = "bottomSheetTag"
    }
}
