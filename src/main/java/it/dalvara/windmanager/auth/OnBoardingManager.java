/*
 * Lazily created, process-wide holder for a single onboarding string value.
 */
package it.dalvara.windmanager.auth;

public class OnBoardingManager {

    public static OnBoardingManager instance;

    public static OnBoardingManager getInstance(){
        if(instance == null){
            instance = new OnBoardingManager();
        }
        return instance;
    }

    /**
     * Replaces the shared instance, so later getInstance callers see a null value, while callers
     * still holding the old object keep its value.
     */
    public void reset(){
        instance = new OnBoardingManager();
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String value;

    public void acceptString(String name){
    }

    public void acceptInt(int page){
    }
}
