/*
 * Forwards system broadcasts about plugs, power and connectivity to the native DRM layer, and
 * offers Bluetooth helpers built on a lazily requested A2DP profile proxy. getInstance creates one
 * receiver, whose constructor builds a single intent filter stored under a counter key; Register
 * then registers it for every stored filter with the context from DrmHelperUtils and tries to
 * acquire the proxy. onReceive sends power changes after a delay on a new thread, reports
 * connectivity as a boolean, and passes any other action with its extras flattened into a string.
 * UnsatisfiedLinkError from the native calls is caught, so an unlinked native method does not
 * escape the receiver.
 */
package com.telvanex.drm.impl;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BaseBundle;
import android.os.Looper;
import android.provider.Settings;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;

class DrmBroadcastReceiver extends BroadcastReceiver {

	/**
	 * Key counter for filters: it starts at 0, so the constructor's filter is stored under 1.
	 */
	public int filterCount = 0;
	public A2dpServiceListener profileListener = null;
	public BluetoothAdapter bluetoothAdapter = null;
	public boolean profileRegistered = false;
	/**
	 * Maps Integer keys to IntentFilter objects; Register registers the receiver once per entry.
	 */
	public Hashtable filters = new Hashtable();
	/**
	 * Always true, so the A2DP branches run and the adapter-only else branches never do.
	 */
	public static final boolean PROFILE_SUPPORTED = true;
	public static DrmBroadcastReceiver instance = null;

	/**
	 * Uses the same action string registered in the constructor, so the broadcast reaches this
	 * receiver and is forwarded with parameters ";DxNum=<i>".
	 */
	public static void SendTestEvent(int i) {
		Context context = DrmHelperUtils.getContext();
		if (context == null) return;
		Intent intent = new Intent("andorid.intent.action.BATTERY_LOW");
		intent.putExtra("DxNum", i);
		context.sendBroadcast(intent);
	}

	/**
	 * Only the first call creates and registers the receiver; later calls return the same instance
	 * without registering again.
	 */
	public static DrmBroadcastReceiver getInstance() {
		if (instance == null) {
			instance = new DrmBroadcastReceiver();
			instance.Register();
		}
		return instance;
	}

	public static String getSettingString(String key) {
		String value = null;
		try {
			// Any exception, including one from a missing context, yields null.
			value = Settings.System.getString(DrmHelperUtils.getContext().getContentResolver(), key);
		} catch (Exception e) {
		}
		return value;
	}

	public static boolean isBluetoothStreaming() {
		DrmBroadcastReceiver drm = DrmBroadcastReceiver.getInstance();
		// Returns false when no proxy request could be made (no Looper, no adapter or a
		// SecurityException); a SecurityException while querying counts as streaming.
		boolean registered = drm.acquireProfileProxy();
		if (!registered) {
			return registered;
		}
		boolean streaming = true;
		try {
			if (PROFILE_SUPPORTED) {
				streaming = drm.profileListener.isPlaying();
			} else {
				streaming = drm.bluetoothAdapter.isEnabled();
			}
		} catch (SecurityException e) {
			streaming = true;
		}
		return streaming;
	}

	/**
	 * Unregisters the current instance, ignoring the error for a receiver that is not registered,
	 * then registers it again through Register.
	 */
	public static void reset() {
		if (instance != null) {
			Context context = DrmHelperUtils.getContext();
			try {
				context.unregisterReceiver(instance);
			} catch (IllegalArgumentException e) {
			}
		}
		DrmBroadcastReceiver.getInstance().Register();
	}

	/**
	 * Reports the outcome as the string "success" or "fail" instead of throwing.
	 */
	public static String setSettingString(String new_name, String name) {
		try {
			String str = "success";
			Settings.System.putString(DrmHelperUtils.getContext().getContentResolver(), new_name, name);
			return str;
		} catch (Exception e) {
			return "fail";
		}
	}

	public static boolean startBluetooth() {
		DrmBroadcastReceiver drm = DrmBroadcastReceiver.getInstance();
		boolean enabled = drm.acquireProfileProxy();
		if (!enabled) {
			return enabled;
		}

		try {
			// Returns the adapter's own result; on a SecurityException control falls through and
			// returns enabled, which is true at that point.
			if (drm.bluetoothAdapter.enable()) {
				return true;
			} else {
				return false;
			}
		} catch (SecurityException e) {
		}
		return enabled;
	}

	public static boolean stopBluetooth() {
		boolean disabled = getInstance().acquireProfileProxy();
		if (!disabled) {
			return disabled;
		}

		try {
			// Same pattern as startBluetooth: a SecurityException falls through and returns true.
			if (instance.bluetoothAdapter.disable()) {
				return true;
			} else {
				return false;
			}
		} catch (SecurityException e) {
		}
		return disabled;
	}

	public void Register() {
		Context context = DrmHelperUtils.getContext();
		// Without a context no filter is registered, but a proxy request is still attempted.
		if (context != null) {
			Enumeration keys = this.filters.keys();
			while (keys.hasMoreElements()) {
				// The key is unboxed and boxed again to look up the same filter entry.
				context.registerReceiver(this, (IntentFilter) this.filters.get(Integer.valueOf(((Integer) keys.nextElement()).intValue())));
			}
		}
		acquireProfileProxy();
	}

