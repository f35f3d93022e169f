package portfolio.model;

/**
 * Whether a table may be edited: as long as its condition holds.
 */
class EditController {

	private final Condition condition;

	EditController(Condition condition) {
		this.condition = condition;
	}

	boolean isEditable() {
		return condition.evaluate();
	}
}
