/*
 * Static wrappers around android.media.MediaDrm. Most take the MediaDrm as their first argument,
 * forward the call, and turn a NullPointerException, such as one from a null MediaDrm, into a null
 * result or a silent return. mediaDrm builds the instance from a UUID given as two longs and
 * attaches a listener that hands each DRM event to the native VoMediaDrmOnEvent through
 * dispatchEvent. Checked exceptions such as NotProvisionedException are not caught and reach the
 * caller.
 */
package com.telvanex.drm.impl;

import android.media.DeniedByServerException;
import android.media.MediaDrm;
import android.media.NotProvisionedException;
import android.media.ResourceBusyException;
import android.media.UnsupportedSchemeException;

import java.util.HashMap;
import java.util.Iterator;
import java.util.UUID;

public final class VoMediaDrm
{

    public VoMediaDrm()
    {
    }

    /**
     * Receives what MediaDrm.OnEventListener reports: the firing MediaDrm, the session ID bytes,
     * the event type, the extra value and the data bytes, in that order.
     */
    private static native void VoMediaDrmOnEvent(android.media.MediaDrm widewineMediaDrm, byte bytes[], int event, int extra, byte bytes2[]);

    public static void dispatchEvent(MediaDrm mNativeContext, byte arg1[], int msgType, int arg3, byte bytes3[])
    {
        VoMediaDrmOnEvent(mNativeContext, arg1, msgType, arg3, bytes3);
    }

    /**
     * Only NullPointerException is swallowed. Other runtime exceptions from MediaDrm still
     * propagate, and the same holds for the void wrappers further down.
     */
    public static void closeSession(MediaDrm obj, byte sessionId[])
    {
        try
        {
            obj.closeSession(sessionId);
        }
        catch(NullPointerException localNullPointerException)
        {
            return;
        }
    }


    /**
     * Returns null when obj is null; otherwise returns the CryptoSession for the given cipher and
     * MAC algorithm names on that session.
     */
    public static MediaDrm.CryptoSession getCryptoSession(MediaDrm obj, byte sessionId[], String cipherAlgorithm,
            String macAlgorithm)
    {
        MediaDrm.CryptoSession localSession = null;
        try
        {
          localSession = obj.getCryptoSession(sessionId, cipherAlgorithm, macAlgorithm);
        }
        catch(NullPointerException nullPointerException)
        {
          return localSession;
        }
        return localSession;
    }

    public static byte[] getDeviceIDByteArray(MediaDrm obj)
    {
        // Shares the null-on-NullPointerException behaviour of getPropertyByteArray.
        return getPropertyByteArray(obj, "deviceUniqueId");
    }


    public static MediaDrm.KeyRequest getKeyRequest(MediaDrm obj, byte sessionId[], byte initData[], String mimeType, int keyType, String sk)
    throws NotProvisionedException
    {
        MediaDrm.KeyRequest localRequest = null;
        try
        {
          HashMap optionalParmeters = null;
          // Optional parameters arrive as "key;value;key;value..."
          if (sk != null&&sk.split(";")!=null) {
            optionalParmeters = new  HashMap();
            String[] optionalParamList = sk.split(";");
            // Tokens are taken two at a time, and an odd trailing token is dropped: "a;1;b" gives
            // {a=1}. A repeated key keeps its last value, an empty sk gives an empty map, and a
            // null sk passes a null map.
            for(int i = 0;i+1<optionalParamList.length;i+=2)
            {
              optionalParmeters.put(optionalParamList[i], optionalParamList[i+1]);
            }

          }
          localRequest = obj.getKeyRequest(sessionId,
              initData,
              mimeType,
              keyType,
              optionalParmeters);
        }
        catch(NullPointerException localNullPointerException)
        {
          return localRequest;
        }
        return localRequest;
    }

    public static byte[] getPropertyByteArray(MediaDrm obj, String propertyName)
    {
        byte propBytes[] = null;
        try
        {
          propBytes = obj.getPropertyByteArray(propertyName);
        }
        catch(NullPointerException localNullPointerException)
        {

          return propBytes;
        }
        return propBytes;
    }

    public static String getPropertyString(MediaDrm obj, String propertyName)
    {
        // Catches every Exception, not just NullPointerException, so any failure yields null.
        String propString = null;
        try
        {
          propString = obj.getPropertyString(propertyName);
        }
        catch(Exception exception)
        {
          return propString;
        }
        return propString;
    }

    public static MediaDrm.ProvisionRequest getProvisionRequest(MediaDrm obj)
    {
        MediaDrm.ProvisionRequest localProvisionRequest =null;
        try
        {
          localProvisionRequest = obj.getProvisionRequest();
        }
        catch(NullPointerException localNullPointerException)
        {

          return localProvisionRequest;
        }

        return localProvisionRequest;
    }


