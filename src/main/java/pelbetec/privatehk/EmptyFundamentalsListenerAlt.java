/*
 * FundamentalsListener that ignores every event: all four callbacks (loaded, failed, updated and
 * status) have empty bodies, so registering it causes no reaction to fundamentals results. It
 * keeps the RequestFundamentalsUpdateAction passed to its constructor but never reads it.
 */
package pelbetec.privatehk;

import feature.company.fundamentals.FundamentalsData;
import feature.company.fundamentals.FundamentalsListener;
import feature.company.fundamentals.types.ReportType;

import jclient.Contract2;

final class EmptyFundamentalsListenerAlt implements FundamentalsListener {
    final RequestFundamentalsUpdateAction factory;

    EmptyFundamentalsListenerAlt(final RequestFundamentalsUpdateAction factory) {
        super();
        this.factory = factory;
    }

    @Override
    public void onFundamentalsLoaded(final Contract2 contract2, final ReportType type, final FundamentalsData data) {
    }

    /**
     * A failure and its message string are dropped without logging.
     */
    @Override
    public void onFundamentalsFailed(final Contract2 contract2, final ReportType type, final String s) {
    }

    @Override
    public void onFundamentalsUpdated(final Contract2 contract2, final ReportType type, final FundamentalsData data) {
    }

    @Override
    public void onFundamentalsStatus(final Contract2 contract2, final ReportType type, final String s) {
    }
}
