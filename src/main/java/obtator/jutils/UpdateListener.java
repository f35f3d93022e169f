package obtator.jutils;

/**
 * Told when something it watches was updated.
 */
public interface UpdateListener {

    void onUpdate(UpdateEvent event);
}
