package net.quameren;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.concurrent.TimeUnit;

/**
 * Anotação para configuração de tempo de timeout para requisições Retrofit
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Timeout {

    /**
     * Applied, in the given unit, to the read, connect and write timeouts alike.
     */
    int duration();

    TimeUnit unit();

}
