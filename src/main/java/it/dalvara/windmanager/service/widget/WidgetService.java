/*
 * Widget service type that declares no methods; WidgetServiceImpl implements it.
 */
package it.dalvara.windmanager.service.widget;

public interface WidgetService {

}
