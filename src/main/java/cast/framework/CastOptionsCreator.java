/*
 * Rebuilds CastOptions from a safe-parcel. It reads the object header to find where the object
 * ends, loops over the fields and stores each one in a local by field id, then calls the
 * CastOptions constructor, which applies its own defaults. A field missing from the parcel keeps
 * its local's starting value, so, for example, an absent field 2 gives a null receiver id, which
 * the constructor turns into "". Unknown ids are skipped, so parcels that carry extra fields can
 * still be read.
 */
package cast.framework;

import android.os.Parcel;
import android.os.Parcelable;

import cast.LaunchOptions;
import cast.media.MediaOptions;
import safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class CastOptionsCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      // These starting values stand for absent fields. The order of fields in the parcel does not
      // matter, and a repeated id overwrites the earlier value.
      String receiverAppId = null;
      ArrayList sessionProviders = null;
      LaunchOptions launchOptions = null;
      MediaOptions mediaOptions = null;
      ArrayList customNamespaces = null;
      ResumeOptions resumeOptions = null;
      ResumeTimeout resumeTimeout = null;
      double volumeDeltaThreshold = 0.0d;
      boolean autoResume = false;
      boolean launchEnabled = false;
      boolean reconnectionEnabled = false;
      boolean stopOnEnd = false;
      boolean pauseWhenIdle = false;
      boolean resumeOnLaunch = false;
      boolean enableMediaCast = false;
      int reserved = 0;
      boolean enableDebug = false;
      // The returned position marks the end of this object; the loop below reads only up to it.
      int end = SafeParcelReader.validateObjectHeader(parcel);
      while (parcel.dataPosition() < end) {
         int header = SafeParcelReader.readHeader(parcel);
         switch (SafeParcelReader.getFieldId(header)) {
            case 2:
               receiverAppId = SafeParcelReader.createString(parcel, header);
               break;
            case 3:
               sessionProviders = SafeParcelReader.createStringList(parcel, header);
               break;
            case 4:
               autoResume = SafeParcelReader.readBoolean(parcel, header);
               break;
            case 5:
               launchOptions = (LaunchOptions) SafeParcelReader.createParcelable(parcel, header, LaunchOptions.CREATOR);
               break;
            case 6:
               launchEnabled = SafeParcelReader.readBoolean(parcel, header);
               break;
            case 7:
               mediaOptions = (MediaOptions) SafeParcelReader.createParcelable(parcel, header, MediaOptions.CREATOR);
               break;
            case 8:
               reconnectionEnabled = SafeParcelReader.readBoolean(parcel, header);
               break;
            case 9:
               volumeDeltaThreshold = SafeParcelReader.readDouble(parcel, header);
               break;
            case 10:
               stopOnEnd = SafeParcelReader.readBoolean(parcel, header);
               break;
            case 11:
               pauseWhenIdle = SafeParcelReader.readBoolean(parcel, header);
               break;
            case 12:
               resumeOnLaunch = SafeParcelReader.readBoolean(parcel, header);
               break;
            case 13:
               customNamespaces = SafeParcelReader.createStringList(parcel, header);
               break;
            case 14:
               enableMediaCast = SafeParcelReader.readBoolean(parcel, header);
               break;
            case 15:
               reserved = SafeParcelReader.readInt(parcel, header);
               break;
            case 16:
               enableDebug = SafeParcelReader.readBoolean(parcel, header);
               break;
            case 17:
               resumeOptions = (ResumeOptions) SafeParcelReader.createParcelable(parcel, header, ResumeOptions.CREATOR);
               break;
            case 18:
               resumeTimeout = (ResumeTimeout) SafeParcelReader.createParcelable(parcel, header, ResumeTimeout.CREATOR);
               break;
            // An unknown id is skipped by its header's size, so reading continues at the next
            // field.
            default:
               SafeParcelReader.skipUnknownField(parcel, header);
               break;
         }
      }
      // Checks that reading stopped exactly at the end given by the header before the object is
      // built.
      SafeParcelReader.ensureAtEnd(parcel, end);
      return new CastOptions(receiverAppId, sessionProviders, autoResume, launchOptions, launchEnabled, mediaOptions, reconnectionEnabled, volumeDeltaThreshold, stopOnEnd, pauseWhenIdle, resumeOnLaunch, customNamespaces, enableMediaCast, reserved, enableDebug, resumeOptions, resumeTimeout);
   }

   @Override
   public final Object[] newArray(int size) {
      return new CastOptions[size];
   }
}
