// Stand-in for the almenex media library's Playlist: an ordered set of tracks.
package org.almenex.playlist;

import java.util.Enumeration;
import java.util.Vector;

public class Playlist {

	private Vector tracks = new Vector();

	public Playlist() {
	}

	/**
	 * Copies the other playlist's tracks into a new list.
	 */
	public Playlist(Playlist playlist) {
		tracks = new Vector(playlist.tracks);
	}

	public void clear() {
		tracks.removeAllElements();
	}

	public Vector getTracks() {
		return tracks;
	}

	public void setTracks(Vector tracks) {
		this.tracks = tracks;
	}

	/**
	 * Returns the first track whose descriptor has the given type, or null.
	 */
	public Track findTrack(String type) {
		Enumeration e = tracks.elements();
		while (e.hasMoreElements()) {
			Track track = (Track)e.nextElement();
			if (track.getDescriptor().getType().equals(type)) {
				return track;
			}
		}
		return null;
	}
}
