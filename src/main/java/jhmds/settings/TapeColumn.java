package jhmds.settings;

/**
 * The tape's columns by the kind of tick they show, with the ids of their column descriptions.
 */
public enum TapeColumn {
	TRADE_TIME(ColumnDescriptions.TIME),
	TRADE_PRICE(ColumnDescriptions.LAST_PRICE),
	TRADE_SIZE(ColumnDescriptions.LAST_SIZE),
	TRADE_EXCHANGE(ColumnDescriptions.CONDITION),
	BID_PRICE(ColumnDescriptions.BID_PRICE),
	BID_SIZE(ColumnDescriptions.BID_SIZE),
	ASK_PRICE(ColumnDescriptions.ASK_PRICE),
	ASK_SIZE(ColumnDescriptions.ASK_SIZE),
	BID_ASK_PRICE(ColumnDescriptions.NBBO_PRICE),
	BID_ASK_SIZE(ColumnDescriptions.NBBO_SIZE);

	private final ColumnDescription description;

	TapeColumn(ColumnDescription description) {
		this.description = description;
	}

	public int getId() {
		return description.getId();
	}

	public ColumnDescription getDescription() {
		return description;
	}
}
