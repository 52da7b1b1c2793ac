/*
 * Builds and wires the library's components once, under a lock on this object. initialize creates
 * two schedulers, a security object, tlExecutor and two HTTP executors, and folds the executors
 * into a transport component. It then registers the transport, IM, login and push components in
 * one registry keyed by class and links pairs of them. Next it runs a call on each
 * EimeActiveComponent and publishes three facades. shutdown handles every EimeModule, and cleanup
 * runs a second call on the active components. All three test the same LibApplication value that
 * initialized reads, and getFacade reads the facade registry that initialize fills last.
 */
package it.midetra.adam.very.config

import android.content.Context
import it.midetra.adam.module.im.ImComponent
import it.midetra.adam.module.im.ImFacade
import it.midetra.adam.module.login.LoginComponent
import it.midetra.adam.module.login.LoginFacade
import it.midetra.adam.tl.TransportComponent
import it.midetra.adam.tl.http.HTTPTransportComponent
import it.midetra.adam.very.Application
import it.midetra.adam.very.LibApplication
import it.midetra.eime.core.component.active.EimeActiveComponent
import it.midetra.eime.core.module.EimeModule
import it.midetra.eime.core.security.Environment
import it.midetra.module.pushcamp.PushcampComponent
import it.midetra.module.pushcamp.PushcampFacade
import kotlin.reflect.KClass

object AdamApp {

    /**
     * Reads value 2900, the same one that initialize, shutdown and cleanup test, under the same
     * lock, so it cannot be read while one of them is running.
     */
    val initialized: Boolean
        get() = synchronized(this) {
            LibApplication.getBoolean(2900)
        }

    private val domainName = Application.decryptString("")

    private val versionName = Application.decryptString("")

    // Read and written through LibApplication.
    private var _initialized = false

    private val facades: Map<KClass<*>, Any> = HashMap()

