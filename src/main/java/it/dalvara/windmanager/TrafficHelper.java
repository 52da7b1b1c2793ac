/*
 * Holds one enum of eight named traffic-amount categories.
 */
package it.dalvara.windmanager;

public class TrafficHelper {

    public enum TrafficAmount {
        UNLIMITED,
        LOW,
        REGULAR,
        TERMINATED,
        ABSENT,
        ABUSER,
        GIGABANK,
        ZERO_CREDIT
    }
}
