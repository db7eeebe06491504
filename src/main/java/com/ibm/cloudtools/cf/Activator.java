/*
 * Keeps one static reference to the running plug-in, set when the bundle starts and cleared before
 * it stops, and writes messages to the plug-in log, so getDefault returns null outside that
 * window.
 */
package com.ibm.cloudtools.cf;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle
 */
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

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.ui.plugin.AbstractUIPlugin#start(org.osgi.framework.BundleContext)
	 */
	public void start(BundleContext context) throws Exception {
		super.start(context);
		setContext(this);
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.ui.plugin.AbstractUIPlugin#stop(org.osgi.framework.BundleContext)
	 */
	public void stop(BundleContext context) throws Exception {
		// Cleared before super.stop so getDefault no longer hands out this instance while shutdown
		// runs.
		setContext(null);
		super.stop(context);
	}

	public static Activator getDefault() {
		return plugin;
	}

	public void log(String msg) {
		log(msg, null);
	}

	public void log(String msg, Exception e) {
		// Every entry is logged at ERROR severity with code OK, whatever the message; the
		// exception may be null.
		getLog().log(new Status(IStatus.ERROR, PLUGIN_ID, IStatus.OK, msg, e));
	}

	public static void setContext(Activator pluginContext) {
		plugin = pluginContext;
	}
}
