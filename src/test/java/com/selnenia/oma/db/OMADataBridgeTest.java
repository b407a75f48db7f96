/*
 * Exercises OMADataBridge through its native library on the entry engine: plain and wide command
 * sending, refusal of null elements, null answers for null or empty commands, failed setup for an
 * empty entry, and loading then unloading a second pointer.
 */
package com.selnenia.oma.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.selnenia.oma.common.InitializationException;
import com.selnenia.oma.common.InvalidRequestException;
import org.junit.Test;

public class OMADataBridgeTest {
	
	@Test
	public void answersCommandsThroughTheNativeLibrary() throws Exception {
		OMADataBridge bridge = new OMADataBridge("engine");
		assertEquals("engine", bridge.getName());
		// The expected answer is the entry name, a colon, then the elements joined by commas.
		assertEquals("engine:cmd=list,type=2", bridge.sendCmd(new String[] {"cmd=list", "type=2"}));
		// sendCmdW must carry non-ASCII characters through unchanged.
		assertEquals("engine:name=caf\u00e9,\u4e2d", bridge.sendCmdW(new String[] {"name=caf\u00e9", "\u4e2d"}));
	}
	
	@Test
	public void refusesCommandWithNullElement() throws Exception {
		OMADataBridge bridge = new OMADataBridge("engine");
		assertThrows(InvalidRequestException.class, () -> bridge.sendCmd(new String[] {"cmd=list", null}));
		assertThrows(InvalidRequestException.class, () -> bridge.sendCmdW(new String[] {null}));
	}
	
	@Test
	public void nullOrEmptyCommandGivesNull() throws Exception {
		OMADataBridge bridge = new OMADataBridge("engine");
		assertNull(bridge.sendCmd(null));
		assertNull(bridge.sendCmdW(new String[0]));
	}
	
	@Test
	public void emptyEntryFailsToInitialize() {
		// The base constructor throws this when loadLibPtr returns 0.
		assertThrows(InitializationException.class, () -> new OMADataBridge(""));
	}
	
	@Test
	public void loadsAndUnloadsSecondPointer() throws Exception {
		OMADataBridge bridge = new OMADataBridge("engine");
		long lnPtr = bridge.loadLibPtr("second");
		assertNotEquals(0, lnPtr);
		// Unloading is expected to report 0.
		assertEquals(0, bridge.unloadLibPtr(lnPtr));
	}
}
