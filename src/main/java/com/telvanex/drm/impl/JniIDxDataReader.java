/*
 * Base for DRM data readers. Subclasses supply the stream, header map, MIME type, init and close,
 * while this class adds header lookup by name plus defaults of no host, no realm and HTTP result
 * 200.
 */
package com.telvanex.drm.impl;

import errors.DrmStatusException;

import java.io.InputStream;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

abstract class JniIDxDataReader
{

    public JniIDxDataReader()
    {
    }

    /**
     * Joins header values with ';': ["a", "b", "c"] gives "a;b;c" and an empty list gives "". Each
     * element must be a String or the cast throws ClassCastException.
     */
    public static String concatenateHeaders(List valuesList)
    {
        String str = new String("");
        Iterator itr = valuesList.iterator();
        if(itr.hasNext())
            str = str + (String)itr.next();
        for(; itr.hasNext(); str = str + ";" + (String)itr.next());
        return str;
    }

    public abstract void close();

    public abstract InputStream getDataStream();

    /**
     * A null name throws IllegalStateException. The lookup is an exact key match in getHeaders,
     * and a missing header gives null rather than "".
     */
    public String getHeaderByName(String name)
    {
        String result;
        if(name == null)
            throw new IllegalStateException();
        List values = (List)getHeaders().get(name);
        if(values != null)
            result = concatenateHeaders(values);
        else
            result = null;
        return result;
    }

    public abstract Map getHeaders();

    public String getHost()
    {
        return null;
    }

    public int getHttpResult()
    {
        return 200;
    }

    public abstract String getMimeType();

    public String getRealm()
    {
        return null;
    }

    public abstract void init(Map map) throws DrmStatusException;
}
