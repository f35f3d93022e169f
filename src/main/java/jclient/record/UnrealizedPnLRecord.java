/*
 * Caches one unrealized PnL figure for a DataRecord and turns PnL values into display text. The
 * cache is filled from the application's portfolio aggregation by recalculate, which refresh,
 * reset and portfolio change events call. Double.MAX_VALUE marks the cache as unset. Reset and
 * change handling notify the record afterwards so its observers see the new figure. Aggregated
 * text is built by passing a fresh PnLCalculation to PortfolioValueAccessor or
 * PortfolioValueAccessorIb, which call back through the static package accessors at the end.
 */
package jclient.record;

import investment.analysis.Position2;

import jclient.ClientApplication;
import jclient.DataRecord;
import jclient.ErrorCodes;
import jclient.TopView;

import jcolumn.UnrPnLColumn;

import talrenex.ExecutionSummary;

import belvalio.PortfolioAggregation;

import portfolio.PortfolioChangeEvent;
import portfolio.PortfolioUpdate;

import trader.common.tag.DateTimeTags;

public class UnrealizedPnLRecord implements ValueConsumer<UnrealizedPnLRecord>
{
    /**
     * Starts unset; clearPnl puts the marker back and recalculate replaces it.
     */
    private double pnl = getUnset();
    private final DataRecord client;

    private double getUnset() {
        return Double.MAX_VALUE;
    }

    public boolean hasPnl() {
        return Position2.isValid(pnl);
    }

    public UnrealizedPnLRecord( DataRecord client) {
        this.client = client;
        
    }

    private DataRecord getClient() {
        return client;
    }

    private ErrorCodes getItem() {
        return client.getItem();
    }



    private static ClientApplication getTopClient() {
        return ClientApplication.getInstance();
    }

    private PortfolioAggregation getAggregation() {
        return getTopClient().getSettings().getPortfolioAggregation();
    }

    /**
     * Reads the monetary market price from the item's book snapshot, passing MANAGED_INTERNALLY as
     * the keep-alive choice.
     */
    public static double getMarketPrice( ErrorCodes item) {
        final RecordBook book2 = item.getBook();
        return book2.getMarketData().getValue( SnapshotMarketData.MONETARY_MARKET_PRICE, KeepAlivePreference.MANAGED_INTERNALLY);
    }

    /**
     * Same as calculatePnl with checkNetView fixed to true, priced at the current market price.
     */
    private double calculateNetPnl( TopView view, talrenex.calc.CalcContext calc) {
        return getItem().getPnlCalculator().calculate(getMarketPrice( getItem()), true, calc);
    }

    public final double calculatePnl(boolean checkNetView, TopView view, talrenex.calc.CalcContext calc) {
        return getItem().getPnlCalculator().calculate(getMarketPrice( getItem()), checkNetView, calc);
    }
    
    /**
     * Percent values are formatted as given, while money is first converted by the client. Only
     * non-empty percent text gets a % suffix; for example 2.5 with isPercent true becomes the
     * formatted 2.5 followed by %.
     */
    private String formatValue( double pnl, boolean isPercent, boolean addSign) {
            String pnlStr =  addSign
                ? jutils.Logger.formatSigned( isPercent
                    ? pnl
                    : getClient().convert( pnl))
                : jutils.Logger.format( isPercent 
                    ? pnl
                    : getClient().convert( pnl));
            return isPercent && jutils.Logger.isNotEmpty(pnlStr)
                ? pnlStr + "%"
                : pnlStr;
    }


    /**
     * Returns null for the unset marker; otherwise returns converted money text.
     */
    public String formatPnl( double pnl, boolean addSign) {
        return pnl != getUnset() ? formatValue( pnl, false, addSign) : null;
    }


    /**
     * SHOW_BOTH gives "money (percent)", or null when either part is unset or formats empty. Any
     * other state gives a single part, which is the percentage only for SHOW_PERCENTAGE.
     */
    public String formatForState( UnrPnLColumn.ShowState state, double pnlPercent, double pnl, boolean addSign) {
        if (state == UnrPnLColumn.ShowState.SHOW_BOTH) {
            final String money = formatPart( false, pnlPercent, pnl, addSign);
            final String percent = formatPart( true, pnlPercent, pnl, addSign);
            return jutils.Logger.isNotEmpty(money) && jutils.Logger.isNotEmpty(percent)
                ? money + " (" + percent + ")"
                : null;
        } else {
            return formatPart( state == UnrPnLColumn.ShowState.SHOW_PERCENTAGE, pnlPercent, pnl, addSign);
        }
    }
    /**
     * Percentages are divided by 100 before formatPercent, so 12.5 is passed as 0.125. The sign
     * flag affects only the money parts.
     */
    private String formatPart( boolean isPercent, double pnlPercent, double pnl, boolean addSign) {
        final double value = isPercent
            ? pnlPercent
            : pnl;
        return value == getUnset() 
            ? null
            : isPercent
                ? jutils.Logger.formatPercent( value/100.0)
                : formatValue( value, isPercent, addSign);
    }

    /**
     * Unlike formatPnl there is no unset check, so Double.MAX_VALUE is converted and formatted
     * like any other number.
     */
    public String formatConverted( double pnl, boolean addSign) {
        pnl = getClient().convert( pnl);
        return  addSign
            ? jutils.Logger.formatSigned( pnl)
            : jutils.Logger.format( pnl);
    }
    
