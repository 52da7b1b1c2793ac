package it.midetra.talk.eime.core.foundations.collections.hash.key;

/**
 * Concrete HashKey implementation for the Class object.
 *
 */
public class ClassHashKey extends HashKey
{
    /**
     * The new ClassHashKey initialization constructor.
     *
     * @param cls The Class object to be managed by this HashKey.
     */
    public ClassHashKey(Class cls)
    {
        super();

        // Rejecting null lets equals and getHashString use the class without checks.
        if (cls == null)
        {
            throw new IllegalArgumentException();
        }

        this.cls = cls;
    }

    /**
     * Generates a new HashKey for the given Class object parameter.
     *
     * @param cls The Class object to be managed by the HashKey.
     * @return The new generated HashKey for the given Class object.
     */
    public static ClassHashKey key(Class cls)
    {
        return new ClassHashKey(cls);
    }

    /**
     * Compares this object to the specified object.
     *
     * @param o The object to compare this HashKey against.
     * @return °true° if the given object is a ClassHashKey for the same class. °false° otherwise.
     */
    @Override
    public boolean equals(Object o)
    {
        if (!(o instanceof ClassHashKey))
        {
            return false;
        }

        ClassHashKey hashKey = (ClassHashKey) o;

        // Equality is Class equality. Classes with the same name from different class loaders are
        // unequal, yet they share a hash string, so only their hash codes collide.
        return (hashKey.cls.equals(this.cls));
    }

    /**
     * Generates the hash string for the current object.
     *
     * @return The current object's hash string.
     */
    @Override
    public String getHashString()
    {
        // This equals the hash string of a StringHashKey holding the same name, so equals alone
        // tells the two keys apart.
        return (this.cls.getName());
    }

    /**
     * The hashed Class object.
     */
    private Class cls;

    /**
     * Gets the hashed Class object.
     *
     * @return The hashed Class object.
     */
    public Class getHashedClass() {
        return cls;
    }
}
