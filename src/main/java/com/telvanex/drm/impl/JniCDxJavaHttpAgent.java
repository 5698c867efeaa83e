/*
 * Performs HTTP GET and POST exchanges over HttpURLConnection. Each exchange begins with
 * openConnection, which clears the previous response, chooses a proxied or direct connection and
 * starts a fresh requestHeaders map. getUrl or sendRequest then set request headers, skipping any
 * name already set, and add a default User-Agent when none was given. sendRequest also writes a
 * POST body. Both call readResponse, which adds Basic credentials from setHttpCredentials, sends
 * the request, and stores the status, headers and body stream in fields that the getters expose
 * until closeResponse. All state lives in shared fields, so one instance handles one exchange at a
 * time.
 */
package com.telvanex.drm.impl;

import android.content.Context;
import android.util.Base64;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.telvanex.exceptions.VOStatusCode;

import exceptions.DrmStatusException;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.Proxy;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class JniCDxJavaHttpAgent {
    /**
     * Connect timeout in milliseconds, applied to every connection opened.
     */
    public int connectTimeout;

    public static final String DX_USER_AGENT_HDR = "User-Agent";
    public static final String DX_WWW_AUTHENTICATE_HDR = "WWW-Authenticate";
    public int httpResult = 0;
    /**
     * Records each header name already set on the current connection, mapped to 1, so the first
     * source to set a name wins; openConnection replaces it for every exchange.
     */
    public Map requestHeaders;
    public HttpURLConnection connection = null;
    /**
     * Set by setHttpCredentials; both must be non-null for readResponse to send an Authorization
     * header, and they carry over to later exchanges.
     */
    public String username;
    public String password;
    public InputStream responseBody = null;
    public Map responseHeaders = null;

    public JniCDxJavaHttpAgent(int connectTimeout)
    {
        this.connectTimeout = connectTimeout;
    }

    public final void openConnection(String strUrl) throws DrmStatusException
    {
        // Clearing these first means a failed open or read never leaves the previous exchange's
        // response visible.
        this.responseBody = null;
        this.responseHeaders = null;
        try
        {
            URL url = new URL(strUrl);
            requestHeaders = new HashMap();
            String strProxyHost = null;
            String strProxyPort = null;
            HttpURLConnection connection;
            Context context = DrmHelperUtils.getContext();
            // use the system HTTP proxy when one is configured
            if ( context != null &&
                    ( (strProxyHost = System.getProperty("http.proxyHost")) != null && !strProxyHost.isEmpty() )
                    )
            {
                strProxyPort = System.getProperty("http.proxyPort");
                // http.proxyPort must then hold a number; if it is missing, Integer.parseInt
                // throws NumberFormatException, which is not caught here.
                Proxy httpProxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(strProxyHost, Integer.parseInt(strProxyPort)));
                // Opening a connection does not contact the server yet, so request headers and the
                // method can still be set afterwards.
                connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection(httpProxy));
            } else
            {
                connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection(Proxy.NO_PROXY));
            }

            this.connection = connection;
            this.connection.setConnectTimeout(connectTimeout);
        } catch (MalformedURLException e)
        {
            // Both a malformed URL and an I/O error while opening are reported as bad arguments,
            // with the original exception kept as the cause.
            DrmStatusException exception = new DrmStatusException(VOStatusCode.ERROR_BAD_ARGUMENTS);
            exception.initCause(e);
            throw exception;
        } catch (IOException e)
        {
            DrmStatusException exception = new DrmStatusException(VOStatusCode.ERROR_BAD_ARGUMENTS);
            exception.initCause(e);
            throw exception;
        }


    }

    public final void readResponse() throws DrmStatusException
    {
        try
        {
            // Basic credentials go in as "user:password" in Base64, and are set before
            // getResponseCode sends the request. Base64.NO_WRAP keeps the encoded text free of
            // line breaks.
            if (username != null && password != null)
            {
                String code = username + ":" + password;
                String encoded = "Basic " + new String(Base64.encode(code.getBytes(), Base64.NO_WRAP));
                connection.setRequestProperty("Authorization", encoded);
            }
            // getResponseCode sends the request if it has not gone out yet, so every header and
            // credential must be set before this line.
            httpResult = connection.getResponseCode();
            Map<String, List<String>> headersInfo = connection.getHeaderFields();
            responseHeaders = new HashMap();
            for (Map.Entry nv : headersInfo.entrySet())
            {
                // the status line comes with a null key
                if (nv.getKey() == null)
                {
                    // Only a null-key value shaped like "HTTP/1.1 200 OK" is stored under "Status
                    // Message"; any other null-key entry stays under the null key, which HashMap
                    // allows.
                    Pattern statusLineRe = Pattern.compile("^HTTP/[0-9]\\.[0-9] [0-9]{3} .*$");
                    Matcher mstatusLine = statusLineRe.matcher(((List<String>) nv.getValue()).get(0));
                    if (mstatusLine.find())
                    {
                        responseHeaders.put("Status Message", nv.getValue());
                    } else
                    {
                        responseHeaders.put(nv.getKey(), nv.getValue());
                    }
                } else
                {
                    responseHeaders.put(nv.getKey(), nv.getValue());
                }
            }
            responseBody = null;
            // Any status other than 200 takes its body from getErrorStream, which may return null
            // when the server sent no error body.
            if (httpResult != 200)
            {
                this.responseBody = connection.getErrorStream();
            } else
            {
                this.responseBody = connection.getInputStream();
            }
        } catch (IOException e)
        {
            // Any I/O failure while sending, or while reading the status or headers, is reported
            // as server not reachable.
            throw new DrmStatusException(VOStatusCode.ERROR_NETWORK_SERVER_NOT_REACHABLE);
        }
    }

    /**
     * Does nothing unless both a connection and a response body exist; errors from close or
     * disconnect are ignored.
     */
    public final void closeResponse()
    {
        if (connection != null)
        {
            if (this.responseBody != null)
            {
                try
                {
                    this.responseBody.close();
                    this.connection.disconnect();
                } catch (Exception e)
                {

                }
            }
        }
    }

    public final String getHost()
    {
        if (connection == null)
        {
            return null;
        }
        return connection.getURL().getHost();
    }

    public final int getHttpResult()
    {
        return httpResult;
    }

    public final String getRealm()
    {
        return null;
    }

    public final InputStream getResponseBody()
    {
        return responseBody;
    }

    public final Map getResponseHeaders()
    {
        return responseHeaders;

    }

    /**
     * Sends a request with the connection's default method, GET, since no method is set here.
     * Multi-valued headers are joined into one value by JniIDxDataReader.concatenateHeaders before
     * they are set.
     */
    public final void getUrl(String strUrl, Map cHeaders) throws DrmStatusException
    {
        if (strUrl == null)
        {
            throw new DrmStatusException(VOStatusCode.ERROR_BAD_ARGUMENTS);
        }
        openConnection(strUrl);

        if (cHeaders != null)
        {
            Set<Map.Entry> headers = cHeaders.entrySet();
            if ( ! headers.isEmpty() )
            {
                for (Map.Entry header : headers )
                {
                    if (!requestHeaders.containsKey(header.getKey()))
                    {
                        String strHeadersConcat = JniIDxDataReader.concatenateHeaders((List<String>)header.getValue());
                        StringBuilder logHeader = new StringBuilder("header added: ");
                        logHeader.append((String)header.getKey()).append(" = ").append(strHeadersConcat);
                        connection.setRequestProperty((String)header.getKey(), strHeadersConcat);
                        requestHeaders.put(header.getKey(), 1);
                    }
                }

            }
        }
        // The default User-Agent is added only when no header key matches this exact string;
        // HashMap keys compare with case.
        if (!requestHeaders.containsKey(DX_USER_AGENT_HDR))
        {
            connection.setRequestProperty(DX_USER_AGENT_HDR, "Mozilla/5.0 (Linux; U; Android 0.5; en-us) AppleWebKit/522+ (KHTML, like Gecko) Safari/419.3");
        }
        readResponse();
    }

    /**
     * Sends a JniCDxHttpRequest. The method comes from the request, and anything other than GET or
     * POST is rejected. Headers are applied in order: the request's own, then the extra map, then
     * the default User-Agent. A POST with a non-empty body has that body written before
     * readResponse.
     */
    public final void sendRequest(JniCDxHttpRequest request, Map headers) throws DrmStatusException
    {
        byte[] body;
        String strUrl = request.getHttpUrl();
        if (strUrl == null)
        {
            throw new DrmStatusException(VOStatusCode.ERROR_BAD_ARGUMENTS);
        }
        openConnection(strUrl);
        if (request.getHttpMethod() == JniEDxHttpMethod.DX_HTTP_METHOD_GET)
        {
            try
            {
                connection.setRequestMethod("GET");
            } catch (ProtocolException e)
            {
                DrmStatusException exception = new DrmStatusException(VOStatusCode.ERROR_BAD_ARGUMENTS);
                exception.initCause(e);
                throw exception;
            }
        } else if (request.getHttpMethod() == JniEDxHttpMethod.DX_HTTP_METHOD_POST)
        {
            try
            {
                connection.setRequestMethod("POST");
            } catch (ProtocolException e)
            {
                DrmStatusException exception = new DrmStatusException(VOStatusCode.ERROR_BAD_ARGUMENTS);
                exception.initCause(e);
                throw exception;
            }
        } else
        {
            throw new DrmStatusException(VOStatusCode.ERROR_BAD_ARGUMENTS);
        }
        // The request's headers are added first, so a same-named entry in the headers map is
        // skipped: if both give Content-Type, only the request's value is sent.
        long unHeadersCount = request.getNumOfHttpHeaders();
        for (int i = 0; i < unHeadersCount; i++)
        {
            StringBuffer pStrBuffer = new StringBuffer();
            StringBuffer pValueBuffer = new StringBuffer();
            request.GetHttpHeader(i, pStrBuffer, pValueBuffer);
            if (!requestHeaders.containsKey(pStrBuffer.toString()))
            {
                connection.addRequestProperty(pStrBuffer.toString(), pValueBuffer.toString());
                requestHeaders.put(pStrBuffer.toString(), 1);
            }
        }
        if ( (headers != null) && (headers.size() > 0) )
        {
            Set<Map.Entry> setCHeaders = headers.entrySet();
            for  (Map.Entry hdr : setCHeaders)
            {
                if (!requestHeaders.containsKey(hdr.getKey()))
                {
                    String strHeadersConcat = JniIDxDataReader.concatenateHeaders((List<String>)hdr.getValue());
                    StringBuilder logHeader = new StringBuilder("header added: ");
                    logHeader.append((String)hdr.getKey()).append(" = ").append(strHeadersConcat);
                    connection.setRequestProperty((String)hdr.getKey(), strHeadersConcat);
                    requestHeaders.put(hdr.getKey(), 1);
                }
            }
        }
        if ( ! requestHeaders.containsKey(DX_USER_AGENT_HDR) )
        {
            connection.setRequestProperty(DX_USER_AGENT_HDR, "Mozilla/5.0 (Linux; U; Android 0.5; en-us) AppleWebKit/522+ (KHTML, like Gecko) Safari/419.3");
        }
        // A POST with an empty body writes nothing, so no output stream is opened.
        if (request.getHttpMethod() == JniEDxHttpMethod.DX_HTTP_METHOD_POST)
        {
            long dwBodyLen = request.getHttpBodySize();
            if ( dwBodyLen != 0 )
            {
                body = new byte[(int) dwBodyLen];
                // readHttpBody fails only when the buffer is shorter than the body; this buffer is
                // sized from getHttpBodySize.
                if (!request.readHttpBody(body))
                {
                    throw new DrmStatusException(VOStatusCode.ERROR_GENERAL_FAILURE);
                }
                // setDoOutput must come before getOutputStream. The 60000 ms (60 s) read timeout
                // is set only for POSTs that have a body.
                connection.setDoOutput(true);
                connection.setReadTimeout(60000);
                try
                {
                    connection.getOutputStream().write(body);
                } catch (IOException e)
                {
                    DrmStatusException exception = new DrmStatusException(VOStatusCode.ERROR_NETWORK_COMMUNICATION_FAILURE);
                    exception.initCause(e);
                    throw exception;
                }
            }
        }
        readResponse();

    }

    /**
     * The realm is ignored; the credentials apply to every later readResponse on this instance.
     */
    public final void setHttpCredentials(String strRealm, String strUsername, String strPassword)
    {
        username = strUsername;
        password = strPassword;

    }

}
