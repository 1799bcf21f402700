/*
 * Maps a directory server id to its list of host strings. A static, read-only table is built once
 * at class load from StringDecryptor output, with keys and hosts still Base64-encoded. getHosts
 * Base64-decodes each key on every call, compares it case-insensitively with the requested id, and
 * decodes the hosts of the first match. An id that matches no key raises the
 * unknown-directory-server error.
 */
package app.directory;

import atd.util.Base64Decoder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import atd.strings.StringDecryptor;
import atd.errors.DirectoryServerError;

public final class DirectoryServerHostResolver {

    /**
     * Built once during class initialisation and wrapped read-only, so lookups need no locking or
     * copying; the inner lists are singletons or fixed-size Arrays.asList views, so they cannot
     * grow either.
     */
    private static final Map<String, List<String>> directoryServerHosts =
            Collections.unmodifiableMap(createHostMap());

    private static String decodeString(String input) {
        return Base64Decoder.decode(input);
    }

    /**
     * Each value is a list so that a server can carry several hosts: eight entries hold one host
     * and one entry holds two, in the order given.
     */
    private static Map<String, List<String>> createHostMap() {
        Map<String, List<String>> map = new HashMap<>();

        map.put(StringDecryptor.decrypt(-8490433995461073405L),
                Collections.singletonList(
                        StringDecryptor.decrypt(-8490434167259765245L)));
        map.put(StringDecryptor.decrypt(-8490465640780110333L),
                Collections.singletonList(
                        StringDecryptor.decrypt(-8490465812578802173L)));
        map.put(StringDecryptor.decrypt(-8490496495825164797L),
                Collections.singletonList(
                        StringDecryptor.decrypt(-8490496667623856637L)));
        map.put(StringDecryptor.decrypt(-8490527350870219261L),
                Arrays.asList(
                        StringDecryptor.decrypt(-8490527522668911101L),
                        StringDecryptor.decrypt(-8490546592323705341L)));
        map.put(StringDecryptor.decrypt(-8490568664160639485L),
                Collections.singletonList(
                        StringDecryptor.decrypt(-8490568835959331325L)));
        map.put(StringDecryptor.decrypt(-8490599085413997053L),
                Collections.singletonList(
                        StringDecryptor.decrypt(-8490599257212688893L)));
        map.put(StringDecryptor.decrypt(-8490618395586959869L),
                Collections.singletonList(
                        StringDecryptor.decrypt(-8490618567385651709L)));
        map.put(StringDecryptor.decrypt(-8490636112327055869L),
                Collections.singletonList(
                        StringDecryptor.decrypt(-8490636284125747709L)));
        map.put(StringDecryptor.decrypt(-8490665558622837245L),
                Collections.singletonList(
                        StringDecryptor.decrypt(-8490665730421529085L)));

        return map;
    }

    /**
     * A linear scan that decodes every key it passes and builds a fresh mutable list for the
     * caller. A null serverId makes equalsIgnoreCase false for every key, so it ends in the
     * unknown-server error.
     */
    public static List<String> getHosts(String serverId) {
        List<String> hosts = new ArrayList<>();

        for (Map.Entry<String, List<String>> entry : directoryServerHosts.entrySet()) {
            if (decodeString(entry.getKey()).equalsIgnoreCase(serverId)) {
                for (String host : entry.getValue()) {
                    hosts.add(decodeString(host));
                }

                // Returns on the first match; if two keys decoded to the same text ignoring case,
                // whichever the HashMap iterates first would win.
                return hosts;
            }
        }

        throw DirectoryServerError.UNKNOWN_DIRECTORY_SERVER.create();
    }
}
