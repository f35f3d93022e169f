package feature.company.fundamentals;

import feature.company.ratios.CompanyRatios;

/** A fundamentals report: the company's ratios as the contract's fundamentals ticks brought them. */
public class FundamentalsData {
	private final CompanyRatios ratios;

	public FundamentalsData(CompanyRatios ratios) {
		this.ratios = ratios;
	}

	public CompanyRatios getRatios() {
		return ratios;
	}
}
