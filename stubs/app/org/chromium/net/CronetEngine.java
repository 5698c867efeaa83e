/* Stand-in for Chromium's Cronet engine (org.chromium.net, not served): a type only; no engine is ever built here. */
package org.chromium.net;

/** A Cronet network stack. */
public abstract class CronetEngine {
}
