package belvalio;

/**
 * Whether the new user's tour of the windows was shown.
 */
public class TourSettings {
    private boolean shown;

    public boolean wasShown() {
        return shown;
    }

    public void setShown(boolean shown) {
        this.shown = shown;
    }
}
