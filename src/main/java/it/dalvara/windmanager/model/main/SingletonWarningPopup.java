/*
 * Holds no state; the private constructor blocks instances from outside the class.
 */
package it.dalvara.windmanager.model.main;

public class SingletonWarningPopup {

    private SingletonWarningPopup() {
    }
}