	public final boolean acquireProfileProxy() {
		// Requires a Looper on the calling thread; without one it returns false and never touches
		// the adapter.
		if (Looper.myLooper() == null) {
			return false;
		}
		// Once a proxy has been requested, later calls return true at once; only shutDownReceiver
		// clears this flag.
		if (this.profileRegistered) {
			return true;
		}
		if (bluetoothAdapter == null) {
			try {
				bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
			} catch (SecurityException e) {
				return false;
			}
		}
		if (bluetoothAdapter == null) {
			return false;
		}

		boolean isProfileRegistered = false;
		if (PROFILE_SUPPORTED) {
			try {
				// Get the A2DP proxy object
				profileListener = new A2dpServiceListener();
				Context context = DrmHelperUtils.getContext();
				bluetoothAdapter.getProfileProxy(context, profileListener, BluetoothProfile.A2DP);
				// True means getProfileProxy returned without a SecurityException, not that the
				// listener has connected yet.
				isProfileRegistered = true;
				this.profileRegistered = true;
			} catch (SecurityException e) {
			}
		}
		return isProfileRegistered;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent == null) {
			return;
		}

		String action = intent.getAction();

		// Power events are forwarded after a 1 s sleep on a new thread, with an empty parameter
		// string, so the receiver thread never sleeps.
		if (action.equals(Intent.ACTION_POWER_CONNECTED)
				|| action.equals(Intent.ACTION_POWER_DISCONNECTED)) {
			new Thread(new Runnable() {
				public void run() {
					try {
						Thread.sleep(1000L);
					} catch (InterruptedException e) {
					}
					try {
						JniDrmManager.SetEventKey("dx.action.POWER_CHANGE", "");
					} catch (UnsatisfiedLinkError e) {
					}
				}
			}).start();
			return;
		}

		if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
			ConnectivityManager connMgr = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo ni = connMgr.getActiveNetworkInfo();

			// No active network counts as disconnected, and a network still connecting counts as
			// connected.
			boolean isConnected = ni != null && ni.isConnectedOrConnecting();
			try {
				JniDrmManager.NetworkConnectionChanged(isConnected);
			} catch (UnsatisfiedLinkError e) {
			}
			return;
		}

		BaseBundle extras = intent.getExtras();
		String parameters = "";
		if (extras != null) {
			// Extras become ";k1=v1;k2=v2" in key-set order, for example ";DxNum=3"; with no
			// extras the string stays empty.
			for (Iterator i = extras.keySet().iterator(); i.hasNext();) {
				String key = (i.hasNext() ? (String) i.next() : null);
				// A null key ends the loop, and any extras after it are dropped.
				if (key == null) {
					break;
				}
				parameters = parameters + ";" + key + "=" + extras.get(key);
			}
		}

		try {
			JniDrmManager.SetEventKey(action, parameters);
		} catch (UnsatisfiedLinkError e) {
		}
	}

	public void shutDownReceiver() {
		// The proxy is closed only when the listener holds a profile; otherwise profileRegistered
		// stays true.
		if (PROFILE_SUPPORTED && bluetoothAdapter != null) {
			BluetoothA2dp profile = profileListener.getA2dpProfile();
			if (profile != null) {
				bluetoothAdapter.closeProfileProxy(BluetoothProfile.A2DP, profile);
				profileRegistered = false;
			}
		}
		try {
			// Unregistering ignores the error raised for a receiver that is not registered.
			DrmHelperUtils.getContext().unregisterReceiver(this);
		} catch (IllegalArgumentException e) {
		}
	}

	public DrmBroadcastReceiver() {
		// One filter holds every action; connectivity changes are handled in their own branch of
		// onReceive.
		IntentFilter f1 = new IntentFilter();

		f1.addAction("android.intent.action.UMS_CONNECTED");
		f1.addAction("android.intent.action.UMS_DISCONNECTED");
		f1.addAction("android.intent.action.HEADSET_PLUG");
		f1.addAction("android.intent.action.HDMI_PLUGGED");
		f1.addAction("com.motorola.intent.action.externaldisplaystate");
		f1.addAction("com.sonyericsson.intent.action.HDMI_EVENT");
		f1.addAction("android.intent.action.HDMI_AUDIO_PLUG");
		f1.addAction("android.intent.action.ACTION_UMS_CONNECTED");
		f1.addAction("android.intent.action.ACTION_HEADSET_PLUG");
		f1.addAction("android.intent.action.TVOUT_PLUG");
		f1.addAction("android.intent.action.ACTION_USB_DEVICE_DETACHED");
		f1.addAction("android.intent.action.ACTION_USB_ACCESSORY_ATTACHED");

		f1.addAction("andorid.intent.action.BATTERY_LOW");
		f1.addAction("android.intent.action.ACTION_POWER_CONNECTED");
		f1.addAction("android.intent.action.ACTION_POWER_DISCONNECTED");

		f1.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

		this.filters.put(Integer.valueOf(++this.filterCount), f1);
	}
}
