/*
 * Checks that StringUtil.concat and JniODB.insert, given 0 and abc, both return aca.
 */
package security.web;

import static org.junit.Assert.assertEquals;

import com.selnenia.oma.db.JniODB;
import org.junit.Test;

public class StringUtilTest {
	
	@Test
	public void concatMatchesJniODBInsert() {
		assertEquals("aca", StringUtil.concat(0, "abc"));
		assertEquals(JniODB.insert("abc", 0), StringUtil.concat(0, "abc"));
	}
}
