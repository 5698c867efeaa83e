/*
 * Immutable record of the customer identifier for a reporting session.
 */
package co.belnetra.platform;

/**
 * Session information.
 */
public final class ReportSession {
    /*package*/ final String customerUid;

    /**
     * Stores the identifier as given and accepts null.
     */
    public ReportSession(String customerUid) {
        this.customerUid = customerUid;
    }

    /**
     * Customer identifier for the session.
     */
    public String getCustomerUid() {
        return customerUid;
    }

    /**
     * For an identifier abc the output is ReportSession{customerUid=abc}.
     */
    @Override
    public String toString() {
        return "ReportSession{"
                + "customerUid=" + customerUid
                + "}";
    }
}
