package com.telvanex.voplayer;

/** Empty holder class.
 *
 */
public final class EmptyHolder {

}
