/*
 * Checks at construction whether the MediaDrm scheme named by DRM_SCHEME_UUID is ready on this
 * device, and provisions it when the object is run as a thread. The constructor marks the object
 * initialized unless the device reports security level L3 and a test session fails to open. In
 * that case run fetches a provisioning request, posts it to the server through provisionDevice,
 * and then releases the MediaDrm. getInstance keeps one shared instance, and callers can poll
 * isInitialized to learn when provisioning has finished.
 */
package com.telvanex.drm.impl;

import android.media.DeniedByServerException;
import android.media.MediaDrm;
import android.media.NotProvisionedException;
import android.media.UnsupportedSchemeException;

import java.nio.charset.Charset;
import java.util.UUID;

import util.HttpHelper;
import util.Logger;

/**
 * DrmIdInitializer class.  
 */
public final class DrmIdInitializer extends Thread
{
    
    /** mediaDrm. */
    public MediaDrm mediaDrm = null;
    
    /** initialized flag. */
    public boolean initialized = false;
    
    /** singleton instance of this object. */
    public static DrmIdInitializer instance = null;
    
    /** uuid for this DRM scheme, fixed. */
    public static final UUID DRM_SCHEME_UUID =
        new UUID(-1301668207276963122L, -6645017420763422227L);
    
    /**
     * Provision device.
     *
     * @param url the url
     */
    public final void provisionDevice(final String url)
    {
        // The loop retries until the server response is accepted. A round with no response or no
        // body waits two seconds before the next POST, while a DeniedByServerException ends the
        // loop at once without setting done.
        boolean done = false;
        
        while (!done)
        {
            final HttpHelper.HttpResponse response = HttpHelper.request(url, "POST", null, null, false);
            
            if (response != null && response.body != null)
            {
                try
                {
                    this.mediaDrm.provideProvisionResponse(response.body);
                    done = true;
                }
                catch (final DeniedByServerException e)
                {
                    break;
                }
            }
            
            if (!done)
            {
                try
                {
                    // This pause between attempts keeps a missing or empty response from causing
                    // back-to-back requests.
                    Thread.sleep(2000);
                }
                catch (InterruptedException e)
                {
                    // do nothing
                }
            }
        }
    }
    
    /**
     * Checks if is initialized.
     *
     * @return true, if is initialized
     */
    public final synchronized boolean isInitialized()
    {
        return this.initialized;
    }
    
    /**
     * Instantiates a new drm id initializer.
     */
    public DrmIdInitializer()
    {
        // MediaDrm exists only from API level 18; on older levels nothing is probed and the object
        // is marked initialized at the end.
        if (HttpHelper.apiLevel >= 18)
        {
            try
            {
                Logger.info("VOPlayerIDInitializer", "VOPlayerIDInitializer create mediaDrm");
                this.mediaDrm = new MediaDrm(DRM_SCHEME_UUID);
                
                String securityLevel = this.mediaDrm.getPropertyString("securityLevel");
                
                Logger.info("VOPlayerIDInitializer", "VOPlayerIDInitializer device secLevel:"
                    + securityLevel);
                // Any security level other than L3 is treated as already usable, so no session
                // probe is made.
                if (!securityLevel.equals("L3"))
                {
                    this.initialized = true;
                    Logger.info("VOPlayerIDInitializer", "VOPlayerIDInitializer initialized");
                    return;
                }
                else
                {
                    try
                    {
                        Logger.info("VOPlayerIDInitializer", "VOPlayerIDInitializer open session");
                        // Opening and at once closing a session probes provisioning state. On an
                        // unprovisioned device openSession throws NotProvisionedException, which
                        // leaves initialized false so that run will provision.
                        byte[] session = this.mediaDrm.openSession();
                        this.mediaDrm.closeSession(session);
                    }
                    catch (final NotProvisionedException e)
                    {
                        Logger.info("VOPlayerIDInitializer",
                            "VOPlayerIDInitializer NotProvisionedException received during session open");
                        
                        return;
                    }
                    catch (final Exception e)
                    {
                        // All other errors, just exit
                        return;
                    }
                    
                    // The session opened and closed without error, so the L3 device is already
                    // provisioned.
                    this.initialized = true;
                    Logger.info("VOPlayerIDInitializer", "VOPlayerIDInitializer initialized");
                    return;
                }
            }
            catch (final UnsupportedSchemeException e)
            {
                Logger.error(
                    "VOPlayerIDInitializer",
                    "VOPlayerIDInitializer UnsupportedSchemeException");
            }
            catch (final Exception e)
            {
                Logger.error("VOPlayerIDInitializer",
                    "VOPlayerIDInitializer Exception");
            }
        }
        else
        {
            Logger.info("VOPlayerIDInitializer",
                "VOPlayerIDInitializer api level < 18");
        }
        
        // This is reached on API levels below 18 and when creating or querying MediaDrm throws; in
        // both cases the object is marked initialized without any provisioning.
        this.initialized = true;
    }
    
    /**
     * Gets the single instance of DrmIdInitializer.
     *
     * @return single instance of DrmIdInitializer
     */
    public static DrmIdInitializer getInstance()
    {
        // Creation happens under the class lock, so concurrent callers get the same instance and
        // the MediaDrm probing in the constructor runs only once.
        synchronized (DrmIdInitializer.class)
        {
            if (null == instance)
            {
                instance = new DrmIdInitializer();
            }
        }
        return instance;
    }
    
    /* (non-Javadoc)
     * @see java.lang.Thread#run()
     */
    @Override
    public final void run()
    {
        // mediaDrm is null when the API level is below 18 or the MediaDrm constructor threw, and
        // then run does nothing.
        if (null != this.mediaDrm)
        {
            if (!this.initialized)
            {
                try
                {
                    // obtain and process provision request
                    MediaDrm.ProvisionRequest pr = mediaDrm.getProvisionRequest();
                    // The request bytes are turned into text with the platform default charset and
                    // joined with "&signedRequest=", so they extend whatever query the default URL
                    // already carries.
                    final String ldUrl =
                        pr.getDefaultUrl() + "&signedRequest="
                            + new String(pr.getData(), Charset.defaultCharset());
                    this.provisionDevice(ldUrl);
                    // This is set once provisionDevice returns, which also happens when the server
                    // denied provisioning.
                    this.initialized = true;
                }
                catch (IllegalStateException e)
                {
                    Logger.error("VOPlayerIDInitializer",
                        "VOPlayerIDInitializer IllegalStateException!"
                            + e.getMessage());
                }
            }
            
            // The MediaDrm is released whenever it exists, including when no provisioning was
            // needed, so this instance cannot use it after run.
            this.mediaDrm.release();
        }
    }
}
