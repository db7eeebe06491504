package com.ibm.cloudtools.cf.util;

import java.io.IOException;

import org.eclipse.core.runtime.Platform;

import com.ibm.cloudtools.cf.Activator;

/**
 * Helpers for the OS, the install location and running the cf scripts.
 */
public class Util {

	/**
	 * Returns Constants.OS_WINDOWS, OS_LINUX or OS_MAC, or -1 on any other OS.
	 */
	public static int getOS() {
		String os = Platform.getOS();
		if (Platform.OS_WIN32.equals(os))
			return Constants.OS_WINDOWS;
		if (Platform.OS_LINUX.equals(os))
			return Constants.OS_LINUX;
		if (Platform.OS_MACOSX.equals(os))
			return Constants.OS_MAC;
		return -1;
	}

	/**
	 * The Eclipse install folder, ending in a slash; on Windows with a leading slash before the drive.
	 */
	public static String getProductInstallLocation() {
		return Platform.getInstallLocation().getURL().getPath();
	}

	public static String removeFirstSlash(String path) {
		return path.startsWith("/") ? path.substring(1) : path; //$NON-NLS-1$
	}

	/**
	 * Starts the script with the cf folder and the project location; a failure to start it is logged.
	 */
	public static void executeCommand(String script, String resourcesPath, String projectLocation) {
		try {
			new ProcessBuilder(script, resourcesPath, projectLocation).start();
		} catch (IOException e) {
			Activator.getDefault().log(e.getMessage(), e);
		}
	}
}
