package feature.fx.cell;

public class Row {
	public ContractSet getContractSet() {
		return null;
	}
}
