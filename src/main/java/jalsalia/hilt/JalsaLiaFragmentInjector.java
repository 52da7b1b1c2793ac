/*
 * Implemented by the component that inject() casts to; it fills a JalsaLiaFragment's dependencies.
 */
package jalsalia.hilt;

import it.dalvara.dea.view.profile.jalsalia.JalsaLiaFragment;

public interface JalsaLiaFragmentInjector {
  void injectJalsaLiaFragment(JalsaLiaFragment fragment);
}
