/*
 * Lazily created singleton: getInstance builds the instance on the first call and returns that
 * same object afterwards, unless the public static field is reassigned.
 */
package it.dalvara.windmanager.auth;

import it.dalvara.windmanager.model.main.ProfileApp;

public class ProfileManager {

    public static ProfileManager instance;

    public static ProfileManager getInstance(){
        if(instance == null){
            instance = new ProfileManager();
        }
        return instance;
    }

    public void acceptProfile(ProfileApp profile){
    }

    public void acceptInt(int value){
    }
}
