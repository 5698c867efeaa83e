/*
 * Brings up the native DRM layer once per process and then waits until it answers. initialize
 * blocks up to 6 seconds for the initializer thread started in the static block, then stores the
 * application context, copies the license asset, calls native Init, checks permissions, registers
 * the broadcast receiver and reads the operator id. waitForInitialization runs initialize and then
 * polls the native tamper check until it stops reporting not initialized. Both steps take the
 * class lock and set static flags, so repeated calls return at once. Each instance owns one native
 * content handle, which cleanup and releaseContentHandler dispose of.
 */
package com.telvanex.drm.impl;

import android.content.Context;

import com.telvanex.exceptions.VOStatusCode;

import utils.HttpHelper;
import errors.DrmStatusException;

import java.util.Map;

public class DrmAgent {

	/**
	 * Set only at the end of a successful initialize, so a failed attempt is retried on the next
	 * call.
	 */
	public static boolean initialized = false;
	/**
	 * Set once the native tamper check returns anything other than not initialized, or once the
	 * wait is interrupted.
	 */
	public static boolean ready = false;

	public static DrmIdInitializer eventThread;

	public static String opId = null;

	/**
	 * Native handle; -1 means no handle is held, and disposeContentHandler then skips the native
	 * call.
	 */
	public int contentHandler;

	static {
		// The initializer thread exists only above SDK 17; on older levels initialize does not
		// wait for it.
		if (HttpHelper.sdkVersion > 17) {
			eventThread = DrmIdInitializer.getInstance();
			if (null != eventThread) {
				eventThread.start();
			}
		}
	}

	/**
	 * Enum of EDrmType
	 */
	public enum EDrmType {

		DRM_TYPE_UNKNOWN("UNKNOWN"),
		/** Drm type PLAYREADY. */
		DRM_TYPE_PLAYREADY("PLAYREADY"),
		/** Drm type WIDEVINE. */
		DRM_TYPE_WIDEVINE("WIDEVINE"),
		/** Drm type VODRM. */
		DRM_TYPE_VODRM("VODRM"),
		/** Drm type VERIMATRIX. */
		DRM_TYPE_VERIMATRIX("VERIMATRIX"),
		/** Drm type MARLIN. */
		DRM_TYPE_MARLIN("MARLIN");

		public String label;

		private EDrmType(String label) {
			this.label = label;
		}

		@Override
		public final String toString() {
			return label;
		}
	}

	/**
	 * Enum of EDrmFrameworkConfigurationKey
	 */
	public enum EDrmFrameworkConfigurationKey {
		DRM_KEY_NETWORK_TIMEOUT,
		DRM_KEY_VODRM_HEAD_END_URL,
		DRM_KEY_HOUSE_HOLD
	}

	public static boolean usesAndroidX() {
		return DrmHelperUtils.useAndroidXDependencies();
	}
	public static void waitForInitialization(Context context) throws DrmStatusException {
		initialize(context);

		VOStatusCode status;
		try {
			// A permission failure here is tolerated unless isBlockingError says it must stop
			// startup.
			DrmHelperUtils.checkPermissions();
		} catch(DrmStatusException e) {
			if (isBlockingError(e.getStatusCode()))
				throw e;
		}
		synchronized (DrmAgent.class) {
			if (ready)
				return;

			status = VOStatusCode.SUCCESS;

			boolean interrupted = false;
			long startWaiting = System.currentTimeMillis();
			long currentTime = System.currentTimeMillis();
			long waitingTime = 6000L; // 6 seconds
			// Polls every 50 ms for up to 6000 ms, about 120 attempts; an interrupt ends the wait
			// without throwing, and ready is still set.
			while (currentTime - startWaiting < waitingTime && !interrupted) {
				status = JniDrmManager.isOsTampered();
				if (VOStatusCode.ERROR_NOT_INITIALIZED != status)
					break;
				try {
					Thread.sleep(50L);
				} catch (InterruptedException e) {
					interrupted = true;
				}
				currentTime = System.currentTimeMillis();
			}
			// Timed out while the native layer still reports it is not initialized
			if (!interrupted && VOStatusCode.ERROR_NOT_INITIALIZED == status) {
				throw new DrmStatusException(VOStatusCode.ERROR_NOT_INITIALIZED);
			}
			ready = true;
		}
	}

