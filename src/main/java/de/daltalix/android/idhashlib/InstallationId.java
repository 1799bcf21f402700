/*
 * Keeps a random per-installation id. On first use it writes a UUID string to a file under the
 * app's private files directory, reads the file back and caches the text in a static field for the
 * rest of the process.
 */
package de.daltalix.android.idhashlib;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;

public class InstallationId {
    private static String cachedId;

    public static String getInstallationId(Context context) {
        // If writing or reading failed, cachedId stays null and the next call tries the file
        // again.
        if (cachedId == null) {
            File installation = new File(context.getFilesDir(), "interrogare_lib");
            if (!installation.exists()) {
                installation.mkdirs();
            }
            installation = new File(installation, "installation.id");
            try {
                if (!installation.exists()) {
                    writeInstallationId(installation);
                }
                cachedId = readInstallationId(installation);
            } catch (Exception e) {
                // the id stays null if it cannot be written or read
            }
        }
        return cachedId;
    }

    private static String readInstallationId(File file) throws IOException {
        RandomAccessFile rndA = new RandomAccessFile(file, "r");
        // Reads the whole file as the id; a written UUID is 36 characters.
        byte[] bytes = new byte[(int) rndA.length()];
        rndA.readFully(bytes);
        rndA.close();

        return new String(bytes);
    }

    private static void writeInstallationId(File file) throws IOException {
        FileOutputStream out = new FileOutputStream(file);
        String id = UUID.randomUUID().toString();
        out.write(id.getBytes());
        out.close();
    }
}
