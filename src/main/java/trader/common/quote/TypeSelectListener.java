package trader.common.quote;

public class TypeSelectListener {
	public TypeSelectListener() {
	}

	public TypeSelectListener(ContractSearchPanel a0) {
	}
}
