package com.sydavan.gdx.json;

import java.util.HashMap;

public class JSONData extends HashMap<String,Object>{

	private static final long serialVersionUID = -2789586805352076546L;
	
	/**
	 * Produce a string from a String.
	 * 
	 * @param string
	 *            A String
	 * @return A String correctly formatted for insertion in a JSON text.
	 */
	public static String quote(String string) {
		// Null and empty input both give the two-character string "".
		if(string==null||string.length()==0){
			return "\"\"";
		}
		
		char b;
		char c = 0;
		int i;
		int len = string.length();
		StringBuffer sb = new StringBuffer(len + 4);
		String t;

		sb.append('"');
		for (i = 0; i < len; i += 1) {
			b = c;
			c = string.charAt(i);
			switch (c) {
			case '\\':
			case '"':
				sb.append('\\');
				sb.append(c);
				break;
			case '/':
				// Only a "/" right after "<" is escaped, so "</" becomes "<\/".
				if (b == '<') {
					sb.append('\\');
				}
				sb.append(c);
				break;
			case '\b':
				sb.append("\\b");
				break;
			case '\t':
				sb.append("\\t");
				break;
			case '\n':
				sb.append("\\n");
				break;
			case '\f':
				sb.append("\\f");
				break;
			case '\r':
				sb.append("\\r");
				break;
			default:
				if (c < ' ') {
					// Pads to four hex digits: 0x1f gives "0001f", whose last four characters are
					// "001f".
					t = "000" + Integer.toHexString(c);
					sb.append("\\u" + t.substring(t.length() - 4));
				} else {
					sb.append(c);
				}
			}
		}
		sb.append('"');
		return sb.toString();
	}
	
	public boolean getBoolean(String key) {
		// A missing key throws NullPointerException; any value other than a Boolean or
		// "true"/"false" in any case gives false.
		Object object = this.get(key);
		if (object.equals(Boolean.FALSE)
				|| (object instanceof String && ((String) object)
						.equalsIgnoreCase("false"))) {
			return false;
		} else if (object.equals(Boolean.TRUE)
				|| (object instanceof String && ((String) object)
						.equalsIgnoreCase("true"))) {
			return true;
		}
		return false;
	}
	
	/**
	 * Get the double value associated with a key.
	 * 
	 * @param key
	 *            A key string.
	 * @return The numeric value, or 0 if it cannot be converted to a number.
	 */
	public double getDouble(String key) {
		Object object = get(key);
		double res=0;
		// A missing key, a non-numeric string or a value of any other type leaves the result at 0.
		try {
			res=object instanceof Number ? ((Number) object).doubleValue()
					: Double.valueOf((String) object).doubleValue();
		} catch (Exception e) {
		}
		return res;
	}
	/**
	 * Get the int value associated with a key.
	 * @param key
	 * @return
	 */
	public int getInt(String key){
		Object object =get(key);
		// Fractions are truncated: "3.9" gives 3.
		return  object instanceof Number?((Number) object).intValue():(int)getDouble(key);
	}
	/**
	 * Get the long value associated with a key.
	 * 
	 * @param key
	 * @return
	 */
	public long getLong(String key) {
		Object object = get(key);
		return object instanceof Number ? ((Number) object).longValue()
				: (long) getDouble(key);
	}
	
	public String getString(String key) {
		return get(key).toString();
	}

}
