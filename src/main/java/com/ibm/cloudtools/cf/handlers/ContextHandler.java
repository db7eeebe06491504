/*
 * Handles a command by taking the first element of the active window's selection and finding its
 * project. It then schedules a background job that builds a path into the install's bin/ folder
 * and passes Util.executeCommand the cf_run script path, that folder and the project's location.
 * The OS code read at execute time picks the script name and path form. Nothing is scheduled when
 * the first element is not a resource.
 */
package com.ibm.cloudtools.cf.handlers;

import com.ibm.cloudtools.cf.Activator;
import com.ibm.cloudtools.cf.nls.Messages;
import com.ibm.cloudtools.cf.util.Constants;
import com.ibm.cloudtools.cf.util.Util;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.ISelectionService;
import org.eclipse.ui.internal.Workbench;

/**
 * Context menu contribution handler that opens a cf terminal for the selected project
 */
public class ContextHandler extends AbstractHandler {

	private IProject project;
	private int os;

	// Main constructor
	public ContextHandler() {
	}
	
	public Object execute(ExecutionEvent event) throws ExecutionException {		
		ISelectionService service = Workbench.getInstance().getActiveWorkbenchWindow().getSelectionService();
        ISelection selection = service.getSelection();

        // Reset on each run so a selection without a resource never reuses the previous run's
        // project.
        project = null;
    	if (selection instanceof IStructuredSelection) {
    	    Object element = ((IStructuredSelection)selection).getFirstElement();
        	if (element instanceof IResource)
        		project = ((IResource)element).getProject();
        }		
    	// Returning null here ends the command without scheduling a job.
    	if (project == null)
    		return null;
    	
		os = Util.getOS();
		// The job keeps copies, as the next run resets the fields.
		IProject project = this.project;
		int os = this.os;
	
		Job job = new Job(Messages.opening_cf_terminal) {
		protected IStatus run(IProgressMonitor monitor) {
			monitor.beginTask(Messages.opening_cf_terminal, 100);
			String cfPath, resourcesPath;

			cfPath = Util.getProductInstallLocation();
			
			// The Windows branch passes the install location through Util.removeFirstSlash and
			// adds a .bat suffix; the Linux and Mac branches are identical and use bin/cf_run with
			// no suffix.
			if (os == Constants.OS_WINDOWS) {
				cfPath = Util.removeFirstSlash(cfPath);
				resourcesPath = cfPath.concat(Constants.CF_RELATIVE_PATH);
				Util.executeCommand(resourcesPath + Constants.RUN_FILE_NAME + ".bat", resourcesPath, project.getLocation().toOSString()); //$NON-NLS-1$
			} else if (os == Constants.OS_LINUX) {
				resourcesPath = cfPath.concat(Constants.CF_RELATIVE_PATH);
				Util.executeCommand(resourcesPath + Constants.RUN_FILE_NAME, resourcesPath, project.getLocation().toOSString());
			} else if (os == Constants.OS_MAC) {
				resourcesPath = cfPath.concat(Constants.CF_RELATIVE_PATH);
				Util.executeCommand(resourcesPath + Constants.RUN_FILE_NAME, resourcesPath, project.getLocation().toOSString());
			} else {
				// An OS code matching no branch only writes a log entry, and no command is run.
				Activator.getDefault().log(Messages.no_os_detected);
			}
			monitor.done();
			// OK is returned even when no OS matched, so that case shows only in the log.
			return Status.OK_STATUS;
		}
	};
	job.schedule();
	return null;
	}
}
