/*
 * Injection target that ComponentFragment.inject casts its generated component to.
 */
package app.inject;

public interface ComponentInjector {
  void inject(BaseFragment baseFragment);
}
