package jalrotor.models;

/**
 * An Account whose results reach a model callback.
 */
public interface AccountModel extends Account {
}
