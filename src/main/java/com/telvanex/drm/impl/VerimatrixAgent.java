/*
 * Holds a server URL and license key in public fields, exposed through final getters, next to two
 * private native methods.
 */
package com.telvanex.drm.impl;

public class VerimatrixAgent
{
    final public String getServerUrl()
    {
      return serverUrl;
    }

    final public String getLicenseKey()
    {
      return licenseKey;
    }

    public VerimatrixAgent()
    {
    }

    private native void JarSoAlignedSqNVxlDGDF1080802(String key, String value, String displayId, String deviceId);

    private native void SqNVxDlDGDFGDHDZARDDEOUB123002();

    public String serverUrl;
    public String licenseKey;
}
