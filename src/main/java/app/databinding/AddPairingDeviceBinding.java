/*
 * Abstract data-binding base for the pairing-device dialog layout, holding six view references
 * that a concrete subclass supplies through the constructor. The static inflate methods inflate
 * fragment_dialog_add_pairing_device through ViewDataBinding.inflateInternal. That call returns
 * whatever binding the data-binding mapper registers for the layout, and the methods cast it to
 * this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import tv.clap.nc.R;

public abstract class AddPairingDeviceBinding extends androidx.databinding.ViewDataBinding  {

    @NonNull
    public final androidx.appcompat.widget.AppCompatButton primaryButton;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView descriptionText;

    @NonNull
    public final TextInputEditText codeInput;

    @NonNull
    public final TextInputLayout codeContainer;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;

    
    /**
     * The parameter order differs from the field declaration order, and subclasses must pass views
     * in this order. The two AppCompatTextView parameters can be swapped without any compile
     * error.
     */
    public AddPairingDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton primaryButton
        , androidx.appcompat.widget.AppCompatTextView descriptionText
        , TextInputEditText codeInput
        , TextInputLayout codeContainer
        , ImageView iconImage
        , androidx.appcompat.widget.AppCompatTextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.descriptionText = descriptionText;
        this.codeInput = codeInput;
        this.codeContainer = codeContainer;
        this.iconImage = iconImage;
        this.titleText = titleText;
    }

    @NonNull
    public static AddPairingDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent, which is null when none has been set.
        return AddPairingDeviceBinding.inflateInternal(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AddPairingDeviceBinding  inflateInternal(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast throws ClassCastException if the mapper yields a binding that does not extend
        // this class. When root is null, attachToRoot has no effect.
        return (AddPairingDeviceBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dialog_add_pairing_device, root, attachToRoot, component);
    }
}
