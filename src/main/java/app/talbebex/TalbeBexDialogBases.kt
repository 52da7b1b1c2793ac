// Written from their callers (GigaInfoDialog, RechargeCreditDialog),
// which this tree lacks: the bottom-sheet bases of the change-offer dialogs.
package app.talbebex

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** An information sheet that builds its own view. */
abstract class BaseInfoDialog : BottomSheetDialogFragment()

/** A sheet that builds its own view and navigates from it. */
abstract class BaseNavDialog : BottomSheetDialogFragment()
