package jalrotor.models;

/**
 * A model callback that handles the result itself (its execute hands the result on to its own handler).
 */
public interface ResultHandler extends ModelCallback {
}
