package trader.common.quote;

public class QuoteTable {
	public boolean isEditing() {
		return false;
	}

	public <R> R stopEditing() {
		return null;
	}
}
