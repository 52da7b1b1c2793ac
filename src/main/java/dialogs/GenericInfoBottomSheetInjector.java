package dialogs;

/**
 * The fragment component implements this; GenericInfoBottomSheetFragment calls it once, on first attach.
 */
public interface GenericInfoBottomSheetInjector {
  void injectBaseInfoBottomSheetDialog(BaseInfoBottomSheetDialog dialog);
}
