/*
 * Member injection entry point that SupportFragmentBase calls on the generated component.
 */
package zenlavik;

import it.dalvara.dea.view.support.SupportFragment;

public interface SupportFragmentInjector {
    void injectSupportFragment(final SupportFragment supportFragment);
}
