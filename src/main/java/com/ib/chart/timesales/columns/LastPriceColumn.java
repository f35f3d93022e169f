/*
 * Renders the last-price cell of time-and-sales rows and applies the same buy/sell colouring to
 * tick-dot labels. For ordinary ticks, paintBackground takes the quote bid and ask, or for trade
 * ticks the trade bid and ask, colours them against half a tick and passes them to renderPrice.
 * Market rows supply their own text, font and style. formatPrice either follows the contract's
 * market rules when the price settings ask for them, or builds a short bid form from the rules
 * kept by setContext and trims it toward the length of the full form.
 */
package com.ib.chart.timesales.columns;

import com.ib.chart.timesales.Tick2;
import com.ib.chart.timesales.TimeSalesMarketRow;

import java.awt.Component;
import java.awt.event.MouseEvent;

import javax.swing.table.TableCellRenderer;

import feature.tape.data.TapeTickData;

import jclient.ClientApplication;
import jclient.ErrorCodes;
import jclient.record.KeepAlivePreference;

import jcolumn.PriceTextRenderer;

import jhmds.settings.ColumnDescription;
import jhmds.settings.ColumnDescriptions;

import jmarketrules.MarketRules;

import jtable.basic.TableCellModel;

import veldaren.TimeSalesLabel;

import jutils.Logger;

import qmor.tickdot.TickDotData;

@SuppressWarnings("serial")
public class LastPriceColumn extends MarketTickColumn {

    // market rules for the short price form, taken from the context
    private transient MarketRules lastTickRules;

    private static final String ZERO_TEXT = "0";
    private static final TableCellRenderer priceRenderer = new SideCellRenderer();

    @Override
    protected boolean showsMidpoint() {
        return isBlankWhenNoData();
    }

    @Override
    public int getDefaultWidth() {
        return 40;
    }

    private boolean isDelayedTick(Tick2 tick) {
        // Only tape ticks can count as delayed, and for them their flag decides it.
        return (tick instanceof TapeTickData) ? ((TapeTickData)tick).isFlagSet() : false;
    }

    @Override
    protected void setLabelText(Component c, String text) {
        super.setLabelText(c, text);
        updateDigits((PriceTextRenderer)c, 0.0);
    }

    protected static boolean isTradeTick(Tick2 tick) {
        return Tick2.isTradeType(tick.getTickType());
    }

    @Override
    public void renderCellObject(TableCellModel model, Object obj, Component component, boolean isSelected,
            boolean bFocus) {
        paintBackground(model, (Tick2)obj, component, isSelected, bFocus);
    }

    @Override
    public void paintBackground(TableCellModel model, Tick2 tick, Component component, boolean isSelected,
            boolean bFocus) {
        super.paintBackground(model, tick, component, isSelected, bFocus);
        // Half a tick is the threshold handed to every buy and sell test below.
        final double halfTick = getHalfTick();
        if (tick.isMarketRow()) {

            TimeSalesMarketRow mr = (TimeSalesMarketRow)tick;
            setLabelText(component, mr.getPriceText());
            final boolean usableBid = mr.isUsableBid();
            // On a market row, a usable bid is coloured as buy and an unusable one as sell.
            applyColorStateNoHalt(component, usableBid, !usableBid, false);
            component.setFont(mr.adjustFont(component.getFont()));
            mr.applyStyle(component);
            return;
        }
        double pdbid = tick.getBid();
        double pdask = tick.getAsk();

        if (!isTradeTick(tick)) {
            applyColorState(component, tick.isBuy(halfTick), tick.isSell(halfTick), false, tick.isHighlighted());
            renderPrice(component, pdbid, pdask, tick.isHighlighted(), isDelayedTick(tick));
        } else {
            // Trade ticks read the trade bid and ask fields instead of the quote fields.
            pdbid = tick.getTradeBid();
            pdask = tick.getTradeAsk();
            applyColorState(component, tick.isTradeBuy(halfTick), tick.isTradeSell(halfTick), false, tick.isHighlighted());
            renderPrice(component, pdbid, pdask, tick.isHighlighted(), isDelayedTick(tick));
        }
    }

