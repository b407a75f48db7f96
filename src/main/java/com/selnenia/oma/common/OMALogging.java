package com.selnenia.oma.common;

public class OMALogging {
	/**
	 * Created once at class load, so getInstance never returns null.
	 */
	private static final OMALogging instance = new OMALogging();
	
	public static OMALogging getInstance() {
		return instance;
	}
	
	/**
	 * Writes the level and the message as one line to standard error
	 * @param nLevel  Log level
	 * @param sMsg  Message
	 */
	public void write(int nLevel, String sMsg) {
		// No level is filtered; every call writes.
		System.err.println(nLevel + " " + sMsg);
	}
}
