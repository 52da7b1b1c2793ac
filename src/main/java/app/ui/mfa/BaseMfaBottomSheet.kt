package app.ui.mfa

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet base of the two-factor dialogs (written from its callers): whether the sheet can be
 * cancelled, a content hook, the screen name they track and the context they track it with.
 */
abstract class BaseMfaBottomSheet : BottomSheetDialogFragment() {

    open fun isDialogCancelable(): Boolean = true

    open fun bindContent(topIcon: View, title: TextView, message: TextView, button: Button) {}

    open fun screenName(): String? = null

    fun trackingContext(): Context? = context
}

/** The locked-account sheet's base, the same sheet. */
typealias BaseLockedAccountSheet = BaseMfaBottomSheet

/** The wrong-code sheet's base, the same sheet. */
typealias BaseWrongOtpSheet = BaseMfaBottomSheet

/** The line chooser's base, the same sheet. */
typealias BaseMfaFragment = BaseMfaBottomSheet
