/*
 * Holds a server string, an int port and a company string in final fields, read back through
 * getters.
 */
package co.belnetra.platform;

public final class DrmVerimatrix {
    final String server;
    /**
     * No range check is made, so any int is stored as given, zero and negative values included.
     */
    final int port;
    final String company;

    public DrmVerimatrix(String server,
                         int port,
                         String company) {
        this.server = server;
        this.port = port;
        this.company = company;
    }

    public String getCompany() {
        return this.company;
    }

    public int getPort() {
        return this.port;
    }

    public String getServer() {
        return this.server;
    }

    @Override
    public String toString() {
        return "DrmVerimatrix{"
                + "server=" + server
                + ",port=" + port
                + ",company=" + company
                + "}";
    }
}
