/*
 * Wraps the inherited native bridge calls. sendCmd and sendCmdW lock this instance and delegate to
 * their Ex variants, which validate the command and pass it with the inherited libPtr to j_SC or
 * j_SCW.
 */
package com.selnenia.oma.db;

import com.selnenia.oma.common.InitializationException;
import com.selnenia.oma.common.InvalidRequestException;

public class OMADataBridge extends JniODB {
	private String sName = null;
	
	public OMADataBridge(String sEntryName) throws InitializationException {
		super(sEntryName);
		sName = sEntryName;
	}
	
	public String sendCmdEx(String[] sCmd) throws InvalidRequestException {
		String sRv = null;
		
		// Validate command
		validateCmd(sCmd);

		// A null or empty array skips the native call and returns null, but validateCmd still runs
		// first.
		if (sCmd != null && sCmd.length > 0) {
			sRv = j_SC(libPtr, sCmd);
		}
		
		return sRv;
	}
	

	public String sendCmdWEx(String[] sCmd) throws InvalidRequestException {
		String sRv = null;

		// Validate command
		validateCmd(sCmd);

		if (sCmd != null && sCmd.length > 0) {
			sRv = j_SCW(libPtr, sCmd);
		}
		
		return sRv;		
	}
	
	
	public String sendCmdEx(String[] sCmd, Object oUserParam)
			throws InvalidRequestException {
		return null;
	}
	
	
	/**
	 * Only these wrappers are synchronized, so direct sendCmdEx calls are not serialized against
	 * them.
	 */
	public synchronized String sendCmd(String[] sCmd)
	throws InvalidRequestException {
		return sendCmdEx(sCmd);
	}

	
	public synchronized String sendCmdW(String[] sCmd)
	throws InvalidRequestException {
		return sendCmdWEx(sCmd);
		}

	
	public String sendCmd(String[] sCmd, Object oUserParam)
			throws InvalidRequestException {
		return null;
	}

	
	public String getName() {
		return sName;
	}

	
	// Loads the native library pointer
	public synchronized long loadLibPtr(String sLibName) {
		// The returned long is the value unloadLibPtr later hands to j_ULP.
		return j_LP(sLibName);
	}


	// Unloads the native library pointer
	public synchronized int unloadLibPtr(long lnLibPtr) {
		return j_ULP(lnLibPtr);
	}
	
}
