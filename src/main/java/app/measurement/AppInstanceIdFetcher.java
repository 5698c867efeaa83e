/*
 * Fetches the app instance id on another thread and hands it back through a shared AtomicReference
 * that the waiting caller locks and waits on. When analytics storage consent is granted, it asks
 * the measurement service for the id, then copies a non-null id into the app identity and the
 * settings store and announces the update. When consent is denied, it clears the id in all three
 * places. Every path, including the service lookup failure and a RemoteException, ends by
 * notifying the waiter.
 */
package app.measurement;

import android.os.RemoteException;

import common.Checks;

import java.util.concurrent.atomic.AtomicReference;

public final class AppInstanceIdFetcher implements Runnable {
  public final AppMetadata metadata;
  public final AtomicReference resultRef;
  public final InstanceIdManager manager;

  public AppInstanceIdFetcher(InstanceIdManager manager, AtomicReference resultRef, AppMetadata metadata) {
    this.manager = manager;
    this.resultRef = resultRef;
    this.metadata = metadata;
  }

  @Override
  public final void run() {
    // The whole body holds the reference's monitor, because calling notify() without holding it
    // throws IllegalMonitorStateException.
    synchronized (this.resultRef) {
      try {
        if (this.manager.app.getSettings().getConsentStorage().isGranted(ConsentType.ANALYTICS_STORAGE)) {
          MeasurementService measurementService = InstanceIdManager.getMeasurementService(this.manager);
          if (measurementService == null) {
            this.manager.app.getLogger().error().log("Failed to get app instance id");
            // Returning here leaves the reference unchanged, but the finally block still wakes the
            // waiter.
            return;
          }

          Checks.checkNotNull(this.metadata);
          // If the remote call throws, this set never runs, so the reference keeps its earlier
          // value.
          this.resultRef.set(measurementService.getAppInstanceId(this.metadata));
          String appInstanceId = (String) this.resultRef.get();
          if (appInstanceId != null) {
            this.manager.app.getAppIdentity().setAppInstanceId(appInstanceId);
            this.manager.app.getSettings().appIdStore.set(appInstanceId);
          }

          // The update notice is sent even when the service returned a null id.
          InstanceIdManager.notifyUpdate(this.manager);
          return;
        }

        this.manager.app.getLogger().info().log("Analytics storage consent denied; will not get app instance id");
        this.manager.app.getAppIdentity().setAppInstanceId(null);
        this.manager.app.getSettings().appIdStore.set(null);
        this.resultRef.set(null);
      } catch (RemoteException e) {
        this.manager.app.getLogger().error().log("Failed to get app instance id", e);
      } finally {
        // Wakes up the thread waiting for the result in every case.
        this.resultRef.notify();
      }
    }
  }
}
