/*
 * Entry point that starts library initialization and exposes its outcome. initialize checks its
 * arguments and then takes one of two paths. If the library is already initialized (the same test
 * isInitialized makes), it reruns one action and fires a fireable on the shared observer;
 * otherwise it passes the context and server environment, plus the client config in the
 * four-argument form, to LibApplication. Almost all work goes through LibApplication calls keyed
 * by integer codes, and the shared observer, module configurations and initialized flag are looked
 * up by code. The access$ methods let the package's callback classes reach that shared state.
 */
package it.midetra.talk.eime.core.customerspecific.config;

import android.content.Context;

import it.midetra.talk.eime.Application;
import it.midetra.talk.eime.LibApplication;
import it.midetra.talk.eime.core.customerspecific.config.modules.ModuleConfiguration;
import it.midetra.talk.eime.core.foundations.callback.Result;
import it.midetra.talk.eime.core.foundations.events.Observable;
import it.midetra.talk.eime.core.foundations.events.Observer;
import it.midetra.talk.eime.presentation.UILayerParameters;

import java.util.Collection;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

public class LibraryConfiguration {

    private static ExecutorService executor;

    private static AtomicBoolean isInitialized;

    private static final String DIRECTORY_DOWNLOADS_VIDEO = Application.decodeString("");
    private static final String DIRECTORY_DOWNLOADS_AVATAR = Application.decodeString("");
    private static final String DIRECTORY_DOWNLOADS_AUDIO = Application.decodeString("");
    private static final String DIRECTORY_DOWNLOADS_FILE = Application.decodeString("");
    private static final String DIRECTORY_DOWNLOADS_THUMB = Application.decodeString("");
    private static final String DIRECTORY_DOWNLOADS_IMAGE = Application.decodeString("");

    private static UILayerParameters layerParameters;

    private static Observer<LibraryInitializationListener> observer;

    private static Collection<ModuleConfiguration> moduleConfigurations;

    static{

        // Runs once when the class loads, before initialize or any accessor; the object from code
        // 685 is bound to false before it is passed on.
        Object parameters = LibApplication.getObject(161);
        LibApplication.dispose(parameters, 526);
        LibApplication.dispose(parameters, 162);

        Object initializationObserver = LibApplication.getObject(98);
        LibApplication.dispose(initializationObserver, 95);
        LibApplication.dispose(initializationObserver, 271);

        Object initialized = LibApplication.getObject(685);
        LibApplication.bindObjectWithFlag(initialized, false, 877);
        LibApplication.dispose(initialized, 345);

    }

    // Accessors used by the callback classes of this package
    public static Collection<ModuleConfiguration> access$000() {
        // Used by LibraryConfiguration$3 and $5. The collection is looked up again on every call,
        // so callers always see whatever is stored under code 214 at that moment; configureUI and
        // configureTranslatorsBase iterate the same object.
        return (Collection<ModuleConfiguration>) LibApplication.getObject(214);
    }

    public static void access$100() {
        LibApplication.runAction(294);
    }

    public static void access$200() {
        LibApplication.runAction(934);
    }

    public static void access$300() {
        LibApplication.runAction(234);
    }

    public static Observer access$400() {
        // Same object that getObserver returns; LibraryConfiguration$3 fires its success and
        // failure fireables on it.
        return (Observer) LibApplication.getObject(918);
    }

    public static AtomicBoolean access$500() {
        // LibraryConfiguration$3 sets this true as its last success step, and isInitialized and
        // both initialize methods test the same object with code 1084.
        return (AtomicBoolean) LibApplication.getObject(1062);
    }

    public static Observable<LibraryInitializationListener> getObserver()
    {
        // Public view of the observer returned by access$400, typed as Observable for outside
        // callers.
        return (Observable) LibApplication.getObject(918);
    }

