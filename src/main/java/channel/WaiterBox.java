/*
 * Holds one Waiter and shows it as WaiterEB(...) in toString.
 */
package channel;

import md.Waiter;

public final class WaiterBox {

    public final Waiter waiter;

    public WaiterBox(Waiter waiter) {
        this.waiter = waiter;
    }

    @Override
    public String toString(){
        return "WaiterEB("+waiter+")";
    }
}
