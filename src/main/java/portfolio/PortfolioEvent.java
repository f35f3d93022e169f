package portfolio;

import javax.swing.event.ChangeEvent;

import investment.analysis.Position2;

/**
 * A change of a portfolio: the account it stands for changed (all its positions are new), a
 * position was removed, its size changed, or it was updated.
 */
public class PortfolioEvent extends ChangeEvent {

    public enum Type {
        ACCOUNT_CHANGED,
        POSITION_REMOVED,
        SIZE_CHANGED,
        POSITION_UPDATED
    }

    private final Type type;
    private final Position2 position;

    public PortfolioEvent(Object portfolio, Type type, Position2 position) {
        super(portfolio);
        this.type = type;
        this.position = position;
    }

    public Type getType() {
        return type;
    }

    public Position2 getPosition() {
        return position;
    }

    /** The size of the position before the change. */
    public double getPreviousSize() {
        return position == null ? 0.0 : position.getPreviousQuantity();
    }
}
