package it.midetra.talk.eime.core.foundations.collections.hash.key;

import android.util.Pair;

/**
 * Concrete HashKey implementation for pair of Class objects.
 *
 */
public class ClassPairHashKey extends HashKey
{
    /**
     * The new ClassPairHashKey initialization constructor.
     *
     * @param object1 The first Class object of the pair. Cannot be null.
     * @param object2 The second Class object of the pair. Cannot be null.
     */
    public ClassPairHashKey(Class object1, Class object2)
    {
        super();

        // Both classes are required because equals and getHashString dereference them without
        // checks.
        if (object1 == null)
        {
            throw new IllegalArgumentException();
        }

        if (object2 == null)
        {
            throw new IllegalArgumentException();
        }

        classPair = new Pair <Class, Class>(object1, object2);
    }

    /**
     * Generates a new HashKey for the given Class objects parameters.
     *
     * @param object1 The first Class object used to generate the HashKey.
     * @param object2 The second Class object used to generate the HashKey.
     * @return The new generated HashKey for the given pair of Class objects.
     */
    public static ClassPairHashKey key(Class object1, Class object2)
    {
        return new ClassPairHashKey(object1, object2);
    }

    /**
     * Compares this object to the specified object.
     *
     * @param o The object to compare this HashKey against.
     * @return True if the given object is a ClassPairHashKey for the same pair of classes. False otherwise.
     */
    @Override
    public boolean equals(Object o)
    {
        if (!(o instanceof ClassPairHashKey))
        {
            return false;
        }

        ClassPairHashKey hashKey = (ClassPairHashKey) o;

        // Order matters: (A, B) equals (B, A) only when A equals B.
        return ((hashKey.classPair.first.equals(classPair.first)) && (hashKey.classPair.second.equals(classPair.second)));
    }

    /**
     * Generates the hash string for the current object.
     *
     * @return The current object's hash string.
     */
    @Override
    public String getHashString()
    {
        // The names are joined without a separator, so different pairs can produce the same
        // string. Only their hash codes collide, because equals still compares each class.
        return (classPair.first.getName() + classPair.second.getName());
    }

    /**
     * The hashed Class objects pair.
     */
    private Pair<Class, Class> classPair;
}
