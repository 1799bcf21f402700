/*
 * Maps a directory server id to a JSON text describing that server, which
 * DirectoryServerInfoFactory parses. The table is built once at class load from StringDecryptor
 * output and kept read-only. getName Base64-decodes each key, matches it against the id ignoring
 * case, and returns the decoded value of the first hit, or throws the unknown-directory-server
 * error.
 */
package app.directory;

import atd.util.Base64Decoder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import atd.strings.StringDecryptor;
import atd.errors.DirectoryServerError;

public final class DirectoryServerNames {

    private static final Map<String, String> directoryServerNames =
            Collections.unmodifiableMap(createNameMap());

    private static String decodeString(String input) {
        return Base64Decoder.decode(input);
    }

    /**
     * Eight id-to-JSON pairs; both sides stay encoded until a lookup decodes them.
     */
    private static Map<String, String> createNameMap() {
        Map<String, String> map = new HashMap<>();

        map.put(StringDecryptor.decrypt(-8490689782238386685L),
                StringDecryptor.decrypt(-8490689954037078525L));
        map.put(StringDecryptor.decrypt(-8491259282016934397L),
                StringDecryptor.decrypt(-8491259453815626237L));
        map.put(StringDecryptor.decrypt(-8491262017911101949L),
                StringDecryptor.decrypt(-8491262189709793789L));
        map.put(StringDecryptor.decrypt(-8491268567736228349L),
                StringDecryptor.decrypt(-8491268739534920189L));
        map.put(StringDecryptor.decrypt(-8491271569918368253L),
                StringDecryptor.decrypt(-8491271741717060093L));
        map.put(StringDecryptor.decrypt(-8491277651592059389L),
                StringDecryptor.decrypt(-8491277823390751229L));
        map.put(StringDecryptor.decrypt(-8491283733265750525L),
                StringDecryptor.decrypt(-8491283905064442365L));
        map.put(StringDecryptor.decrypt(-8491290283090876925L),
                StringDecryptor.decrypt(-8491290454889568765L));

        return map;
    }

    /**
     * Keys are decoded on every call, so each lookup scans up to all eight entries; a null id
     * matches nothing and throws.
     */
    public static String getName(String id) {
        for (Map.Entry<String, String> entry : directoryServerNames.entrySet()) {
            if (decodeString(entry.getKey()).equalsIgnoreCase(id)) {
                return decodeString(entry.getValue());
            }
        }

        throw DirectoryServerError.UNKNOWN_DIRECTORY_SERVER.create();
    }
}
