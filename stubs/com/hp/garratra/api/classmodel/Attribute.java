/*
 * Stand-in for the Garratra API client, which can't be had here: one attribute of a class. A
 * static attribute has a value, any other a default value; either may be missing.
 */
package com.hp.garratra.api.classmodel;

public class Attribute {

	private String name;
	private String type;
	private boolean isStatic;
	private String value;

	Attribute(String name, String type, boolean isStatic, String value) {
		this.name = name;
		this.type = type;
		this.isStatic = isStatic;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public String getType() {
		return type;
	}

	public boolean isStatic() {
		return isStatic;
	}

	public Object getValue() {
		return isStatic ? value : null;
	}

	public Object getDefaultValue() {
		return isStatic ? null : value;
	}
}
