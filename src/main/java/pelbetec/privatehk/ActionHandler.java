package pelbetec.privatehk;

public interface ActionHandler {
    /**
     * Handles performing logic for a given action.
     *
     * @param action to handle.
     */
    void handle(PrivateHotkeyAction action);
}
