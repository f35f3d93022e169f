package jfix;

/**
 * A model request whose answer goes to a listener rather than to the account's models.
 */
public class CalendarHotkeyEntry extends DimensionRequest {

    public CalendarHotkeyEntry(FixDimensionRequest$RequestType type, String account, String model) {
        super(type, account, model, null);
    }
}
