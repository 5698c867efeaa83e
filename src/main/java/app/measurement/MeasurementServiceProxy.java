/*
 * Acts as the client side of a binder interface named by the descriptor string passed to the
 * superclass. Each method fills the parcel from A() with its arguments in a fixed order and sends
 * it under a fixed numeric code. Methods that return data send through B and read the result from
 * the reply parcel, which they recycle afterwards. Methods with no result send through E. The
 * codes and the argument order must match what MeasurementServiceStub.A reads for the same code. A
 * mismatch would send the wrong arguments to the wrong method.
 */
package app.measurement;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.measurement.o0_2;
import com.google.android.gms.internal.measurement.q0_2;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementServiceProxy extends o0_2 implements MeasurementService {

  public MeasurementServiceProxy(IBinder binder) {
    super(binder, "com.google.android.gms.measurement.internal.IMeasurementService");
  }

  @Override
  public final byte[] fetchEventBytes(ServiceEvent event, String packageName) {
    Parcel parcel = A();
    q0_2.e(parcel, event);
    parcel.writeString(packageName);
    // Code 9 pairs with the stub's case 9, which reads the event and then the package name and
    // writes back a byte array.
    Parcel reply = B(9, parcel);
    byte[] bytes = reply.createByteArray();
    // createByteArray has already copied the bytes into a new array, so the reply can be recycled
    // before returning.
    reply.recycle();
    return bytes;
  }

  @Override
  public final List queryConditionalEvents(String first, String second, AppMetadata metadata) {
    Parcel parcel = this.A();
    parcel.writeString(first);
    parcel.writeString(second);
    q0_2.e(parcel, metadata);
    Parcel reply = this.B(16, parcel);
    // The list is rebuilt with EventRecord.CREATOR to match the stub's writeTypedList of the same
    // type.
    ArrayList events = reply.createTypedArrayList(EventRecord.CREATOR);
    reply.recycle();
    return events;
  }

  @Override
  public final List queryUserAttributes(AppMetadata metadata, boolean flag) {
    Parcel parcel = A();
    q0_2.e(parcel, metadata);
    // The flag is written after the metadata because stub case 7 reads it in that order.
    q0_2.d(parcel, flag);
    Parcel reply = this.B(7, parcel);
    ArrayList attrs = reply.createTypedArrayList(UserAttribute.CREATOR);
    reply.recycle();
    return attrs;
  }

  @Override
  public final void registerApp(AppMetadata metadata) {
    Parcel parcel = this.A();
    q0_2.e(parcel, metadata);
    this.E(6, parcel);
  }

  @Override
  public final void setConditionalEvent(EventRecord event, AppMetadata metadata) {
    Parcel parcel = this.A();
    q0_2.e(parcel, event);
    q0_2.e(parcel, metadata);
    this.E(12, parcel);
  }

  @Override
  public final void logEvent(long value, String first, String second, String third) {
    Parcel parcel = this.A();
    // The long goes first, then the three strings, which is the order stub case 10 reads them.
    parcel.writeLong(value);
    parcel.writeString(first);
    parcel.writeString(second);
    parcel.writeString(third);
    this.E(10, parcel);
  }

  @Override
  public final List queryUserAttributesByOrigin(String first, String second, String third, boolean flag) {
    Parcel parcel = this.A();
    // The first argument is always sent as null.
    parcel.writeString(null);
    // With the first slot null, the caller's first argument is ignored and never reaches the
    // service.
    parcel.writeString(second);
    parcel.writeString(third);
    q0_2.d(parcel, flag);
    Parcel reply = this.B(15, parcel);
    ArrayList attrs = reply.createTypedArrayList(UserAttribute.CREATOR);
    reply.recycle();
    return attrs;
  }

  @Override
  public final void resetAppState(AppMetadata metadata) {
    Parcel parcel = this.A();
    q0_2.e(parcel, metadata);
    this.E(4, parcel);
  }

  @Override
  public final List queryUserAttributesFiltered(String packageName, String second, boolean flag, AppMetadata metadata) {
    Parcel parcel = this.A();
    parcel.writeString(packageName);
    parcel.writeString(second);
    // The strings come first, then the flag, then the metadata, as stub case 14 expects.
    q0_2.d(parcel, flag);
    q0_2.e(parcel, metadata);
    Parcel reply = this.B(14, parcel);
    ArrayList attrs = reply.createTypedArrayList(UserAttribute.CREATOR);
    reply.recycle();
    return attrs;
  }

  @Override
  public final String getAppInstanceId(AppMetadata metadata) {
    Parcel parcel = this.A();
    q0_2.e(parcel, metadata);
    Parcel reply = this.B(11, parcel);
    // The result can be null if the service wrote a null string.
    String id = reply.readString();
    reply.recycle();
    return id;
  }

  @Override
  public final void storeEvent(ServiceEvent event, AppMetadata metadata) {
    Parcel parcel = this.A();
    q0_2.e(parcel, event);
    q0_2.e(parcel, metadata);
    this.E(1, parcel);
  }

  @Override
  public final List queryConditionalEventsByOrigin(String first, String second, String third) {
    Parcel parcel = this.A();
    // The first argument is always sent as null.
    parcel.writeString(null);
    parcel.writeString(second);
    parcel.writeString(third);
    Parcel reply = this.B(17, parcel);
    ArrayList events = reply.createTypedArrayList(EventRecord.CREATOR);
    reply.recycle();
    return events;
  }

  @Override
  public final void clearAppData(AppMetadata metadata) {
    Parcel parcel = A();
    q0_2.e(parcel, metadata);
    E(18, parcel);
  }

  @Override
  public final void onAppEnd(AppMetadata metadata) {
    Parcel parcel = A();
    q0_2.e(parcel, metadata);
    E(20, parcel);
  }

  @Override
  public final void setUserAttribute(UserAttribute attribute, AppMetadata metadata) {
    Parcel parcel = A();
    q0_2.e(parcel, attribute);
    q0_2.e(parcel, metadata);
    E(2, parcel);
  }

  @Override
  public final void setConsentSettings(Bundle bundle, AppMetadata metadata) {
    Parcel parcel = this.A();
    // The bundle must come before the metadata, which is the order stub case 19 reads.
    q0_2.e(parcel, bundle);
    q0_2.e(parcel, metadata);
    this.E(19, parcel);
  }
}
