/*
 * Calls that PlayerView forwards to its child views; implementations must also be Views, because
 * PlayerView casts them.
 */
package co.belnetra.platform;

interface PlayerViewInterface
{
    void setControllerShowTimeoutMs(int timeout);
    void setPlayer                 (PlayerInterface player);
    void setUseController          (boolean value);
    void setVisibility             (int value);
    void showController();
}
