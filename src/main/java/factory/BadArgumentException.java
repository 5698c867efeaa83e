/*
 * IllegalArgumentException subtype that only passes its message to the parent.
 */
package factory;

public class BadArgumentException extends IllegalArgumentException {

	public BadArgumentException(String msg) {
		super(msg);
	}
}
