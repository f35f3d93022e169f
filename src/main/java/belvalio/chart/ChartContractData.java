package belvalio.chart;

import jclient.ErrorCodes;

/**
 * One contract of a chart: its symbol and exchange, and the contract once it is known.
 */
public class ChartContractData {

	private ErrorCodes contract;
	private String symbol;
	private String exchange;

	public ChartContractData(String symbol, String exchange) {
		this.symbol = symbol;
		this.exchange = exchange;
	}

	public ChartContractData(ErrorCodes contract) {
		setContract(contract);
	}

	public ErrorCodes getContract() {
		return contract;
	}

	public void setContract(ErrorCodes contract) {
		this.contract = contract;
		if (contract != null) {
			symbol = contract.getSymbol();
			exchange = contract.getExchange();
		}
	}

	public String getSymbol() {
		return symbol;
	}

	public String getExchange() {
		return exchange;
	}

	/** symbol@exchange */
	public String getName() {
		return symbol + "@" + exchange;
	}

	public String toString() {
		return getName();
	}
}
