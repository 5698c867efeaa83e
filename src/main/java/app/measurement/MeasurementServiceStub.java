/*
 * Acts as the server side of the same binder interface that MeasurementServiceProxy calls. A
 * receives a transaction code and a request parcel, then reads the arguments in the order the
 * proxy wrote them. It passes them to the matching MeasurementService method, which a concrete
 * subclass implements. For codes that return a value, A writes the no-exception header and the
 * result itself and returns true. For one-way codes, A breaks out of the switch and shares the
 * header write at the end. Codes 3 and 8 and any unknown code return false, so they are reported
 * as not handled.
 */
package app.measurement;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.internal.measurement.p0_2;
import com.google.android.gms.internal.measurement.q0_2;

import java.util.List;

public abstract class MeasurementServiceStub extends p0_2 implements MeasurementService {

  public MeasurementServiceStub() {
    super("com.google.android.gms.measurement.internal.IMeasurementService");
  }

  @Override
  public final boolean A(int code, Parcel data, Parcel reply, int flags) {
    List list;
    switch(code) {
      case 1: {
        // Arguments must be read in the exact order the proxy wrote them: here the event comes
        // first, then the metadata.
        ServiceEvent event = (ServiceEvent)q0_2.a(data, ServiceEvent.CREATOR);
        AppMetadata metadata = (AppMetadata)q0_2.a(data, AppMetadata.CREATOR);
        // Each case calls q0_2.c(data) after reading its last argument and before calling the
        // method.
        q0_2.c(data);
        this.storeEvent(event, metadata);
        break;
      }
      case 2: {
        UserAttribute attribute = (UserAttribute)q0_2.a(data, UserAttribute.CREATOR);
        AppMetadata metadata = (AppMetadata)q0_2.a(data, AppMetadata.CREATOR);
        q0_2.c(data);
        this.setUserAttribute(attribute, metadata);
        break;
      }
      case 3:
      case 8:
      // Returning false here skips the trailing reply write, so nothing is written to the reply.
      default:
        return false;
      case 4: {
        AppMetadata metadata = (AppMetadata)q0_2.a(data, AppMetadata.CREATOR);
        q0_2.c(data);
        this.resetAppState(metadata);
        break;
      }
      case 5: {
        ServiceEvent event = (ServiceEvent)q0_2.a(data, ServiceEvent.CREATOR);
        // Case 5 takes an event followed by two strings and calls handleServiceEvent.
        String first = data.readString();
        String second = data.readString();
        q0_2.c(data);
        this.handleServiceEvent(event, first, second);
        break;
      }
      case 6: {
        AppMetadata metadata = (AppMetadata)q0_2.a(data, AppMetadata.CREATOR);
        q0_2.c(data);
        this.registerApp(metadata);
        break;
      }
      case 7: {
        AppMetadata metadata = (AppMetadata)q0_2.a(data, AppMetadata.CREATOR);
        // Stub case 7 reads the flag after the metadata, matching the proxy's write order.
        boolean flag = q0_2.g(data);
        q0_2.c(data);
        list = this.queryUserAttributes(metadata, flag);
        // The exception header must come before the list, because the reply is read in the order
        // it was written.
        reply.writeNoException();
        reply.writeTypedList(list);
        return true;
      }
      case 9: {
        ServiceEvent event = (ServiceEvent)q0_2.a(data, ServiceEvent.CREATOR);
        String packageName = data.readString();
        q0_2.c(data);
        // Case 9 is the only code that answers with a raw byte array rather than a typed list or a
        // string.
        byte[] bytes = this.fetchEventBytes(event, packageName);
        reply.writeNoException();
        reply.writeByteArray(bytes);
        return true;
      }
      case 10: {
        long value = data.readLong();
        String first = data.readString();
        String second = data.readString();
        String third = data.readString();
        q0_2.c(data);
        this.logEvent(value, first, second, third);
        break;
      }
      case 11: {
        AppMetadata metadata = (AppMetadata)q0_2.a(data, AppMetadata.CREATOR);
        q0_2.c(data);
        String id = this.getAppInstanceId(metadata);
        reply.writeNoException();
        reply.writeString(id);
        return true;
      }
      case 12: {
        EventRecord event = (EventRecord)q0_2.a(data, EventRecord.CREATOR);
        AppMetadata metadata = (AppMetadata)q0_2.a(data, AppMetadata.CREATOR);
        q0_2.c(data);
        this.setConditionalEvent(event, metadata);
        break;
      }
      case 13: {
        // Case 13 takes only an event record, with no metadata, and calls deleteConditionalEvent.
        EventRecord event = (EventRecord)q0_2.a(data, EventRecord.CREATOR);
        q0_2.c(data);
        this.deleteConditionalEvent(event);
        break;
      }
      case 14: {
        String packageName = data.readString();
        String second = data.readString();
        boolean flag = q0_2.g(data);
        AppMetadata metadata = (AppMetadata)q0_2.a(data, AppMetadata.CREATOR);
        q0_2.c(data);
        list = this.queryUserAttributesFiltered(packageName, second, flag, metadata);
        reply.writeNoException();
        reply.writeTypedList(list);
        return true;
      }
      case 15: {
        // In case 15 the first string arrives as null from MeasurementServiceProxy, which always
        // writes null there.
        String first = data.readString();
        String second = data.readString();
        String third = data.readString();
        boolean flag = q0_2.g(data);
        q0_2.c(data);
        list = this.queryUserAttributesByOrigin(first, second, third, flag);
        reply.writeNoException();
        reply.writeTypedList(list);
        return true;
      }
      case 16: {
        String first = data.readString();
        String second = data.readString();
        AppMetadata metadata = (AppMetadata)q0_2.a(data, AppMetadata.CREATOR);
        q0_2.c(data);
        list = this.queryConditionalEvents(first, second, metadata);
        reply.writeNoException();
        reply.writeTypedList(list);
        return true;
      }
      case 17: {
        String first = data.readString();
        String second = data.readString();
        String third = data.readString();
        q0_2.c(data);
        list = this.queryConditionalEventsByOrigin(first, second, third);
        reply.writeNoException();
        reply.writeTypedList(list);
        return true;
      }
      case 18: {
        AppMetadata metadata = (AppMetadata)q0_2.a(data, AppMetadata.CREATOR);
        q0_2.c(data);
        this.clearAppData(metadata);
        break;
      }
      case 19: {
        // The bundle is read with Bundle.CREATOR before the metadata, matching the proxy's order
        // for code 19.
        Bundle bundle = (Bundle)q0_2.a(data, Bundle.CREATOR);
        AppMetadata metadata = (AppMetadata)q0_2.a(data, AppMetadata.CREATOR);
        q0_2.c(data);
        this.setConsentSettings(bundle, metadata);
        break;
      }
      case 20: {
        AppMetadata metadata = (AppMetadata)q0_2.a(data, AppMetadata.CREATOR);
        q0_2.c(data);
        this.onAppEnd(metadata);
        break;
      }
    }

    // Only the one-way cases reach this line, so their reply holds just the exception header.
    reply.writeNoException();
    return true;
  }
}
