package org.almenex.filter;

import java.util.Enumeration;
import java.util.Vector;

import org.almenex.playlist.Attribute;
import org.almenex.playlist.Descriptor;
import org.almenex.playlist.Playlist;
import org.almenex.playlist.Track;

/**
 * Builds filtered copies of a {@link Playlist playlist} by selecting tracks and attributes.
 */

public class ContentFilter {
	
	/**
	 * Returns a copy of the playlist holding only the tracks that have the named attribute,
	 * each reduced to that attribute.
	 * 
	 * @param playlist source playlist
	 * @param entry attribute name to look up in each track
	 * @return filtered copy of the playlist
	 */
	
	public static Playlist selectTracks(Playlist playlist, String entry) {
		// Tracks without the named attribute are dropped. Kept ones retain their descriptor and
		// index but carry only that one attribute.
		Vector t = new Vector();
		Enumeration e = playlist.getTracks().elements();
		while (e.hasMoreElements()) {
			Track track = (Track)e.nextElement();
			Attribute attr = track.getAttribute(entry);
			if (attr != null) {
				t.addElement(new Track(track.getDescriptor(), track.getIndex(), attr));
			}
		}
		// clear() runs before setTracks(), so the copy ends up holding only the filtered tracks.
		Playlist list = new Playlist(playlist);
		list.clear();
		list.setTracks(t);
		return list;
	}
	
	/**
	 * Returns a copy of the playlist holding the playlist's tracks that match the given tracks by type.
	 * Where both tracks carry attributes, only the playlist's attributes whose name and value
	 * (ignoring case) match one of the given track's attributes are kept, together with the keys
	 * both descriptors share.
	 * 
	 * @param playlist source playlist
	 * @param tracks tracks to match against, may be null
	 * @return merged copy of the playlist
	 */

	public static Playlist mergeTracks(Playlist playlist, Vector tracks) {
		Vector list = new Vector();
		// A null tracks vector yields a copy with no tracks.
		if (tracks != null) {
			Enumeration e = tracks.elements();
			while (e.hasMoreElements()) {
				Track t2 = (Track)e.nextElement();
				// Tracks are matched by descriptor type. Given tracks with no counterpart in the
				// playlist are skipped.
				Track t = playlist.findTrack(t2.getDescriptor().getType());
				if (t != null) {
					Vector attributes2 = t2.getAttributes();
					Vector attributes = t.getAttributes();
					Descriptor desc = t.getDescriptor();
					// The keys are copied first so retainAll() leaves the playlist descriptor's
					// keys untouched. keys becomes the intersection of both descriptors' keys.
					Vector keys = new Vector(desc.getKeys());
					keys.retainAll(t2.getDescriptor().getKeys());
					// If either side has no attributes, the playlist track is kept as is, with its
					// full descriptor.
					if (attributes2.size() == 0 || attributes.size() == 0) {
						list.addElement(t);
					} else {
						Vector attrs = new Vector();
						Enumeration a2e = attributes2.elements();
						while (a2e.hasMoreElements()) {
							Attribute a2 = (Attribute)a2e.nextElement();
							String name2 = a2.getName();
							String value2 = a2.getValue();
							Enumeration ae = attributes.elements();
							while (ae.hasMoreElements()) {
								Attribute a = (Attribute)ae.nextElement();
								String name = a.getName();
								String value = a.getValue();
								if (name.equals(name2) &&
									value.equalsIgnoreCase(value2)
								) {
									attrs.addElement(a);
									// Names must match exactly and values ignoring case. A
									// playlist attribute matching several given attributes is
									// added once per match.
									break;
								}
							}
						}
						Descriptor descriptor = new Descriptor(desc.getType(), desc.getName(), 0, desc.getOptions(), keys);
						// Tracks with no matching attributes are dropped, except in the audio case
						// below.
						if (attrs.size() > 0) {
							list.addElement(new Track(descriptor, t.getIndex(), attrs));
						}
						else if (descriptor.getType().startsWith("audio")) {
							// audio tracks are kept without matching attributes as long as keys remain
							if (keys.size() > 0) {
								list.addElement(new Track(descriptor, t.getIndex(), attrs));
							}
						}
					}
				}
			}
		}
		Playlist list2 = new Playlist(playlist);
		list2.clear();
		list2.setTracks(list);
		return list2;
	}

}
