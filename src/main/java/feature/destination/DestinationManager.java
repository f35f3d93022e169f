package feature.destination;

/**
 * The session's routing destinations; u() gives the table of known destinations.
 */
public class DestinationManager {
    private final Destinations destinations = new Destinations();

    public Destinations u() {
        return destinations;
    }
}
