/*
 * Keeps the device list and the screen events in LiveData that the screen observes, and runs each
 * repository call as an Rx subscription held in the base class's disposables. loadDevices feeds
 * onDevicesLoaded, which wraps each DeviceItem in a list item whose clicks come back to this
 * model. confirmAction removes the pending item, and onDeviceRemoved decides what follows. Every
 * failed call goes through onError, which clears both spinners and posts the message as a toast.
 * maxDevices, refreshed by each load, is what startAddDevice compares the list size against.
 */
package app.devices;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import app.account.UserRepository;
import app.api.ApiException;
import app.helpers.DisplayUtils;
import app.mydevices.PairingDialog;

import base.BaseViewModel;

import logging.AppLogger;

import tv.cybedex.tucano.common.model.user.DeviceContainer;
import tv.cybedex.tucano.common.restservice.pojo.user.casavailabledevice.DeviceItem;
import tv.cybedex.tucano.common.restservice.pojo.user.login.LoginByPairingRequest;
import tv.cybedex.tucano.feature.mydevices.itemcontent.MyDevicesItemContent;

/**
 * The devices screen: lists the account's devices, removes one after confirmation and pairs a
 * new one by code. In single mode (opened because the device limit was reached at sign-in) a
 * removal registers this device and lets the sign-in go on.
 */
public class DevicesViewModel extends BaseViewModel implements MyDevicesItemContent.Listener {

    public UserRepository repository;

    public final MutableLiveData<ArrayList<MyDevicesItemContent>> devices = new MutableLiveData<>();
    /**
     * Zero until the first load; startAddDevice treats zero or null as no limit.
     */
    public Integer maxDevices = 0;
    public final MutableLiveData<String> toastMessage = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    public final MutableLiveData<Boolean> progressVisible = new MutableLiveData<>();
    public final MutableLiveData<Boolean> refreshProfiles = new MutableLiveData<>();
    public final MutableLiveData<PairingDialog.PairingState> pairingRequest = new MutableLiveData<>();
    public final MutableLiveData<Boolean> maxDeviceLimitEvent = new MutableLiveData<>();
    public final MutableLiveData<Boolean> initialPairingEvent = new MutableLiveData<>();
    public final MutableLiveData<MyDevicesItemContent> deleteDeviceRequest = new MutableLiveData<>();
    public final MutableLiveData<Boolean> navigateToLogin = new MutableLiveData<>();

    /**
     * Read only in onDeviceRemoved, where it chooses between registering this device and reloading
     * the list.
     */
    public boolean singleMode = false;

    public DevicesViewModel(UserRepository repository) {
        this.repository = repository;
    }

    public LiveData<Boolean> getLoadingState() {
        return loadingState;
    }

    public LiveData<Boolean> getMaxDeviceLimitEvent() {
        return maxDeviceLimitEvent;
    }

    public LiveData<Boolean> getInitialPairingEvent() {
        return initialPairingEvent;
    }

    public LiveData<MyDevicesItemContent> getDeleteDeviceRequest() {
        return deleteDeviceRequest;
    }

    public LiveData<Boolean> getNavigateToLogin() {
        return navigateToLogin;
    }

    public void loadDevices() {
        // Cleared again by onDevicesLoaded or onError, whichever the subscription reaches.
        loadingState.setValue(true);
        disposables.add(repository.fetchDevices().subscribe(
                container -> onDevicesLoaded(container),
                error -> onError(error)));
    }

    public void onDevicesLoaded(DeviceContainer container) {
        loadingState.setValue(false);
        // Stored before the list is built, so startAddDevice compares against the limit from the
        // same load.
        maxDevices = container.getMaxNumberOfDevices();
        ArrayList<MyDevicesItemContent> items = new ArrayList<>();
        List<DeviceItem> deviceItems = container.getDeviceItems();
        // A null device list still posts an empty list, so the screen always receives a new value.
        if (deviceItems != null) {
            for (DeviceItem deviceItem : deviceItems) {
                // Each item gets this model as its listener, so its delete and item clicks land in
                // onDeleteClick and onItemClick.
                items.add(new MyDevicesItemContent().setDeviceItem(deviceItem).setListener(this));
            }
        }
        devices.setValue(items);
    }

