package it.midetra.talk.eime.core.foundations.collections;

import java.util.Map;

/**
 * Helper class that allows to manage the Map collection.
 *
 */
public class MapHelper
{
    /**
     * Creates and returns a Map object with all of the given objects keys and values.
     *
     * @param map The map object to be filled with the given keys and values.
     * @param o The given set of key-value pairs to be added.
     * @return A new map object.
     */
    public static <T, S> Map<T, S> asMap(Map<T, S> map, Object... o)
    {
        // An odd argument count throws before any put, so the map is left unchanged.
        if ((o.length % 2) != 0)
        {
            throw new IllegalArgumentException();
        }

        for (int i = 0; i < o.length; i += 2)
        {
            // Pairs are read as key then value, and a repeated key keeps its last value. The map
            // that was passed in is itself returned.
            map.put(((T) o[i]), ((S) o[i + 1]));
        }

        return map;
    }
}
