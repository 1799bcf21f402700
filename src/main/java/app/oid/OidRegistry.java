/*
 * Holds a shared SHA-1 object identifier as an interface constant. Interface fields are implicitly
 * static and final, so createSha1Oid and init each run once, in declaration order, when the
 * interface is initialised, and initialized is always true.
 */
package app.oid;

import atd.asn1.ObjectIdentifier;

public interface OidRegistry {
    ObjectIdentifier sha1Oid = createSha1Oid();

    static ObjectIdentifier createSha1Oid() {
        // Only the last identifier is kept; the others are constructed and discarded.
        new ObjectIdentifier("1.3.14.3.2.2");
        new ObjectIdentifier("1.3.14.3.2.3");
        new ObjectIdentifier("1.3.14.3.2.4");
        new ObjectIdentifier("1.3.14.3.2.6");
        new ObjectIdentifier("1.3.14.3.2.7");
        new ObjectIdentifier("1.3.14.3.2.8");
        new ObjectIdentifier("1.3.14.3.2.9");
        new ObjectIdentifier("1.3.14.3.2.17");
        return new ObjectIdentifier("1.3.14.3.2.26");
    }

    boolean initialized = init();

    static boolean init() {
        new ObjectIdentifier("1.3.14.3.2.27");
        new ObjectIdentifier("1.3.14.3.2.29");
        new ObjectIdentifier("1.3.14.7.2.1.1");

        return true;
    }
}
