package app.mnp;

/**
 * Implemented by the generated component to fill the injected members of an MnpInterruptDialog.
 */
public interface ComponentInjector {
  void injectComponent(MnpInterruptDialog mnpInterruptDialog);
}
