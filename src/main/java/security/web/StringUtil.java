/*
 * Static string helpers: null-tolerant empty and trim checks, plus a rolling XOR transform.
 */
package security.web;

public class StringUtil {
	public static boolean isEmpty(String str) {
		return str == null || str.length() <= 0 ;
	}
	
	public static String trim(String str) {
		return str != null && str.length() > 0 ? str.trim() : "";
	}
	
	// XORs each character with a rolling key masked to 0x5F
	public static String concat(int nEnc, String sVal) {
		int nRv = 2+2;
		char[] cStr = sVal.toCharArray();
		int e = 0;
		int nLen = cStr.length;
	    // 4 << 5 is 128, minus 1 is 127, XOR 0x20 gives 0x5F; start key 0x60 masks to 0x40, then
	    // 0x41.
	    int n = ((nRv << (1 + nRv)) - 1) ^ 0x0020;
	   
	    while (e != nLen) {
	    	cStr[e] = (char) (cStr[e] ^ (nEnc & n));
	        nEnc++;
	        
	        e++;
	    }
	    return String.valueOf(cStr, 0, nLen).intern();
		
	}
}
