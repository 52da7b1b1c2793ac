// Stand-in for Realm Java's @PrimaryKey (io.realm:realm-android-library has native code for Android
// ABIs only). The in-memory Realm stand-in reads it to match objects in copyToRealmOrUpdate.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
