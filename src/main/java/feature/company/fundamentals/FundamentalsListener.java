package feature.company.fundamentals;

import feature.company.fundamentals.types.ReportType;

import jclient.Contract2;

/** Told how a fundamentals request goes: its status, its report (loaded, or updated) or its failure. */
public interface FundamentalsListener {

	void onFundamentalsLoaded(Contract2 contract, ReportType type, FundamentalsData data);

	void onFundamentalsFailed(Contract2 contract, ReportType type, String reason);

	void onFundamentalsUpdated(Contract2 contract, ReportType type, FundamentalsData data);

	void onFundamentalsStatus(Contract2 contract, ReportType type, String status);
}
