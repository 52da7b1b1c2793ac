package it.midetra.adam.very;

import android.content.Context;

import app.config2.AppConfig;
import it.midetra.adam.module.im.ImComponent;
import it.midetra.adam.module.login.LoginComponent;
import it.midetra.adam.tl.TransportComponent;
import it.midetra.eime.core.component.active.EimeActiveComponent;
import it.midetra.eime.core.runtime.EimeRuntime;
import it.midetra.eime.core.security.Environment;
import it.midetra.module.pushcamp.PushcampComponent;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/**
 * Stands in for the IM SDK's native bootstrap bridge (a native library for Android ABIs only, not
 * in the tree), a plain stand-in for a host engine. Its integer selectors are not decoded: every
 * call answers from the kind of its arguments only.
 * <ul>
 *   <li>the first {@link Context} handed over (and the first {@link Environment}) are kept;</li>
 *   <li>asking for a facade (a {@link KClass} of an interface) starts the IM module once, plainly:
 *   the adam transport on the app's base-URL setting ({@link AppConfig#getBaseUrl()}; the SDK's own
 *   hosts stay hidden), the IM, login and pushcamp components linked to it, registered in
 *   {@link EimeRuntime#appComponents} and started; the answer is the component that implements
 *   the facade;</li>
 *   <li>{@link #getBoolean} tells whether the module is up; {@link #callWithBoolean} with false (the
 *   module's shutdown) disposes the components it started, takes them out of the registry and
 *   forgets the context, so a later start builds them again;</li>
 *   <li>every other query answers null or false and every other call does nothing (the
 *   configuration objects stay inside the bridge).</li>
 * </ul>
 */
public final class LibApplication {

    private static Context context;
    private static Environment environment;
    private static volatile boolean started;

    private LibApplication() {
    }

    public static boolean getBoolean(int selector) {
        return started;
    }

    public static Object getObject(int selector) {
        return null;
    }

    public static Object callForObject(Object target, int selector) {
        keep(target);
        return null;
    }

    public static boolean callForBoolean(Object target, int selector) {
        return false;
    }

    public static Object callForObjectWithArg(Object target, Object arg, int selector) {
        keep(arg);
        return facade(arg);
    }

    public static boolean callForBooleanWithArg(Object target, Object arg, int selector) {
        keep(arg);
        return facade(arg) != null;
    }

    public static void callVoid(Object target, int selector) {
    }

    public static void callVoidWithArg(Object target, Object arg, int selector) {
        keep(arg);
    }

    public static void callVoidWithTwoArgs(Object target, Object first, Object second, int selector) {
        keep(first);
        keep(second);
    }

    public static void callVoidWithFourArgs(Object target, Object a, Object b, Object c, Object d, int selector) {
        keep(a);
        keep(b);
        keep(c);
        keep(d);
    }

    public static Object callWithArgs(Object... args) {
        for (Object arg : args) {
            keep(arg);
        }
        return null;
    }

    public static synchronized void callWithBoolean(boolean value, int selector) {
        if (value || !started) {
            return;
        }
        for (Class<?> type : new Class<?>[] {TransportComponent.class, ImComponent.class, LoginComponent.class, PushcampComponent.class}) {
            Object component = EimeRuntime.appComponents.remove(JvmClassMappingKt.getKotlinClass(type));
            if (component instanceof EimeActiveComponent) {
                ((EimeActiveComponent) component).dispose();
            }
        }
        context = null;
        environment = null;
        started = false;
    }

    private static void keep(Object arg) {
        if (arg instanceof Context && context == null) {
            context = ((Context) arg).getApplicationContext() != null ? ((Context) arg).getApplicationContext() : (Context) arg;
        } else if (arg instanceof Environment && environment == null) {
            environment = (Environment) arg;
        }
    }

    /** The started module's component implementing the facade interface [arg], or null. */
    private static Object facade(Object arg) {
        if (!(arg instanceof KClass)) {
            return null;
        }
        Class<?> type = JvmClassMappingKt.getJavaClass((KClass<?>) arg);
        if (!type.isInterface() || !start()) {
            return null;
        }
        for (Object component : EimeRuntime.appComponents.values()) {
            if (type.isInstance(component)) {
                return component;
            }
        }
        return null;
    }

    private static synchronized boolean start() {
        if (started) {
            return true;
        }
        if (context == null) {
            return false;
        }
        EimeRuntime.initialize(context);
        String server = AppConfig.getBaseUrl();
        TransportComponent transport = new TransportComponent(server != null ? server : "");
        ImComponent im = new ImComponent();
        LoginComponent login = new LoginComponent();
        PushcampComponent pushcamp = new PushcampComponent(environment != null ? environment : Environment.PROD, null,
                context.getPackageName());
        im.connect("TL_OUTPUT", transport, "INPUT");
        im.connect("OUTPUT", login, "INPUT");
        login.connect("OUTPUT", transport, "INPUT");
        pushcamp.connect("OUTPUT", transport, "INPUT");
        for (EimeActiveComponent component : new EimeActiveComponent[] {im, login, pushcamp}) {
            transport.connect("OUTPUT", component, "INPUT");
        }
        EimeRuntime.appComponents.put(JvmClassMappingKt.getKotlinClass(TransportComponent.class), transport);
        EimeRuntime.appComponents.put(JvmClassMappingKt.getKotlinClass(ImComponent.class), im);
        EimeRuntime.appComponents.put(JvmClassMappingKt.getKotlinClass(LoginComponent.class), login);
        EimeRuntime.appComponents.put(JvmClassMappingKt.getKotlinClass(PushcampComponent.class), pushcamp);
        for (EimeActiveComponent component : new EimeActiveComponent[] {transport, im, login, pushcamp}) {
            component.start();
        }
        started = true;
        return true;
    }
}
