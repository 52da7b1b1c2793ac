/*
 * Holds the fallback text that the contract callback uses when an error's own message cannot be
 * read.
 */
package it.dalvara.windmanager.service.widget;

public class WidgetServiceImpl implements WidgetService {

    public String fallbackMessage;

    public static String getFallbackMessage(WidgetServiceImpl serviceImpl) {
        return serviceImpl.fallbackMessage;
    }

}
