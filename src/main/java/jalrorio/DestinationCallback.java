package jalrorio;

import java.util.Collection;

/**
 * Told the names of the destinations an EFP can be routed to.
 */
public interface DestinationCallback {

    void onDestinations( Collection destinations );
}
