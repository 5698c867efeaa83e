/*
 * Holds cast configuration as a parcelable value. The nested Builder fills in defaults and builds
 * it, writeToParcel sends it as safe-parcel fields 2 to 18, and CastOptionsCreator reads those
 * fields back through the same constructor. The constructor normalizes some inputs: a null or
 * empty receiver id becomes an empty string, session providers are copied into a new list, and
 * null launch options become a new default. Most fields are final; the receiver id, launch options
 * and resume timeout can be replaced after construction.
 */
package cast.framework;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import cast.LaunchOptions;
import cast.media.MediaOptions;
import com.google.android.gms.internal.cast.f3_2;
import com.google.android.gms.internal.cast.g3_2;
import safeparcel.AbstractSafeParcelable;
import safeparcel.SafeParcelWriter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CastOptions extends AbstractSafeParcelable {
   public static final Parcelable.Creator<CastOptions> CREATOR = new CastOptionsCreator();
   /**
    * These defaults are what Builder.build always passes: resume disabled and a timeout of zero.
    */
   public static final ResumeOptions DEFAULT_RESUME_OPTIONS = new ResumeOptions(false);
   public static final ResumeTimeout DEFAULT_RESUME_TIMEOUT = new ResumeTimeout(0);
   /**
    * Set once in the static block below and handed to the builder's media options holder in build.
    */
   public static final MediaOptions DEFAULT_MEDIA_OPTIONS;
   public String receiverAppId;
   /**
    * Always a list owned by this object, filled in the constructor, so later changes to the
    * caller's list do not show here.
    */
   public final List sessionProviders;
   public final boolean autoResume;
   public LaunchOptions launchOptions;
   public final boolean launchEnabled;
   public final MediaOptions mediaOptions;
   public final boolean reconnectionEnabled;
   public final double volumeDeltaThreshold;
   public final boolean stopOnEnd;
   public final boolean pauseWhenIdle;
   public final boolean resumeOnLaunch;
   /**
    * Kept as the caller's list without a copy, so changes made later to that list show through the
    * getter and in writeToParcel.
    */
   public final List customNamespaces;
   public final boolean enableMediaCast;
   public final boolean enableDebug;
   public final ResumeOptions resumeOptions;
   /**
    * Not final, so setResumeTimeout can replace it after construction.
    */
   public ResumeTimeout resumeTimeout;

   static {
      // Runs once at class load: media session disabled and no notification options.
      MediaOptions.Builder mediaOptionsBuilder = new MediaOptions.Builder();
      mediaOptionsBuilder.setMediaSessionEnabled(false);
      mediaOptionsBuilder.setNotificationOptions(null);
      DEFAULT_MEDIA_OPTIONS = mediaOptionsBuilder.build();
   }

   // the int for parcel field 15 is accepted but not kept; field 15 is always written as 0
   public CastOptions(String receiverAppId, List sessionProviders, boolean autoResume, LaunchOptions launchOptions, boolean launchEnabled, MediaOptions mediaOptions, boolean reconnectionEnabled, double volumeDeltaThreshold, boolean stopOnEnd, boolean pauseWhenIdle, boolean resumeOnLaunch, List customNamespaces, boolean enableMediaCast, int reserved, boolean enableDebug, ResumeOptions resumeOptions, ResumeTimeout resumeTimeout) {
      // isEmpty is true for both null and "", so after construction the receiver id is never null,
      // only empty.
      this.receiverAppId = true == TextUtils.isEmpty(receiverAppId) ? "" : receiverAppId;
      // Sized to the input, or to zero when it is null, so a null argument yields an empty list
      // rather than a null field.
      this.sessionProviders = new ArrayList(sessionProviders == null ? 0 : sessionProviders.size());
      if (sessionProviders != null && sessionProviders.size() > 0) {
         this.sessionProviders.addAll(sessionProviders);
      }
      this.autoResume = autoResume;
      // Launch options always get a value, unlike media options, which are stored below as given
      // with no default.
      if (launchOptions == null) {
         launchOptions = new LaunchOptions();
      }
      this.launchOptions = launchOptions;
      this.launchEnabled = launchEnabled;
      // The parcel reader passes null here when field 7 is absent.
      this.mediaOptions = mediaOptions;
      this.reconnectionEnabled = reconnectionEnabled;
      this.volumeDeltaThreshold = volumeDeltaThreshold;
      this.stopOnEnd = stopOnEnd;
      this.pauseWhenIdle = pauseWhenIdle;
      this.resumeOnLaunch = resumeOnLaunch;
      this.customNamespaces = customNamespaces;
      this.enableMediaCast = enableMediaCast;
      this.enableDebug = enableDebug;
      this.resumeOptions = resumeOptions;
      this.resumeTimeout = resumeTimeout;
   }

   public MediaOptions getCastMediaOptions() {
      return this.mediaOptions;
   }

   public boolean getReconnectionEnabled() {
      return this.reconnectionEnabled;
   }

   public LaunchOptions getLaunchOptions() {
      return this.launchOptions;
   }

   public String getReceiverAppId() {
      return this.receiverAppId;
   }

   public boolean getLaunchEnabled() {
      return this.launchEnabled;
   }

   public boolean getAutoResume() {
      return this.autoResume;
   }

   /**
    * Returns a read-only view over the stored list: callers cannot change it, but they see changes
    * made through the field.
    */
   public List getSessionProviders() {
      return Collections.unmodifiableList(this.sessionProviders);
   }

   public double getVolumeDeltaThreshold() {
      return this.volumeDeltaThreshold;
   }

   public final List getCustomNamespaces() {
      return Collections.unmodifiableList(this.customNamespaces);
   }

   public final void setResumeTimeout(ResumeTimeout resumeTimeout) {
      this.resumeTimeout = resumeTimeout;
   }

   public final boolean getPauseWhenIdle() {
      return this.pauseWhenIdle;
   }

   public final boolean getResumeOnLaunch() {
      return this.resumeOnLaunch;
   }

   public final boolean getEnableDebug() {
      return this.enableDebug;
   }

   public final boolean getEnableMediaCast() {
      return this.enableMediaCast;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // Each field id here must match a case in CastOptionsCreator, because the reader dispatches
      // on the id and not on position. The header is finished last so that its length covers every
      // field written.
      int header = SafeParcelWriter.beginObjectHeader(parcel);
      SafeParcelWriter.writeString(parcel, 2, getReceiverAppId(), false);
      SafeParcelWriter.writeStringList(parcel, 3, getSessionProviders(), false);
      SafeParcelWriter.writeBoolean(parcel, 4, getAutoResume());
      SafeParcelWriter.writeParcelable(parcel, 5, getLaunchOptions(), flags, false);
      SafeParcelWriter.writeBoolean(parcel, 6, getLaunchEnabled());
      SafeParcelWriter.writeParcelable(parcel, 7, getCastMediaOptions(), flags, false);
      SafeParcelWriter.writeBoolean(parcel, 8, getReconnectionEnabled());
      SafeParcelWriter.writeDouble(parcel, 9, getVolumeDeltaThreshold());
      SafeParcelWriter.writeBoolean(parcel, 10, this.stopOnEnd);
      SafeParcelWriter.writeBoolean(parcel, 11, this.pauseWhenIdle);
      SafeParcelWriter.writeBoolean(parcel, 12, this.resumeOnLaunch);
      SafeParcelWriter.writeStringList(parcel, 13, Collections.unmodifiableList(this.customNamespaces), false);
      SafeParcelWriter.writeBoolean(parcel, 14, this.enableMediaCast);
      SafeParcelWriter.writeInt(parcel, 15, 0);
      SafeParcelWriter.writeBoolean(parcel, 16, this.enableDebug);
      SafeParcelWriter.writeParcelable(parcel, 17, this.resumeOptions, flags, false);
      SafeParcelWriter.writeParcelable(parcel, 18, this.resumeTimeout, flags, false);
      SafeParcelWriter.finishObjectHeader(parcel, header);
   }

   /**
    * Collects settings with defaults: launch, reconnection and media cast enabled, auto-resume
    * off, and a volume delta threshold just over 0.05.
    */
   public static final class Builder {
      public String receiverAppId;
      public List sessionProviders = new ArrayList();
      public boolean autoResume;
      public LaunchOptions launchOptions = new LaunchOptions();
      public boolean launchEnabled = true;
      public f3_2 mediaOptions = f3_2.b();
      public boolean reconnectionEnabled = true;
      public double volumeDeltaThreshold = 0.05000000074505806d;
      public boolean stopOnEnd = false;
      /**
       * Never reassigned. build hands this same list to the constructor, which keeps it without a
       * copy, so namespaces added after build appear in the built options.
       */
      public final List customNamespaces = new ArrayList();
      public boolean enableMediaCast = true;

      public CastOptions build() {
         MediaOptions castMediaOptions = (MediaOptions) this.mediaOptions.a(CastOptions.DEFAULT_MEDIA_OPTIONS);
         g3_2.c(CastOptions.DEFAULT_RESUME_OPTIONS, "use Optional.orNull() instead of Optional.or(null)");
         g3_2.c(CastOptions.DEFAULT_RESUME_TIMEOUT, "use Optional.orNull() instead of Optional.or(null)");
         // enableDebug is always false, the reserved int is always 0, and the resume options and
         // timeout are always the class defaults. The providers list is copied by the constructor,
         // but the namespaces list is shared.
         return new CastOptions(this.receiverAppId, this.sessionProviders, this.autoResume, this.launchOptions, this.launchEnabled, castMediaOptions, this.reconnectionEnabled, this.volumeDeltaThreshold, false, false, this.stopOnEnd, this.customNamespaces, this.enableMediaCast, 0, false, DEFAULT_RESUME_OPTIONS, DEFAULT_RESUME_TIMEOUT);
      }

      public Builder setCastMediaOptions(MediaOptions castMediaOptions) {
         this.mediaOptions = f3_2.c(castMediaOptions);
         return this;
      }

      public Builder setReceiverAppId(String receiverAppId) {
         this.receiverAppId = receiverAppId;
         return this;
      }

      public Builder setAutoResume(boolean autoResume) {
         this.autoResume = autoResume;
         return this;
      }
   }
}
