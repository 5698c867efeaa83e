/*
 * Builds an HTTP request from an array of byte arrays laid out as the method name, the URL, zero
 * or more "name: value" header lines and, last, the body. Headers are kept in a map from name to a
 * one-element list. They can be read back by position, replaced or copied out, and the body is
 * copied into a caller buffer on request.
 */
package com.telvanex.drm.impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

class JniCDxHttpRequest
{
    //--------------------------------------------------------------------------------
    //Fields
    //--------------------------------------------------------------------------------

    // members
    public JniEDxHttpMethod httpMethod;
    public String httpUrl;
    public Map  headers;
    public byte[] body;


    /**
     * The array needs at least two entries; with exactly two the header loop is skipped and the
     * URL entry is also taken as the body.
     */
    public JniCDxHttpRequest(final byte[][] rawRequest )
    {

        String strHeader;
        String strHeaderName;
        String strHeaderValue;
        int iPos;
        // Any method text other than GET, compared without regard to case, is treated as POST.
        httpMethod = new String(rawRequest[0]).equalsIgnoreCase("GET") ?
            JniEDxHttpMethod.DX_HTTP_METHOD_GET : JniEDxHttpMethod.DX_HTTP_METHOD_POST;
        httpUrl = new String(rawRequest[1]);
        headers = new HashMap();
        // entries between the url and the body are "name: value" header lines
        for (int i = 2; i < rawRequest.length - 1; i++)
        {
            strHeader = new String (rawRequest[i]);
            // A line without ": " makes iPos -1, and substring(0, -1) then throws
            // StringIndexOutOfBoundsException.
            iPos = strHeader.indexOf(": ");
            strHeaderName = strHeader.substring(0, iPos);
            strHeaderValue = strHeader.substring(iPos + 2);
            // A header name that repeats overwrites the earlier entry, so only the last value is
            // kept.
            this.headers.put(strHeaderName, Arrays.asList(strHeaderValue));
        }
        this.body = rawRequest[rawRequest.length - 1];

    }

    /**
     * Walks the map's iteration order to the dwIndex-th entry and appends its name and first value
     * to the buffers; an index out of range leaves both buffers untouched.
     */
    public void GetHttpHeader(int dwIndex, StringBuffer pname, StringBuffer pvalue)
    {
        int nIndex = 0;
        for (Iterator it = headers.entrySet().iterator(); it.hasNext();)
        {
            Map.Entry e = (Map.Entry) it.next();
            if (nIndex++ == dwIndex)
            {
                pname.append((String) e.getKey());
                pvalue.append(((List<String>) e.getValue()).get(0));
                return;
            }
        }
    }

    public void addHeader(String name, String val)
    {
        if (this.headers.containsKey(name))
        {
            this.headers.remove(name);
        }
        this.headers.put(name, Arrays.asList(val));
    }

    public long getHttpBodySize()
    {
        return body.length;
    }

    /**
     * Returns a shallow copy: adding or removing keys in it does not change this request, but the
     * value lists are shared.
     */
    public Map getHttpHeaders()
    {
        Map cHeaders = new HashMap();
        cHeaders.putAll(headers);
        return cHeaders;
    }

    public JniEDxHttpMethod getHttpMethod()
    {
        return httpMethod;
    }

    public String getHttpUrl()
    {
        return httpUrl;
    }

    public int getNumOfHttpHeaders()
    {
        return this.headers.size();
    }

    /**
     * Returns false and copies nothing when pBuffer is shorter than the body; otherwise it fills
     * the front of pBuffer.
     */
    public boolean readHttpBody(byte[] pBuffer)
    {
        if (pBuffer.length < body.length)
        {
            return false;
        }
        for (int i = 0; i < body.length; i++)
        {
            pBuffer[i] = body[i];
        }
        return true;
    }

}