    public void onError(Throwable error) {
        loadingState.setValue(false);
        progressVisible.setValue(false);
        AppLogger.logError(error);
        // For an ApiException this is the server's message, passed on by its constructor.
        toastMessage.setValue(error.getMessage());
    }

    @Override
    public void onDeleteClick(MyDevicesItemContent item) {
        // Only records the pending removal. Nothing is deleted until confirmAction runs, which
        // leaves room for the screen to ask for confirmation.
        deleteDeviceRequest.setValue(item);
    }

    @Override
    public void onItemClick(MyDevicesItemContent item) {
    }

    /**
     * Removes the device whose deletion was asked for. Removing this device itself ends the
     * session here; in single mode this device is registered in the freed place.
     */
    public void confirmAction() {
        MyDevicesItemContent item = deleteDeviceRequest.getValue();
        // With no pending request, for example after an earlier confirm has cleared it, nothing
        // happens.
        if (item == null) {
            return;
        }
        // Cleared before the call, so a repeated confirm cannot remove the same device twice.
        deleteDeviceRequest.setValue(null);
        DeviceItem deviceItem = item.getDeviceItem();
        // Worked out before the removal, because what follows depends on whether this device
        // removed itself.
        boolean currentDevice = DisplayUtils.isCurrentDevice(deviceItem.getUniqueDeviceId());
        progressVisible.setValue(true);
        disposables.add(repository.removeDevice(deviceItem).subscribe(
                result -> onDeviceRemoved(currentDevice),
                error -> onError(error)));
    }

    public void onDeviceRemoved(boolean currentDevice) {
        progressVisible.setValue(false);
        // Checked first, so removing this device itself leads to sign-in even in single mode.
        if (currentDevice) {
            navigateToLogin.setValue(true);
        } else if (singleMode) {
            addCurrentDevice();
        } else {
            // In normal mode the list is reloaded, so both the list and maxDevices reflect the
            // removal.
            loadDevices();
        }
    }

    public void addCurrentDevice() {
        progressVisible.setValue(true);
        disposables.add(repository.addCurrentDevice().subscribe(
                result -> {
                    progressVisible.setValue(false);
                    // Signals a profile refresh; the device list itself is not reloaded here.
                    refreshProfiles.setValue(true);
                },
                error -> onError(error)));
    }

    /**
     * A full account shows the limit first; otherwise the code can be typed.
     */
    public void startAddDevice() {
        ArrayList<MyDevicesItemContent> list = devices.getValue();
        // When no list has been loaded yet, the count is zero.
        int count = list == null ? 0 : list.size();
        // With maxDevices 3 and three listed devices, the limit event fires. With maxDevices 0,
        // the pairing code is always offered.
        if (maxDevices != null && maxDevices > 0 && count >= maxDevices) {
            maxDeviceLimitEvent.setValue(true);
        } else {
            initialPairingEvent.setValue(true);
        }
    }

    public void pairDevice(String code) {
        progressVisible.setValue(true);
        disposables.add(repository.loginByPairing(new LoginByPairingRequest(code)).subscribe(
                result -> {
                    progressVisible.setValue(false);
                    pairingRequest.setValue(PairingDialog.PairingState.SUCCESS);
                    // Reloads the list so the newly paired device appears.
                    loadDevices();
                },
                error -> {
                    progressVisible.setValue(false);
                    AppLogger.logError((Throwable) error);
                    // Only an ApiException whose server code is -11 maps to MAX_DEVICE_LIMIT. Any
                    // other failure, network errors included, shows as INVALID_CODE.
                    pairingRequest.setValue(error instanceof ApiException && ((ApiException) error).getError().code == -11
                            ? PairingDialog.PairingState.MAX_DEVICE_LIMIT : PairingDialog.PairingState.INVALID_CODE);
                }));
    }
}
