package jalrorio;

/**
 * The data of a combo contract: for a merger arbitrage combo, the terms of the deal.
 */
public class ComboData {
	private final ArbTerms arbTerms;

	public ComboData(ArbTerms arbTerms) {
		this.arbTerms = arbTerms;
	}

	public ArbTerms getArbTerms() {
		return arbTerms;
	}

	/** The data holds what the combo needs: the deal's terms. */
	public boolean isComplete() {
		return arbTerms != null;
	}

	/** Cash paid and shares given per share of the target. */
	public static class ArbTerms {
		private final double cashAmount;
		private final double shareRatio;

		public ArbTerms(double cashAmount, double shareRatio) {
			this.cashAmount = cashAmount;
			this.shareRatio = shareRatio;
		}

		public double getCashAmount() {
			return cashAmount;
		}

		public double getShareRatio() {
			return shareRatio;
		}
	}
}
