package solleza;

public enum IHmdsDataClient$DelayedState implements IHmdsDataClient.DelayedState {
    SUPPORTED,
    NOT_SUPPORTED;

    public boolean supported() {
        return this == SUPPORTED;
    }
}
