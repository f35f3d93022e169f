package feature.optionhedger.write;

/**
 * Told when what was requested has loaded.
 */
public interface LoadListener {

    void onLoaded();
}
