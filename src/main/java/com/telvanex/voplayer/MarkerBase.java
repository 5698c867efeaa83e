/*
 * Declares an abstract base type that has no fields or methods.
 */
package com.telvanex.voplayer;

public abstract class MarkerBase {
}
