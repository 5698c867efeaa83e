/*
 * Settings store keyed by name. getProperty casts to String and returns null for an absent name,
 * as Player's stream.url_parameters lookup expects.
 */
package co.belnetra.platform;

import java.util.HashMap;

public class PlayerSettings {

    private HashMap<String, Object> settings = new HashMap<>();

    public String getProperty(String name) {
        return (String)settings.get(name);
    }

    public void setProperty(String name, String value) {
        settings.put(name, value);
    }

}
