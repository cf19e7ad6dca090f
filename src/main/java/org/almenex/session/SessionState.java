package org.almenex.session;

import java.util.Vector;

import org.almenex.core.track.TrackInfo;

/**
 * This class defines the state information for a {@link Session session}.  
 */

public class SessionState {

	/**
	 * Only currentTrack has a setter here. The other fields are package-private and can be
	 * assigned only from org.almenex.session.
	 */
	TrackInfo primaryTrack = null;
	TrackInfo secondaryTrack = null;
	TrackInfo currentTrack = null;
	TrackInfo lastTrack = null;
	String label = null;
	String source = null;
	String mimeType = null;
	/**
	 * Both counts start at -1, so the first advance() brings frameCount to 0.
	 */
	long frameCount = -1;
	long totalFrames = -1;
	Vector entries = null;
	
	/**
	 * Set the current track
	 * 
	 * @param track current track information
	 */
	
	public void setCurrentTrack(TrackInfo track) {
		// This does not move the previous current track into lastTrack.
		currentTrack = track;
	}
	
	/**
	 * Get information about the primary track.
	 * 
	 * @return primary track information
	 */
	
	public TrackInfo getPrimaryTrack() {
		return primaryTrack;
	}
	
	/**
	 * Get information about the secondary track.
	 * 
	 * @return secondary track information
	 */
	
	public TrackInfo getSecondaryTrack() {
		return secondaryTrack;
	}
	
	/**
	 * Get information about the current track.
	 * 
	 * @return current track information
	 */

	public TrackInfo getCurrentTrack() {
		return currentTrack;
	}
	
	/**
	 * Get information about the last track.
	 * 
	 * @return last track information
	 */

	public TrackInfo getLastTrack() {
		return lastTrack;
	}

	/**
	 * Returns the current text label.
	 * 
	 * @return text label
	 */
	
	public String getLabel() {
		return label;
	}
	
	/**
	 * Return the source information associated with the current session.
	 * 
	 * @return source information
	 */
	
	public String getSource() {
		return source;
	}
	
	/**
	 * Return the MIME type information associated with the current session.
	 * 
	 * @return MIME type information
	 */
	
	public String getMimeType() {
		return mimeType;
	}
	
	/**
	 * Increments the frame count.
	 */
	
	public void advance() {
		frameCount++;
	}

	/**
	 * Returns the frame count.
	 * 
	 * @return frame count
	 */

	public long getFrameCount() {
		return frameCount;
	}
	
	/**
	 * Returns the total number of frames.
	 * 
	 * @return total frame count
	 */

	public long getTotalFrames() {
		return totalFrames;
	}
	
	/**
	 * Returns the stored entries.
	 * 
	 * @return entries
	 */
	
	public Vector getEntries() {
		// Returns the stored Vector itself, so changes made by the caller alter this state. It is
		// null until entries are assigned.
		return entries;
	}

}
