/*
 * Builds a DirectoryServerInfo in one of two ways: from a built-in table entry looked up by server
 * id or, when no id is given, from the id and public-key JSON carried in the config parameters.
 * Both paths parse a JSON object and pass it, with the id, through fromJson, which fills in one
 * field from the id when the JSON lacks it. JSON parse failures surface as the
 * unknown-directory-server error.
 */
package app.directory;

import atd.dsinfo.DirectoryServerInfo;
import atd.util.ArgumentChecks;
import atd.util.JsonCodec;
import atd.strings.StringDecryptor;
import atd.errors.DirectoryServerError;
import atd.errors.ErrorCodes;

import com.adyen.threeds2.parameters.ConfigParameters;
import com.adyen.threeds2.util.AdyenConfigParameters;

import org.json.JSONException;
import org.json.JSONObject;

public final class DirectoryServerInfoFactory {

    private static DirectoryServerInfo fromConfigParameters(ConfigParameters cp) {
        ArgumentChecks.require(cp, ErrorCodes.CONFIG_PARAMETERS);
        String id = AdyenConfigParameters.getParamValue(cp,
                AdyenConfigParameters.DIRECTORY_SERVER_ID);

        String key = AdyenConfigParameters.getParamValue(cp,
                AdyenConfigParameters.DIRECTORY_SERVER_PUBLIC_KEY);

        // An IllegalArgumentException from decoding or building the info is reported as a
        // config-parameter error, not as an unknown server.
        try {
            JSONObject keyJson = JsonCodec.create().decode(key);
            return fromJson(keyJson, id);
        } catch (JSONException e) {
            throw DirectoryServerError.UNKNOWN_DIRECTORY_SERVER.create(e);
        } catch (IllegalArgumentException e) {
            throw ErrorCodes.CONFIG_PARAMETERS.create();
        }
    }

    private static DirectoryServerInfo fromServerId(String id) {
        ArgumentChecks.require(id, ErrorCodes.DIRECTORY_SERVER_ID);
        String dsInfo = DirectoryServerNames.getName(id);

        try {
            JSONObject dsInfoJson = new JSONObject(dsInfo);
            return fromJson(dsInfoJson, id);
        } catch (JSONException e) {
            throw DirectoryServerError.UNKNOWN_DIRECTORY_SERVER.create(e);
        }
    }

    /**
     * An empty string counts the same as null, so a caller must pass a non-empty id to use the
     * built-in table.
     */
    public static DirectoryServerInfo resolve(String serverId, ConfigParameters cp) {
        if (serverId == null || serverId.isEmpty()) {
            return DirectoryServerInfoFactory.fromConfigParameters(cp);
        }

        return DirectoryServerInfoFactory.fromServerId(serverId);
    }

    private static DirectoryServerInfo fromJson(JSONObject json, String id) throws JSONException {
        // The field is added only when it is missing, so a value already in the JSON wins over the
        // id argument; the JSONObject is changed in place.
        if (!json.has(StringDecryptor.decrypt(-8490689747878648317L))) {
            json.put(StringDecryptor.decrypt(-8490689765058517501L), id);
        }

        return DirectoryServerInfo.fromJson(json);
    }
}
