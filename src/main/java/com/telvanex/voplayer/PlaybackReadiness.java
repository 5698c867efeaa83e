/*
 * Holds a static shared session and flag; readiness requires both set.
 */
package com.telvanex.voplayer;

import session.PlayerSession;

public abstract class PlaybackReadiness {
	public static boolean ready = false;
	public static PlayerSession instance;

	public static boolean isReady() {
		return null != instance && true == ready;
	}
}
