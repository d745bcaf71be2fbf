package jalmeto;

import java.io.File;

/**
 * Resolves the folders the game uses inside the user's My Documents directory.
 */
public class Path {
	
	
	private static String getMyDocumentsPath() {
		// Reads the "Personal" folder path from the current user's Windows registry shell folders,
		// so this only works on Windows.
		int handle = RegUtil.RegOpenKey( RegUtil.HKEY_CURRENT_USER, "Software\\Microsoft\\Windows\\CurrentVersion\\Explorer\\Shell Folders", RegUtil.KEY_READ)[0];
	    byte[] val=RegUtil.RegQueryValueEx(handle, "Personal" );
	    // Trimming removes trailing characters such as the terminating null from the registry
	    // value.
	    String path=new String(val).trim();
	    RegUtil.RegCloseKey(handle);
		return path;
	}
	
	/**
	 * 
	 * @return Get the path of the Mazes folder, located in the user's MyDocuments/SHARP/BiteMe/
	 */
	public static String getMazesPath() {
		String path = Path.getMyDocumentsPath();
                // The folder ends in a separator so file names can be appended directly.
                path = path + File.separator + "SHARP" + File.separator + "BiteMe" + File.separator + "mazes" + File.separator;
		return path;
	}

	public static String getSoundsPath() {
		String path = Path.getMyDocumentsPath();
                path = path + File.separator + "SHARP" + File.separator + "BiteMe" + File.separator + "sounds" + File.separator;
		return path;
	}
}
