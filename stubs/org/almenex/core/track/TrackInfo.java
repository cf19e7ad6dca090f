// Stand-in for the almenex media library's TrackInfo: track information held by SessionState and passed by SessionListener (only named there).
package org.almenex.core.track;

public class TrackInfo {
}
