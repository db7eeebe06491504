// Stand-in for the maker's CLI command library, which no registry serves: only what this project calls.
package com.ibm.etools.cli.core;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;

/**
 * Finds a *.clicmd file in a bundle and loads it into a command object.
 */
public class CLICommandLoader {

	private static final CLICommandLoader INSTANCE = new CLICommandLoader();

	public static CLICommandLoader getInstance() {
		return INSTANCE;
	}

	/**
	 * Looks up relativePath, with $os$ replaced by the running OS's Eclipse name, in the bundle
	 * pluginId and returns a new instance of type.
	 */
	public <T extends AbstractCommand> T load(String pluginId, String relativePath, Class<T> type) throws CoreException {
		String path = relativePath.replace("$os$", Platform.getOS()); //$NON-NLS-1$
		if (Platform.getBundle(pluginId).getEntry(path) == null)
			throw new CoreException(new Status(IStatus.ERROR, pluginId, path + " not found")); //$NON-NLS-1$
		try {
			return type.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new CoreException(new Status(IStatus.ERROR, pluginId, e.getMessage(), e));
		}
	}
}
