package security.web;

import com.selnenia.oma.common.OMALogging;

import java.util.HashMap;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SecurityTypeDefs {
		
	public static String CSRFPreventionSalt= "csrfPreventionSalt";
	public static String CSRFPreventionSaltCache= "csrfPreventionSaltCache";
	
	// Validation rules per file handler resource
	private static HashMap<String, HashMap<String, String>> fileHandlerRules = null;
	
	// Lookahead rejecting any ".." path segment anywhere in the value
	private static final String NO_PARENT_SEGMENT = "^(?!.*(^|[\\\\/])\\.\\.([\\\\/]|$))";
	
	/**
	 * Static initializer for the file handler validation rules
	 */
	static 
	{
		// Populate fileHandlerRules HashMap with pre-defined rules for various web resources
		fileHandlerRules = new HashMap<String, HashMap<String, String>>();
		
		// Create the Rule HashMap for Download servlet
		HashMap<String, String> downLoadServletRules = new HashMap<String, String>();
		// Name-Value pair is in the format ParamName, regex
		downLoadServletRules.put("file_1", NO_PARENT_SEGMENT + ".*oma_\\d+.(log|html|zip)$");
		// Rules are tried with find(), so each pattern anchors itself with ^ and $.
		// NO_PARENT_SEGMENT is zero-width and only adds a check. Here the name must end in .cer or
		// .CER.
		downLoadServletRules.put("file_2", NO_PARENT_SEGMENT + ".*\\.*(\\.cer|\\.CER)$");
		fileHandlerRules.put("DownloadServlet", downLoadServletRules);
		
		// Create the Rule HashMap for Upload servlet
		HashMap<String, String> uploadServletRules = new HashMap<String, String>();
		// Name-Value pair is in the format ParamName, regex
		uploadServletRules.put("file_1", ".*");
		fileHandlerRules.put("UploadServlet", uploadServletRules);
		
		// Create the Rule HashMap for UploadCert servlet
		HashMap<String, String> uploadCertServletRules = new HashMap<String, String>();
		// Name-Value pair is in the format ParamName, regex
		uploadCertServletRules.put("file_1", ".*");
		fileHandlerRules.put("UploadCertServlet", uploadCertServletRules);
				
		// Create the Rule HashMap for ViewFile request
		HashMap<String, String> viewFileRules = new HashMap<String, String>();
		// Name-Value pair is in the format ParamName, regex
		viewFileRules.put("path_1", "^[\\\\|/]oma[\\\\|/]upload[\\\\|/]\\d+$");
		viewFileRules.put("path_2", "^[\\\\|/]temp$");
		// Rejects a value starting with a slash, backslash, pipe, colon or dot, or containing a
		// colon anywhere. The prefix rejects "a/../b" but allows "a..b".
		viewFileRules.put("file_1", NO_PARENT_SEGMENT + "(?![\\\\|/|:|\\.])(?!.*:)");
		fileHandlerRules.put("ViewFile", viewFileRules);
		
	}
	
	/**
	 * Returns true if the resource is file handler 
	 * @param uri
	 * @return boolean
	 */
	public static boolean isFileHandlerRequest(String uri)
	{
		boolean isFileHandlerRequest = false;
		
		for (String resourceURI : fileHandlerRules.keySet())
		{
			// Substring match on the trimmed URI. A null URI trims to an empty string and gives
			// false.
			if (StringUtil.trim(uri).contains(resourceURI))
			{
				isFileHandlerRequest = true;
				break;
			}
		}		
		
		return isFileHandlerRequest;
	}
	
	/**
	 * Returns true if the URI satisfies the file handler specific validation rules
	 * @param uri
	 * @return boolean
	 */
	public static boolean isValidFileHandlerRequest(
			String uri,
			String paramName,
			String paramValue)
	{
		boolean isValidRequest = false;
		
		try {
		
			OMALogging.getInstance().write(9, "SecurityTypeDefs:isValidFileHandlerRequest - start, paramName:" + paramName + " paramVal:" + paramValue);
			HashMap<String, String> ruleMap = null;
			
			for (String resourceURI : fileHandlerRules.keySet())
			{
				if (StringUtil.trim(uri).contains(resourceURI))
				{
					ruleMap = fileHandlerRules.get(resourceURI);
					break;
				}
			}
			
			if (ruleMap == null)
			{
				OMALogging.getInstance().write(9, "SecurityTypeDefs:isValidFileHandlerRequest - Resource: " + uri + " is not found in FileHandler pre-defined list.");
				// Resources outside fileHandlerRules are not checked here.
				return true;
			}
			else
			{
				String ruleKey = null;
				String ruleVal = null;
				Iterator<String> iterator = ruleMap.keySet().iterator();
				Pattern pattern = null;
				Matcher matcher = null;
				short failureCount = 0;
	
				while (iterator.hasNext()) {
					ruleKey = iterator.next();
					ruleVal = ruleMap.get(ruleKey);
	
					// Rule key must contain pattern -> ParamName
					if (!ruleKey.contains(paramName)) {
						continue;
					}
					
					pattern = Pattern.compile(ruleVal);
					matcher = pattern.matcher(paramValue);					
					if (matcher.find()) {
						isValidRequest = true;
						break;
					}
					failureCount++;
				}
				
				// No rule applied to this parameter, so it is accepted. If every applicable rule
				// fails, isValidRequest stays false.
				if (failureCount == 0)
				{
					OMALogging.getInstance().write(9, "SecurityTypeDefs:isValidFileHandlerRequest - None of the parameters passed regEx operations.");
					isValidRequest = true;
				}
			}
		}
		catch (Exception e)
		{
			// Any exception, such as a null paramName or paramValue, leaves the result false.
			OMALogging.getInstance().write(9, "SecurityTypeDefs:isValidFileHandlerRequest - Failed to validate the request\n" +
					"uri:" + uri + "\nparamName:" + paramName + " paramVal:" + paramValue + "\nError:" + e);
		}
		
		OMALogging.getInstance().write(9, "SecurityTypeDefs:isValidFileHandlerRequest - isValid: " + isValidRequest);
		return isValidRequest;
	}
}
