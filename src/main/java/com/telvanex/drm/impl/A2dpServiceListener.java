/*
 * Tracks the A2DP profile proxy passed in by the Bluetooth service callbacks and reports whether
 * any connected A2DP device is currently streaming. onServiceConnected stores the proxy and
 * onServiceDisconnected clears it. isPlaying therefore returns false until a connection callback
 * has arrived, and again after a disconnect. Callbacks for other profiles leave the stored proxy
 * unchanged.
 */
package com.telvanex.drm.impl;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;

import java.util.List;

/**
 * A2dpServiceListener class. 
 */
public final class A2dpServiceListener implements BluetoothProfile.ServiceListener
{
    
    /** a2dp profile. */
    public BluetoothA2dp a2dpProfile = null;
    
    /**
     * Checks is playing.
     *
     * @return true, if is playing
     */
    public final boolean isPlaying()
    {
        boolean isPlaying = false;
        // Without a proxy there is no way to ask about devices, so the answer is not playing.
        if (null == this.a2dpProfile)
        {
            return false;
        }
        else
        {
            List<BluetoothDevice> devices = this.a2dpProfile.getConnectedDevices();
            
            // The loop stops at the first device that reports playing; with no connected devices
            // it does nothing and false is returned.
            for (BluetoothDevice device : devices)
            {
                if (this.a2dpProfile.isA2dpPlaying(device))
                {
                    isPlaying = true;
                    break;
                }
            }
            return isPlaying;
        }
    }
    
    /**
     * Gets the a2dp profile.
     *
     * @return the a2dp profile
     */
    public final BluetoothA2dp getA2dpProfile()
    {
        return this.a2dpProfile;
    }
    
    /* (non-Javadoc)
     * @see android.bluetooth.BluetoothProfile.ServiceListener#onServiceConnected(int, android.bluetooth.BluetoothProfile)
     */
    @Override
    public final void onServiceConnected(final int profile, final BluetoothProfile proxy)
    {
        // Only an A2DP proxy is cast and kept, so the cast cannot meet a proxy of another profile
        // type.
        if (profile == BluetoothA2dp.A2DP)
        {
            this.a2dpProfile = (BluetoothA2dp) proxy;
        }
    }
    
    /* (non-Javadoc)
     * @see android.bluetooth.BluetoothProfile.ServiceListener#onServiceDisconnected(int)
     */
    @Override
    public final void onServiceDisconnected(final int profile)
    {
        if (profile == BluetoothA2dp.A2DP)
        {
            this.a2dpProfile = null;
        }
    }
    
}
