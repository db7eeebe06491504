// Stand-in for the maker's CLI command library, which no registry serves: only what this project calls.
package com.ibm.etools.cli.core;

/**
 * The type a *.clicmd file is loaded into.
 */
public abstract class AbstractCommand {
}
