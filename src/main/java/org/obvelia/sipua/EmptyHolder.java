/*
 * Declares a final class with no fields or methods, which cannot be subclassed.
 */
package org.obvelia.sipua;

public final class EmptyHolder {
}
