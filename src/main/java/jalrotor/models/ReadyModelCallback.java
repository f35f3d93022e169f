package jalrotor.models;

/**
 * Marker sub-interface of ModelCallback.
 */
public interface ReadyModelCallback extends ModelCallback {
}
