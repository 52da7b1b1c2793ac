package it.midetra.talk.eime.core.foundations.collections.hash.key;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Concrete HashKey implementation for multiple HashKey objects.
 *
 */
public class CompositeHashKey extends HashKey
{
    /**
     * The new CompositeHashKey initialization constructor.
     *
     * @param o The variable set of HashKey objects the new CompositeHashKey object will manage.
     */
    public CompositeHashKey(HashKey... o)
    {
        super();

        if (o == null)
        {
            throw new IllegalArgumentException();
        }

        // The array's elements are copied into the internal list in order, so later changes to the
        // array do not alter this key.
        for (HashKey object : o)
        {
            list.add(object);
        }
    }

    /**
     * The new CompositeHashKey initialization constructor which makes use of a collection of HashKey objects to instantiate a CompositeHashKey object.
     * Used to pass a list of HashKey objects as the init parameter of the new generated CompositeHashKey.
     *
     * @param collection A collection of HashKey objects to instantiate the list of some sort.
     */
    public CompositeHashKey(Collection<HashKey> collection)
    {
        super();

        if (collection == null)
        {
            throw new IllegalArgumentException();
        }

        for (HashKey object : collection)
        {
            list.add(object);
        }
    }

    /**
     * Generates a new HashKey for the given HashKey objects parameters.
     *
     * @param o The HashKey objects used to generate the HashKey.
     * @return The new generated HashKey for the given HashKey objects.
     */
    public static CompositeHashKey key(HashKey... o)
    {
        // Java picks this overload over key(Object...) when every argument is statically a
        // HashKey.
        return new CompositeHashKey(o);
    }

    /**
     * Generates a new HashKey for the given Object instances using the HashKeyHelper class helper method.
     * The HashKeyHelper::key(Object) method is used to do this conversion.
     *
     * @param o The Object instances used to generate the HashKey.
     * @return The new generated HashKey for the given Object instances.
     */
    public static CompositeHashKey key(Object... o)
    {
        Collection<HashKey> collection = new ArrayList<HashKey>();

        // Each argument must be a HashKey, String or Class, or HashKeyHelper.key throws
        // IllegalArgumentException. A nested array counts as one Object and is rejected.
        for (Object object : o)
        {
            collection.add(HashKeyHelper.key(object));
        }

        return new CompositeHashKey(collection);
    }

    /**
     * Compares this object to the specified object.
     *
     * @param o The object to compare this HashKey against.
     * @return °true° if the given object is a CompositeHashKey with equal keys in the same order. °false° otherwise.
     */
    @Override
    public boolean equals(Object o)
    {
        if (!(o instanceof CompositeHashKey))
        {
            return false;
        }

        CompositeHashKey hashKey = (CompositeHashKey) o;

        // Keys are compared position by position, so key("a", "b") does not equal key("b", "a").
        if (list.size() != hashKey.list.size())
        {
            return false;
        }

        for (int i = 0; i < list.size(); ++i)
        {
            if (!list.get(i).equals(hashKey.list.get(i)))
            {
                return false;
            }
        }

        return true;
    }

    /**
     * Generates the hash string for the current object.
     *
     * @return The current object's hash string.
     */
    @Override
    public String getHashString()
    {
        StringBuilder stringBuilder = new StringBuilder();

        for (HashKey hashKey : list)
        {
            // Hash strings are concatenated without separators. Different key lists may produce
            // the same string, which only makes their hash codes collide.
            stringBuilder.append(hashKey.getHashString());
        }

        return stringBuilder.toString();
    }

    /**
     * Gets the list of hashed objects.
     * @return The object list.
     */
    public List<HashKey> getHashKeys() {
        // Returns a copy, so callers cannot change which keys this object compares and hashes on.
        return new ArrayList<HashKey>(list);
    }

    /**
     * The managed list of HashKey objects.
     */
    private List<HashKey> list = new ArrayList<HashKey>();
}
