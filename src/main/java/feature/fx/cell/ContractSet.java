package feature.fx.cell;

public enum ContractSet {
	EMPTY;
}