    public static boolean isCryptoSchemeSupported(long msb, long lsb)
    {
        // The UUID is rebuilt from its most and least significant 64-bit halves, so msb and lsb
        // must come from the same UUID in that order.
        UUID localUUID = new UUID(msb, lsb);
        return MediaDrm.isCryptoSchemeSupported(localUUID);
    }

    public static MediaDrm mediaDrm(long msb, long lsb)
    throws UnsupportedSchemeException
    {
        MediaDrm localMediaDrm = null;
        UUID localUUID = new UUID(msb, lsb);
        // Throws UnsupportedSchemeException when the device lacks the scheme. On success the
        // listener is attached before the instance is returned, so it is in place before any
        // session is opened.
        localMediaDrm = new MediaDrm(localUUID);
        localMediaDrm.setOnEventListener(new MediaDrm.OnEventListener()
        {

            // This parameter shadows the outer local of the same name. It is the instance the
            // framework reports, and that instance is what gets dispatched.
            public final void onEvent(MediaDrm localMediaDrm, byte arg1[], int msgType, int arg3, byte bytes3[])
            {
              new StringBuilder("Widevine event :").append(msgType);
              VoMediaDrm.dispatchEvent(localMediaDrm, arg1, msgType, arg3, bytes3);

            }
          });

        return localMediaDrm;
    }

    public static byte[] openSession(MediaDrm obj)
    throws NotProvisionedException, ResourceBusyException
    {
        byte[] byteArray = null;
        try
        {
          // NotProvisionedException and ResourceBusyException propagate, while a null obj gives
          // null instead of a session ID.
          byteArray = obj.openSession();
        }
        catch(NullPointerException localNullPointerException)
        {

          return byteArray;
        }

        return byteArray;
    }

    public static byte[] provideKeyResponse(MediaDrm obj, byte sessionId[], byte response[])
    throws NotProvisionedException, DeniedByServerException
    {
        byte[] optionalKeyData = null;
        try
        {
          // NotProvisionedException and DeniedByServerException propagate, and only a
          // NullPointerException turns into a null result.
          optionalKeyData = obj.provideKeyResponse(sessionId,
              response);
        }
        catch(NullPointerException localNullPointerException)
        {

          return optionalKeyData;
        }

        return optionalKeyData;
    }

    public static void provideProvisionResponse(MediaDrm obj, byte response[])
    throws DeniedByServerException
    {
      try {
        // DeniedByServerException propagates, and a NullPointerException is swallowed with nothing
        // returned to show it.
        obj.provideProvisionResponse(response);


      } catch(NullPointerException localNullPointerException){

      }
    }

    public static  String queryKeyStatus(MediaDrm obj, byte sessionId[])
    {
      String outputString = null;

      try
      {
        // Flattens the status map into "key;value;" pairs in HashMap order, so {a=1} gives "a;1;".
        // This is the same layout getKeyRequest splits. A null or empty map, a null obj, or an
        // IllegalStateException leaves the result null.
        HashMap boss = obj.queryKeyStatus(sessionId);
        String key;
        if(boss!=null&&boss.size()>0)
        {
          outputString= "";
          for(Iterator localIterator = boss.keySet().iterator(); localIterator.hasNext();)
          {
            key = (String)localIterator.next();
             outputString = outputString + key + ";"
              + (String)boss.get(key) + ";";
          }
        }

      }
      catch(NullPointerException localNullPointerException)
      {

      }
      catch(IllegalStateException illegalStateExcpetion)
      {
        String localString = illegalStateExcpetion.getMessage();
      }
      return outputString;

    }

    public static void release(MediaDrm obj)
    {
      try
      {
        // After release the MediaDrm instance must not be used again by any wrapper here.
        obj.release();
      } catch (NullPointerException localNullPointerException)
      {

      }
    }

    public static void removeKeys(MediaDrm obj, byte sessionId[])
    {
      try
      {
        obj.removeKeys(sessionId);
      } catch (NullPointerException localNullPointerException)
      {

      }
    }

    public static void restoreKeys(MediaDrm obj, byte sessionId[], byte keySetId[])
    {
      try
      {
        // Loads the keys saved under keySetId into the given session, and a null obj is ignored.
        obj.restoreKeys(sessionId, keySetId);
      }
      catch (NullPointerException localNullPointerException)
      {

      }
    }

    public static void setPropertyByteArray(MediaDrm obj, String propertyName, byte propBytes[])
    {
      try
      {
        obj.setPropertyByteArray(propertyName, propBytes);
      }  catch (NullPointerException localNullPointerException){

      }
    }

    public static void setPropertyString(MediaDrm obj, String name, String value)
    {

        try
        {
          obj.setPropertyString(name,
              value);
        } catch (NullPointerException localNullPointerException)
        {

        }
    }

}
