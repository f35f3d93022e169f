package rallero.paced;

/**
 * A request that is sent through the pacer. The pacer keeps a copy while it waits.
 */
public interface PacedRequest {

    PacedRequest copy();

    boolean isFinished();
}
