/*
 * Holds one mutable zoom scale, 1.0 by default, and offers a shared instance through the nested
 * holder class; the public constructor still allows separate instances.
 */
package app.imageloader;

public class ZoomSettings {

    public float scale = 1.0f;

    public static ZoomSettings getInstance() {
        return SettingsHolder.getInstance();
    }

    public ZoomSettings() {
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public abstract static class SettingsHolder {
        /**
         * Public and not final, so any code can replace the shared instance, and getInstance then
         * returns the replacement.
         */
        public static ZoomSettings instance = new ZoomSettings();

        public static ZoomSettings getInstance() {
            return instance;
        }
    }
}
