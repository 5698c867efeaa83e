package app.cast;

import tv.cybedex.tucano.feature.chromecast.ChromeCastFragment;

import app.chromecast.CastViewModel;

 public abstract class CastHelper {

     /**
      * Assigns the fragment's view model field directly, replacing whatever view model it held
      * before.
      */
     public static void setSession(ChromeCastFragment fragment, CastViewModel session) {
         fragment.viewModel = session;
     }
 }