    /**
     * Throws the object built from code 20 when context or configurations is null;
     * serverEnvironmentConfiguration is not checked here.
     */
    public static void initialize(final Context context, Collection<ModuleConfiguration> configurations, final LibraryConfiguration.ServerEnvironmentConfiguration serverEnvironmentConfiguration) {

        try {
            if(context == null) {
                Object exception = LibApplication.getObject(20);
                LibApplication.dispose(exception, 21);
                throw (Throwable) exception;
            }

            if(configurations == null) {
                Object exception = LibApplication.getObject(20);
                LibApplication.dispose(exception, 21);
                throw (Throwable) exception;
            }

            // Both calls come before the initialized test, so they run on every call that passes
            // the null checks, repeat calls included.
            LibApplication.setFlag(true, 899);

            LibApplication.dispose(configurations, 173);

            // An already initialized library skips the startup path: it only reruns action 234, as
            // access$300 does, and fires a fireable on the observer that access$400 returns.
            if(LibApplication.isSet(LibApplication.getObject(1062), 1084)){
                LibApplication.runAction(234);

                Object initializationObserver = LibApplication.getObject(918);
                Object fireable = LibApplication.getObject(609);
                LibApplication.dispose(fireable, 828);
                LibApplication.bindObject(initializationObserver, fireable, 723);

            }else{
                // Otherwise the context and environment are passed on with code 788; this method
                // does not do the startup work itself.
                LibApplication.bindObject(context, serverEnvironmentConfiguration, 788);
            }
        } catch (Throwable throwable) {
            // rethrow always throws before it returns, so the throw keyword here is only needed
            // for the compiler.
            throw rethrow(throwable);
        }

    }

