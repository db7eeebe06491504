package com.ibm.cloudtools.cf.internal.handlers;

import com.ibm.cloudtools.cf.Activator;
import com.ibm.cloudtools.cf.internal.commands.TerminalCommand;
import com.ibm.etools.cli.core.CLICommandLoader;
import com.ibm.etools.cli.core.CLICommandRunner;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.CoreException;

@SuppressWarnings("restriction")
public class ContextHandler extends AbstractHandler {

	/**
	 * Indirectly invoke the command stored in the clicmd file.
	 */
	public Object execute(ExecutionEvent event) throws ExecutionException {
		TerminalCommand command = getCommand();
		// The file is reloaded on every execution; after a load failure the command passed here is
		// null.
		CLICommandRunner.getInstance().schedule(command, null);
		return null;		
	}

	/**
	 * Load the clicmd file and return the TerminalCommand POJO
	 */
	private TerminalCommand getCommand() {
		String relativePath = "$os$/Terminal.clicmd";
		TerminalCommand command;
		// get the command from the *.clicmd source
		command = null;
		try {
			command = CLICommandLoader.getInstance().load(Activator.PLUGIN_ID,relativePath,TerminalCommand.class);
		} catch (CoreException e) {
			// A load failure is only logged, not rethrown, so execute still goes on with a null
			// command.
			Activator.getDefault().getLog().log(e.getStatus());
		}
		return command;
	}
	
}
