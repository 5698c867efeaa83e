/*
 * Runs one deferred event on the event processor in a fixed order: it begins the event, processes
 * it with the stored session id and timestamp, calls xd_2.c(), and then commits it against the
 * second PendingEvent only when the deferred-events flag is enabled.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.xd_2;

public final class DeferredEventTask implements Runnable {

  public final PendingEvent event;
  public final int sessionId;
  public final long timestamp;
  public final boolean deferred;
  public final PendingEvent pendingEvent;
  public final EventProcessor processor;

  public DeferredEventTask(EventProcessor processor, PendingEvent event, int sessionId, long timestamp, boolean deferred, PendingEvent pendingEvent) {
    this.processor = processor;
    this.event = event;
    this.sessionId = sessionId;
    this.timestamp = timestamp;
    this.deferred = deferred;
    this.pendingEvent = pendingEvent;
  }

  @Override
  public final void run() {
    this.processor.beginEvent(this.event);
    // The fifth argument is always false here, while the sixth carries the task's own deferred
    // setting.
    EventProcessor.processEvent(this.processor, this.event, this.sessionId, this.timestamp, false, deferred);
    xd_2.c();
    if (this.processor.app.getConfig().isEnabled(null, MeasurementConstants.DEFERRED_EVENTS_FLAG)) {
      EventProcessor.commitEvent(this.processor, this.event, this.pendingEvent);
    }
  }
}
