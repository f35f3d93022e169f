package trader.common.quote;

public class GoButtonListener {
	public GoButtonListener() {
	}

	public GoButtonListener(ContractSearchPanel a0) {
	}
}
