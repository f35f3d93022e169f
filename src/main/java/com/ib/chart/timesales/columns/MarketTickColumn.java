/*
 * Renders the price or size cell of a Tick2 row for time-and-sales columns. Each cell falls back
 * from a current value to a previous one, and shows a placeholder when neither value can be used.
 * setContext must supply the ErrorCodes and MarketRules first, because formatting, digit counts
 * and the half-tick all read those two fields; a null rule falls back to a default-locale
 * NumberFormat or MarketRules.DEFAULT. Subclasses choose behaviour by overriding the hook methods
 * (showsMidpoint, isExtraShown, getTag, getTickDotLocation), then call renderPrice, renderVolume
 * or setLabelText from their painting code. All columns share one static cell renderer, which is
 * re-pointed at the asking column on each request.
 */
package com.ib.chart.timesales.columns;

import com.ib.chart.timesales.Tick2;
import com.ib.chart.timesales.TimeSalesMarketRow;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.text.NumberFormat;
import java.util.TimeZone;

import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

import jclient.ClientApplication;
import jclient.ErrorCodes;

import jcolumn.MaxColumnWidthPriceTextRenderer;
import jcolumn.PriceTextRenderer;

import jhmds.settings.TimeSalesConfig;

import ji18n.Language;

import jmarketrules.MarketRules;

import jtable.basic.TableCellModel;
import jtable.basic.TickDotComponent;

import jutils.Logger;

import qmor.tickdot.TickDot;
import qmor.tickdot.TickDotColumn;
import qmor.tickdot.TickDotData;
import qmor.tickdot.TickDotLocation;
import qmor.tickdot.TickDotRenderer;

import trader.common.PriceRules;
import trader.common.tag.ColumnTag;
import trader.common.tag.DateTimeTags;

import obtator.jutils.ColorUtil;

/**
 * Cells are painted through the shared maxWidthRenderer. TickDotColumn support lazily builds one
 * TickDot per column, placed on the side given by getTickDotLocation.
 */
public abstract class MarketTickColumn extends ColoredColumn<Tick2> implements TickDotColumn {
    public static final int NONE_VALUE = 0;
    private static final String unknownText = "?";
    private static final String emptyPriceText = "-\"-";
    private static final String plusSign = "+";
    /**
     * One renderer instance serves every column. getCellRenderer and getSizeRenderer reset its
     * current column before returning it, so it must be fetched again for each column rather than
     * kept across columns.
     */
    public static final MaxColumnWidthPriceTextRenderer maxWidthRenderer = new MaxColumnWidthPriceTextRenderer();
    /**
     * Default-locale number format, used only when no MarketRules has been set.
     */
    private final NumberFormat m_numberFormat = NumberFormat.getInstance();

    /**
     * Both fields stay null until setContext is called. Price formatting and the half-tick handle
     * a null rule by falling back, while size formatting passes m_ec on unchanged.
     */
    private MarketRules m_mktRule;
    private ErrorCodes m_ec;
    
    /**
     * Alignment used by renderPrice, renderVolume and setLabelText; showEmptyLabel and
     * showUnknownLabel ignore it and always align right.
     */
    private transient int alignment = SwingConstants.RIGHT;

    protected MarketRules getMarketRule() {
        return m_mktRule;
    }

    protected ErrorCodes getEc() {
        return m_ec;
    }

    /**
     * Hook for updateDigits: while it returns false, which is the default, updateDigits leaves the
     * label's digit count untouched.
     */
    protected boolean showsMidpoint() {
        return false;
    }

    /**
     * Reads the show-repeated-values setting. renderPrice, renderVolume and the tooltip formatters
     * use it to decide whether a fallback value is shown in the normal colour.
     */
    public boolean isShowingSize() {
        return getSettings().showRepeatedValues();
    }

    /**
     * Hook that, when true, makes the render and tooltip methods show the fallback value muted
     * instead of drawing the empty placeholder; false here.
     */
    protected boolean isExtraShown() {
        return false;
    }

    /**
     * Tag whose format wraps the fallback value in the tooltips built by formatPriceText and
     * formatVolumes.
     */
    protected ColumnTag getTag() {
        return DateTimeTags.LAST_VALUE;
    }

