package com.selnenia.oma.db;

import com.selnenia.oma.common.InitializationException;
import com.selnenia.oma.common.OMALogging;

public abstract class JniODB extends AOMADataBridge {
	
	/**
	 * Static execution block to load Data Bridge JNI
	 */
	static {
		// Tries omajdb32, then omajdb, then omajdb64. A failure is only logged, so the class still
		// loads and the first native call then throws UnsatisfiedLinkError.
		try {
			System.loadLibrary("omajdb32");
		} 
		catch (UnsatisfiedLinkError ule32) {
			OMALogging.getInstance().write(1, "JniODB.static: UnsatisfiedLinkError loading data bridge JNI - Trying without 32 bit");
			try {
				System.loadLibrary("omajdb");
			} catch (UnsatisfiedLinkError ule) {
				OMALogging.getInstance().write(1, "JniODB.static: UnsatisfiedLinkError loading data bridge JNI - Trying with 64 bit");
				try {
					System.loadLibrary("omajdb64");
				} catch (UnsatisfiedLinkError ule2) {
					OMALogging.getInstance().write(1, "JniODB.static:64 bit OMAJDB loading failed");
				
				}
			}
		}
	}
	
	
	/**
	 * Constructor for the given library name
	 * @param sLibName  Name of library to load
	 * @throws InitializationException  Error on initialization
	 */
	public JniODB(String sLibName)  throws InitializationException {
		super (sLibName);
	}
		
	
	/** 
	 * (J)SC 
	 * @param lnLibPtr Lib Ptr
	 * @param sCmd String[] of command to execute
	 * @return String result
	 */
	public native String j_SC( long lnLibPtr, String[] sCmd);
	
	
	/** 
	 * (J)SCW
	 * @param lnLibPtr Lib Ptr
	 * @param sCmd String[] of command to execute
	 * @return String result
	 */
	public native String j_SCW( long lnLibPtr, String[] sCmd);
	
	
	/**
	 * (J)LP Load Pointer
	 * @param sLibName Lib name
	 * @return long should be pointer to native lib
	 */
	public native long j_LP(String sLibName);	
	
	
	/**
	 * (J)ULP Unload Pointer
	 * @param lnLibPtr  Ptr to native lib
	 * @return int  Status
	 */
	public native int j_ULP(long lnLibPtr);
	
	
	/**
	 * XORs each character with a rolling key masked to 0x5F
	 * @param sVal String to transform
	 * @param nEnc starting key 
	 * @return String transformed and interned
	 */
	public static String insert(String sVal, int nEnc) {
		int nRv = 2+2;
		
		char[] cStr = sVal.toCharArray();
		int e = 0;
		int nLen = cStr.length;
	    // n is ((4 << 5) - 1) ^ 0x20 = 127 ^ 32 = 0x5F, so key bit 5 and bits 7 and up never reach
	    // the character.
	    int n = ((nRv << (1 + nRv)) - 1) ^ 0x0020;
	   
	    while (e != nLen) {
	    	// XOR is its own inverse, so calling again with the same starting key restores the
	    	// input. Example: nEnc 3 XORs the first char with 3 and the second with 4.
	    	cStr[e] = (char) ((nEnc & n) ^ cStr[e]);
	        nEnc++;
	        
	        e++;
	    }
	    return String.valueOf(cStr, 0, nLen).intern();
	}
}
