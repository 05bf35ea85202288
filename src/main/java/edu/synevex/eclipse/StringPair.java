/*
 * Holder of two strings, set once in the constructor and read through getFirst and getSecond;
 * either may be null.
 */
package edu.synevex.eclipse;

public class StringPair {

	private String first = null;
	private String second = null;
	
	public StringPair(String first, String second)
	{
		this.first = first;
		this.second = second;
	}

	public String getSecond() {
		return second;
	}

	public String getFirst() {
		return first;
	}
}
