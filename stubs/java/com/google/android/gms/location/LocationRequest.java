// Stand-in for play-services-location's LocationRequest (the fused provider needs Play services).
package com.google.android.gms.location;

public final class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;
    public static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;

    private long interval = 3600000L;
    private long fastestInterval = 600000L;
    private int priority = PRIORITY_BALANCED_POWER_ACCURACY;

    private LocationRequest() {
    }

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public long getInterval() { return interval; }

    /**
     * Unlike Play services, which sets a fastest interval not yet set to a sixth of the new
     * interval, this stub leaves it unchanged.
     */
    public void setInterval(long millis) {
        if (millis < 0) throw new IllegalArgumentException("invalid interval: " + millis);
        interval = millis;
    }

    public long getFastestInterval() { return fastestInterval; }

    public void setFastestInterval(long millis) {
        if (millis < 0) throw new IllegalArgumentException("invalid interval: " + millis);
        fastestInterval = millis;
    }

    public int getPriority() { return priority; }

    public void setPriority(int priority) { this.priority = priority; }
}
