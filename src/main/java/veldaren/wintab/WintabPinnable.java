package veldaren.wintab;

/**
 * Optional model capability that WintabTab keeps in step with the host frame state and the pin
 * toggle.
 */
public interface WintabPinnable {

    /**
     * @return Returns true if the wintab is pinned
     */
    boolean isPinned();

    /**
     * Changes pinned state.
     *
     * @param pinned true - pinned, false - unpinned
     */
    void setPinned(boolean pinned);

}
