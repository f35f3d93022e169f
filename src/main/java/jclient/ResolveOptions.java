package jclient;

/** How a contract details answer was asked for: the reason the request gave. */
public class ResolveOptions {
    private final String reason;

    public ResolveOptions(String reason) {
        this.reason = reason;
    }

    public String getReason() {
        return reason;
    }
}
