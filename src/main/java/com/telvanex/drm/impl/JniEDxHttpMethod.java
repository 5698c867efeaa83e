/*
 * Lists the two HTTP methods, GET and POST, as an enum with no extra state.
 */
package com.telvanex.drm.impl;

enum JniEDxHttpMethod
{

    DX_HTTP_METHOD_GET, DX_HTTP_METHOD_POST;

    private JniEDxHttpMethod()
    {
    }
}