    /**
     * Returns true on every path that completes. If value 2900 is already true, it returns at once
     * and builds nothing. environment reaches the security object, the HTTP settings and the push
     * component; bundle reaches only the push component.
     */
    fun initialize(context: Context, environment: Environment, bundle: String): Boolean {
        synchronized(this) {
            if (LibApplication.getBoolean(2900)) {
                return true
            }

            // The Android context is handed over before any component is built.
            LibApplication.callVoidWithArg(LibApplication.getObject(24), context, 2819)
            // The two schedulers come from different source objects: ioScheduler goes only to the
            // IM component, and cpuScheduler goes to all three executors.
            val ioScheduler = LibApplication.callForObject(LibApplication.getObject(3219), 689)
            val cpuScheduler = LibApplication.callForObject(LibApplication.getObject(1454), 689)
            // Registry that every component below is put into. imComponents, loginComponents and
            // pushcampComponents are fetched with these same two calls, and so are all later
            // lookups.
            val components = LibApplication.callForObject(LibApplication.getObject(24), 17)

            val tlExecutor = LibApplication.getObject(1647)
            val eimeSecurity = LibApplication.getObject(3146)
            // Configures the security object from the environment. Its only use is as the first
            // input of tlExecutor.
            LibApplication.callWithArgs(eimeSecurity, environment, Application.decryptString(""), null, null, false, false, 60,
                    null, 3753)
            val xmppDelayConfiguration = LibApplication.getObject(188)
            // Fills the delay configuration that tlExecutor receives. The same getObject(188)
            // source also yields both HTTP delay intervals below.
            LibApplication.callWithArgs(xmppDelayConfiguration, 1L, 1L, LibApplication.getObject(1660), 230)
            // tlExecutor takes the security object, the delay configuration and cpuScheduler. It
            // later becomes the first executor of the transport component.
            LibApplication.callWithArgs(tlExecutor, eimeSecurity, false, 0, 0L, xmppDelayConfiguration, cpuScheduler, 14, null, 2260)

            val httpOptions = LibApplication.getObject(1578)
            // httpOptions receives three key/value entries through call 81, the same call that
            // stores the facades at the end.
            LibApplication.callVoid(httpOptions, 1579)
            val firstOptionKey = LibApplication.getObject(3531)
            val firstOptionValue = LibApplication.getObject(89)
            // Each of the first two option values comes from getObject(89) and is prepared by call
            // 125 before it is stored under its key.
            LibApplication.callVoid(firstOptionValue, 125)
            LibApplication.callVoidWithTwoArgs(httpOptions, firstOptionKey, firstOptionValue, 81)
            val secondOptionKey = LibApplication.getObject(3034)
            val secondOptionValue = LibApplication.getObject(89)
            LibApplication.callVoid(secondOptionValue, 125)
            LibApplication.callVoidWithTwoArgs(httpOptions, secondOptionKey, secondOptionValue, 81)
            // Unlike the first two, the third value is built by call 2936 from a two-element
            // string array.
            LibApplication.callVoidWithTwoArgs(httpOptions, LibApplication.getObject(2605),
                    LibApplication.callForObject(arrayOf(Application.decryptString(""), Application.decryptString("")), 2936), 81)

            val httpSettings = LibApplication.getObject(3401)
            val httpSettingsArgument = LibApplication.getObject(3444)
            LibApplication.callVoid(httpSettingsArgument, 4113)
            val httpSettingsSource = LibApplication.getObject(4279)
            LibApplication.callVoid(httpSettingsSource, 1761)
            // httpSettings combines the environment, the prepared argument, the options map and a
            // value that call 486 reads from httpSettingsSource. All three options are stored
            // before the map is passed here.
            LibApplication.callVoidWithFourArgs(httpSettings, environment, httpSettingsArgument, httpOptions,
                    LibApplication.callForObject(httpSettingsSource, 486), 1233)

            val delayTimeInterval = LibApplication.getObject(188)
            // Both HTTP delay intervals are built with the same numbers, 0L and 60000L, and differ
            // only in the third object passed.
            LibApplication.callWithArgs(delayTimeInterval, 0L, 60000L, LibApplication.getObject(1209), 230)
            val httpAbortStrategy = LibApplication.getObject(3702)
            val httpTlExecutor = LibApplication.getObject(728)
            // The normal HTTP executor shares httpSettings and cpuScheduler with the immediate
            // one. It gets 3 where the immediate one gets 0, and it has its own getObject value,
            // delay interval and abort strategy.
            LibApplication.callWithArgs(httpTlExecutor, httpSettings, false, 3, 0L, null, null, LibApplication.getObject(2957), null,
                    Application.decryptString(""),
                    delayTimeInterval, cpuScheduler, httpAbortStrategy, 186, null, 355)

            val delayImmediateTimeInterval = LibApplication.getObject(188)
            LibApplication.callWithArgs(delayImmediateTimeInterval, 0L, 60000L, LibApplication.getObject(2859), 230)
            val immediateAbortStrategy = LibApplication.getObject(3141)
            val immediateTlExecutor = LibApplication.getObject(728)
            // Built like httpTlExecutor, but from its own interval and strategy objects, so the
            // two executors share no per-executor object.
            LibApplication.callWithArgs(immediateTlExecutor, httpSettings, false, 0, 0L, null, null, LibApplication.getObject(3598), null,
                    Application.decryptString(""),
                    delayImmediateTimeInterval, cpuScheduler, immediateAbortStrategy, 186, null, 355)

            val transportComponent = LibApplication.getObject(976)
            // The transport component wraps tlExecutor and an array of both HTTP executors. Each
            // cast throws ClassCastException if the object is not an HTTPTransportComponent, while
            // null passes because the target type is nullable.
            LibApplication.callWithArgs(transportComponent, tlExecutor,
                    LibApplication.callForObject(arrayOf(httpTlExecutor as HTTPTransportComponent?,
                            immediateTlExecutor as HTTPTransportComponent?), 871), null, null, null, null, 60, null, 893)
            // Each component is stored under the key that call 16 derives from its Java class.
            // Every later lookup (call 21) rebuilds the key the same way, so the classes used here
            // and in the lookups must match.
            LibApplication.callVoidWithTwoArgs(components, LibApplication.callForObject(TransportComponent::class.java, 16), transportComponent, 146)

            val imComponents = LibApplication.callForObject(LibApplication.getObject(24), 17)
            val imComponent = LibApplication.getObject(3539)
            // The IM component is the only one given ioScheduler.
            LibApplication.callWithArgs(imComponent, LibApplication.getObject(611), false, ioScheduler, 2, null, 3999)
            LibApplication.callVoidWithTwoArgs(imComponents, LibApplication.callForObject(ImComponent::class.java, 16), imComponent, 146)

            val loginComponents = LibApplication.callForObject(LibApplication.getObject(24), 17)
            val loginComponent = LibApplication.getObject(1540)
            // The login component takes no inputs and is prepared by a single call before it is
            // registered.
            LibApplication.callVoid(loginComponent, 3799)
            LibApplication.callVoidWithTwoArgs(loginComponents, LibApplication.callForObject(LoginComponent::class.java, 16), loginComponent, 146)

            val pushcampComponents = LibApplication.callForObject(LibApplication.getObject(24), 17)
            val pushcampComponent = LibApplication.getObject(1150)
            // The push component is the only user of the caller's bundle.
            LibApplication.callWithArgs(pushcampComponent, environment, Application.decryptString(""), bundle, true, false, 16, null,
                    3348)
            LibApplication.callVoidWithTwoArgs(pushcampComponents, LibApplication.callForObject(PushcampComponent::class.java, 16), pushcampComponent, 146)

            // Links between the registered components
            val transportToLoginRegistry = LibApplication.getObject(24)
            // Seven links follow. Transport is linked with login, IM and push in both directions,
            // and IM has one more link toward login.
            val transportToLoginSourceKey = Application.decryptString("")
            val transportToLoginTargetKey = Application.decryptString("")
            // Each link looks both ends up by class key in the registry. It takes an object from
            // the source with call 72 and one from the target with call 75, and joins them with
            // call 43, so every component must be registered first.
            val transportToLoginSource = LibApplication.callForObjectWithArg(LibApplication.callForObject(transportToLoginRegistry, 17),
                    LibApplication.callForObject(TransportComponent::class.java, 16), 21)
            val transportToLoginTarget = LibApplication.callForObjectWithArg(LibApplication.callForObject(transportToLoginRegistry, 17),
                    LibApplication.callForObject(LoginComponent::class.java, 16), 21)
            // The source-side object receives the call and the target-side object is the argument.
            // The mirrored link below swaps which component supplies each.
            LibApplication.callVoidWithArg(LibApplication.callForObjectWithArg(transportToLoginSource, transportToLoginSourceKey, 72),
                    LibApplication.callForObjectWithArg(transportToLoginTarget, transportToLoginTargetKey, 75), 43)

            val loginToTransportRegistry = LibApplication.getObject(24)
            val loginToTransportSourceKey = Application.decryptString("")
            val loginToTransportTargetKey = Application.decryptString("")
            val loginToTransportSource = LibApplication.callForObjectWithArg(LibApplication.callForObject(loginToTransportRegistry, 17),
                    LibApplication.callForObject(LoginComponent::class.java, 16), 21)
            val loginToTransportTarget = LibApplication.callForObjectWithArg(LibApplication.callForObject(loginToTransportRegistry, 17),
                    LibApplication.callForObject(TransportComponent::class.java, 16), 21)
            LibApplication.callVoidWithArg(LibApplication.callForObjectWithArg(loginToTransportSource, loginToTransportSourceKey, 72),
                    LibApplication.callForObjectWithArg(loginToTransportTarget, loginToTransportTargetKey, 75), 43)

            val transportToImRegistry = LibApplication.getObject(24)
            val transportToImSourceKey = Application.decryptString("")
            val transportToImTargetKey = Application.decryptString("")
            val transportToImSource = LibApplication.callForObjectWithArg(LibApplication.callForObject(transportToImRegistry, 17),
                    LibApplication.callForObject(TransportComponent::class.java, 16), 21)
            val transportToImTarget = LibApplication.callForObjectWithArg(LibApplication.callForObject(transportToImRegistry, 17),
                    LibApplication.callForObject(ImComponent::class.java, 16), 21)
            LibApplication.callVoidWithArg(LibApplication.callForObjectWithArg(transportToImSource, transportToImSourceKey, 72),
                    LibApplication.callForObjectWithArg(transportToImTarget, transportToImTargetKey, 75), 43)

            val imToTransportRegistry = LibApplication.getObject(24)
            val imToTransportSourceKey = Application.decryptString("")
            val imToTransportTargetKey = Application.decryptString("")
            val imToTransportSource = LibApplication.callForObjectWithArg(LibApplication.callForObject(imToTransportRegistry, 17),
                    LibApplication.callForObject(ImComponent::class.java, 16), 21)
            val imToTransportTarget = LibApplication.callForObjectWithArg(LibApplication.callForObject(imToTransportRegistry, 17),
                    LibApplication.callForObject(TransportComponent::class.java, 16), 21)
            LibApplication.callVoidWithArg(LibApplication.callForObjectWithArg(imToTransportSource, imToTransportSourceKey, 72),
                    LibApplication.callForObjectWithArg(imToTransportTarget, imToTransportTargetKey, 75), 43)

            // IM toward login is the one link with no counterpart built in the opposite direction.
            val imToLoginRegistry = LibApplication.getObject(24)
            val imToLoginSourceKey = Application.decryptString("")
            val imToLoginTargetKey = Application.decryptString("")
            val imToLoginSource = LibApplication.callForObjectWithArg(LibApplication.callForObject(imToLoginRegistry, 17),
                    LibApplication.callForObject(ImComponent::class.java, 16), 21)
            val imToLoginTarget = LibApplication.callForObjectWithArg(LibApplication.callForObject(imToLoginRegistry, 17),
                    LibApplication.callForObject(LoginComponent::class.java, 16), 21)
            LibApplication.callVoidWithArg(LibApplication.callForObjectWithArg(imToLoginSource, imToLoginSourceKey, 72),
                    LibApplication.callForObjectWithArg(imToLoginTarget, imToLoginTargetKey, 75), 43)

            val transportToPushcampRegistry = LibApplication.getObject(24)
            val transportToPushcampSourceKey = Application.decryptString("")
            val transportToPushcampTargetKey = Application.decryptString("")
            val transportToPushcampSource = LibApplication.callForObjectWithArg(LibApplication.callForObject(transportToPushcampRegistry, 17),
                    LibApplication.callForObject(TransportComponent::class.java, 16), 21)
            val transportToPushcampTarget = LibApplication.callForObjectWithArg(LibApplication.callForObject(transportToPushcampRegistry, 17),
                    LibApplication.callForObject(PushcampComponent::class.java, 16), 21)
            LibApplication.callVoidWithArg(LibApplication.callForObjectWithArg(transportToPushcampSource, transportToPushcampSourceKey, 72),
                    LibApplication.callForObjectWithArg(transportToPushcampTarget, transportToPushcampTargetKey, 75), 43)

            val pushcampToTransportRegistry = LibApplication.getObject(24)
            val pushcampToTransportSourceKey = Application.decryptString("")
            val pushcampToTransportTargetKey = Application.decryptString("")
            val pushcampToTransportSource = LibApplication.callForObjectWithArg(LibApplication.callForObject(pushcampToTransportRegistry, 17),
                    LibApplication.callForObject(PushcampComponent::class.java, 16), 21)
            val pushcampToTransportTarget = LibApplication.callForObjectWithArg(LibApplication.callForObject(pushcampToTransportRegistry, 17),
                    LibApplication.callForObject(TransportComponent::class.java, 16), 21)
            LibApplication.callVoidWithArg(LibApplication.callForObjectWithArg(pushcampToTransportSource, pushcampToTransportSourceKey, 72),
                    LibApplication.callForObjectWithArg(pushcampToTransportTarget, pushcampToTransportTargetKey, 75), 43)

            // Walks every key of the same registry only after all links exist. Calls 2835 and 83
            // produce the iterator, call 79 controls the loop and call 77 yields each key.
            val componentIterator = LibApplication.callForObject(LibApplication.callForObject(LibApplication.callForObject(LibApplication.getObject(24), 17),
                    2835), 83)
            while (LibApplication.callForBoolean(componentIterator, 79)) {
                val componentKey = LibApplication.callForObject(componentIterator, 77)
                val element = LibApplication.callForObjectWithArg(LibApplication.callForObject(LibApplication.getObject(24), 17), componentKey, 21)
                // Only EimeActiveComponent entries get call 2234; other registered components are
                // skipped. cleanup runs call 3280 over this same set.
                if (element is EimeActiveComponent) {
                    LibApplication.callVoid(element, 2234)
                }
            }

            // Publishes three facades into the getObject(176) registry through call 81. Each is
            // keyed by a facade class and holds the component found under the matching component
            // class. The transport component gets no facade.
            LibApplication.callVoidWithTwoArgs(LibApplication.getObject(176), LibApplication.callForObject(LoginFacade::class.java, 16),
                    LibApplication.callForObjectWithArg(LibApplication.callForObject(LibApplication.getObject(24), 17),
                            LibApplication.callForObject(LoginComponent::class.java, 16), 21), 81)
            LibApplication.callVoidWithTwoArgs(LibApplication.getObject(176), LibApplication.callForObject(ImFacade::class.java, 16),
                    LibApplication.callForObjectWithArg(LibApplication.callForObject(LibApplication.getObject(24), 17),
                            LibApplication.callForObject(ImComponent::class.java, 16), 21), 81)
            LibApplication.callVoidWithTwoArgs(LibApplication.getObject(176), LibApplication.callForObject(PushcampFacade::class.java, 16),
                    LibApplication.callForObjectWithArg(LibApplication.callForObject(LibApplication.getObject(24), 17),
                            LibApplication.callForObject(PushcampComponent::class.java, 16), 21), 81)
            LibApplication.getObject(1572)
            // The last step of a full initialize; shutdown makes the same call with false.
            LibApplication.callWithBoolean(true, 1563)
        }
        return true
    }

