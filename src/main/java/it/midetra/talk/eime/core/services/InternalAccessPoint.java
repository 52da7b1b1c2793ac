package it.midetra.talk.eime.core.services;

import it.midetra.talk.eime.core.domain.scheduler.Scheduler;
import it.midetra.talk.eime.core.domain.scheduler.SchedulerImpl;

/**
 * The SDK's own access to its services, each made on first use and then shared.
 */
public final class InternalAccessPoint {
    private static Settings settings;
    private static Scheduler scheduler;

    private InternalAccessPoint() {
    }

    public static synchronized Settings getSettings() {
        if (settings == null) {
            settings = new SettingsImpl();
        }
        return settings;
    }

    public static synchronized Scheduler getScheduler() {
        if (scheduler == null) {
            scheduler = new SchedulerImpl();
        }
        return scheduler;
    }
}
