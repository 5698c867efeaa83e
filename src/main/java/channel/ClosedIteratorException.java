/*
 * NoSuchElementException subtype that only carries a message.
 */
package channel;

import java.util.NoSuchElementException;

public final class ClosedIteratorException extends NoSuchElementException {
    public ClosedIteratorException(String s) {
        super(s);
    }
}
