/*
 * Mutable holder for three optional strings, custom data, redirect URL and SOAP message, that the
 * native DRM calls take as outMessage. All three start null.
 */
package com.telvanex.drm.impl;

class JniDrmUserMessage
{

    public JniDrmUserMessage()
    {
        soapMessage = null;
        customData = null;
        redirectUrl = null;
    }

    public String getCustomData()
    {
        return customData;
    }

    public String getRedirectUrl()
    {
        return redirectUrl;
    }

    public String getSoapMessage()
    {
        return soapMessage;
    }

    /**
     * True as soon as any one field is non-null, so an empty string still counts as set.
     */
    public boolean isSet()
    {
        return soapMessage != null || customData != null || redirectUrl != null;
    }

    public void setCustomData(String str)
    {
        customData = str;
    }

    public void setRedirectUrl(String str)
    {
        redirectUrl = str;
    }

    public void setSoapMessage(String str)
    {
        soapMessage = str;
    }

    public String customData;
    public String redirectUrl;
    public String soapMessage;
}
