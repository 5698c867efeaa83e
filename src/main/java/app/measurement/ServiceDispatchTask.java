/*
 * Sends one event record with its app metadata to the service proxy held by a MeasurementManager.
 * It connects first and then picks the send method by checking whether the record's payload value
 * is null.
 */
package app.measurement;

public final class ServiceDispatchTask implements Runnable {
  public final EventRecord event;
  public final AppMetadata metadata;
  public final MeasurementManager service;

  public ServiceDispatchTask(MeasurementManager service, EventRecord event, AppMetadata metadata) {
    this.service = service;
    this.event = event;
    this.metadata = metadata;
  }

  @Override
  public final void run() {
    MeasurementManager.getServiceProxy(this.service).connect();
    if (this.event.payload.getValue() == null) {
      // A null payload value takes the plain send path, and any other value goes through
      // sendEventWithPayload.
      MeasurementManager.getServiceProxy(this.service).sendEvent(this.event, this.metadata);
    } else {
      MeasurementManager.getServiceProxy(this.service).sendEventWithPayload(this.event, this.metadata);
    }
  }
}
