package feature.fx.cell;

public class Row {
	private final ContractSet contractSet;

	public Row() {
		this(ContractSet.EMPTY);
	}

	public Row(ContractSet contractSet) {
		this.contractSet = contractSet;
	}

	public ContractSet getContractSet() {
		return contractSet;
	}
}
