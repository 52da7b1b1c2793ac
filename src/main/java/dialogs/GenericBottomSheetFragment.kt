package dialogs

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base of BaseBottomSheetDialog: a material bottom sheet. BaseBottomSheetDialog's own calls (onCreateDialog, onCreateView,
 * isCancelable, dismiss) are BottomSheetDialogFragment's; each concrete dialog's Hilt base sits
 * between BaseBottomSheetDialog and the dialog and injects it.
 */
abstract class GenericBottomSheetFragment : BottomSheetDialogFragment()
