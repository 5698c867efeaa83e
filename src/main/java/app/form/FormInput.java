/*
 * Copies the text of two fields once, at construction; later edits to the fields are not seen.
 */
package app.form;

import android.widget.EditText;

public class FormInput {
    public final String firstText;
    public final String secondText;

    public FormInput(EditText username, EditText password) {
        this.firstText = username.getText().toString();
        this.secondText = password.getText().toString();
    }

}
