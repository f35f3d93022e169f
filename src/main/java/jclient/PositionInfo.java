package jclient;

/**
 * The session account's position in one contract, as a whole number of units.
 */
public class PositionInfo {
    private final ErrorCodes contract;

    PositionInfo(ErrorCodes contract) {
        this.contract = contract;
    }

    public PositionInfo getPosition() {
        return this;
    }

    /** True when the account holds the contract (long or short). */
    public boolean isOpen() {
        return getSize() != 0;
    }

    /** The position's size, negative when short; 0 without a position. */
    public int getSize() {
        Position position = contract.getPosition();
        return position == null ? 0 : (int) position.getSize();
    }
}
