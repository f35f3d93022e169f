package jalrotor.models;

/**
 * A listener of model answers that can be handed to a request and called again.
 */
public interface ModelHandle extends ModelListener {
}
