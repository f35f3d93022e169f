package portfolio;

import javax.swing.event.ChangeEvent;

/**
 * Tells the portfolio model's listeners of a new value of a position's contract.
 */
public class PositionChangeEvent extends ChangeEvent {
	private final PositionValue position;

	public PositionChangeEvent(Object source, PositionValue position) {
		super(source);
		this.position = position;
	}

	public PositionValue getPosition() {
		return position;
	}
}