    public void setAlignment(int alignment) {
        this.alignment = alignment;
    }

    /**
     * Fetches the time-and-sales config from the application on every call, so a settings change
     * takes effect at the next paint.
     */
    protected static TimeSalesConfig getSettings() {
        return ClientApplication.instance().getSettings().getChartSettings().getHmdsSettings().getTimeSalesConfig();
    }

    /**
     * When true, showEmptyLabel clears the text instead of writing the empty-price marker;
     * MidpointColumn also returns it as its showsMidpoint result.
     */
    public static boolean isBlankWhenNoData() {
        return ClientApplication.instance().getDisplaySettings().isBlankRepeatedValues();
    }

    /**
     * The default rejects every tick, and appliesTo inherits that unless a subclass overrides this
     * method.
     */
    public boolean acceptsTick(Tick2 tick) {
        return false;
    }

    /** Whether the column shows the tick (another name for acceptsTick). */
    public boolean appliesTo(Tick2 tick) {
        return acceptsTick(tick);
    }

    /** A column with a tick dot marks its cells itself. */
    public boolean isDecorated() {
        return getTickDotLocation() != TickDotLocation.NONE;
    }

    /** Marks a cell of a tick the column shows: its background is highlighted. */
    public void decorate(Component cell) {
        setFlagHighlight(cell, true);
    }

    /**
     * Выводит в ячейку основную цену, а если она недействительна — запасную.
     * @param cellRenderer Компонент для рендеринга цены.
     * @param primary Основная цена.
     * @param secondary Запасная цена.
     * @param halt Флаг остановки торгов.
     * @param extended Флаг, передаваемый при форматировании цены.
     */
    protected void renderPrice(Component cellRenderer, double primary, double secondary, boolean halt, boolean extended) {
        boolean bypassFlag = ColoredColumn.bypassFlag;
        
        PriceTextRenderer label = (PriceTextRenderer) cellRenderer;
        // The digit count is reset to -1 so that updateDigits, on seeing -1, recomputes it for
        // this cell instead of keeping the previous cell's value.
        label.digitCount(-1);
        
        String text = "";
        // Stays 0.0 unless the primary price is shown, so the digit count for a fallback secondary
        // is computed for the value zero.
        double valueForDigits = 0.0;
        boolean hasText = false;
        
        // With bypassFlag unset, these checks run in a fixed order, and each leaves the block once
        // the cell is settled. A halt shows the localized Halted text, and a valid primary is
        // formatted. If the secondary is also invalid the cell shows '?'. With repeated values on,
        // the secondary is shown normally; with isExtraShown it is shown muted; otherwise the
        // empty placeholder is drawn.
        done:
        {
            if (!bypassFlag) {
                if (halt) {
                    label.setText(Language.get("Halted"));
                    label.setHorizontalAlignment(alignment);
                    if (!bypassFlag) {
                        break done;
                    }
                }
                
                // From here on, halt is reused to hold the result of each successive check.
                halt = Logger.isValidPrice(primary);
            }
            
            if (!bypassFlag) {
                if (halt) {
                    valueForDigits = primary;
                    text = formatPrice(primary, extended);
                    hasText = true;
                    if (!bypassFlag) {
                        break done;
                    }
                }
                
                halt = Logger.isValidPrice(secondary);
            }
            
            if (!bypassFlag) {
                if (!halt) {
                    showUnknownLabel(label);
                    break done;
                }
                
                // Reaching this point means the primary is invalid and the secondary is valid.
                halt = isShowingSize();
            }
            
            if (!bypassFlag) {
                if (halt) {
                    text = formatPrice(secondary, extended);
                    hasText = true;
                    if (!bypassFlag) {
                        break done;
                    }
                }
                
                halt = isExtraShown();
            }
            
            // Muted path: the secondary's text is kept but the foreground is darkened. When
            // isExtraShown is false the block is left early and the empty placeholder is drawn
            // instead.
            muted:
            {
                if (!bypassFlag) {
                    if (!halt) {
                        break muted;
                    }
                    text = formatPrice(secondary, extended);
                    halt = true;
                }

                hasText = halt;
                setMutedForeground(label);
                if (!bypassFlag) {
                    break done;
                }
            }
            
            showEmptyLabel(label);
            
            if (bypassFlag) {
                showUnknownLabel(label);
            }
        }
        
        // Text, alignment and digits are applied once here for every branch that produced text.
        // The Halted and placeholder branches set their own text and leave hasText false.
        if (hasText) {
            label.setHorizontalAlignment(alignment);
            label.setText(text);
            updateDigits(label, valueForDigits);
        }
    }

