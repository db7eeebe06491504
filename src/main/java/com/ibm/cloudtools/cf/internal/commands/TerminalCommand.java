package com.ibm.cloudtools.cf.internal.commands;

import com.ibm.etools.cli.core.AbstractCommand;

/**
 * Command type that a Terminal *.clicmd file is loaded into.
 */
@SuppressWarnings("restriction")
public class TerminalCommand extends AbstractCommand {
}
