package com.telvanex.drm.impl;

/**
 * The Class AbstractDrmAgent.
 */
public abstract class AbstractDrmAgent extends DrmAgent
{
    
}
