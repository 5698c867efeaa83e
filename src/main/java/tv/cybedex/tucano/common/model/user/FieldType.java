/*
 * Names kinds of form field, each bound to a fixed integer code from 0 to 9 that getValue returns.
 */
package tv.cybedex.tucano.common.model.user;

public enum FieldType {
    STRING(0),
    LIST(1),
    DATE(2),
    EMAIL(3),
    PASSWORD(4),
    PHONE(5),
    LABEL(6),
    NUMBER(7),
    CHECKBOX(8),
    LABEL_POLICY(9),;

    private final int value;

    FieldType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

}
