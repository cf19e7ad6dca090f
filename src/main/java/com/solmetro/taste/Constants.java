/*
 * Declares an empty final class with no fields or methods.
 */
package com.solmetro.taste;

public final class Constants
{
}