    protected void updateDigits(PriceTextRenderer label, double value) {
        boolean bypassFlag = ColoredColumn.bypassFlag;
        // With showsMidpoint false nothing changes. Otherwise the label receives the ErrorCodes,
        // and if its digit count is still -1 it is set to the rule's decimal digits for value plus
        // one; a rule giving 2 digits sets 3. A null rule falls back to MarketRules.DEFAULT.
        int currDigits = showsMidpoint() ? 1 : 0;
        
        if (!bypassFlag) {
            if (currDigits == 0) {
                return;
            }
            
            label.updateEC(m_ec);
            currDigits = label.digitCount();
        }
        
        if (currDigits == -1) {
            MarketRules r = m_mktRule;
            int digitCount;
            
            if (!bypassFlag) {
                if (r != null) {
                    digitCount = m_mktRule.getDecimalDigits(value);
                } else {
                    r = MarketRules.DEFAULT;
                    digitCount = r.getDecimalDigits(value);
                }
            } else {
                digitCount = r.getDecimalDigits(value);
            }
            
            label.digitCount(digitCount + 1);
        }
    }

    public boolean isTickDotVisible(TickDotData data) {
        return false;
    }

    protected void renderBidAsk(Component cellRenderer, double bid, double ask) {
        // The bid is the primary value and the ask the fallback, with no halt and no extended
        // formatting.
        renderPrice(cellRenderer, bid, ask, false, false);
    }

    protected void renderVolume(Component cellRenderer, double bidPrice, double askPrice, long bidVolume, long askVolume, boolean firstLabelTextStartsWithPlus) {
        boolean bypassFlag = ColoredColumn.bypassFlag;
        PriceTextRenderer label = (PriceTextRenderer) cellRenderer;
        label.digitCount(-1);
        
        // The order mirrors renderPrice. A valid bid volume wins, with an optional leading plus
        // sign; an invalid ask gives '?'. With repeated values on, the ask is shown normally; with
        // isExtraShown it is shown muted; otherwise the empty placeholder is drawn.
        boolean ask = isValidVolume(bidVolume);
        
        if (!bypassFlag) {
            if (ask) {
                String text = (firstLabelTextStartsWithPlus ? plusSign: "")  + formatVolume(bidVolume);
                label.setText(text);
                label.setHorizontalAlignment(alignment);
                if (!bypassFlag) {
                    return;
                }
            }
            
            ask = isValidVolume(askVolume);
        }
        
        if (!bypassFlag) {
            if (!ask) {
                showUnknownLabel(label);
                return;
            }
            
            ask = isShowingSize();
        }
        
        if (!bypassFlag) {
            if (ask) {
                label.setText(formatVolume(askVolume));
                label.setHorizontalAlignment(alignment);
                if (!bypassFlag) {
                    return;
                }
            }
            
            ask = isExtraShown();
        }
        
        empty:
        {
            if (!bypassFlag) {
                if (!ask) {
                    break empty;
                }
                label.setText(formatVolume(askVolume));
                label.setHorizontalAlignment(alignment);
                
                // In the extra-shown case the ask text is always written, but it is darkened only
                // when hasPrice holds, that is, when the bid price is invalid and the ask price is
                // valid.
                ask = hasPrice(bidPrice, askPrice);
            }
            
            if (!ask) {
                return;
            }
            setMutedForeground(label);
            if (!bypassFlag) {
                return;
            }
        }
        
        showEmptyLabel(label);
        
        if (!bypassFlag) {
            return;
        }
        
        showUnknownLabel(label);
    }