    public void paintTick(TimeSalesLabel tslabel, TickDotData tick2) {

        // Dot data that is not a Tick2 leaves the label untouched.
        if (!(tick2 instanceof Tick2))
            return;

        Tick2 tick = (Tick2)tick2;

        boolean trade = isTradeTick(tick);

        // A market row paints itself only when it has price text; a blank one falls through to the
        // price checks below.
        if (tick.isMarketRow() && !Logger.isBlank(((TimeSalesMarketRow)tick).getPriceText())) {
            ((TimeSalesMarketRow)tick).paintLabel(tslabel);
            return;
        }

        final double closePrice;
        // Validity is checked on the same kind of bid the colour tests use; an invalid bid clears
        // the foreground and stops.
        if (trade ? Logger.isValidPrice(tick.getTradeBid()) : Logger.isValidPrice(tick.getBid()))
            closePrice = getHalfTick();
        else {
            tslabel.setForeground(null);
            return;
        }

        final boolean buy = trade ? tick.isTradeBuy(closePrice) : tick.isBuy(closePrice);
        final boolean sell = trade ? tick.isTradeSell(closePrice) : tick.isSell(closePrice);
        if (buy) {
            applyColorState(tslabel, buy, sell, false, tick.isHighlighted());
        } else if (sell) {
            applyColorState(tslabel, buy, sell, false, tick.isHighlighted());
        } else {
            // When a tick is neither buy nor sell, the dark shade sets the first colour flag and
            // any other shade sets the second, so exactly one of the two is true.
            final boolean darkPink = trade ? tick.isTradeDarkShade() : tick.isDarkShade();
            final boolean p = trade ? !tick.isTradeDarkShade() : !tick.isDarkShade();
            applyColorState(tslabel, darkPink, p, false, tick.isHighlighted());
        }
    }

    public String getToolTipText(TableCellModel model, Tick2 tick, MouseEvent e) {
        return tick.isMarketRow() ? null : super.formatPriceText(tick.getBid(), tick.getAsk(), isDelayedTick(tick));
    }

    @Override
    protected String formatPrice(double px, boolean bid) {
        // When the price settings request market-rule format, the contract's own rules format the
        // price, and a contract without rules yields null.
        boolean max = ClientApplication.getInstance().getSettings().getPriceSettings()
                .isMarketRuleFormat(getEc(), KeepAlivePreference.CACHE_IS_OK);
        if (max) {
            MarketRules Rules = getEc().getContractRecord().getDetails(KeepAlivePreference.CACHE_IS_OK)
                    .getRuleInfo().getMarketRules();
            return (Rules == null) ? null : Rules.formatPrice(px, getEc());
        }

        // Bids use the rules kept by setContext. Asks use the superclass full form and are
        // returned unchanged just below.
        String short_px = bid ? formatPriceWithRule(lastTickRules, px) : super.formatPrice(px, false);

        if (!bid || (short_px == null))
            return short_px;

        // With no market rule, or with a full-precision rule, the short form is kept as it is.
        if ((getMarketRule() == null) || getMarketRule().usesFullPrecision())
            return short_px;

        String full_text = super.formatPrice(px, false);
        // Trimming happens only when the short form is longer than the full one. For example,
        // short "1.0" and full "1": dropping a zero gives "1.", and the final non-digit check then
        // gives "1".
        if (full_text.length() >= short_px.length())
            return short_px;

        // drop trailing zeros the full form does not have, then a dangling separator
        if (short_px.endsWith(ZERO_TEXT))
            short_px = short_px.substring(0, short_px.length() - 1);
        if (full_text.length() < short_px.length()) {
            if (short_px.endsWith(ZERO_TEXT))
                short_px = short_px.substring(0, short_px.length() - 1);
        }

        // A separator left dangling at the end by the trimming is removed.
        if (!Character.isDigit(short_px.charAt(short_px.length() - 1)))
            short_px = short_px.substring(0, short_px.length() - 1);

        return short_px;
    }

    @Override
    public boolean matchesFilter(String str) {
        // A blank filter never matches. Otherwise the test is a case-sensitive search for "last"
        // or "midpoint", so a filter in capitals does not match.
        if (!Logger.isNotBlank(str)) {
            return false;
        } else {
            if (str.contains("Last".toLowerCase()) || str.contains("MidPoint".toLowerCase()))
                return true;
            return false;
        }
    }

    @Override
    public void setContext(ErrorCodes ec, MarketRules mr) {
        if(mr != null) {
            super.setContext(ec, mr);
            // Only non-null rules update the context and keep the rules returned for 2, which the
            // short bid form uses.
            lastTickRules = mr.getRules(2);
        }
    }

    public ColumnDescription getDescription() {
        return ColumnDescriptions.LAST_PRICE;
    }

    @Override
    public TableCellRenderer getHeaderRenderer() {
        // One static renderer serves as the header of every last-price column.
        return priceRenderer;
    }

    @Override
    public String getCellToolTipText(TableCellModel model, Object obj, MouseEvent e) {
        // Cells are expected to hold Tick2 objects, because the cast requires it.
        return getToolTipText(model, (Tick2)obj, e);
    }
}
