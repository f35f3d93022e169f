package obtator.jclient;

/**
 * The clock shift of the end point, when the settings give one.
 */
public class EndpointRegistry {
    private static final EndpointRegistry instance = new EndpointRegistry();
    private String shiftHours;
    private int shiftMinutes;

    public static EndpointRegistry getInstance() {
        return instance;
    }

    public boolean canRegister(String hours, int minutes) {
        return hours != null && hours.length() > 0;
    }

    public synchronized void register(String hours, int minutes) {
        shiftHours = hours;
        shiftMinutes = minutes;
    }

    public synchronized String describe() {
        return shiftHours == null ? "none" : shiftHours + "h" + shiftMinutes + "m";
    }
}
