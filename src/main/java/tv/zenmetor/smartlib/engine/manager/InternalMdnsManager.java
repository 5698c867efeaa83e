/*
 * Runs mDNS service discovery for one service type on a dedicated background thread and reports
 * the results to a DiscoveryListener. startDiscovery creates a DiscoveryRunner, which takes a
 * Wi-Fi multicast lock, creates an MdnsClient and registers a ServiceListener that forwards found
 * and lost services. The runner then idles until stopDiscovery clears its running flag. It tears
 * everything down through release() on every exit path, and reports the stop only when it ends
 * normally.
 */
package tv.zenmetor.smartlib.engine.manager;

import android.content.Context;
import android.net.wifi.WifiManager;

import mdns.MdnsClient;
import mdns.ServiceEvent;
import mdns.ServiceInfo;
import mdns.ServiceListener;

import java.io.IOException;
import java.net.InetAddress;

public class InternalMdnsManager {
    /**
     * Every callback is invoked on the runner thread, not the caller's thread, and every errorCode
     * passed in this file is 0.
     */
    public interface DiscoveryListener {
        void onStartDiscoveryFailed(String serviceType, int errorCode);
        void onStopDiscoveryFailed(String serviceType, int errorCode);
        void onDiscoveryStarted(String serviceType);
        void onDiscoveryStopped(String serviceType);
        void onServiceFound(ServiceInfo serviceInfo);
        void onServiceLost(ServiceInfo serviceInfo);
    }

    public final Context context;
    public final String serviceType;
    public DiscoveryListener listener;
    /**
     * Most recent runner; startDiscovery replaces it with a new one, and stopDiscovery only
     * signals it.
     */
    public DiscoveryRunner runner;

    public static class DiscoveryRunner extends Thread {
        public final Context context;
        public final String serviceType;
        public final DiscoveryListener listener;
        /**
         * Set true by the constructor and cleared only by stopRunning; run() polls it to decide
         * when to tear down.
         */
        public boolean running;
        public MdnsClient mdnsClient;
        public WifiManager.MulticastLock multicastLock;
        public ServiceListener discoveryListener;

        public DiscoveryRunner(Context context, String serviceType, DiscoveryListener listener) {
            this.context = context;
            this.serviceType = serviceType;
            this.listener = listener;
            running = true;
        }

        public void startRunner() {
            start();
        }

        public void stopRunning() {
            running = false;
        }

        /**
         * Undoes setup in reverse: unregisters services, detaches the discovery listener, closes
         * the client, then drops the multicast lock. Each step is skipped when its object was
         * never created, so it can run after a partial start.
         */
        public final void release() {
            if(mdnsClient != null) {
                mdnsClient.unregisterAllServices();
                if(discoveryListener != null) {
                    mdnsClient.removeServiceListener(serviceType, discoveryListener);
                }
                try {
                    mdnsClient.close();
                } catch (IOException e) {
                    // A close failure is reported as a stop failure, but the multicast lock below
                    // is still released.
                    listener.onStopDiscoveryFailed(serviceType, 0);
                }
            }
            if(multicastLock != null) {
                multicastLock.release();
            }
        }

        @Override
        public void run() {
            // Acquire multicast lock
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            multicastLock = wifiManager.createMulticastLock("SmartLib.DNSLock");
            // Reference counted, so the single acquire here must be matched by exactly one
            // release() call.
            multicastLock.setReferenceCounted(true);
            multicastLock.acquire();

            try {
                LoggerManager.getInstance().printDebugLogs("BpkInternalMdnsManager", "Discovery runner started " + hashCode());

                // Create mdnsClient, retrying on I/O errors
                int retryCount = 0;
                // Up to 20 attempts with 50 ms pauses, so creation gives up after roughly 1 s of
                // I/O errors.
                while (retryCount < 20) {
                    try {
                        mdnsClient = MdnsClient.create(InetAddress.getByName("0.0.0.0"), "");
                        break;
                    } catch (IOException e) {
                        // Ignore
                    }

                    // Sleep 50ms
                    try {
                        // An interrupt from stopDiscovery is swallowed here, so retries go on and
                        // the stop request is honoured by the running check below.
                        Thread.sleep(50);
                    } catch (Exception e) {
                    }

                    retryCount++;
                }

                if (mdnsClient == null) {
                    // Start failed
                    // Release all
                    LoggerManager.getInstance().printDebugLogs("BpkInternalMdnsManager", "Discovery runner start failed " + hashCode());
                    release();
                    stopRunning();
                    listener.onStartDiscoveryFailed(serviceType, 0);
                    return;
                }

                // A stop was requested while the client was being created, so it tears down
                // without any started or stopped callback.
                if(!running) {
                    // Stop wanted
                    // Release all
                    release();
                    return;
                }

                // Reported before the ServiceListener is registered, so a listener can see started
                // before any found service.
                listener.onDiscoveryStarted(serviceType);

                // Discovery started successfully
                discoveryListener = new ServiceListener() {
                    @Override
                    public final void onServiceFound(ServiceEvent serviceEvent) {
                        listener.onServiceFound(serviceEvent.getInfo());
                    }

                    // Updates to already found services are dropped; only found and lost reach the
                    // DiscoveryListener.
                    @Override
                    public final void onServiceUpdated(ServiceEvent serviceEvent) {
                    }

                    @Override
                    public final void onServiceLost(ServiceEvent serviceEvent) {
                        listener.onServiceLost(serviceEvent.getInfo());
                    }
                };

                mdnsClient.addServiceListener(serviceType, discoveryListener);

                // Checks the flag once per second; stopDiscovery's interrupt ends the current
                // sleep early.
                while(running) {
                    // Sleep 1s
                    try {
                        Thread.sleep(1000);
                    } catch (Exception e) {
                    }
                }

                // Stop wanted
                // Release all
                release();

                LoggerManager.getInstance().printDebugLogs("BpkInternalMdnsManager", "Discovery runner stopped " + hashCode());
                // Only reached on a normal stop; an exception in the body releases resources but
                // reports nothing.
                listener.onDiscoveryStopped(serviceType);
            }
            catch(Exception e) {
                // Release all
                release();
            }
        }
    }

    /**
     * Nothing happens while the current runner is still running. Any earlier runner is asked to
     * stop before the new one starts.
     */
    public void startDiscovery(DiscoveryListener listener) {
        // A runner whose flag was cleared no longer blocks a restart, even if its thread is still
        // tearing down. That old thread keeps reporting to the listener it was created with.
        if(runner == null || !runner.running) {
            this.listener = listener;
            if (runner != null) {
                runner.stopRunning();
            }
            runner = new DiscoveryRunner(context, serviceType, listener);
            runner.startRunner();
        }
    }

    public void stopDiscovery(DiscoveryListener listener) {
        // Stop requested
        if(runner != null) {
            runner.stopRunning();
            // Interrupting wakes the runner from its one-second sleep so teardown starts without
            // waiting.
            runner.interrupt();
        }
    }

    public InternalMdnsManager(Context context, String serviceType) {
        this.context = context;
        this.serviceType = serviceType;
    }
}
