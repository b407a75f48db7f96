/*
 * Checked exception, carrying only a message, for rejected requests like null-element commands.
 */
package com.selnenia.oma.common;

public class InvalidRequestException extends Exception {
	public InvalidRequestException(String sMsg) {
		super(sMsg);
	}
}
