// Stand-in for the maker's CLI command library, which no registry serves: only what this project calls.
package com.ibm.etools.cli.core;

/**
 * Runs loaded commands. This stand-in runs nothing.
 */
public class CLICommandRunner {

	private static final CLICommandRunner INSTANCE = new CLICommandRunner();

	public static CLICommandRunner getInstance() {
		return INSTANCE;
	}

	/**
	 * Accepts a command, null after a failed load, and a second argument that callers leave null.
	 */
	public void schedule(AbstractCommand command, Object context) {
	}
}
