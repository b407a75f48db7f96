package com.selnenia.oma.db;

import com.selnenia.oma.common.InitializationException;
import com.selnenia.oma.common.InvalidRequestException;

public abstract class AOMADataBridge {
	
	// Native library pointer
	protected long libPtr;
	
	/**
	 * Loads the native library pointer for the given entry
	 * @param sLibName  Name of library to load
	 * @throws InitializationException  Pointer could not be loaded
	 */
	public AOMADataBridge(String sLibName) throws InitializationException {
		// The subclass's loadLibPtr runs here, before the subclass's own field initializers.
		libPtr = loadLibPtr(sLibName);
		// 0 means failure; any other value is kept as the pointer.
		if (libPtr == 0) {
			throw new InitializationException("AOMADataBridge: failed to load the data bridge for entry " + sLibName);
		}
	}
	
	
	// Loads the native library pointer
	public abstract long loadLibPtr(String sLibName);
	
	
	/**
	 * Rejects a command holding a null element
	 * @param sCmd String[] of command to execute
	 * @throws InvalidRequestException  Command holds a null element
	 */
	protected void validateCmd(String[] sCmd) throws InvalidRequestException {
		// A null or empty command passes; only null elements are rejected.
		if (sCmd != null) {
			for (String sElem : sCmd) {
				if (sElem == null) {
					throw new InvalidRequestException("AOMADataBridge.validateCmd: null element in command");
				}
			}
		}
	}
}
