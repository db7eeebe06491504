/*
 * Integration tests that fire the open-terminal command through the workbench handler service,
 * with project "demo" selected in the Project Explorer. Before each test, the project is selected
 * and any script in the install location's cf folder is deleted. execute() runs the command, then
 * pumps the UI event loop until the test's condition holds or 20 seconds pass. The tests check the
 * script's two arguments, the error the plugin logs when no script exists, and that terminal jobs
 * end OK with nothing selected.
 */
package com.ibm.cloudtools.cf.handlers;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.ILogListener;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.core.runtime.jobs.JobChangeAdapter;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.IHandlerService;
import org.eclipse.ui.part.ISetSelectionTarget;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.ibm.cloudtools.cf.Activator;
import com.ibm.cloudtools.cf.nls.Messages;
import com.ibm.cloudtools.cf.util.Constants;

/**
 * Runs "Open cf Terminal" on a project selected in the Project Explorer of the running workbench.
 */
public class ContextHandlerTest {

	/**
	 * Built from the install location path plus the cf relative path, so it equals the first
	 * argument the script is expected to receive.
	 */
	private final String bin = Platform.getInstallLocation().getURL().getPath() + Constants.CF_RELATIVE_PATH;
	private final File script = new File(bin, Constants.RUN_FILE_NAME);
	private IProject project;
	private ISetSelectionTarget explorer;

	@BeforeEach
	public void selectProject() throws Exception {
		project = ResourcesPlugin.getWorkspace().getRoot().getProject("demo");
		if (!project.exists())
			project.create(null);
		project.open(null);
		explorer = (ISetSelectionTarget) PlatformUI.getWorkbench().getActiveWorkbenchWindow()
				.getActivePage().showView(IPageLayout.ID_PROJECT_EXPLORER);
		explorer.selectReveal(new StructuredSelection(project));
		new File(bin).mkdirs();
		// With the script gone, any test that writes no script of its own sees the command fail to
		// start it.
		script.delete();
	}

	@Test
	public void runsScriptWithBinFolderAndProjectLocation() throws Exception {
		File args = new File(bin, "args");
		args.delete();
		// The script writes both arguments to a temporary file and then renames it, so
		// args.exists() turns true only once both lines are complete and the poll never reads a
		// half-written file.
		Files.writeString(script.toPath(), "#!/bin/sh\nprintf '%s\\n' \"$1\" \"$2\" > \"$1tmp\" && mv \"$1tmp\" \"$1args\"\n");
		script.setExecutable(true);
		execute(args::exists);
		assertEquals(List.of(bin, project.getLocation().toOSString()), Files.readAllLines(args.toPath()));
	}

	@Test
	public void logsErrorWhenScriptCannotRun() throws Exception {
		List<IStatus> logged = new CopyOnWriteArrayList<>();
		ILogListener listener = (status, plugin) -> {
			// Only this plugin's statuses count, so unrelated log entries cannot end the wait.
			if (Activator.PLUGIN_ID.equals(status.getPlugin()))
				logged.add(status);
		};
		Platform.addLogListener(listener);
		try {
			execute(() -> !logged.isEmpty());
		} finally {
			Platform.removeLogListener(listener);
		}
		// If nothing was logged within the 20 seconds, get(0) throws and the test fails.
		assertEquals(IStatus.ERROR, logged.get(0).getSeverity());
	}

	@Test
	public void runsNoFailingJobWithoutSelectedResource() throws Exception {
		List<Job> jobs = new CopyOnWriteArrayList<>();
		JobChangeAdapter listener = new JobChangeAdapter() {
			public void scheduled(IJobChangeEvent event) {
				jobs.add(event.getJob());
			}
		};
		explorer.selectReveal(StructuredSelection.EMPTY);
		Job.getJobManager().addJobChangeListener(listener);
		// The condition is already true, so only the command runs; jobs it schedules meanwhile are
		// recorded before the listener is removed.
		execute(() -> true);
		Job.getJobManager().removeJobChangeListener(listener);
		for (Job job : jobs)
			if (job.getName().equals(Messages.opening_cf_terminal)) {
				job.join();
				assertEquals(IStatus.OK, job.getResult().getSeverity());
			}
	}

	/**
	 * Executes the command through the workbench and runs the event loop until done or 20 seconds.
	 */
	private void execute(BooleanSupplier done) throws Exception {
		PlatformUI.getWorkbench().getService(IHandlerService.class).executeCommand("com.ibm.cloudtools.cf.openTerminal", null);
		Display display = Display.getCurrent();
		// Sleeping a fixed 20 ms instead of calling display.sleep() keeps the condition and
		// deadline rechecked even when no UI event arrives.
		for (long end = System.currentTimeMillis() + 20000; !done.getAsBoolean() && System.currentTimeMillis() < end;)
			if (!display.readAndDispatch())
				Thread.sleep(20);
	}
}
