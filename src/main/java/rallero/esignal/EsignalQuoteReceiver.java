package rallero.esignal;

/**
 * Receives the account's quote permissions per kind of service.
 */
public class EsignalQuoteReceiver {

    /** Kinds of quote service a permission profile is for. */
    public enum ServiceType {
        TICK,
        HISTORY
    }
}
