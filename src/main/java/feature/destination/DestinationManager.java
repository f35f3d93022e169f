package feature.destination;

/**
 * The session's routing destinations; getDestinations() gives the table of known
 * destinations.
 */
public class DestinationManager {
    private final Destinations destinations = new Destinations();

    public Destinations getDestinations() {
        return destinations;
    }
}
