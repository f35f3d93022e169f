package veldaren.plaf.buttons;

/**
 * Directions a navigation button or menu item moves a list of rows.
 */
public enum NavigationDirection {
    BACKWARD("Backward"),
    FORWARD("Forward"),
    TO_THE_TOP("To the Top");

    private final String title;

    NavigationDirection(String title) {
        this.title = title;
    }

    public String title() {
        return title;
    }
}
