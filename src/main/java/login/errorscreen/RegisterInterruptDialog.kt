/*
 * Fills the base dialog's views with fixed register_interrupt strings and wires its two buttons.
 * The left button closes the dialog and pops the navigation back stack to loginFragment. The right
 * button only closes the dialog. allowCancel returns false to the base class.
 */
package login.errorscreen

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.navigation.fragment.findNavController

import app.helpers.setInvisible
import app.helpers.show

import it.very.mobile.R

class RegisterInterruptDialog : RegisterInterruptDialogBase() {

    override fun allowCancel(): Boolean = false

    override fun bindContent(
        topIcon: View,
        topImageView: ImageView,
        title: TextView,
        message: TextView,
        leftButton: AppCompatTextView,
        rightButton: AppCompatTextView,
    ) {
        topIcon.setInvisible()
        topImageView.show()

        title.text = getString(R.string.register_interrupt_title)
        message.text = getString(R.string.register_interrupt_message)

        leftButton.text = getString(R.string.register_interrupt_button)
        rightButton.text = getString(R.string.register_proceed_button)

        leftButton.setOnClickListener {
            dismiss()
            // inclusive = false pops every destination above loginFragment, so loginFragment stays
            // and becomes the current screen.
            findNavController().popBackStack(R.id.loginFragment, false)
        }
        rightButton.setOnClickListener {
            dismiss()
        }
    }

    companion object {
        fun createInstance(): RegisterInterruptDialog {
            val args = Bundle()
            // The arguments Bundle is empty; it exists but carries no data.
            return RegisterInterruptDialog().apply {
                arguments = args
            }
        }
    }
}
