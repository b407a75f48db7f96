/*
 * Checks how SecurityTypeDefs spots file-handler URIs and accepts or refuses a parameter value for
 * each resource and parameter name.
 */
package security.web;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SecurityTypeDefsTest {
	
	@Test
	public void recognisesFileHandlerRequests() {
		// Surrounding spaces and a query string still count as a file-handler request, while a
		// null URI does not.
		assertTrue(SecurityTypeDefs.isFileHandlerRequest(" /oma/DownloadServlet?file=x "));
		assertFalse(SecurityTypeDefs.isFileHandlerRequest("/oma/index.html"));
		assertFalse(SecurityTypeDefs.isFileHandlerRequest(null));
	}
	
	@Test
	public void downloadServletChecksFileNames() {
		String uri = "/oma/DownloadServlet";
		assertTrue(SecurityTypeDefs.isValidFileHandlerRequest(uri, "file", "oma_12.log"));
		assertTrue(SecurityTypeDefs.isValidFileHandlerRequest(uri, "file", "x.cer"));
		// A parent-directory step is refused even when the file name itself would be accepted.
		assertFalse(SecurityTypeDefs.isValidFileHandlerRequest(uri, "file", "../oma_12.log"));
		assertFalse(SecurityTypeDefs.isValidFileHandlerRequest(uri, "file", "x.txt"));
	}
	
	@Test
	public void viewFileChecksPathAndFile() {
		String uri = "/oma/ViewFile";
		// ViewFile accepts a path under /oma/upload but not /etc, and refuses the file value a:b.
		assertTrue(SecurityTypeDefs.isValidFileHandlerRequest(uri, "path", "/oma/upload/42"));
		assertFalse(SecurityTypeDefs.isValidFileHandlerRequest(uri, "path", "/etc"));
		assertFalse(SecurityTypeDefs.isValidFileHandlerRequest(uri, "file", "a:b"));
	}
	
	@Test
	public void unknownResourceOrParameterPasses() {
		// Unlisted resource and parameter pairs pass.
		assertTrue(SecurityTypeDefs.isValidFileHandlerRequest("/oma/index.html", "file", "../x"));
		assertTrue(SecurityTypeDefs.isValidFileHandlerRequest("/oma/DownloadServlet", "name", "../x"));
	}
}