    /**
     * Same flow as the three-argument form, except that eimeClientConfig must also be non-null and
     * is passed on, and the already-initialized branch fires a fireable built with codes 457 and
     * 516 instead of 609 and 828.
     */
    public static void initialize(final Context context, Collection<ModuleConfiguration> configurations, final ServerEnvironmentConfiguration serverEnvironmentConfiguration, final EimeClientConfig eimeClientConfig) {

        try {
            if(context == null) {
                Object exception = LibApplication.getObject(20);
                LibApplication.dispose(exception, 21);
                throw (Throwable) exception;
            }

            if(configurations == null) {
                Object exception = LibApplication.getObject(20);
                LibApplication.dispose(exception, 21);
                throw (Throwable) exception;
            }

            if(eimeClientConfig == null) {
                Object exception = LibApplication.getObject(20);
                LibApplication.dispose(exception, 21);
                throw (Throwable) exception;
            }

            LibApplication.setFlag(true, 899);

            LibApplication.dispose(configurations, 173);

            if(LibApplication.isSet(LibApplication.getObject(1062), 1084)){

                LibApplication.runAction(234);

                Object initializationObserver = LibApplication.getObject(918);
                Object fireable = LibApplication.getObject(457);
                LibApplication.dispose(fireable, 516);
                LibApplication.bindObject(initializationObserver, fireable, 723);

            }else{
                // Code 579 is the same call that the two-argument startInitialization makes with a
                // null client config.
                LibApplication.bindTwoObjects(context, serverEnvironmentConfiguration, eimeClientConfig, 579);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }

    }

    /**
     * Passes a null client config through code 579 instead of calling the three-argument overload
     * directly.
     */
    private static void startInitialization(Context context, ServerEnvironmentConfiguration serverEnvironmentConfiguration) {
        LibApplication.bindTwoObjects(context, serverEnvironmentConfiguration, null, 579);
    }

    /**
     * Only context is null-checked. serverEnvironmentConfiguration is read several times below,
     * and when eimeClientConfig is null the user and tenant steps are skipped.
     */
    private static void startInitialization(Context context, ServerEnvironmentConfiguration serverEnvironmentConfiguration, EimeClientConfig eimeClientConfig) {

        try {
            if(context == null) {
                Object exception = LibApplication.getObject(20);
                LibApplication.dispose(exception, 21);
                throw (Throwable) exception;
            }

            LibApplication.dispose(context, 301);

            // One settings object is read here and written several times below, then passed on
            // with code 339 after the last write.
            Object settings = LibApplication.readObject(LibApplication.getObject(177), 558);

            LibApplication.readObjectWithTwoObjects(settings, Application.decodeString(""),
                    LibApplication.readObject(serverEnvironmentConfiguration, 868), 10);

            // Read once and used both as a stored value and as the fallback prefix for the user
            // and tenant keys.
            Object defaultPrefix = LibApplication.readObject(serverEnvironmentConfiguration, 460);

            LibApplication.readObjectWithTwoObjects(settings, Application.decodeString(""),
                    LibApplication.readObject(serverEnvironmentConfiguration, 995), 10);

            LibApplication.readObjectWithTwoObjects(settings, Application.decodeString(""), defaultPrefix, 10);

            if(eimeClientConfig != null){

                Object userKey = LibApplication.readObject(eimeClientConfig, 336);
                Object userPrefix = LibApplication.readObject(eimeClientConfig, 642);

                if(userKey != null){
                    // A prefix the user supplies wins; when it is null the environment's default
                    // prefix is used. The key is joined with the prefix first and userKey second.
                    Object prefixKey = userPrefix == null ? defaultPrefix : userPrefix;
                    String userSetting = Application.decodeString("");
                    Object userKeyBuilder = LibApplication.getObject(14);
                    LibApplication.dispose(userKeyBuilder, 15);
                    LibApplication.readObjectWithTwoObjects(settings, userSetting,
                            LibApplication.readObject(LibApplication.readObjectWithObject(LibApplication.readObjectWithObject(userKeyBuilder, prefixKey, 3), userKey, 3), 18), 10);
                }

                Object tenantKey = LibApplication.readObject(eimeClientConfig, 211);
                Object tenantPrefix = LibApplication.readObject(eimeClientConfig, 960);

                if(tenantKey != null){
                    // Same prefix rule as for the user key. A null tenantKey skips the tenant
                    // setting entirely.
                    Object tenantPrefixKey = tenantPrefix != null ? tenantPrefix : defaultPrefix;
                    String tenantSetting = Application.decodeString("");
                    Object tenantKeyBuilder = LibApplication.getObject(14);
                    LibApplication.dispose(tenantKeyBuilder, 15);
                    LibApplication.readObjectWithTwoObjects(settings, tenantSetting,
                            LibApplication.readObject(LibApplication.readObjectWithObject(LibApplication.readObjectWithObject(tenantKeyBuilder, tenantPrefixKey, 3), tenantKey, 3), 18), 10);
                }
            }

            LibApplication.dispose(settings, 339);

            LibApplication.dispose(LibApplication.readObject(LibApplication.readObject(LibApplication.getObject(773), 1066), 157), 892);

            LibApplication.runAction(654);

            LibApplication.dispose(serverEnvironmentConfiguration, 581);

            LibApplication.runAction(139);

            LibApplication.dispose(context, 816);

            // Created only after every earlier step has returned without throwing; it is bound to
            // the context before it is passed on.
            Object initializationResult = LibApplication.getObject(490);
            LibApplication.bindObject(initializationResult, context, 686);
            LibApplication.dispose(initializationResult, 1012);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }

    }

    /**
     * Returns at once when the user instance is null, and then result gets neither success nor
     * failure from this method. Otherwise result is bound to the initializer before the
     * initializer is attached to the user instance, and bound to the events listener before the
     * listener is attached to the channels center.
     */
    private static void configureDomain(Result result) {

        Object userInstance = LibApplication.readObject(LibApplication.getObject(281), 278);

        if(userInstance == null)
            return;

        Object centerInitializer = LibApplication.getObject(826);
        LibApplication.bindObject(centerInitializer, result, 366);
        LibApplication.bindObject(userInstance, centerInitializer, 1071);

        Object channelsCenter = LibApplication.readObject(userInstance, 644);

        Object eventsListener = LibApplication.getObject(665);
        LibApplication.bindObject(eventsListener, result, 462);
        LibApplication.bindObject(channelsCenter, eventsListener, 31);

        // Passed on only after both the initializer and the listener have been attached.
        LibApplication.dispose(userInstance, 496);

    }

    private static void checkIfUserExistAndCreateSession() {

        if(LibApplication.isSet(LibApplication.readObject(LibApplication.getObject(281), 376), 1039)){
            LibApplication.dispose(LibApplication.getObject(116), 577);
        }

    }

    /**
     * Walks the same module configurations that access$000 returns and applies three bindings to
     * each module in the same order. The three values from the code 49 object are read again for
     * every module.
     */
    private static void configureUI() {

        Object iterator = LibApplication.readObject(LibApplication.getObject(214), 992);

        while (LibApplication.isSet(iterator, 62)){
            Object configuration = LibApplication.readObject(iterator, 92);

            LibApplication.bindObject(configuration, LibApplication.getObject(675), 738);

            LibApplication.bindThreeObjects(configuration, LibApplication.readObject(LibApplication.getObject(49), 913),
                    LibApplication.readObject(LibApplication.getObject(49), 603), LibApplication.readObject(LibApplication.getObject(49), 312),
                    256);

            LibApplication.bindObject(configuration, LibApplication.readObject(LibApplication.getObject(787), 984), 789);

        }

    }

    /**
     * Builds six directory paths with one pattern. Each path starts from a base object (code 23
     * for video, avatar, file and image; code 81 for audio and thumbnails), then a fixed segment,
     * the folder name and two more segments, in that order. Each directory object is bound to its
     * path and then given code 16, and the storage configuration is bound only after all six
     * exist.
     */
    private static void configureStorage() {

        // Read once and shared by all six paths, so every directory sits under the same folder
        // name.
        Object folderName = LibApplication.readObject(LibApplication.getObject(177), 671);

        Object videoDirectory = LibApplication.getObject(1032);
        Object videoPath = LibApplication.getObject(14);
        LibApplication.dispose(videoPath, 15);
        LibApplication.bindObject(videoDirectory,
                LibApplication.readObject(LibApplication.readObjectWithObject(LibApplication.readObjectWithObject(LibApplication.readObjectWithObject(LibApplication.readObjectWithObject(LibApplication.readObjectWithObject(videoPath,
                LibApplication.getObject(23), 3), Application.decodeString(""), 3), folderName, 3), Application.decodeString(""), 3),
                Application.decodeString(""), 3), 18), 1044);
        LibApplication.dispose(videoDirectory, 16);

        Object avatarDirectory = LibApplication.getObject(238);
        Object avatarPath = LibApplication.getObject(14);
        LibApplication.dispose(avatarPath, 15);
        LibApplication.bindObject(avatarDirectory,
                LibApplication.readObject(LibApplication.readObjectWithObject(LibApplication.readObjectWithObject(LibApplication.readObjectWithObject(LibApplication.readObjectWithObject(LibApplication.readObjectWithObject(avatarPath,
                LibApplication.getObject(23), 3), Application.decodeString(""), 3), folderName, 3), Application.decodeString(""), 3),
                Application.decodeString(""), 3), 18), 411);
        LibApplication.dispose(avatarDirectory, 16);

        Object audioDirectory = LibApplication.getObject(771);
        Object audioPath = LibApplication.getObject(14);
        LibApplication.dispose(audioPath, 15);
        LibApplication.bindObject(audioDirectory,
                LibApplication.readObject(LibApplication.readObjectWithObject(LibApplication.readObjectWithObject(LibApplication.readObjectWithObject(LibApplication.readObjectWithObject(LibApplication.readObjectWithObject(audioPath,
                LibApplication.getObject(81), 3), Application.decodeString(""), 3), folderName, 3), Application.decodeString(""), 3),
                Application.decodeString(""), 3), 18), 196);
        LibApplication.dispose(audioDirectory, 16);

        Object fileDirectory = LibApplication.getObject(758);
        Object filePath = LibApplication.getObject(14);
        LibApplication.dispose(filePath, 15);
        LibApplication.bindObject(fileDirectory,
                LibApplication.readObject(LibApplication.readObjectWithObject(LibApplication.readObjectWithObject(LibApplication.readObjectWithObject(LibApplication.readObjectWithObject(LibApplication.readObjectWithObject(filePath,
                LibApplication.getObject(23), 3), Application.decodeString(""), 3), folderName, 3), Application.decodeString(""), 3),
                Application.decodeString(""), 3), 18), 597);
        LibApplication.dispose(fileDirectory, 16);

        Object thumbDirectory = LibApplication.getObject(241);
        Object thumbPath = LibApplication.getObject(14);
        LibApplication.dispose(thumbPath, 15);
        LibApplication.bindObject(thumbDirectory,
                LibApplication.readObject(LibApplication.readObjectWithObject(LibApplication.readObjectWithObject(LibApplication.readObjectWithObject(LibApplication.readObjectWithObject(LibApplication.readObjectWithObject(thumbPath,
                LibApplication.getObject(81), 3), Application.decodeString(""), 3), folderName, 3), Application.decodeString(""), 3),
                Application.decodeString(""), 3), 18), 447);
        LibApplication.dispose(thumbDirectory, 16);

        Object imageDirectory = LibApplication.getObject(889);
        Object imagePath = LibApplication.getObject(14);
        LibApplication.dispose(imagePath, 15);
        LibApplication.bindObject(imageDirectory,
                LibApplication.readObject(LibApplication.readObjectWithObject(LibApplication.readObjectWithObject(LibApplication.readObjectWithObject(LibApplication.readObjectWithObject(LibApplication.readObjectWithObject(imagePath,
                LibApplication.getObject(23), 3), Application.decodeString(""), 3), folderName, 3), Application.decodeString(""), 3),
                Application.decodeString(""), 3), 18), 470);
        LibApplication.dispose(imageDirectory, 16);

        Object storage = LibApplication.getObject(178);
        Object storageConfiguration = LibApplication.getObject(476);
        LibApplication.dispose(storageConfiguration, 1055);
        LibApplication.bindObject(storage, storageConfiguration, 437);
    }

    /**
     * Writes only when reading the setting returns null, so an existing value is never
     * overwritten; the new value is derived from the context.
     */
    private static void configureSettings(Context context) {

        Object settings = LibApplication.getObject(803);

        if(LibApplication.readObjectWithObject(settings, Application.decodeString(""), 508) == null){
            LibApplication.bindTwoObjects(settings, Application.decodeString(""),
                    LibApplication.readObjectWithIndex(LibApplication.readObject(context, 1043), LibApplication.getConstant(532), 650), 605);
        }

    }

    /**
     * Reads the same object that access$500 returns, with the same code 1084 test that both
     * initialize methods use.
     */
    public static boolean isInitialized(){

        return LibApplication.isSet(LibApplication.getObject(1062), 1084);

    }

    /**
     * The value read from the environment with code 941 indexes the int table from code 410, and
     * the entry picks one of four results: 1, 2, 3, or anything else. An index outside the table
     * throws ArrayIndexOutOfBoundsException.
     */
    private static String getHTTPServer(ServerEnvironmentConfiguration serverEnvironmentConfiguration) {

        int environment = LibApplication.getIntArray(410)[LibApplication.readInt(serverEnvironmentConfiguration, 941)];

        if (environment != 1) {
            if (environment != 2) {
                if (environment != 3) {
                    return Application.decodeString("");
                }
                return Application.decodeString("");
            }
            return Application.decodeString("");
        }

        return Application.decodeString("");

    }

    /**
     * Same table lookup and four-way choice as getHTTPServer, each case returning its own result.
     */
    private static String getXMPPServer(ServerEnvironmentConfiguration serverEnvironmentConfiguration) {

        int environment = LibApplication.getIntArray(410)[LibApplication.readInt(serverEnvironmentConfiguration, 941)];

        if (environment != 1) {
            if (environment != 2) {
                if (environment != 3) {
                    return Application.decodeString("");
                }
                return Application.decodeString("");
            }
            return Application.decodeString("");
        }

        return Application.decodeString("");

    }

    /**
     * Fills a registry from three groups in turn. Each group is added with code 46, its entries
     * are registered one by one with code 1 against the value the group yields for code 0, and the
     * group then gets code 33. Only the environment group receives serverEnvironmentConfiguration.
     * The registry goes to the platform object at the end, after all groups are filled.
     */
    private static void configureServer(ServerEnvironmentConfiguration serverEnvironmentConfiguration) {

        // Same settings object and the same code 339 call that startInitialization makes after its
        // writes.
        LibApplication.dispose(LibApplication.readObject(LibApplication.getObject(177), 558), 339);

        Object platform = LibApplication.getObject(142);

        Object registry = LibApplication.getObject(465);
        LibApplication.dispose(registry, 371);

        Object settingsGroup = LibApplication.getObject(1073);
        LibApplication.dispose(settingsGroup, 784);
        LibApplication.dispose(settingsGroup, 1005);

        Object baseGroup = LibApplication.getObject(150);
        LibApplication.dispose(baseGroup, 908);

        Object environmentGroup = LibApplication.getObject(600);
        LibApplication.bindObject(environmentGroup, serverEnvironmentConfiguration, 352);

        Object extraGroup = LibApplication.getObject(1013);
        LibApplication.dispose(extraGroup, 415);

        LibApplication.bindObject(registry, baseGroup, 46);
        LibApplication.bindTwoObjects(registry, LibApplication.readObject(baseGroup, 0), LibApplication.getObject(860), 1);
        LibApplication.bindTwoObjects(registry, LibApplication.readObject(baseGroup, 0), LibApplication.getObject(58), 1);
        LibApplication.bindTwoObjects(registry, LibApplication.readObject(baseGroup, 0), LibApplication.getObject(55), 1);
        LibApplication.bindTwoObjects(registry, LibApplication.readObject(baseGroup, 0), LibApplication.getObject(390), 1);
        LibApplication.bindTwoObjects(registry, LibApplication.readObject(baseGroup, 0), LibApplication.getObject(489), 1);
        LibApplication.bindTwoObjects(registry, LibApplication.readObject(baseGroup, 0), LibApplication.getObject(544), 1);
        LibApplication.bindTwoObjects(registry, LibApplication.readObject(baseGroup, 0), LibApplication.getObject(170), 1);
        LibApplication.bindTwoObjects(registry, LibApplication.readObject(baseGroup, 0), LibApplication.getObject(113), 1);
        LibApplication.bindTwoObjects(registry, LibApplication.readObject(baseGroup, 0), LibApplication.getObject(607), 1);
        LibApplication.bindTwoObjects(registry, LibApplication.readObject(baseGroup, 0), LibApplication.getObject(733), 1);
        LibApplication.bindTwoObjects(registry, LibApplication.readObject(baseGroup, 0), LibApplication.getObject(202), 1);
        LibApplication.bindTwoObjects(registry, LibApplication.readObject(baseGroup, 0), LibApplication.getObject(113), 1);
        LibApplication.bindTwoObjects(registry, LibApplication.readObject(baseGroup, 0), LibApplication.getObject(820), 1);
        LibApplication.bindTwoObjects(registry, LibApplication.readObject(baseGroup, 0), LibApplication.getObject(608), 1);
        LibApplication.bindTwoObjects(registry, LibApplication.readObject(baseGroup, 0), LibApplication.getObject(183), 1);
        LibApplication.bindTwoObjects(registry, LibApplication.readObject(baseGroup, 0), LibApplication.getObject(942), 1);
        LibApplication.bindTwoObjects(registry, LibApplication.readObject(baseGroup, 0), LibApplication.getObject(63), 1);
        LibApplication.bindTwoObjects(registry, LibApplication.readObject(baseGroup, 0), LibApplication.getObject(360), 1);
        LibApplication.bindTwoObjects(registry, LibApplication.readObject(baseGroup, 0), LibApplication.getObject(547), 1);
        LibApplication.bindTwoObjects(registry, LibApplication.readObject(baseGroup, 0), LibApplication.getObject(753), 1);
        LibApplication.bindTwoObjects(registry, LibApplication.readObject(baseGroup, 0), LibApplication.getObject(1069), 1);
        LibApplication.bindTwoObjects(registry, LibApplication.readObject(baseGroup, 0), LibApplication.getObject(163), 1);
        LibApplication.bindTwoObjects(registry, LibApplication.readObject(baseGroup, 0), LibApplication.getObject(471), 1);
        LibApplication.bindTwoObjects(registry, LibApplication.readObject(baseGroup, 0), LibApplication.getObject(319), 1);
        LibApplication.bindTwoObjects(registry, LibApplication.readObject(baseGroup, 0), LibApplication.getObject(1059), 1);
        LibApplication.bindTwoObjects(registry, LibApplication.readObject(baseGroup, 0), LibApplication.getObject(145), 1);
        LibApplication.dispose(baseGroup, 33);

        LibApplication.bindObject(registry, environmentGroup, 46);
        LibApplication.bindTwoObjects(registry, LibApplication.readObject(environmentGroup, 0), LibApplication.getObject(263), 1);
        LibApplication.bindTwoObjects(registry, LibApplication.readObject(environmentGroup, 0), LibApplication.getObject(131), 1);
        LibApplication.bindTwoObjects(registry, LibApplication.readObject(environmentGroup, 0), LibApplication.getObject(604), 1);
        LibApplication.bindTwoObjects(registry, LibApplication.readObject(environmentGroup, 0), LibApplication.getObject(701), 1);
        LibApplication.bindTwoObjects(registry, LibApplication.readObject(environmentGroup, 0), LibApplication.getObject(943), 1);
        LibApplication.bindTwoObjects(registry, LibApplication.readObject(environmentGroup, 0), LibApplication.getObject(115), 1);
        LibApplication.dispose(environmentGroup, 33);

        LibApplication.bindObject(registry, extraGroup, 46);
        LibApplication.bindTwoObjects(registry, LibApplication.readObject(extraGroup, 0), LibApplication.getObject(58), 1);
        LibApplication.bindTwoObjects(registry, LibApplication.readObject(extraGroup, 0), LibApplication.getObject(55), 1);
        LibApplication.bindTwoObjects(registry, LibApplication.readObject(extraGroup, 0), LibApplication.getObject(63), 1);
        LibApplication.dispose(extraGroup, 33);

        LibApplication.bindObject(platform, registry, 905);

    }

    /**
     * For each module configuration, the object fetched with code 85 is prepared, bound to the
     * module along with a second value, and then given code 914. The module's own translator gets
     * code 676 only when it is non-null. One call on the code 25 object follows the loop.
     */
    private static void configureTranslatorsBase() {

        Object iterator = LibApplication.readObject(LibApplication.getObject(214), 992);

        while (LibApplication.isSet(iterator, 62)){
            Object module = LibApplication.readObject(iterator, 92);

            Object translatorsBase = LibApplication.getObject(85);
            LibApplication.dispose(translatorsBase, 78);

            LibApplication.bindObject(module, translatorsBase, 886);
            LibApplication.bindObject(module, LibApplication.readObject(LibApplication.getObject(795), 1076), 253);

            LibApplication.dispose(translatorsBase, 914);

            Object moduleTranslator = LibApplication.readObject(module, 1058);

            if(moduleTranslator != null){
                LibApplication.dispose(moduleTranslator, 676);
            }
        }

        LibApplication.dispose(LibApplication.getObject(25), 428);

    }

    /**
     * After code 164 on the code 87 object, waits through hasLongMatch with 1 and the code 192
     * object. If the wait is interrupted, the observer from access$400 fires the code 767 fireable
     * and the exception does not escape.
     */
    private static void shutdownExecutor() {

        LibApplication.dispose(LibApplication.getObject(87), 164);

        try {
            // lets the compiler accept the InterruptedException handler below
            if (false) {
                throw (InterruptedException) null;
            }
            LibApplication.hasLongMatch(LibApplication.getObject(87), 1L, LibApplication.getObject(192), 268);
        } catch (InterruptedException e) {
            Object initializationObserver = LibApplication.getObject(918);
            Object fireable = LibApplication.getObject(767);
            LibApplication.dispose(fireable, 1027);
            LibApplication.bindObject(initializationObserver, fireable, 723);
        }

    }

    private static void startSystem() {

        LibApplication.dispose(LibApplication.getObject(142), 679);

    }

    /**
     * Binds the configuration to the code 675 value, the same value configureUI binds to each
     * module, before returning it cast to UILayerConfiguration.
     */
    public static UILayerConfiguration getUILayerConfiguration() {

        Object configuration = LibApplication.getObject(722);
        LibApplication.bindObject(configuration, LibApplication.getObject(675), 405);

        return (UILayerConfiguration) configuration;

    }

    // Rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so it never fails here; the RuntimeException return type
        // only lets callers write throw rethrow(...).
        throw (T) thrown;
    }

    /**
     * Chooses which result getHTTPServer and getXMPPServer return, after their table lookup.
     */
    public enum ServerEnvironmentConfiguration {
        PROD,
        PREPROD,
        DEV
    }

}
