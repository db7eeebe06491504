package com.ibm.cloudtools.cf;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;
import org.junit.jupiter.api.Test;

import com.ibm.cloudtools.cf.util.Constants;
import com.ibm.cloudtools.cf.util.Util;

/**
 * Not a test: "mvn verify -Dtest=Session" starts the workbench with the project's cf_run in the install
 * location's bin/ and keeps it open until it is closed.
 */
public class Session {

	@Test
	public void open() throws Exception {
		Path bin = Path.of(Util.getProductInstallLocation(), Constants.CF_RELATIVE_PATH);
		Files.createDirectories(bin);
		Files.copy(Path.of("install", Constants.CF_RELATIVE_PATH, Constants.RUN_FILE_NAME), bin.resolve(Constants.RUN_FILE_NAME),
				StandardCopyOption.COPY_ATTRIBUTES, StandardCopyOption.REPLACE_EXISTING);
		Display display = Display.getCurrent();
		while (PlatformUI.getWorkbench().getWorkbenchWindowCount() > 0)
			if (!display.readAndDispatch())
				display.sleep();
	}
}
