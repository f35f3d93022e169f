package feature.company.fundamentals.ui;

import java.util.Iterator;
import java.util.List;

import feature.company.ratios.CompanyRatios;

import jclient.ErrorCodes;
import jclient.record.KeepAlivePreference;

import trader.common.ContractDetailsLoader;

/**
 * Gives the fundamentals reports of symbols: the ratios their contracts' market data carries, or
 * none for a symbol whose contract is not known.
 */
class FundamentalsProvider {

    /** A request of reports for some symbols; a cancelled one reports nothing more. */
    static class Request {
        private final List symbols;
        private final String reportType;
        private volatile boolean cancelled;

        Request(List symbols, String reportType) {
            this.symbols = symbols;
            this.reportType = reportType;
        }

        List getSymbols() {
            return symbols;
        }

        String getReportType() {
            return reportType;
        }

        void cancel() {
            cancelled = true;
        }

        boolean isCancelled() {
            return cancelled;
        }
    }

    /** Hears each symbol's report. */
    interface Callback {
        void onReport(Request request, String symbol, CompanyRatios report);
    }

    Request request(List symbols, String reportType, Callback callback) {
        Request request = new Request(symbols, reportType);
        for (Iterator i = symbols.iterator(); i.hasNext() && !request.isCancelled();) {
            String symbol = (String) i.next();
            ErrorCodes contract = ContractDetailsLoader.findSymbol(symbol);
            CompanyRatios ratios = contract == null ? CompanyRatios.NOT_AVAILABLE
                    : contract.records().get(KeepAlivePreference.AS_IS).getCompanyRatios();
            callback.onReport(request, symbol, ratios == null ? CompanyRatios.NOT_AVAILABLE : ratios);
        }
        return request;
    }
}
