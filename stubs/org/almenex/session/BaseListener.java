// Stand-in for the almenex media library's BaseListener: the super-interface of SessionListener.
package org.almenex.session;

public interface BaseListener {
}
