// Written from its callers (the consents and offer-details screens), which this tree lacks: a
// message dialog titled with the app's name and closed by one button, on app.helpers' dialog.
package helpers

import android.content.Context
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager
import app.helpers.showErrorDialog
import it.very.mobile.R

/** Shows [message] (the generic server error when none is given); without a context or manager nothing shows. */
fun showMessageDialog(
    context: Context?,
    fragmentManager: FragmentManager?,
    @StringRes message: Int = R.string.generic_server_error
) {
    context ?: return
    context.showErrorDialog(
        fragmentManager,
        context.getString(message),
        context.getString(R.string.app_name),
        context.getString(R.string.close_button_dialog),
        false
    )
}

/** The offer details screen's dialog when the offers could not be loaded: the generic message dialog. */
fun showDefaultDialog(context: Context?, fragmentManager: FragmentManager?) = showMessageDialog(context, fragmentManager)
