/*
 * Static helpers coerce an Object into a boolean, number or string, and array versions apply the
 * single-value converter to each element in order. For any non-Number input, numeric conversion
 * goes through getDouble, so strings are parsed and failures yield 0 instead of throwing.
 */
package com.sydavan.gdx.math;

public class ValueConverter {

	public static boolean getBoolean(Object value) {
		// equals compares against the autoboxed Boolean, so a null value throws here before any
		// check; string forms are matched case-insensitively.
		if (value.equals(false)) {
			return false;
		}
		if (value instanceof String && ((String) value).equalsIgnoreCase("false")) {
			return false;
		}

		if (value.equals(true)) {
			return true;
		}
		if (value instanceof String && ((String) value).equalsIgnoreCase("true")) {
			return true;
		}
		// Anything not recognised as true, such as "yes" or the number 1, counts as false.
		return false;
	}

	public static double getDouble(Object value) {
		double d = 0;
		try {
			// A non-String, non-Number value throws ClassCastException and an unparsable string
			// throws NumberFormatException; both are swallowed and 0 is returned.
			if (!(value instanceof Number))
				d = Double.valueOf((String) value);
			else
				d = ((Number) value).doubleValue();
		} catch (Exception e) {
		}
		return d;
	}

	public static float getFloat(Object value) {
		return (float) getDouble(value);
	}

	public static int getInt(Object value) {
		int first;

		// Strings are parsed as double and then truncated by the cast, so "3.9" gives 3 and "abc"
		// gives 0.
		if (value instanceof Number)
			first = ((Number) value).intValue();
		else
			first = (int) getDouble(value);
		return first;
	}

	public static long getLong(Object value) {
		long first;

		if (value instanceof Number)
			first = ((Number) value).longValue();
		else
			first = (long) getDouble(value);
		return first;
	}

	/**
	 * Relies on toString of the value itself, so a null element throws.
	 */
	public static String getString(Object value) {
		return value.toString();
	}

	public static boolean[] toBoolean(Object[] values) {
		boolean[] booleans = new boolean[values.length];
		for (int i = 0; i < booleans.length; i++){
			booleans[i] = getBoolean(values[i]);
		}
		return booleans;
	}

	public static double[] toDouble(Object[] values) {
		double[] doubles = new double[values.length];
		for (int i = 0; i < doubles.length; i++){
			doubles[i] = getDouble(values[i]);
		}
		return doubles;
	}

	public static float[] toFloat(Object[] values) {
		float[] floats = new float[values.length];
		for (int i = 0; i < floats.length; i++){
			floats[i] = (float) getDouble(values[i]);
		}
		return floats;
	}

	public static int[] toInt(Object[] values) {
		int[] ints = new int[values.length];
		for (int i = 0; i < ints.length; i++){
			ints[i] = getInt(values[i]);
		}
		return ints;
	}

	public static long[] toLong(Object[] values) {
		long[] longs = new long[values.length];
		for (int i = 0; i < longs.length; i++){
			longs[i] = getLong(values[i]);
		}
		return longs;
	}

	public static <T> T toObject(Class<T> clazz, Object... values) {
		T t = null;
		Object[] temp = new Object[values.length];
		for (int i = 0; i < temp.length; i++){
			
		}
		return t;
	}
	
	public static String[] toString(Object[] values) {
		String[] strings = new String[values.length];
		for (int i = 0; i < strings.length; i++){
			strings[i] = getString(values[i]);
		}
		return strings;
	}

}
