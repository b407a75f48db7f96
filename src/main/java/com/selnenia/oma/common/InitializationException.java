/*
 * Checked exception, carrying only a message, for components that fail setup.
 */
package com.selnenia.oma.common;

public class InitializationException extends Exception {
	public InitializationException(String sMsg) {
		super(sMsg);
	}
}