    /**
     * Recalculates without notifying the record, unlike reset and portfolio changes.
     */
    public void refresh() {
        recalculate();
    }
    /**
     * Clearing first makes recalculate compare the new figure with the unset marker instead of the
     * old figure; the record is notified last.
     */
    public void reset() {
        clearPnl();
        recalculate();
        onPnLCalculated();
    }

    private void clearPnl() {
        this.pnl = Double.MAX_VALUE;
    }

    /**
     * Copies only the cached figure; the client of this instance is kept.
     */
    public void copyFrom(UnrealizedPnLRecord other) {
        this.pnl = other.pnl;
    }

    /**
     * The cast throws ClassCastException for any object that is not an UnrealizedPnLRecord.
     */
    public void accept(Object object) {
        copyFrom((UnrealizedPnLRecord) object);
    }

    public ValueConsumer withType(Class type) {
        return null;
    }




    /**
     * A reset event clears the cache and notifies without looking at the contract. Other events
     * recalculate and notify only when the contract id equals this item's id.
     */
    public void onPortfolioChanged( PortfolioUpdate pce) {
        if (pce.getType() == PortfolioChangeEvent.EventType.s_RESET) {
            resetPnl();
            onPnLCalculated();
            return;
        }
        if (pce.getContract().getId() == getItem().getId()) {
            recalculate();
            onPnLCalculated();
        }
    }

    private void resetPnl() {
        clearPnl();
    }

    /**
     * Takes the item's unrealized PnL from the aggregation; the caller decides whether to notify
     * the record.
     */
    private void recalculate() {
        final double newPnl = getAggregation().getUnrealizedPnl( getItem());
        // keep the stored value when the new one makes no difference
        if (Position2.isUnchanged( getItem(), this.pnl, newPnl)) {
            return;
        }
        this.pnl = newPnl;
    }
    
    /**
     * NONE gives the default quote, FROZEN gives the frozen quote, and any other view gives the
     * live quote.
     */
    private static Quote quoteFor( DataRecord client, TopView netView) {
        return netView == TopView.NONE
            ? Quote.DEFAULT
            : netView == TopView.FROZEN
                ? client.getFrozenQuote()
                : client.getLiveQuote();
    }

    /**
     * Finds the execution summary for the current account and the item's id and key, and builds
     * values from its position, average cost and getValue('1').
     */
    private ExecutionValues createExecutionValues() { 
        final ExecutionSummary summary = getTopClient().getExecutions().find(
            getTopClient().getAccount(), getItem().getId(),getItem().getKey()
        );
        return new ExecutionValues(
            summary.getPosition(),summary.getAverageCost(), summary.getValue('1')
        );
    }
    
    private void onPnLCalculated() {
        client.notifyChanged();
    }

    @Override
    public String toString() {
        return "Record: m_position [" + pnl + "], ";
    }


    /**
     * Archived records get null. Otherwise the item is formatted for the UNREALIZED_PNL tag
     * through PortfolioValueAccessorIb, which may assign the calc context.
     */
    public String formatAggregatedValue( boolean archived, TopView netView, talrenex.calc.CalcContext calc) {
        if (archived)
            return null;
        final PnLCalculation helper = new PnLCalculation( null);
        helper.calculate( this, netView);
        return getAggregation().format( DateTimeTags.UNREALIZED_PNL, getItem(), new PortfolioValueAccessorIb( this, helper, calc));
    }

    /**
     * Unlike formatAggregatedValue there is no archive check; PnL is formatted through
     * PortfolioValueAccessor, with isRealTime choosing percentages.
     */
    public String formatAggregated( boolean isRealTime, TopView netView) {
        final PnLCalculation helper = new PnLCalculation( null);
        helper.calculate( this, netView);
        return getAggregation().format( DateTimeTags.UNREALIZED_PNL, getItem(), new PortfolioValueAccessor( this, isRealTime, helper));
    }

    // accessors used by the helper classes of this package

    static DataRecord clientOf( UnrealizedPnLRecord record) {
        return record.client;
    }

    /**
     * Lets the portfolio accessors reuse formatValue, so its conversion and % suffix rules apply
     * there too.
     */
    static String format( UnrealizedPnLRecord record, double pnl, boolean isPercent, boolean addSign) {
        return record.formatValue( pnl, isPercent, addSign);
    }

    static DataRecord getClientOf( UnrealizedPnLRecord record) {
        return record.getClient();
    }

    /**
     * Gives package helpers the same quote choice as quoteFor.
     */
    static Quote getQuote( DataRecord client, TopView netView) {
        return quoteFor( client, netView);
    }

    static ClientApplication topClient() {
        return getTopClient();
    }

    /**
     * Gives package helpers the execution values built by createExecutionValues.
     */
    static ExecutionValues executionValuesOf( UnrealizedPnLRecord record) {
        return record.createExecutionValues();
    }

    /**
     * Gives package helpers the net PnL priced at the current market price.
     */
    static double netPnlOf( UnrealizedPnLRecord record, TopView view, talrenex.calc.CalcContext calc) {
        return record.calculateNetPnl( view, calc);
    }

    /**
     * Gives helpers the unset marker, Double.MAX_VALUE, to compare results against.
     */
    static double unsetValueOf( UnrealizedPnLRecord record) {
        return record.getUnset();
    }
}
