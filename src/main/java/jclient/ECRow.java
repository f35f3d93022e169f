package jclient;

/**
 * A row that colours itself by a rule.
 */
public interface ECRow {

	/** How a row's colours stand against the table's selection and alternation. */
	enum RowColoringRule {
		/** The table's colours. */
		DEFAULT,
		/** The row keeps its own background, selected or not. */
		BG_PROTECTED
	}

	RowColoringRule getColoringRule();
}
