// Stand-in for the almenex media library's Session: the session that SessionListener is notified about (only named there).
package org.almenex.session;

public class Session {
}
