/*
 * Runtime-retained annotation for methods, giving a per-method timeout as a duration in the stated
 * TimeUnit, readable through reflection.
 */
package it.dalvara.windmanager.service.interceptor;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.concurrent.TimeUnit;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface SpecificTimeout {
    TimeUnit unit();
    int duration();
}
