/*
 * Binder interface with a single call that returns an ObjectWrapper from a remote image picker.
 */
package cast.media;

import android.os.IInterface;
import android.os.RemoteException;

import o5.ObjectWrapper;

public interface ImagePicker extends IInterface {
    ObjectWrapper fetchImage() throws RemoteException;
}
