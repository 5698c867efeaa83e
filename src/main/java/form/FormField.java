/*
 * Each field reports an id, its current value and whether it is required yet blank.
 */
package form;

/** A field of a sign-up or account form, as the form reads it back. */
public interface FormField {
    String getFieldId();

    String getValue();

    boolean isEmptyRequired();
}
