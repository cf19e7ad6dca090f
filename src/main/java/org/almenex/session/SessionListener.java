package org.almenex.session;

import org.almenex.core.track.TrackInfo;
import org.almenex.core.error.ErrorReason;

/**
 * Listener for {@link Session session} notifications.
 */

public interface SessionListener extends BaseListener {

	/**
	 * Session start notification from {@link Session session}
	 */

	public void notifyStart(Session session, String sid, int ssid, String mimeType, String source, ErrorReason reason);
	
	/**
	 * Message notification from {@link Session session}
	 */
	
	public void notifyMessage(Session session, String sid, String mid, ErrorReason reason);
	
	/**
	 * Track change notification from {@link Session session}
	 */
	
	public void notifyTrackChanged(Session session, TrackInfo lastTrack, TrackInfo newTrack, ErrorReason reason);

	/**
	 * Status change notification from {@link Session session}
	 */
	
	public void notifyStatus(Session session, String status, String label, ErrorReason reason);
	
	/**
	 * Message code notification from {@link Session session}
	 */
	
	public void notifyCode(Session session, int code, String desc, ErrorReason reason);

}
