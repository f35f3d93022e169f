package feature.algotrader.movingaverages;

import feature.algotrader.TimeUnit;

import jclient.ErrorCodes;

/**
 * One moving average of a contract: the algorithm, the number of bars, the bar unit and the offset
 * in bars.
 */
public class MovingAverageRequest {
	private final ErrorCodes contract;
	private final String algorithm;
	private final int length;
	private final TimeUnit unit;
	private final int offset;

	public MovingAverageRequest(ErrorCodes contract, String algorithm, int length, TimeUnit unit, int offset) {
		this.contract = contract;
		this.algorithm = algorithm;
		this.length = length;
		this.unit = unit;
		this.offset = offset;
	}

	public ErrorCodes getContract() {
		return contract;
	}

	public String getAlgorithm() {
		return algorithm;
	}

	public int getLength() {
		return length;
	}

	public TimeUnit getUnit() {
		return unit;
	}

	public int getOffset() {
		return offset;
	}

	/** The id the service gives the average. */
	public String getId() {
		return (contract == null ? 0 : contract.getConid()) + ":" + algorithm + ":" + length + ":" + unit + ":" + offset;
	}
}
