/*
 * Stand-in for the Garratra API client, which can't be had here: one class of the class model.
 */
package com.hp.garratra.api.classmodel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class ClassDefinition {

	private String name;
	private String displayName;
	private String parentClassName;
	private String description;
	private Collection<ClassDefinition> childClasses = new ArrayList<ClassDefinition>();
	private Map<String, Attribute> attributes = new LinkedHashMap<String, Attribute>();

	ClassDefinition(String name, String displayName, String parentClassName, String description) {
		this.name = name;
		this.displayName = displayName;
		this.parentClassName = parentClassName;
		this.description = description;
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return displayName;
	}

	public String getParentClassName() {
		return parentClassName;
	}

	public String getDescription() {
		return description;
	}

	public Collection<ClassDefinition> getChildClasses() {
		return childClasses;
	}

	/**
	 * Attribute name to attribute, in the server's order.
	 */
	public Map<String, Attribute> getAllAttributes() {
		return attributes;
	}

	/**
	 * A child entry prints its class name between single quotes.
	 */
	@Override
	public String toString() {
		return "ClassDefinition '" + name + "'";
	}
}
