package it.midetra.talk.eime.core.foundations.collections.hash.key;

/**
 * Concrete HashKey implementation for the String object.
 *
 */
public class StringHashKey extends HashKey
{
    /**
     * The new StringHashKey initialization constructor.
     *
     * @param str The String object to be managed by this HashKey.
     */
    public StringHashKey(String str)
    {
        super();

        // Rejecting null lets equals and getHashString skip null checks.
        if (str == null)
        {
            throw new IllegalArgumentException();
        }

        this.value = str;
    }

    /**
     * Generates a new HashKey for the given String object parameter.
     *
     * @param str The String object to be managed by the HashKey.
     * @return The new generated HashKey for the given String object.
     */
    public static StringHashKey key(String str)
    {
        return new StringHashKey(str);
    }

    /**
     * Compares this object to the specified object.
     *
     * @param o The object to compare this HashKey against.
     * @return °true° if the given object is a StringHashKey with an equal string. °false° otherwise.
     */
    @Override
    public boolean equals(Object o)
    {
        if (!(o instanceof StringHashKey))
        {
            return false;
        }

        StringHashKey hashKey = (StringHashKey) o;

        // This is an exact, case-sensitive match. A ClassHashKey whose class has this name is
        // never equal.
        return (hashKey.value.equals(this.value));
    }

    /**
     * Generates the hash string for the current object.
     *
     * @return The current object's hash string.
     */
    @Override
    public String getHashString()
    {
        // The string itself is hashed, so this key shares its hash code with a ClassHashKey for a
        // class with this name.
        return this.value;
    }

    /**
     * The hashed String object.
     */
    private String value;
}
