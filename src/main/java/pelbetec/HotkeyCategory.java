package pelbetec;

/**
 * The groups the hotkey catalogue lists its hotkeys under, in the order it shows them.
 */
public enum HotkeyCategory {
    ORDER_ENTRY("Order Entry"),
    ORDER_MODIFICATION("Order Modification"),
    ORDER_CANCELLATION("Order Cancellation"),
    RAPID_ORDER("Rapid Order Entry"),
    LADDER("Ladder"),
    TRADING_TOOLS("Trading Tools"),
    FX_TRADER("FX Trader"),
    ANALYTICS("Analytics"),
    ALERTS("Alerts"),
    PAGE_EDITING("Page Editing"),
    OATS("OATS"),
    GENERAL("General");

    private final String text;

    HotkeyCategory(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public String toString() {
        return text;
    }
}
