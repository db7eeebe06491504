package com.ibm.cloudtools.cf.util;

/**
 * Various constants used throughout the program.
 */
public class Constants {
    /**
     * Compared against the value from Util.getOS().
     */
    public static final int OS_WINDOWS = 0;
    public static final int OS_LINUX = 1;
    public static final int OS_MAC = 2;
    
    public static final String CF_FILE_NAME = "cf"; //$NON-NLS-1$
    public static final String RUN_FILE_NAME = "cf_run"; //$NON-NLS-1$
    /**
     * Ends with a slash, so RUN_FILE_NAME can be appended directly.
     */
    public static final String CF_RELATIVE_PATH = "bin/"; //$NON-NLS-1$
}