    /**
     * Returns true at once when value 2900 is false. Otherwise it walks the collection that call
     * 698 gives on the registry, which is not the call-17 collection that initialize filled.
     */
    fun shutdown(): Boolean {
        synchronized(this) {
            if (!LibApplication.getBoolean(2900)) {
                return true
            }
            val moduleIterator = LibApplication.callForObject(LibApplication.callForObject(LibApplication.callForObject(LibApplication.getObject(24), 698),
                    2835), 83)
            while (LibApplication.callForBoolean(moduleIterator, 79)) {
                val key = LibApplication.callForObject(moduleIterator, 77)
                val element = LibApplication.callForObjectWithArg(LibApplication.callForObject(LibApplication.getObject(24), 698), key, 21)
                // Only EimeModule entries are handled, each with the same arguments: false, 1 and
                // null.
                if (element is EimeModule) {
                    LibApplication.callWithArgs(element, false, 1, null, 4052)
                }
            }
            // Runs once on the registry, after every module has been handled.
            LibApplication.callVoid(LibApplication.getObject(24), 2509)
            LibApplication.getObject(1572)
            LibApplication.callWithBoolean(false, 1563)
        }

        return true
    }

    /**
     * Runs call 3280 on each EimeActiveComponent in the call-17 collection, the set that
     * initialize ran call 2234 on. Unlike shutdown, it makes no call 1563 or 2509, and it returns
     * true on every completed path.
     */
    fun cleanup(): Boolean {
        synchronized(this) {
            if (!LibApplication.getBoolean(2900)) {
                return true
            }
            val componentIterator = LibApplication.callForObject(LibApplication.callForObject(LibApplication.callForObject(LibApplication.getObject(24), 17),
                    2835), 83)
            while (LibApplication.callForBoolean(componentIterator, 79)) {
                val key = LibApplication.callForObject(componentIterator, 77)
                val element = LibApplication.callForObjectWithArg(LibApplication.callForObject(LibApplication.getObject(24), 17), key, 21)
                if (element is EimeActiveComponent) {
                    LibApplication.callVoid(element, 3280)
                }
            }
        }

        return true
    }

    /**
     * Takes no lock, unlike the other members. It first asks the facade registry filled at the end
     * of initialize whether cls is present (call 498), and only then fetches the entry.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> getFacade(cls: KClass<T>): T {
        if (!LibApplication.callForBooleanWithArg(LibApplication.getObject(176), cls, 498)) {
            return null as T
        }

        // The fetched object receives a string through call 1340 before it is returned. Because T
        // is erased, the cast is unchecked, so a wrong type surfaces only where the caller uses
        // the result.
        val ret = LibApplication.callForObjectWithArg(LibApplication.getObject(176), cls, 582)
        LibApplication.callVoidWithArg(ret, Application.decryptString(""), 1340)

        return ret as T
    }

}
