/*
 * Gathers device details for the DRM layer from the context given by DrmHelperUtils.getContext:
 * app-private paths, the Android ID, the phone device ID and a Wi-Fi MAC address. getWifiMAC tries
 * the WifiManager first, then the network interface list, then the sysfs file, and never returns
 * null. getAndroidID returns null on any failure, getIMEI throws DrmStatusException, and the path
 * getters catch nothing.
 */
package com.telvanex.drm.impl;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.telvanex.exceptions.VOStatusCode;

import errors.DrmStatusException;
import logging.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.net.NetworkInterface;
import java.util.Collections;

class PlatformUtils
{

    // Reads the MAC address from sysfs, switching Wi-Fi on while reading
    public static String getMacFromSysFile(WifiManager wifiMan)
    {
        String wifiMacAddr;
        wifiMacAddr = null;
        try
        {
            int wifiState = wifiMan.getWifiState();
            // Wi-Fi state 3 is WifiManager.WIFI_STATE_ENABLED, so wasWifiOn records whether the
            // radio was already on before it is forced on.
            boolean wasWifiOn = 3 == wifiState;
            wifiMan.setWifiEnabled(true);
            File fl = new File("/sys/class/net/wlan0/address");
            FileInputStream fin = new FileInputStream(fl);
            StringBuilder buf = new StringBuilder();
            // Reads one byte at a time until end of file, casting each to char. The result keeps
            // whatever trailing newline the file holds.
            while(true) 
            {
                int ch = fin.read();
                if(ch == -1)
                    break;
                buf.append((char)ch);
            }
            wifiMacAddr = buf.toString();
            fin.close();
            // Puts the radio back into the state recorded before reading.
            wifiMan.setWifiEnabled(wasWifiOn);
            return wifiMacAddr;
        }
        catch(Exception exception)
        {
            Logger.error("PlatformUtils", (new StringBuilder()).append("getAddressMacByFile error ").append(exception.getMessage()).toString());
        }
        return wifiMacAddr;
    }

    public static String getMacFromInterface()
    {
        try
        {
            // Only an interface named wlan0, in any case, is examined. The first match returns,
            // and a null hardware address ends the search with null instead of trying further
            // interfaces.
            for(NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces()))
            {
                if(!nif.getName().equalsIgnoreCase("wlan0"))
                    continue;
                byte macBytes[] = nif.getHardwareAddress();
                if(macBytes == null)
                    return null;
                StringBuilder res1 = new StringBuilder();
                for(byte b : macBytes)
                {
                    // Each byte becomes two upper-case hex digits and a colon, and Formatter maps
                    // a negative Byte into 0 to 255, so 0xFF prints "FF". Bytes 0x0A and 0x1B give
                    // "0A:1B:", and the last colon is then removed to give "0A:1B".
                    res1.append(String.format("%02X:", new Object[] {
                        Byte.valueOf(b)
                    }));
                }

                if(res1.length() > 0)
                    res1.deleteCharAt(res1.length() - 1);
                return res1.toString();
            }
        }
        catch(Exception e)
        {
            Logger.error("PlatformUtils", (new StringBuilder()).append("getAdressMacByInterface error ").append(e.getMessage()).toString());
        }
        return null;
    }

    public static String getAndroidID()
    {
        try
        {
            Context context = DrmHelperUtils.getContext();
            // A null context throws NullPointerException here, which the catch turns into null
            // like any other failure.
            String android_id = Settings.Secure.getString(context.getContentResolver(), "android_id");
            return android_id;
        }
        catch(Exception exception)
        {
            return null;
        }
    }

    public static String getDrmPath()
    {
        Context context = DrmHelperUtils.getContext();
        // Mode 0 is Context.MODE_PRIVATE, and getDir creates the directory if it does not exist
        // yet.
        return context.getDir("DxDrm", 0).getPath();
    }

    public static String getIMEI()
        throws DrmStatusException
    {
        String imei = null;
        Context context = DrmHelperUtils.getContext();
        if(context == null)
            throw new DrmStatusException(VOStatusCode.ERROR_GENERAL_FAILURE);
        // A null context, a missing TelephonyManager, or any exception from getDeviceId (such as a
        // SecurityException without the phone permission) all become ERROR_GENERAL_FAILURE. A null
        // device ID is returned as is.
        TelephonyManager teleMan = (TelephonyManager)context.getSystemService("phone");
        if(teleMan == null)
            throw new DrmStatusException(VOStatusCode.ERROR_GENERAL_FAILURE);
        try
        {
            imei = teleMan.getDeviceId();
        }
        catch(Exception e)
        {
            throw new DrmStatusException(VOStatusCode.ERROR_GENERAL_FAILURE);
        }
        return imei;
    }

    public static String getRootPath()
    {
        Context context = DrmHelperUtils.getContext();
        // The trailing '/' lets callers append a bare file name.
        return (new StringBuilder()).append(context.getFilesDir().getPath()).append("/").toString();
    }

    public static String getWifiMAC()
    {
        Context context = DrmHelperUtils.getContext();
        String WifiMacAddr = null;
        WifiManager wifiMan = null;
        // A null context leaves wifiMan null, which also skips the sysfs fallback below, so only
        // the interface lookup is tried.
        if(context != null)
        {
            try
            {
                wifiMan = (WifiManager)context.getApplicationContext().getSystemService("wifi");
                if(wifiMan != null)
                {
                    WifiInfo wifiInf = wifiMan.getConnectionInfo();
                    if(wifiInf != null)
                        WifiMacAddr = wifiInf.getMacAddress();
                }
            }
            catch(Exception ex)
            {
                Logger.warn("PlatformUtils", (new StringBuilder()).append("getWifiMAC exception ").append(ex.getMessage()).toString());
            }
        }
        // Newer systems report a fixed placeholder address instead of the real one
        if(WifiMacAddr == null || WifiMacAddr.equals("02:00:00:00:00:00"))
        {
            WifiMacAddr = getMacFromInterface();
            if(WifiMacAddr == null && wifiMan != null)
                WifiMacAddr = getMacFromSysFile(wifiMan);
        }
        // When every source fails, the placeholder address itself is returned, so callers get a
        // string in every case.
        if(WifiMacAddr != null)
            return WifiMacAddr;
        return "02:00:00:00:00:00";
    }
}
