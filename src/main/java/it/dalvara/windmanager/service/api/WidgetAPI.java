/*
 * Declares no methods, so a Retrofit-created instance of it would offer no calls.
 */
package it.dalvara.windmanager.service.api;

public interface WidgetAPI {
}
