/*
 * Holds externalized UI strings: when the class loads, NLS fills each public static String field
 * from the messages bundle, matching field names to keys.
 */
package com.ibm.cloudtools.cf.nls;

import org.eclipse.osgi.util.NLS;

/**
 * Externalized strings support class.
 */
public final class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.ibm.cloudtools.cf.nls.messages"; //$NON-NLS-1$
	
	public static String opening_cf_terminal;
	public static String no_os_detected;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}
	
	private Messages() {
	}
}
