package pelbetec;

import jclient.ApplicationMode;

/**
 * Rolls the selection to the next (or previous) contract of the same product, e.g. the next
 * futures month.
 */
public class NextContractAction extends HotkeyAction {

    public static final int FORWARD = 1;
    public static final int BACKWARD = -1;

    private static final String HOTKEY_NAME = "Next_Contract";

    private final int direction;
    private final int offset;
    private final boolean continuous;

    public NextContractAction() {
        this(FORWARD, 1, false);
    }

    public NextContractAction(int direction, int offset, boolean continuous) {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
        this.direction = direction;
        this.offset = offset;
        this.continuous = continuous;
    }

    public static String getHotkeyName() {
        return HOTKEY_NAME;
    }

    public int getDirection() {
        return direction;
    }

    public int getOffset() {
        return offset;
    }

    public boolean isContinuous() {
        return continuous;
    }

    /** The kind of contract to roll to: one of the same security type. */
    public <R> R resolveTarget(Object a0) {
        return (R) a0;
    }

    /** Rolls each selected row to the next contract of its product. */
    public void perform(trader.common.hotkey.HotkeyHandler handler, pelbetec.selection.SelectionRecord[] records) throws ActionException {
        handler.rollToNextContract(this, records, pelbetec.selection.SelectionFilter.ORDERS_PANEL);
    }
}
