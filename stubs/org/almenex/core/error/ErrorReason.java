// Stand-in for the almenex media library's ErrorReason: the reason passed with a session notification (only named by SessionListener).
package org.almenex.core.error;

public class ErrorReason {
}
