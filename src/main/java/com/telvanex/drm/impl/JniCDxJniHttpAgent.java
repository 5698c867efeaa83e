/*
 * Runs one HTTP exchange from a raw byte-array request and exposes the result through getters.
 * SendRequest parses the array into a JniCDxHttpRequest and has a JniHttpDataReaderJni perform the
 * exchange. It then copies the status, headers and body into a JniCDxHttpResponse and keeps a copy
 * of the body in the body field. Failures from the reader's init and from reading the response
 * come back as JniECspDrmStatus codes instead of exceptions. The header getters look up entries by
 * position, so indices follow the response map's iteration order.
 */
package com.telvanex.drm.impl;

import exceptions.DrmStatusException;

import java.util.List;
import java.util.Map;

class JniCDxJniHttpAgent
{

    public byte[] body;
    public JniCDxHttpResponse response;

    public JniCDxJniHttpAgent()
    {
        body = null;
        response = null;
    }

    public byte[] GetBody()
    {
        return body;
    }

    /**
     * Returns 0 before SendRequest has created a response.
     */
    public int GetHttpResult()
    {
        return (response == null) ? 0 : response.getHttpResult();
    }

    public int GetNumOfResponseHeaders()
    {
        return (response == null) ? 0 : response.getNumOfHttpHeaders();
    }

    /**
     * Linear search for an exact, case-sensitive name match; returns that header's first value, or
     * null when no header matches.
     */
    public String GetResponseHeaderByName(final String pHeaderName)
    {
        if (response == null)
            return null;

        Map.Entry e;
        int unHeadersCount = response.getNumOfHttpHeaders();

        for (int i = 0; i < unHeadersCount; i++)
        {
            e = response.getHeaderAtIndex(i);
            if ((null != e.getKey()) && ((String) e.getKey()).equals(pHeaderName))
            {
                return (String) ((List)e.getValue()).get(0);
            }
        }

        return null;

    }

    public String GetResponseHeaderNameByIndex(int dwIndex)
    {
        if (response == null)
            return null;

        if (dwIndex >= response.getNumOfHttpHeaders())
            return null;

        Map.Entry pair = response.getHeaderAtIndex(dwIndex);
        return (String) pair.getKey();

    }

    public String GetResponseHeaderValueByIndex(int dwIndex)
    {
        if (response == null)
            return null;

        if (dwIndex >= response.getNumOfHttpHeaders())
            return null;

        Map.Entry pair = response.getHeaderAtIndex(dwIndex);
        return (String)((List)pair.getValue()).get(0);
    }

    public JniECspDrmStatus SendRequest(byte[][] rawRequest) throws DrmStatusException
    {
        final JniCDxHttpRequest request = new JniCDxHttpRequest(rawRequest);

        JniHttpDataReaderJni reader = new JniHttpDataReaderJni(request, request.getHttpHeaders(), 60000);

        try
        {
            reader.init(request.getHttpHeaders());
        } catch (DrmStatusException e)
        {
            // Maps the reader's status to a CSP code; for example,
            // ERROR_NETWORK_SERVER_NOT_REACHABLE gives CSP_ERROR_CANNOT_CONNECT_TO_SERVER, and any
            // code not listed gives general failure.
            switch (e.getStatusCode())
            {
                case ERROR_NETWORK_COMMUNICATION_FAILURE: {
                    return JniECspDrmStatus.CSP_ERROR_COMMUNICATION_FAILURE;
                }
                case ERROR_BAD_ARGUMENTS: {
                    return JniECspDrmStatus.CSP_ERROR_BAD_ARGUMENTS;
                }
                case ERROR_NETWORK_SERVER_NOT_REACHABLE: {
                    return JniECspDrmStatus.CSP_ERROR_CANNOT_CONNECT_TO_SERVER;
                }
                case ERROR_NETWORK_NO_INTERNET_CONNECTION: {
                    return JniECspDrmStatus.CSP_ERROR_NO_INTERNET_CONNECTION;
                }
                default: {
                    return JniECspDrmStatus.CSP_ERROR_GENERAL_FAILURE;
                }
            }
        }
        // The field is replaced before reading, so the getters see this new response even when
        // reading it fails.
        response = new JniCDxHttpResponse();
        try
        {
            response.initwithHttpReader(reader);
        } catch ( DrmStatusException e )
        {
            return JniECspDrmStatus.CSP_ERROR_COMMUNICATION_FAILURE;
        }

        // The body is copied out of the response before the reader is closed.
        int nHttpBodySize = response.GetHttpBodySize();
        if (nHttpBodySize > 0)
        {
            this.body = new byte[nHttpBodySize];
            response.ReadHttpBody(this.body);
        }
        reader.close();
        return JniECspDrmStatus.CSP_DRM_SUCCESS;
    }


}
