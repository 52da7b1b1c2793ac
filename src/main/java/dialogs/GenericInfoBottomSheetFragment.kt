package dialogs

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base of BaseInfoBottomSheetDialog: a material bottom sheet. BaseInfoBottomSheetDialog's own calls (onCreateDialog, onCreateView,
 * isCancelable, dismiss) are BottomSheetDialogFragment's; each concrete dialog's Hilt base sits
 * between BaseInfoBottomSheetDialog and the dialog and injects it.
 */
abstract class GenericInfoBottomSheetFragment : BottomSheetDialogFragment()