	/**
	 * Resetting to -1 after disposal means a second call, for example from finalize after cleanup,
	 * makes no native call.
	 */
	public final synchronized void releaseContentHandler() {
		disposeContentHandler(contentHandler);
		contentHandler = -1;
	}

	public void cleanup() {
		DrmHelperUtils.deleteContentCache(this);
		releaseContentHandler();
	}

	/**
	 * Any status other than a missing permission blocks; a missing permission blocks only when the
	 * native version string contains _PR_, _WVPR_ or _PRWV_, and a null entry or value counts as
	 * non-blocking.
	 */
	public static boolean isBlockingError(VOStatusCode status) {
		if (VOStatusCode.ERROR_SECURITY_MISSING_PERMISSION == status) {
			Map.Entry<VOStatusCode, String> ret = JniDrmManager.GetDrmVersion();
			return (null != ret
					&& null != ret.getValue()
					&& (ret.getValue().contains("_PR_") || ret.getValue().contains("_WVPR_") || ret.getValue().contains("_PRWV_"))
				);
		}
		return true;
	}

	public static String getDrmVersion(Context c) throws DrmStatusException {
		waitForInitialization(c);
		Map.Entry<VOStatusCode, String> ret = JniDrmManager.GetDrmVersion();
		if (null == ret) {
			throw new DrmStatusException(VOStatusCode.ERROR_GENERAL_FAILURE);
		}
		// throwVOException turns a missing permission into MissingPermissionException and any
		// other failure code into DrmStatusException.
		if (VOStatusCode.SUCCESS != ret.getKey()) {
			DrmHelperUtils.throwVOException(ret.getKey());
		}
		return ret.getValue();
	}

	public final synchronized void disposeContentHandler(final int handle) {
		if (-1 != handle) {
			JniDrmManager.DisposeContentHandler(handle);
		}
	}

	/**
	 * Releases the cache directory and the native handle when the object is collected without an
	 * explicit cleanup.
	 */
	@Override
	public void finalize() {
		cleanup();
	}

	public static void initialize(Context c) throws DrmStatusException {
		synchronized (DrmAgent.class) {
			// Checked before the initialized flag, so a null context fails even after a successful
			// startup.
			if (null == c) {
				throw new DrmStatusException(VOStatusCode.ERROR_BAD_ARGUMENTS);
			}
			if (initialized)
				return;

			boolean interrupted = false;
			long startWaiting = System.currentTimeMillis();
			long currentTime = System.currentTimeMillis();
			long waitingTime = 6000L; // 6 seconds
			while (currentTime - startWaiting < waitingTime && !interrupted) {
				// Setting interrupted here doubles as the done signal, ending the loop as soon as
				// the thread is ready or the SDK is 17 or lower.
				if (HttpHelper.sdkVersion <= 17 || true == eventThread.isInitialized()) {
					interrupted = true;
				}
				if (!interrupted) {
					try {
						Thread.sleep(50L);
					} catch (InterruptedException e) {
						interrupted = true;
					}
				}
				currentTime = System.currentTimeMillis();
			}
			if (HttpHelper.sdkVersion > 17 && false == eventThread.isInitialized()) {
				throw new DrmStatusException(VOStatusCode.ERROR_NOT_INITIALIZED);
			}
			try {
				Context appContext = c.getApplicationContext();
				try {
					// A failed license copy is ignored and startup continues.
					DrmHelperUtils.moveAssetFileInApplicationFolder(appContext, "quickplayer.lic", null);
				} catch (DrmStatusException e) {
				}

				// Must run before receiver registration, because DrmBroadcastReceiver reads the
				// context back through DrmHelperUtils.getContext.
				DrmHelperUtils.setContext(appContext);
				JniDrmManager.Init(usesAndroidX());

				try {
					// Passing true forces the permission check whatever the SDK level.
					DrmHelperUtils.checkPermissions(appContext, true);
				} catch(DrmStatusException e) {
					if (isBlockingError(e.getStatusCode()))
						throw e;
				}

				DrmBroadcastReceiver.getInstance(); // Registers the receiver that forwards system events to the native layer

				opId = JniDrmManager.GetOPID();

				initialized = true;
			} catch (DrmStatusException e) {
				throw e;
			} catch (Exception e) {
				// Any unexpected exception is reported as a general failure, and initialized stays
				// false.
				throw new DrmStatusException(VOStatusCode.ERROR_GENERAL_FAILURE);
			}
		}
	}
}
