package belvalio;

import jclient.ErrorCodes;

import jfix.ConidExchangePair;

import jhmds.settings.TimeSalesConfig;

import belvalio.chart.TapeFilterState;

import solleza.xml.TapeFilterParameters;

/**
 * What a time and sales tab keeps between runs: its configuration, the contract (conid, exchange
 * and symbol), the tape's direction and order, its filters and the time it showed (0 when live).
 */
public class TimeSalesContent extends AbstractContent {
    private TimeSalesConfig config;
    private ErrorCodes contract;
    private String symbol;
    private ConidExchangePair conidExchange;
    private boolean topToBottom = true;
    private boolean ascending;
    private TapeFilterState filterState;
    private TapeFilterParameters filterSettings;
    private long timePosition;

    public TimeSalesConfig getConfig() {
        return config;
    }

    public void setConfig(TimeSalesConfig config) {
        this.config = config;
    }

    public ErrorCodes getContract() {
        return contract;
    }

    public void setContract(ErrorCodes contract) {
        this.contract = contract;
        if (ErrorCodes.isEmpty(contract)) {
            symbol = null;
            conidExchange = null;
            return;
        }
        symbol = contract.getSymbol();
        conidExchange = new ConidExchangePair(contract.getConid(), contract.getExchange());
    }

    public String getSymbol() {
        return symbol;
    }

    public ConidExchangePair getConidExchange() {
        return conidExchange;
    }

    /** Nothing to restore without a contract. */
    @Override
    public boolean isEmpty() {
        return conidExchange == null;
    }

    /** Forgets the contract and where the tape stood; the configuration stays. */
    @Override
    public void clear() {
        contract = null;
        symbol = null;
        conidExchange = null;
        timePosition = 0L;
        filterState = null;
        filterSettings = null;
    }

    public boolean isTopToBottom() {
        return topToBottom;
    }

    public void setTopToBottom(boolean topToBottom) {
        this.topToBottom = topToBottom;
    }

    public boolean isAscending() {
        return ascending;
    }

    public void setAscending(boolean ascending) {
        this.ascending = ascending;
    }

    public TapeFilterState getFilterState() {
        return filterState;
    }

    public void setFilterState(TapeFilterState filterState) {
        this.filterState = filterState;
    }

    public TapeFilterParameters getFilterSettings() {
        return filterSettings;
    }

    public void setFilterSettings(TapeFilterParameters filterSettings) {
        this.filterSettings = filterSettings;
    }

    public long getTimePosition() {
        return timePosition;
    }

    public void setTimePosition(long timePosition) {
        this.timePosition = timePosition;
    }
}
