package app.dialog2;

/**
 * Cast target in BaseHiltFragment.inject; it receives the dialog to inject.
 */
public interface BaseFragmentComponent {
  void inject(AppMessageDialog appMessageDialog);
}
