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

        Object parameters = LibApplication.getObject(161);
        LibApplication.invokeVoid(parameters, 526);
        LibApplication.invokeVoid(parameters, 162);

        Object initializationObserver = LibApplication.getObject(98);
        LibApplication.invokeVoid(initializationObserver, 95);
        LibApplication.invokeVoid(initializationObserver, 271);

        Object initialized = LibApplication.getObject(685);
        LibApplication.invokeWithFlag(initialized, false, 877);
        LibApplication.invokeVoid(initialized, 345);

    }

    // Accessors used by the callback classes of this package
    public static Collection<ModuleConfiguration> access$000() {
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
        return (Observer) LibApplication.getObject(918);
    }

    public static AtomicBoolean access$500() {
        return (AtomicBoolean) LibApplication.getObject(1062);
    }

    public static Observable<LibraryInitializationListener> getObserver()
    {
        return (Observable) LibApplication.getObject(918);
    }

    public static void initialize(final Context context, Collection<ModuleConfiguration> configurations, final LibraryConfiguration.ServerEnvironmentConfiguration serverEnvironmentConfiguration) {

        try {
            if(context == null) {
                Object exception = LibApplication.getObject(20);
                LibApplication.invokeVoid(exception, 21);
                throw (Throwable) exception;
            }

            if(configurations == null) {
                Object exception = LibApplication.getObject(20);
                LibApplication.invokeVoid(exception, 21);
                throw (Throwable) exception;
            }

            LibApplication.invoke(true, 899);

            LibApplication.invokeVoid(configurations, 173);

            if(LibApplication.invokeForBoolean(LibApplication.getObject(1062), 1084)){
                LibApplication.runAction(234);

                Object initializationObserver = LibApplication.getObject(918);
                Object fireable = LibApplication.getObject(609);
                LibApplication.invokeVoid(fireable, 828);
                LibApplication.invokeWithArgument(initializationObserver, fireable, 723);

            }else{
                LibApplication.invokeWithArgument(context, serverEnvironmentConfiguration, 788);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }

    }

    public static void initialize(final Context context, Collection<ModuleConfiguration> configurations, final ServerEnvironmentConfiguration serverEnvironmentConfiguration, final EimeClientConfig eimeClientConfig) {

        try {
            if(context == null) {
                Object exception = LibApplication.getObject(20);
                LibApplication.invokeVoid(exception, 21);
                throw (Throwable) exception;
            }

            if(configurations == null) {
                Object exception = LibApplication.getObject(20);
                LibApplication.invokeVoid(exception, 21);
                throw (Throwable) exception;
            }

            if(eimeClientConfig == null) {
                Object exception = LibApplication.getObject(20);
                LibApplication.invokeVoid(exception, 21);
                throw (Throwable) exception;
            }

            LibApplication.invoke(true, 899);

            LibApplication.invokeVoid(configurations, 173);

            if(LibApplication.invokeForBoolean(LibApplication.getObject(1062), 1084)){

                LibApplication.runAction(234);

                Object initializationObserver = LibApplication.getObject(918);
                Object fireable = LibApplication.getObject(457);
                LibApplication.invokeVoid(fireable, 516);
                LibApplication.invokeWithArgument(initializationObserver, fireable, 723);

            }else{
                LibApplication.invokeWithTwoArguments(context, serverEnvironmentConfiguration, eimeClientConfig, 579);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }

    }

    private static void startInitialization(Context context, ServerEnvironmentConfiguration serverEnvironmentConfiguration) {
        LibApplication.invokeWithTwoArguments(context, serverEnvironmentConfiguration, null, 579);
    }

    private static void startInitialization(Context context, ServerEnvironmentConfiguration serverEnvironmentConfiguration, EimeClientConfig eimeClientConfig) {

        try {
            if(context == null) {
                Object exception = LibApplication.getObject(20);
                LibApplication.invokeVoid(exception, 21);
                throw (Throwable) exception;
            }

            LibApplication.invokeVoid(context, 301);

            Object settings = LibApplication.invokeForObject(LibApplication.getObject(177), 558);

            LibApplication.invoke(settings, Application.decodeString(""),
                    LibApplication.invokeForObject(serverEnvironmentConfiguration, 868), 10);

            Object defaultPrefix = LibApplication.invokeForObject(serverEnvironmentConfiguration, 460);

            LibApplication.invoke(settings, Application.decodeString(""),
                    LibApplication.invokeForObject(serverEnvironmentConfiguration, 995), 10);

            LibApplication.invoke(settings, Application.decodeString(""), defaultPrefix, 10);

            if(eimeClientConfig != null){

                Object userKey = LibApplication.invokeForObject(eimeClientConfig, 336);
                Object userPrefix = LibApplication.invokeForObject(eimeClientConfig, 642);

                if(userKey != null){
                    Object prefixKey = userPrefix == null ? defaultPrefix : userPrefix;
                    String userSetting = Application.decodeString("");
                    Object userKeyBuilder = LibApplication.getObject(14);
                    LibApplication.invokeVoid(userKeyBuilder, 15);
                    LibApplication.invoke(settings, userSetting,
                            LibApplication.invokeForObject(LibApplication.invoke(LibApplication.invoke(userKeyBuilder, prefixKey, 3), userKey, 3), 18), 10);
                }

                Object tenantKey = LibApplication.invokeForObject(eimeClientConfig, 211);
                Object tenantPrefix = LibApplication.invokeForObject(eimeClientConfig, 960);

                if(tenantKey != null){
                    Object tenantPrefixKey = tenantPrefix != null ? tenantPrefix : defaultPrefix;
                    String tenantSetting = Application.decodeString("");
                    Object tenantKeyBuilder = LibApplication.getObject(14);
                    LibApplication.invokeVoid(tenantKeyBuilder, 15);
                    LibApplication.invoke(settings, tenantSetting,
                            LibApplication.invokeForObject(LibApplication.invoke(LibApplication.invoke(tenantKeyBuilder, tenantPrefixKey, 3), tenantKey, 3), 18), 10);
                }
            }

            LibApplication.invokeVoid(settings, 339);

            LibApplication.invokeVoid(LibApplication.invoke(LibApplication.invoke(LibApplication.getObject(773), 1066), 157), 892);

            LibApplication.runAction(654);

            LibApplication.invokeVoid(serverEnvironmentConfiguration, 581);

            LibApplication.runAction(139);

            LibApplication.invokeVoid(context, 816);

            Object initializationResult = LibApplication.getObject(490);
            LibApplication.invokeWithArgument(initializationResult, context, 686);
            LibApplication.invokeVoid(initializationResult, 1012);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }

    }

    private static void configureDomain(Result result) {

        Object userInstance = LibApplication.invokeForObject(LibApplication.getObject(281), 278);

        if(userInstance == null)
            return;

        Object centerInitializer = LibApplication.getObject(826);
        LibApplication.invokeWithArgument(centerInitializer, result, 366);
        LibApplication.invokeWithArgument(userInstance, centerInitializer, 1071);

        Object channelsCenter = LibApplication.invokeForObject(userInstance, 644);

        Object eventsListener = LibApplication.getObject(665);
        LibApplication.invokeWithArgument(eventsListener, result, 462);
        LibApplication.invokeWithArgument(channelsCenter, eventsListener, 31);

        LibApplication.invokeVoid(userInstance, 496);

    }

    private static void checkIfUserExistAndCreateSession() {

        if(LibApplication.invokeForBoolean(LibApplication.invokeForObject(LibApplication.getObject(281), 376), 1039)){
            LibApplication.invokeVoid(LibApplication.getObject(116), 577);
        }

    }

    private static void configureUI() {

        Object iterator = LibApplication.invokeForObject(LibApplication.getObject(214), 992);

        while (LibApplication.invokeForBoolean(iterator, 62)){
            Object configuration = LibApplication.invokeForObject(iterator, 92);

            LibApplication.invokeWithArgument(configuration, LibApplication.getObject(675), 738);

            LibApplication.invokeWithThreeArguments(configuration, LibApplication.invokeForObject(LibApplication.getObject(49), 913),
                    LibApplication.invokeForObject(LibApplication.getObject(49), 603), LibApplication.invokeForObject(LibApplication.getObject(49), 312),
                    256);

            LibApplication.invokeWithArgument(configuration, LibApplication.invokeForObject(LibApplication.getObject(787), 984), 789);

        }

    }

    private static void configureStorage() {

        Object folderName = LibApplication.invokeForObject(LibApplication.getObject(177), 671);

        Object videoDirectory = LibApplication.getObject(1032);
        Object videoPath = LibApplication.getObject(14);
        LibApplication.invokeVoid(videoPath, 15);
        LibApplication.invokeWithArgument(videoDirectory,
                LibApplication.invokeForObject(LibApplication.invoke(LibApplication.invoke(LibApplication.invoke(LibApplication.invoke(LibApplication.invoke(videoPath,
                LibApplication.getObject(23), 3), Application.decodeString(""), 3), folderName, 3), Application.decodeString(""), 3),
                Application.decodeString(""), 3), 18), 1044);
        LibApplication.invokeVoid(videoDirectory, 16);

        Object avatarDirectory = LibApplication.getObject(238);
        Object avatarPath = LibApplication.getObject(14);
        LibApplication.invokeVoid(avatarPath, 15);
        LibApplication.invokeWithArgument(avatarDirectory,
                LibApplication.invokeForObject(LibApplication.invoke(LibApplication.invoke(LibApplication.invoke(LibApplication.invoke(LibApplication.invoke(avatarPath,
                LibApplication.getObject(23), 3), Application.decodeString(""), 3), folderName, 3), Application.decodeString(""), 3),
                Application.decodeString(""), 3), 18), 411);
        LibApplication.invokeVoid(avatarDirectory, 16);

        Object audioDirectory = LibApplication.getObject(771);
        Object audioPath = LibApplication.getObject(14);
        LibApplication.invokeVoid(audioPath, 15);
        LibApplication.invokeWithArgument(audioDirectory,
                LibApplication.invokeForObject(LibApplication.invoke(LibApplication.invoke(LibApplication.invoke(LibApplication.invoke(LibApplication.invoke(audioPath,
                LibApplication.getObject(81), 3), Application.decodeString(""), 3), folderName, 3), Application.decodeString(""), 3),
                Application.decodeString(""), 3), 18), 196);
        LibApplication.invokeVoid(audioDirectory, 16);

        Object fileDirectory = LibApplication.getObject(758);
        Object filePath = LibApplication.getObject(14);
        LibApplication.invokeVoid(filePath, 15);
        LibApplication.invokeWithArgument(fileDirectory,
                LibApplication.invokeForObject(LibApplication.invoke(LibApplication.invoke(LibApplication.invoke(LibApplication.invoke(LibApplication.invoke(filePath,
                LibApplication.getObject(23), 3), Application.decodeString(""), 3), folderName, 3), Application.decodeString(""), 3),
                Application.decodeString(""), 3), 18), 597);
        LibApplication.invokeVoid(fileDirectory, 16);

        Object thumbDirectory = LibApplication.getObject(241);
        Object thumbPath = LibApplication.getObject(14);
        LibApplication.invokeVoid(thumbPath, 15);
        LibApplication.invokeWithArgument(thumbDirectory,
                LibApplication.invokeForObject(LibApplication.invoke(LibApplication.invoke(LibApplication.invoke(LibApplication.invoke(LibApplication.invoke(thumbPath,
                LibApplication.getObject(81), 3), Application.decodeString(""), 3), folderName, 3), Application.decodeString(""), 3),
                Application.decodeString(""), 3), 18), 447);
        LibApplication.invokeVoid(thumbDirectory, 16);

        Object imageDirectory = LibApplication.getObject(889);
        Object imagePath = LibApplication.getObject(14);
        LibApplication.invokeVoid(imagePath, 15);
        LibApplication.invokeWithArgument(imageDirectory,
                LibApplication.invokeForObject(LibApplication.invoke(LibApplication.invoke(LibApplication.invoke(LibApplication.invoke(LibApplication.invoke(imagePath,
                LibApplication.getObject(23), 3), Application.decodeString(""), 3), folderName, 3), Application.decodeString(""), 3),
                Application.decodeString(""), 3), 18), 470);
        LibApplication.invokeVoid(imageDirectory, 16);

        Object storage = LibApplication.getObject(178);
        Object storageConfiguration = LibApplication.getObject(476);
        LibApplication.invokeVoid(storageConfiguration, 1055);
        LibApplication.invokeWithArgument(storage, storageConfiguration, 437);
    }

    private static void configureSettings(Context context) {

        Object settings = LibApplication.getObject(803);

        if(LibApplication.invoke(settings, Application.decodeString(""), 508) == null){
            LibApplication.invokeWithTwoArguments(settings, Application.decodeString(""),
                    LibApplication.invokeForResult(LibApplication.invokeForObject(context, 1043), LibApplication.getConstant(532), 650), 605);
        }

    }

    public static boolean isInitialized(){

        return LibApplication.invokeForBoolean(LibApplication.getObject(1062), 1084);

    }

    private static String getHTTPServer(ServerEnvironmentConfiguration serverEnvironmentConfiguration) {

        int environment = LibApplication.getIntArray(410)[LibApplication.invoke(serverEnvironmentConfiguration, 941)];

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

    private static String getXMPPServer(ServerEnvironmentConfiguration serverEnvironmentConfiguration) {

        int environment = LibApplication.getIntArray(410)[LibApplication.invoke(serverEnvironmentConfiguration, 941)];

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

    private static void configureServer(ServerEnvironmentConfiguration serverEnvironmentConfiguration) {

        LibApplication.invokeVoid(LibApplication.invokeForObject(LibApplication.getObject(177), 558), 339);

        Object platform = LibApplication.getObject(142);

        Object registry = LibApplication.getObject(465);
        LibApplication.invokeVoid(registry, 371);

        Object settingsGroup = LibApplication.getObject(1073);
        LibApplication.invokeVoid(settingsGroup, 784);
        LibApplication.invokeVoid(settingsGroup, 1005);

        Object baseGroup = LibApplication.getObject(150);
        LibApplication.invokeVoid(baseGroup, 908);

        Object environmentGroup = LibApplication.getObject(600);
        LibApplication.invokeWithArgument(environmentGroup, serverEnvironmentConfiguration, 352);

        Object extraGroup = LibApplication.getObject(1013);
        LibApplication.invokeVoid(extraGroup, 415);

        LibApplication.invokeWithArgument(registry, baseGroup, 46);
        LibApplication.invokeWithTwoArguments(registry, LibApplication.invokeForObject(baseGroup, 0), LibApplication.getObject(860), 1);
        LibApplication.invokeWithTwoArguments(registry, LibApplication.invokeForObject(baseGroup, 0), LibApplication.getObject(58), 1);
        LibApplication.invokeWithTwoArguments(registry, LibApplication.invokeForObject(baseGroup, 0), LibApplication.getObject(55), 1);
        LibApplication.invokeWithTwoArguments(registry, LibApplication.invokeForObject(baseGroup, 0), LibApplication.getObject(390), 1);
        LibApplication.invokeWithTwoArguments(registry, LibApplication.invokeForObject(baseGroup, 0), LibApplication.getObject(489), 1);
        LibApplication.invokeWithTwoArguments(registry, LibApplication.invokeForObject(baseGroup, 0), LibApplication.getObject(544), 1);
        LibApplication.invokeWithTwoArguments(registry, LibApplication.invokeForObject(baseGroup, 0), LibApplication.getObject(170), 1);
        LibApplication.invokeWithTwoArguments(registry, LibApplication.invokeForObject(baseGroup, 0), LibApplication.getObject(113), 1);
        LibApplication.invokeWithTwoArguments(registry, LibApplication.invokeForObject(baseGroup, 0), LibApplication.getObject(607), 1);
        LibApplication.invokeWithTwoArguments(registry, LibApplication.invokeForObject(baseGroup, 0), LibApplication.getObject(733), 1);
        LibApplication.invokeWithTwoArguments(registry, LibApplication.invokeForObject(baseGroup, 0), LibApplication.getObject(202), 1);
        LibApplication.invokeWithTwoArguments(registry, LibApplication.invokeForObject(baseGroup, 0), LibApplication.getObject(113), 1);
        LibApplication.invokeWithTwoArguments(registry, LibApplication.invokeForObject(baseGroup, 0), LibApplication.getObject(820), 1);
        LibApplication.invokeWithTwoArguments(registry, LibApplication.invokeForObject(baseGroup, 0), LibApplication.getObject(608), 1);
        LibApplication.invokeWithTwoArguments(registry, LibApplication.invokeForObject(baseGroup, 0), LibApplication.getObject(183), 1);
        LibApplication.invokeWithTwoArguments(registry, LibApplication.invokeForObject(baseGroup, 0), LibApplication.getObject(942), 1);
        LibApplication.invokeWithTwoArguments(registry, LibApplication.invokeForObject(baseGroup, 0), LibApplication.getObject(63), 1);
        LibApplication.invokeWithTwoArguments(registry, LibApplication.invokeForObject(baseGroup, 0), LibApplication.getObject(360), 1);
        LibApplication.invokeWithTwoArguments(registry, LibApplication.invokeForObject(baseGroup, 0), LibApplication.getObject(547), 1);
        LibApplication.invokeWithTwoArguments(registry, LibApplication.invokeForObject(baseGroup, 0), LibApplication.getObject(753), 1);
        LibApplication.invokeWithTwoArguments(registry, LibApplication.invokeForObject(baseGroup, 0), LibApplication.getObject(1069), 1);
        LibApplication.invokeWithTwoArguments(registry, LibApplication.invokeForObject(baseGroup, 0), LibApplication.getObject(163), 1);
        LibApplication.invokeWithTwoArguments(registry, LibApplication.invokeForObject(baseGroup, 0), LibApplication.getObject(471), 1);
        LibApplication.invokeWithTwoArguments(registry, LibApplication.invokeForObject(baseGroup, 0), LibApplication.getObject(319), 1);
        LibApplication.invokeWithTwoArguments(registry, LibApplication.invokeForObject(baseGroup, 0), LibApplication.getObject(1059), 1);
        LibApplication.invokeWithTwoArguments(registry, LibApplication.invokeForObject(baseGroup, 0), LibApplication.getObject(145), 1);
        LibApplication.invokeVoid(baseGroup, 33);

        LibApplication.invokeWithArgument(registry, environmentGroup, 46);
        LibApplication.invokeWithTwoArguments(registry, LibApplication.invokeForObject(environmentGroup, 0), LibApplication.getObject(263), 1);
        LibApplication.invokeWithTwoArguments(registry, LibApplication.invokeForObject(environmentGroup, 0), LibApplication.getObject(131), 1);
        LibApplication.invokeWithTwoArguments(registry, LibApplication.invokeForObject(environmentGroup, 0), LibApplication.getObject(604), 1);
        LibApplication.invokeWithTwoArguments(registry, LibApplication.invokeForObject(environmentGroup, 0), LibApplication.getObject(701), 1);
        LibApplication.invokeWithTwoArguments(registry, LibApplication.invokeForObject(environmentGroup, 0), LibApplication.getObject(943), 1);
        LibApplication.invokeWithTwoArguments(registry, LibApplication.invokeForObject(environmentGroup, 0), LibApplication.getObject(115), 1);
        LibApplication.invokeVoid(environmentGroup, 33);

        LibApplication.invokeWithArgument(registry, extraGroup, 46);
        LibApplication.invokeWithTwoArguments(registry, LibApplication.invokeForObject(extraGroup, 0), LibApplication.getObject(58), 1);
        LibApplication.invokeWithTwoArguments(registry, LibApplication.invokeForObject(extraGroup, 0), LibApplication.getObject(55), 1);
        LibApplication.invokeWithTwoArguments(registry, LibApplication.invokeForObject(extraGroup, 0), LibApplication.getObject(63), 1);
        LibApplication.invokeVoid(extraGroup, 33);

        LibApplication.invokeWithArgument(platform, registry, 905);

    }

    private static void configureTranslatorsBase() {

        Object iterator = LibApplication.invokeForObject(LibApplication.getObject(214), 992);

        while (LibApplication.invokeForBoolean(iterator, 62)){
            Object module = LibApplication.invokeForObject(iterator, 92);

            Object translatorsBase = LibApplication.getObject(85);
            LibApplication.invokeVoid(translatorsBase, 78);

            LibApplication.invokeWithArgument(module, translatorsBase, 886);
            LibApplication.invokeWithArgument(module, LibApplication.invokeForObject(LibApplication.getObject(795), 1076), 253);

            LibApplication.invokeVoid(translatorsBase, 914);

            Object moduleTranslator = LibApplication.invokeForObject(module, 1058);

            if(moduleTranslator != null){
                LibApplication.invokeVoid(moduleTranslator, 676);
            }
        }

        LibApplication.invokeVoid(LibApplication.getObject(25), 428);

    }

    private static void shutdownExecutor() {

        LibApplication.invokeVoid(LibApplication.getObject(87), 164);

        try {
            // lets the compiler accept the InterruptedException handler below
            if (false) {
                throw (InterruptedException) null;
            }
            LibApplication.invoke(LibApplication.getObject(87), 1L, LibApplication.getObject(192), 268);
        } catch (InterruptedException e) {
            Object initializationObserver = LibApplication.getObject(918);
            Object fireable = LibApplication.getObject(767);
            LibApplication.invokeVoid(fireable, 1027);
            LibApplication.invokeWithArgument(initializationObserver, fireable, 723);
        }

    }

    private static void startSystem() {

        LibApplication.invokeVoid(LibApplication.getObject(142), 679);

    }

    public static UILayerConfiguration getUILayerConfiguration() {

        Object configuration = LibApplication.getObject(722);
        LibApplication.invokeWithArgument(configuration, LibApplication.getObject(675), 405);

        return (UILayerConfiguration) configuration;

    }

    // Rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public enum ServerEnvironmentConfiguration {
        PROD,
        PREPROD,
        DEV
    }

}
