/*
 * Contract for injecting a MainActivity, which BaseHiltActivity calls once.
 */
package app.auth;

import it.dalvara.dea.view.MainActivity;

public interface MainActivityInjector {
    void injectMainActivity(MainActivity activity);
}
