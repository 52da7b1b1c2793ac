/*
 * Declares one method that injects into a TalbeBexNoCreditDialog instance.
 */
package app.mnp;

public interface FragmentInjector {
  void inject(TalbeBexNoCreditDialog talbeBexNoCreditDialog);
}
