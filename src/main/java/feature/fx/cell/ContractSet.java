package feature.fx.cell;

public enum ContractSet {
	EMPTY;

	public <R> R toArray() {
		return null;
	}
}
