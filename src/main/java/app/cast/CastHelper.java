/*
 * Assigns a view-model factory to the fragment's public viewModel field from outside the fragment,
 * keeping no state of its own.
 */
package app.cast;

import tv.cybedex.tucano.feature.chromecast.ChromeCastFragment;

import app.livetv.LiveTvViewModelFactory;

 public abstract class CastHelper {

     public static void setSession(ChromeCastFragment fragment, LiveTvViewModelFactory session) {
         fragment.viewModel = session;
     }
 }
