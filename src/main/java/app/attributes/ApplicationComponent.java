package app.attributes;

import it.dalvara.dea.DeaApplication;

/**
 * Injects the members of the application.
 */
public interface ApplicationComponent {

    /**
     * BaseApplication calls this at most once, guarded by its injected flag.
     */
    void injectApplication(DeaApplication dea);
}
