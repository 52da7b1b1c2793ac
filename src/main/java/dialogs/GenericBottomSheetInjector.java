package dialogs;

/**
 * The fragment component implements this; GenericBottomSheetFragment calls it once, on first attach.
 */
public interface GenericBottomSheetInjector {
  void injectBaseBottomSheetDialog(BaseBottomSheetDialog dialog);
}
