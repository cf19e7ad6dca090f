// Stand-in for the almenex media library's playlist Descriptor: a track's type, name, number, options and keys.
package org.almenex.playlist;

import java.util.Vector;

public class Descriptor {

	private final String type;
	private final String name;
	private final int number;
	private final String options;
	private final Vector keys;

	public Descriptor(String type, String name, int number, String options, Vector keys) {
		this.type = type;
		this.name = name;
		this.number = number;
		this.options = options;
		this.keys = keys;
	}

	public String getType() {
		return type;
	}

	public String getName() {
		return name;
	}

	public String getOptions() {
		return options;
	}

	public Vector getKeys() {
		return keys;
	}
}
