package it.midetra.talk.eime.core.foundations.collections;

import java.util.ArrayList;
import java.util.List;

/**
 * Helper class that allows to manage the List collection.
 *
 */
public class ListHelper
{
    /**
     * Creates and returns a List object with all of the objects given elements.
     *
     * @param o The objects given elements to be added to the newly created list object.
     * @return A new list object.
     */
    public static <T> List<T> asList(Object... o)
    {
        // The casts are unchecked, so a wrong element type fails later, where the caller reads it.
        // Calling with no arguments gives an empty list.
        List<T> list = new ArrayList<T>();

        for (Object object : o)
        {
            list.add(((T) object));
        }

        return list;
    }
}