    public void setMutedForeground(Component cell) {
        // Darkens, twice, the colour that ColorUtil picks as a contrast to the current background,
        // so the background must already be set when this is called.
        Color background = cell.getBackground();
        Color darkColor = ColorUtil.contrastColor(background);
        cell.setForeground(darkColor.darker().darker());
    }

    protected void setLabelText(Component renderer, String text) {
        JLabel label = (JLabel) renderer;
        label.setText(text);
        label.setHorizontalAlignment(alignment);
    }

    protected static boolean isValidVolume(long volume) {
        boolean bypassFlag = ColoredColumn.bypassFlag;
        // A size counts only when it is positive and not Integer.MAX_VALUE; for example 0, -5 and
        // 2147483647 are rejected and 100 is accepted.
        final long NO_SIZE = 0;
        final long DONT_SHOW_SIZE = Integer.MAX_VALUE;
        if (bypassFlag) {
            return volume != NO_SIZE;
        }
        return volume > NO_SIZE && volume != DONT_SHOW_SIZE;
    }

    protected static void showEmptyLabel(JLabel label) {
        if (isBlankWhenNoData()) {
            label.setText(null);
            
            if (ColoredColumn.bypassFlag) {
                label.setText(emptyPriceText);
            }
        } else {
            label.setText(emptyPriceText);
        }
        // The font is rebuilt two points smaller than the label's current font, for example 12
        // becomes 10. Two calls on one label without a font reset therefore shrink it by four.
        Font font = label.getFont();
        label.setFont(new Font(font.getFamily(), font.getStyle(), font.getSize() - 2));
        label.setForeground(ColorUtil.dimmedColor(label.getBackground()));
        label.setHorizontalAlignment(SwingConstants.RIGHT);
    }

    public void showUnknownLabel(JLabel label) {
        label.setText(unknownText);
        label.setForeground(ColorUtil.dimmedColor(label.getBackground()));
        label.setHorizontalAlignment(SwingConstants.RIGHT);
    }

    public boolean hasPrice(double bid, double ask) {
        boolean bypassFlag = ColoredColumn.bypassFlag;
        
        // True only when the first price is invalid and the second is valid; a valid first price
        // returns false at once. The render and tooltip methods use this to decide whether the
        // fallback value is shown.
        boolean hasBid = Logger.isValidPrice(bid);
        
        if (!bypassFlag) {
            if (hasBid) {
                return false;
            }
            
            hasBid = Logger.isValidPrice(ask);
        }

        return hasBid;
    }

    /** The tape's name of hasPrice. */
    public boolean hasValue(double price, double before) {
        return hasPrice(price, before);
    }

    /** The tape's name of hasVolume. */
    public boolean hasValue(long size, long before) {
        return hasVolume(size, before);
    }

    public boolean hasVolume(long bid, long ask) {
        boolean bypassFlag = ColoredColumn.bypassFlag;
        
        // Same rule as hasPrice, applied to sizes: true only when the first size fails
        // isValidVolume and the second passes.
        boolean hasBid = isValidVolume(bid);
        
        if (!bypassFlag) {
            if (hasBid) {
                return false;
            }
            
            hasBid = isValidVolume(ask);
        }

        return hasBid;
    }

    protected String formatPrices(double bid, double ask) {
        return formatPriceText(bid, ask, false);
    }

    protected String formatPriceText(double bid, double ask, boolean extended) {
        boolean bypassFlag = ColoredColumn.bypassFlag;
        
        String text = null;
        // Returns null unless repeated values or extra values are enabled and hasPrice(bid, ask)
        // holds. In that case only the ask is formatted and wrapped by getTag(); for example, an
        // invalid bid and a valid ask with repeated values on give the tag-formatted ask.
        boolean cont = isShowingSize();
        
        if (!bypassFlag) {
            if (!cont) {
                cont = isExtraShown();
                
                if (!cont) {
                    return text;
                }
            }
            
            cont = hasPrice(bid, ask);
        }
        
        if (!cont) {
            return text;
        }
        
        text = getTag().format(new String[] { formatPrice(ask, extended) });

        return text;
    }

