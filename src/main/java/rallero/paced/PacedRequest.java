package rallero.paced;

/**
 * A request that is sent through the pacer. The pacer keeps a copy while it waits.
 */
public interface PacedRequest {

    PacedRequest copy();

    boolean isFinished();

    /**
     * The query that carries the request on the historical data service; a request that goes
     * another way has none.
     */
    default solleza.xml.Query createQuery() {
        return null;
    }

    default solleza.xml.CancelQuery createCancelQuery() {
        return null;
    }
}
