/*
 * Reads an HTTP response for the DRM layer by driving a JniCDxJavaHttpAgent. A reader is built
 * either from a URL or from a prepared request, and init performs the exchange. The getters then
 * read status, headers, body, host and realm from the agent. Credentials set beforehand are handed
 * to the agent during init, and close or finalization releases the response.
 */
package com.telvanex.drm.impl;

import android.net.Uri;

import com.telvanex.exceptions.VOStatusCode;

import errors.DrmStatusException;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

class JniHttpDataReaderJni extends JniIDxDataReader
{

    public JniHttpDataReaderJni(Uri url, int type)
    {
        super();
        this.url = url.toString();
        httpResult = 0;
        request = null;
        headers = new HashMap();
        agentType = type;
    }

    /**
     * This form leaves url null, so init takes the sendRequest branch. The header map is copied,
     * so later changes to the caller's map do not reach this reader.
     */
    public JniHttpDataReaderJni(JniCDxHttpRequest request, Map headers, int type)
    {
        super();
        this.request = request;
        httpResult = 0;
        this.headers = new HashMap(headers);
        agentType = type;
    }

    public void close()
    {
        if(agent != null)
            agent.closeResponse();
    }

    public void finalize()
    {
        close();
    }

    /**
     * Requires init to have run first, since agent is only created there. This holds for
     * getHeaders, getHost and getRealm too.
     */
    public InputStream getDataStream()
    {
        return agent.getResponseBody();
    }

    public Map getHeaders()
    {
        return agent.getResponseHeaders();
    }

    public String getHost()
    {
        return agent.getHost();
    }

    public int getHttpResult()
    {
        return httpResult;
    }

    public String getMimeType()
    {
        String s;
        if(agent == null)
            s = null;
        else
            s = getHeaderByName("Content-Type");
        return s;
    }

    public String getRealm()
    {
        return agent.getRealm();
    }

    /**
     * Headers given here are merged over those from the constructor, and equal keys take the new
     * value. Credentials reach the agent only when both realm and password are non-null. url wins
     * over request when both are set, and with neither set the call throws ERROR_BAD_ARGUMENTS
     * before httpResult changes.
     */
    public void init(Map map) throws DrmStatusException
    {
        agent = new JniCDxJavaHttpAgent(agentType);
        if(realm != null && password != null)
            agent.setHttpCredentials(userName, password, realm);
        if(map != null)
            headers.putAll(map);
        if(url != null)
            agent.getUrl(url, headers);
        else
        if(request != null)
            agent.sendRequest(request, headers);
        else
            throw new DrmStatusException(VOStatusCode.ERROR_BAD_ARGUMENTS);
        httpResult = agent.getHttpResult();
    }

    public void setHttpCredentials(String user, String pwd, String realm)
    {
        password = pwd;
        this.realm = realm;
        userName = user;
    }

    public int agentType;
    public JniCDxJavaHttpAgent agent;
    public Map headers;
    public int httpResult;
    public String password;
    public JniCDxHttpRequest request;
    public String realm;
    public String url;
    public String userName;
}
