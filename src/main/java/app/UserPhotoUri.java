/*
 * Reads a photo location string stored under the given key in the private "KEY_USER_PHOTO"
 * preferences file and parses it into a java.net.URI.
 */
package app;

import android.content.Context;
import android.content.SharedPreferences;

import java.net.URI;

public  abstract class UserPhotoUri {
    public static URI getUserPhotoUri(Context context, String key){
        SharedPreferences sharedPreferences = context.getSharedPreferences("KEY_USER_PHOTO", Context.MODE_PRIVATE);
        String string = sharedPreferences.getString(key, "");
        // A missing key falls back to an empty string; a stored string that is not a valid URI
        // makes URI.create throw IllegalArgumentException.
        return URI.create(string);
    }
}
