package it.midetra.talk.eime.core.foundations.collections.hash.key;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The HashKey class is a base class for objects used as keys inside hash-based collections.
 *
 */
public abstract class HashKey {
    // MARK: Public initialization methods.

    /**
     * The class initialization constructor.
     * Lets the derived subclasses call the superclass' initializer.
     */
    protected HashKey()
    { }

    /**
     * Returns a string representing the current object.
     * The hash string value represents the value of the object and is used to generate the hash code number.
     *
     * @return The string representation of the current object.
     */
    public abstract String getHashString();

    @Override
    public void finalize() throws Throwable {
    }


    /**
     * Generates a hash code for the current object.
     *
     * @return The generated hash code for the current object.
     */
    public int hashCode()
    {
        // Equal hash strings always give equal codes, so a subclass's equals must accept only
        // objects whose getHashString matches.
        return(this.generateHashCode(this.getHashString()));
    }

    // MARK: Public methods related to the comparison operation.

    /**
     * Compares this object to the specified object.
     *
     * @param o The object to compare this HashKey against.
     * @return True if the given object is this same instance. False otherwise.
     */
    public boolean equals(Object o)
    {
        // This compares identity. Each concrete key overrides it with value equality.
        return super.equals(o);
    }

    // MARK: Private methods related to the initialization process.

    /**
     * Generates a hash code for the current object.
     * Digests the hash string and then goes on generating the hash integer value.
     *
     * @return The generated hash code for the current object.
     */
    private int generateHashCode(String key)
    {
        // Generate the hash code.
        // Always initialize a new digest and reset it.
        MessageDigest digest;
        try
        {
            // A new digest is made on each call. If SHA1 is unavailable, every key hashes to -1,
            // which still agrees with equals.
            digest = MessageDigest.getInstance("SHA1");
        }
        catch (NoSuchAlgorithmException e)
        {
            return(-1);
        }

        digest.reset();

        // Get the bytes of the hash string upon which we will calculate the hash code.
        byte[] bytes;
        try
        {
            bytes = key.getBytes("UTF-8");
        }
        catch (UnsupportedEncodingException e)
        {
            return(-1);
        }

        // Update the digest calculation with the bytes of the key.
        // We use only one update operation.
        digest.update(bytes);

        // We finally get the hash code value.
        // Produce the value.
        bytes = digest.digest();

        // Convert the byte array into a string.
        String hexString = "";

        for (int i = 0; i < bytes.length; ++i)
        {
            // Get resulting string.
            String hex = Integer.toString((bytes[i] & 0xFF) + 0x100, 16).substring(1);

            hexString += hex;
        }

        // Return the hash code from the string.
        return(hexString.hashCode());
    }
}
