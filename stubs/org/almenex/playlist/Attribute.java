// Stand-in for the almenex media library's playlist Attribute: a name and a value.
package org.almenex.playlist;

public class Attribute {

	private final String name;
	private final String value;

	public Attribute(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}
}
