package com.ibm.cloudtools.cf.internal;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

public class Activator extends AbstractUIPlugin {
	
	// The plug-in ID
	public static final String PLUGIN_ID = "com.ibm.cloudtools.cf"; //$NON-NLS-1$

	// The shared instance
	private static Activator plugin;
	
	/**
	 * The constructor
	 */
	public Activator() {
	}

	public void start(BundleContext context) throws Exception {
		super.start(context);
		// Publish the instance only after the superclass has started it.
		setContext(this);
	}

	public void stop(BundleContext context) throws Exception {
		// Cleared first so getDefault yields null rather than a stopping plugin.
		setContext(null);
		super.stop(context);
	}

	/**
	 * Returns the shared instance
	 *
	 * @return the shared instance
	 */
	public static Activator getDefault() {
		// Null before start and after stop.
		return plugin;
	}
	
	/**
	 * Set the Plug-in context object.  A null value will be set on the stop() method.
	 * 
	 * @param ctx the shared instance, or null
	 */
	public static void setContext(Activator ctx) {
		Activator.plugin = ctx;
	}

}
