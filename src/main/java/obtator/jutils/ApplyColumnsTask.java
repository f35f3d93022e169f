package obtator.jutils;

/**
 * Hears that the data of a cache changed.
 */
public interface ApplyColumnsTask {

    void onCacheUpdate(UpdateEvent event);
}
