package jcolumn;

public class OrderContractSingleDescColumn extends Column {
	public OrderContractSingleDescColumn() {
		super(0);
	}

	public <R> R describeOrder(Object a0) {
		return null;
	}
}
