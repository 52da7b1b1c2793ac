/*
 * Last step of KeySpecBuilder, reached after key flags are set, and it yields the KeySpec.
 */
package pgp;

public interface KeySpecFinisher {
    KeySpec build();
}
