package delegate

/**
 * The GraphService that di.ServiceModule hands to the ViewModels: app.delegate.WindManagerDelegate,
 * which forwards every call to the wrapped SessionManager and adds its own logout.
 */
internal typealias SessionGraphService = app.delegate.WindManagerDelegate
