/*
 * Collects an HTTP response from a JniHttpDataReaderJni. initwithHttpReader copies the status
 * code, keeps the first value of each header and reads the reader's data stream into an in-memory
 * body. Callers then read the result code, fetch headers by position in the map's iteration order,
 * flatten them into "name: value" strings, or copy the body out after sizing a buffer with
 * GetHttpBodySize.
 */
package com.telvanex.drm.impl;

import com.telvanex.exceptions.VOStatusCode;

import exceptions.DrmStatusException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

class JniCDxHttpResponse
{
    //--------------------------------------------------------------------------------
    //Fields
    //--------------------------------------------------------------------------------
    public int httpResult;
    public Map headers;
    /**
     * Stays null until a reader supplies a data stream; GetHttpBodySize reports that case as 0.
     */
    public ByteArrayOutputStream body;

    public JniCDxHttpResponse()
    {
        // -1 marks a response whose result has not been set yet.
        this.httpResult = -1;
        this.headers = new HashMap();
    }

    public int GetHttpBodySize()
    {
        return (body == null ? 0 : body.size());
    }

    /**
     * pBuffer must hold at least GetHttpBodySize() bytes or arraycopy throws, and the body must
     * exist, which means initwithHttpReader found a stream.
     */
    public void ReadHttpBody(byte[] pBuffer)
    {
        byte[] bodyBytes = body.toByteArray();
        if (bodyBytes != null)
        {
            System.arraycopy(bodyBytes, 0, pBuffer, 0, bodyBytes.length);
        }
    }

    public void addHeader(String name, String val)
    {
        headers.put(name, Arrays.asList(val));
    }

    /**
     * Returns the nIndex-th entry in the map's iteration order, or null when nIndex is negative or
     * not below the header count.
     */
    public Map.Entry getHeaderAtIndex(int nIndex)
    {
        int nCounter = 0;
        Set<Map.Entry> haders = headers.entrySet();
        for (Map.Entry e : haders)
        {
            if (nCounter++ == nIndex)
            {
                return e;
            }
        }
        return null;
    }

    /**
     * Each element is "name: firstValue"; for example, a Content-Type header whose value is
     * text/xml becomes "Content-Type: text/xml".
     */
    public String[] getHeadersAsArray()
    {
        int nCounter = 0;
        String[] cPairs = new String[getNumOfHttpHeaders()];
        Set<Map.Entry> haders = headers.entrySet();
        for (Map.Entry e : haders)
        {
            cPairs[nCounter]=(String)e.getKey();
            cPairs[nCounter] = cPairs[nCounter].concat(": ");
            cPairs[nCounter] = cPairs[nCounter].concat(((List<String>)e.getValue()).get(0));
            nCounter++;
        }
        return cPairs;
    }

    @SuppressWarnings(value = "unchecked")
    public boolean initwithHttpReader(JniHttpDataReaderJni pIDxDataReader) throws DrmStatusException
    {
        // A null reader returns false and leaves the response as it was.
        if (pIDxDataReader == null)
        {
            return false;
        }
        setResult(pIDxDataReader.getHttpResult());
        Map <String, List>allHeaders = pIDxDataReader.getHeaders();
        for (Map.Entry<String, List> hdr : allHeaders.entrySet())
        {
            // Keeps only the first value of each header list; an empty list throws here.
            addHeader(hdr.getKey(), (String) hdr.getValue().get(0));
        }
        InputStream inputStream = pIDxDataReader.getDataStream();
        if ( inputStream != null)
        {
            body = new ByteArrayOutputStream();
            byte[] buffer  = new byte[4096];
            int len;
            try
            {
                // Reads in 4096-byte chunks until read returns -1. An IOException becomes a
                // communication-failure status, and whatever was read so far stays in body.
                while( (len = inputStream.read(buffer)) >= 0 )
                {
                    body.write(buffer, 0, len);
                }
            } catch (IOException e)
            {
                throw new DrmStatusException(VOStatusCode.ERROR_NETWORK_COMMUNICATION_FAILURE);
            }
        }
        return true;
    }

    public int getHttpResult()
    {
        return httpResult;
    }

    public int getNumOfHttpHeaders()
    {
        return headers.size();
    }

    public void setResult(int result)
    {
        httpResult = result;
    }


}
