package talrenex;

import talrenex.calc.OpeningPosition;

/**
 * A portfolio item that holds a position, with the position it opened the day with.
 */
public interface PositionItem extends PortfolioItem {
	OpeningPosition getOpeningPosition();
}
