// Stand-in for the almenex media library's playlist Track: a descriptor, an index and the track's attributes.
package org.almenex.playlist;

import java.util.Enumeration;
import java.util.Vector;

public class Track {

	private final Descriptor descriptor;
	private final int index;
	private final Vector attributes;

	public Track(Descriptor descriptor, int index, Vector attributes) {
		this.descriptor = descriptor;
		this.index = index;
		this.attributes = attributes;
	}

	public Track(Descriptor descriptor, int index, Attribute attribute) {
		this(descriptor, index, new Vector());
		attributes.addElement(attribute);
	}

	public Descriptor getDescriptor() {
		return descriptor;
	}

	public int getIndex() {
		return index;
	}

	public Vector getAttributes() {
		return attributes;
	}

	/**
	 * Returns the first attribute with the given name, or null.
	 */
	public Attribute getAttribute(String name) {
		Enumeration e = attributes.elements();
		while (e.hasMoreElements()) {
			Attribute attribute = (Attribute)e.nextElement();
			if (attribute.getName().equals(name)) {
				return attribute;
			}
		}
		return null;
	}
}
