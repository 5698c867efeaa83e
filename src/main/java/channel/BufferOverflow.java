/*
 * Channel buffer overflow policies; all returns a new array in declaration order.
 */
package channel;

public enum BufferOverflow {
    SUSPEND,DROP_OLDEST,DROP_LATEST;
    public static final BufferOverflow[] all(){
        return new BufferOverflow[]{SUSPEND,DROP_OLDEST,DROP_LATEST};
    }
}
