package com.zalvevik.chainreaction;

import android.annotation.SuppressLint;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

import org.json.JSONException;
import org.json.JSONObject;

public class SkeletonTurn {
 
	/** Position parsed from the "i-j" data string.*/
	public int i;
	public int j;
	
	public int turnCounter;
	
	/** Log-cat tag.*/
	public static final String TAG = "EBTurn";
	
	/**
	 * Expected in "i-j" form; unpersist splits it into i and j.
	 */
	public String data = "";
	
	/** Method to persist this Turn's state-variables into a JSON object,
	 * encoded as UTF-16 bytes.
	 */
	@SuppressLint("NewApi")
	public  byte[] persist() {
		String retValObj = "";
		JSONObject retVal = new JSONObject();
		try {
			retVal.put("data", data);
			retVal.put("turnCounter", turnCounter);
			
		} catch (JSONException e) {
			e.printStackTrace();
		}   
		retValObj = retVal.toString();
		Log.d(TAG, "==== PERSISTING\n" + retValObj);
		byte[] output; 
		try {
			// Charset "UTF-16" writes a byte-order mark first, which the UTF-16 decode in
			// unpersist reads back.
			output = retValObj.getBytes(Charset.forName("UTF-16"));
		} catch(Exception e) {
		    // Fallback keeps one byte per char, taking the low 8 bits.
		    char[] chars = retValObj.toCharArray();
		    output = new byte[chars.length];
		    int counter=0;
		    for(char c : chars) {
		        output[counter++] = (byte)c;
		    }
		}
	    return output;
	}
	
	/** Method to "unpersist" the incoming Turn to activity variables.
	 */
	public static SkeletonTurn unpersist(byte[] byteArr) {
		
		// A null array gives a default turn with all zeros, but an unknown encoding returns null.
		if(byteArr == null) {
			Log.d(TAG, "Empty array---possible bug.");
			return new SkeletonTurn();
		}
		String jsonStr = null;
		try {
			jsonStr = new String(byteArr, "UTF-16");
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
			return null;
		}
		Log.d(TAG, "====UNPERSIST \n" + jsonStr);
		
		SkeletonTurn retTurn = new SkeletonTurn();
		
		JSONObject jsonObj = null;
		
		try {
			jsonObj = new JSONObject(jsonStr);
			
			if (jsonObj.has("data")) {
				retTurn.data=jsonObj.getString("data");
				// For example, "3-5" gives i=3, j=5. Data with no '-' or with non-digits, such as
				// the default "", stops the parse there, and what it did not reach stays 0.
				String[] parts = retTurn.data.split("-");
				try {
					retTurn.i=Integer.parseInt(parts[0]);
					retTurn.j=Integer.parseInt(parts[1]);
				} catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
					Log.d(TAG, "Bad turn data: " + retTurn.data);
				}
			}
			
			if (jsonObj.has("turnCounter")) {
				retTurn.turnCounter =  jsonObj.getInt("turnCounter");
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return retTurn;
	}
}
