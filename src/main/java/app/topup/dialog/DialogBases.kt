package app.topup.dialog

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

// Bases of the top-up bottom sheets (missing from the tree; named by their callers, in the place of
// the generated Hilt bases). The sheets take their view model from the activity; the one @Inject
// member (TerminateAutoTopUpDialog.analyticsManager) needs its injector in the app component.

/** Base of EmailDialog. */
abstract class BaseEmailDialogFragment : BottomSheetDialogFragment()

/** Base of SavePaymentMethodDialog. */
abstract class BasePaymentMethodDialogFragment : BottomSheetDialogFragment()

/** Base of TerminateAutoTopUpDialog. */
abstract class BaseTerminateDialogFragment : BottomSheetDialogFragment()
