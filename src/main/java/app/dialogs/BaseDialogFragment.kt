package app.dialogs

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base of the dashboard's small info sheets (credit details): a bottom sheet dialog fragment.
 */
abstract class BaseDialogFragment : BottomSheetDialogFragment()
