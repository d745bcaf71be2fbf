/*
 * Stand-in for the Windows registry helper that Path reads the user's documents folder with.
 * This machine has no registry: the stand-in keeps the key opened under each handle and answers
 * only the value "Personal" of the current user's Shell Folders key, as <user.home>/Documents.
 */
package jalmeto;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class RegUtil {

    public static final int HKEY_CURRENT_USER = 0x80000001;
    public static final int KEY_READ = 0x20019;

    private static final String SHELL_FOLDERS = HKEY_CURRENT_USER
            + "\\Software\\Microsoft\\Windows\\CurrentVersion\\Explorer\\Shell Folders";
    private static final Map<Integer, String> openKeys = new HashMap<Integer, String>();
    private static int nextHandle = 1;

    /**
     * Returns the new handle first and the error code (0, success) second.
     */
    public static synchronized int[] RegOpenKey(int hKey, String subKey, int securityMask) {
        // Any key opens here with code 0, mask ignored; Windows fails a missing key.
        int handle = nextHandle++;
        openKeys.put(handle, hKey + "\\" + subKey);
        return new int[] {handle, 0};
    }

    /**
     * Returns the value's bytes ending in a NUL, as the registry gives them, or null where there
     * is no such value.
     */
    public static synchronized byte[] RegQueryValueEx(int hKey, String valueName) {
        if (!SHELL_FOLDERS.equals(openKeys.get(hKey)) || !valueName.equals("Personal")) {
            return null;
        }
        return (System.getProperty("user.home") + File.separator + "Documents\0").getBytes();
    }

    public static synchronized void RegCloseKey(int hKey) {
        openKeys.remove(hKey);
    }
}
