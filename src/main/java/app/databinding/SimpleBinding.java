/*
 * Abstract data-binding base with no view fields. Its constructor only forwards the component,
 * root and local field count.
 */
package app.databinding;

import android.view.View;

public abstract class SimpleBinding extends androidx.databinding.ViewDataBinding  {

    
    public SimpleBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
