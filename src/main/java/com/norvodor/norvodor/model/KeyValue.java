/*
 * Pairs a public label with a value that is set only through the constructor.
 */
package com.norvodor.norvodor.model;

public final class KeyValue {
	public String label;
	private String value;

	public final String getValue() {
		return this.value;
	}
	
	public KeyValue(String label, String value)
	{
	   this.label = label;
	   this.value = value;
	}
	
}
