/*
 * Public class with no members and no behavior.
 */
package com.solmetro.taste;

public class PlaceholderHolder
{
}
