/*
 * Binder interface for a remote provider of notification actions, returning an int array and a
 * list.
 */
package cast.media;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface NotificationActionsProvider extends IInterface {
    int[] getItemIds() throws RemoteException;

    List getItems() throws RemoteException;
}
