package jclient;

public enum ApplicationMode {
    TRADING,
    FINANCIAL_DATA;

    /** True when a hotkey entry is offered in this mode: an entry of no mode or of financial data is offered in every mode, a trading one only in trading. */
    public boolean acceptsUI(pelbetec.HotkeyEntry entry) {
        return entry.getMode() == null || entry.getMode() == FINANCIAL_DATA || entry.getMode() == this;
    }
}
