/*
 * Declares the one method that injects dependencies into a VeryErrorFragment.
 */
package app.error;

import it.dalvara.dea.view.error.VeryErrorFragment;

public interface VeryErrorComponent {
    void injectVeryErrorFragment(VeryErrorFragment fragment);
}
