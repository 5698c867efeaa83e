/*
 * Client-side binder proxy for the picker interface: fetchImage sends transaction code 2 carrying
 * only the interface token, reads the returned binder and wraps it as an ObjectWrapper.
 */
package cast.media;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.cast.BaseProxy;

import o5.ObjectWrapper;

public final class ImagePickerProxy extends BaseProxy implements ImagePicker {
    public ImagePickerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.cast.framework.media.IImagePicker");
    }

    @Override // cast.media.ImagePicker
    public final ObjectWrapper fetchImage() throws RemoteException {
        Parcel reply = transactAndReadException(2, obtainAndWriteInterfaceToken());
        ObjectWrapper wrapper = ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        // The reply is recycled only after the binder has been read out of it.
        reply.recycle();
        return wrapper;
    }
}