    protected String formatVolumes(long bidSize, long askSize) {
        boolean bypassFlag = ColoredColumn.bypassFlag;
        
        String volume = null;
        
        // Size counterpart of formatPriceText: null unless one of the two settings is on and
        // hasVolume holds; otherwise the ask size wrapped by getTag().
        boolean cont = isShowingSize();
        if (!bypassFlag) {
            if (!cont) {
                cont = isExtraShown();
                
                if (!cont) {
                    return volume;
                }
            }
            
            cont = hasVolume(bidSize, askSize);
        }
        
        if (!cont) {
            return volume;
        }
        
        volume = getTag().format(new String[] { formatVolume(askSize) });
        
        return volume;
    }

    @Override
    public TableCellRenderer getCellRenderer(TableCellModel model) {
        // Points the shared renderer at this column before returning it, so the renderer serves
        // whichever column asked last.
        maxWidthRenderer.currentColumn(this);
        
        return maxWidthRenderer;
    }
    
    /** The renderer of the column's sizes: the shared one of its cells. */
    public TableCellRenderer getSizeRenderer() {
        maxWidthRenderer.currentColumn(this);
        return maxWidthRenderer;
    }

    private transient TickDot tickDot;
    
    @Override
    public TickDotComponent getTickDotComponent() {
        // The TickDot is created on the first request, using the column's location, and reused
        // after that.
        TickDot dot = tickDot;
        
        if (!bypassFlag) {
            if (dot == null) {
                tickDot = new TickDot(getTickDotLocation());
            }
            
            dot = tickDot;
        }

        return dot;
    }

    protected TickDotLocation getTickDotLocation() {
        // LEFT by default, which makes isDecorated true unless a subclass returns NONE.
        return TickDotLocation.LEFT;
    }

    private String formatVolume(long volume) {
        // The long is narrowed to int before PriceRules.formatSize, so only its low 32 bits are
        // formatted.
        return PriceRules.formatSize(m_ec, (int) volume);
    }

    protected String formatPrice(double price, boolean extended) {
        // This implementation does not use the extended flag.
        return formatPriceWithRule(m_mktRule, price);
    }

    protected String formatPriceWithRule(MarketRules rule, double price) {
        // With no rule, the default-locale NumberFormat is used. With a rule,
        // ErrorCodes.usesPlainFormat chooses between the rule's plain format and its
        // contract-aware format.
        return rule != null ? (ErrorCodes.usesPlainFormat(m_ec) ? rule.format(price): rule.formatForContract(price, m_ec)) : m_numberFormat.format(price);
    }

    protected double getHalfTick() {
        // Half the rule's minimum tick, falling back to MarketRules.DEFAULT; a 0.01 tick gives
        // 0.005. MidpointColumn passes this value to Tick2.isAbove and isBelow.
        MarketRules r = getMarketRule();
        
        if (!bypassFlag) {
            if (r == null) {
                r = MarketRules.DEFAULT;
            }
        }
        
        double smallestStep = r.getMinTick();
        
        return smallestStep / 2.0d;
    }

    public void setContext(ErrorCodes ec, MarketRules mktRule) {
        // Both values replace the previous ones, and a null is stored as given.
        m_ec = ec;
        m_mktRule = mktRule;
    }

    public void setTimeZone(TimeZone timeZone) {
    }

    public Color getBackgroundColor() {
        return null;
    }
    
    public TickDotRenderer createTickDotRenderer(TableCellModel model) {
        TableCellModel cellModel = model;
        
        // Returns null for any model that is not a TickDotCellModel; otherwise that model builds
        // the renderer for this column.
        if (!bypassFlag) {
            if (!(cellModel instanceof TickDotCellModel)) {
                return null;
            }
            
            cellModel = model;
        }
        
        return ((TickDotCellModel) cellModel).createRenderer(this);
    }

    public boolean isTickDotSelectable(TickDotData data) {
        return false;
    }

    public boolean isTickDotCompatible(TickDotData data) {
        // Only market rows can carry this column's tick dot.
        return data instanceof TimeSalesMarketRow;
    }
}
