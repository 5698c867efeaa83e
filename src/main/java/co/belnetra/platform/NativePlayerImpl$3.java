package co.belnetra.platform;

/** Reports an error code on the player when run. */
class NativePlayerImpl$3 implements Runnable
{
    /**
     * Holds the code that run() passes to reportError.
     */
    final int errorCode;

    public NativePlayerImpl$3(NativePlayerImpl player, int errorCode) {this.player = player;this.errorCode = errorCode;}
    @Override
    public void run() {
        // Runs on whatever thread executes this Runnable.
        player.reportError(errorCode);
    }

    final NativePlayerImpl player;
}
