/*
 * Binder proxy for the actions provider: each method sends a call carrying only the interface
 * token, transaction code 4 for the int array and 3 for the typed list, then reads the reply and
 * recycles it before returning.
 */
package cast.media;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.cast.framework.media.NotificationAction;
import com.google.android.gms.internal.cast.BaseProxy;

import java.util.ArrayList;
import java.util.List;

public final class NotificationActionsProxy extends BaseProxy implements NotificationActionsProvider {
    public NotificationActionsProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.cast.framework.media.INotificationActionsProvider");
    }

    @Override // cast.media.NotificationActionsProvider
    public final int[] getItemIds() throws RemoteException {
        Parcel reply = transactAndReadException(4, obtainAndWriteInterfaceToken());
        // createIntArray copies the values into a new Java array, so the reply can be recycled
        // right after.
        int[] itemIds = reply.createIntArray();
        reply.recycle();
        return itemIds;
    }

    @Override // cast.media.NotificationActionsProvider
    public final List getItems() throws RemoteException {
        Parcel reply = transactAndReadException(3, obtainAndWriteInterfaceToken());
        // The list elements are decoded with NotificationAction.CREATOR, so the remote side must
        // write that type.
        ArrayList items = reply.createTypedArrayList(NotificationAction.CREATOR);
        reply.recycle();
        return items;
    }
}
