package solleza;

/**
 * A client of the historical data service. Its DelayedState member is inherited from
 * DelayedStates: the values are the enum IHmdsDataClient$DelayedState, which takes the binary
 * name a nested type would have.
 */
public interface IHmdsDataClient extends DelayedStates {
}

interface DelayedStates {

    /**
     * Whether delayed data can be served for a client.
     */
    interface DelayedState {

        /** True when a query refused for permission may be sent again for delayed data. */
        boolean supported();
    }
}
