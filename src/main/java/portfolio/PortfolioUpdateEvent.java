package portfolio;

import javax.swing.event.ChangeEvent;

import investment.analysis.Position2;

/**
 * A portfolio's change as its analysis hears it: a position added or changed, or a reset.
 */
public class PortfolioUpdateEvent extends ChangeEvent {

    private final PortfolioChangeEvent.EventType type;
    private final Position2 position;

    public PortfolioUpdateEvent(Object portfolio, PortfolioChangeEvent.EventType type, Position2 position) {
        super(portfolio);
        this.type = type;
        this.position = position;
    }

    public PortfolioChangeEvent.EventType getType() {
        return type;
    }

    public Position2 getPosition() {
        return position;
    }

    public String getDescription() {
        return type + " " + (position == null ? "" : position.getConid() + " " + position.getQuantity());
    }
}
