/*
 * Base of the price history table columns: it keeps the contract's error codes and market rules,
 * set through setMarketContext (for instance by ColumnBinder) and cleared by reset, and uses them
 * to turn an entry's prices and volumes into right-aligned JLabel text, while plain text is
 * centred. The column subclasses pick a value from the entry and pass it to setLabelText,
 * setPriceLabel or setVolumeLabel from their renderers. getRowBackground derives alternating row
 * shades from the alternate colour and rotation-base settings, and createColumn maps each column
 * description to its subclass. The static skipChecks flag is shared by all instances and changes
 * the formatting steps and the factory at once.
 */
package feature.pricehistory.columns;

import feature.pricehistory.PriceHistoryEntry;
import feature.pricehistory.ui.ScaledVolumeSource;
import feature.pricehistory.ui.VolumeRowSource;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.MouseEvent;
import java.text.NumberFormat;
import java.util.TimeZone;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

import jclient.ErrorCodes;
import jclient.SizeFormat;

import jcolumn.ColumnStyled;

import jhmds.settings.ColumnDescription;
import jhmds.settings.ColumnDescriptions;
import jhmds.settings.IConfigurableColumn;
import jhmds.settings.TimeSalesConfig;

import ji18n.Language;

import jmarketrules.MarketRules;

import jtable.basic.NonEditableColumn;
import jtable.basic.RowFilter;
import jtable.basic.TableCellModel;
import jtable.jtsrow.TableRow;

import jutils.Logger;

public abstract class AbstractPriceHistoryColumn extends NonEditableColumn implements IConfigurableColumn, RowFilter, ColumnStyled {

    private      MarketRules   m_mktRule;
    private ErrorCodes   m_ec;
    
    /**
     * Default-locale formatter that formatPrice falls back to when no market rules are set.
     */
    private final NumberFormat m_numberFormat = NumberFormat.getInstance();
    /**
     * A null alternate colour turns row shading off: getRowBackground then returns null.
     */
    private Color m_alternateRowColor;
    private boolean m_noDistinctEgBg;
    /**
     * Rows per colour band, read only when m_useRotationBase is set and the value is above zero;
     * otherwise each row alternates on its own.
     */
    private int m_rotationBase = 1;
    private boolean m_useRotationBase;

    // When set, the null checks and market rule lookups are bypassed.
    public static boolean skipChecks;
    
    public int getColumnId() { return getDescription().getId(); }
    public String getHeaderText() { return Language.translate( getDescription().getNameKey() ); }

    
    /**
     * No filter text matches this column.
     */
    @Override
    public boolean matches( String val)
    {
        return false;
    }

    /**
     * Every row passes; the column filters nothing out.
     */
    @Override
    public boolean accept( TableRow row)
    {
        return true;
    }
    
    /**
     * These setters ignore their argument; row colours come from TimeSalesConfig and the
     * alternate-row settings below.
     */
    @Override
    public void setHighlightColor( Color c) {}
    public void setForegroundColor( Color c) {}
    public void setBackgroundColor( Color c) {}
    public void setTimeZone( TimeZone tz) {}
    public void setSelectionColor( Color c) {}
    public void refresh() {}

    public void setAlternateRowColor( Color c) { m_alternateRowColor = c; }
    public void setNoDistinctEgBg( boolean same) { m_noDistinctEgBg = same; }
    public void setRotationBase( int rows) { m_rotationBase = rows; }
    public void setUseRotationBase( boolean use) { m_useRotationBase = use; }

    /**
     * Every second row (or group of rotation base rows) takes the alternate row colour, the others
     * the table's; a background that is neither (the refreshed row's highlight) stays.
     */
    public Color getRowBackground( int row, Color background)
    {
        if (m_alternateRowColor == null) {
            // Without an alternate colour the method offers no background at all.
            return null;
        }
        Color plain = TimeSalesConfig.getBackgroundColor();
        if (!plain.equals(background) && !m_alternateRowColor.equals(background)) {
            return background;
        }
        // With rotation base 3 in use, rows 0 to 2 form group 0 and take the plain colour, rows 3
        // to 5 form group 1 and take the alternate one; a base of zero or below falls back to
        // single rows, and m_noDistinctEgBg makes every group plain.
        int group = m_useRotationBase && m_rotationBase > 0 ? row / m_rotationBase : row;
        return m_noDistinctEgBg || group % 2 == 0 ? plain : m_alternateRowColor;
    }

    /** Forgets the contract and market rules, until the next contract's are set. */
    public void reset()
    {
        setMarketContext( null, null);
    }

    /**
     * formatVolume reads the multiplier from these error codes, so they must be set before a
     * volume cell with a size is drawn; null market rules select the plain number format for
     * prices.
     */
    public void setMarketContext(ErrorCodes errorCodes, MarketRules marketRules)
    {
        this.m_ec = errorCodes;
        this.m_mktRule = marketRules;
    }

    /**
     * Cell text used for tooltips: the entry's adjustment text whichever column asks, or null for
     * a missing entry.
     */
    public String getCellText( TableCellModel model, PriceHistoryEntry entry, MouseEvent mouseEvent)
    {
        if( !skipChecks && entry == null) {
            return null;
        }
        return entry.getAdjustment();
    }

    private String formatPrice( double price)
    {
        // Double.MAX_VALUE marks a missing price and shows as an empty cell.
        if (price == Double.MAX_VALUE) {
            return "";
        }

        // Without market rules the default-locale format is used; with them, non-empty error codes
        // pick the contract's own price format and empty ones the rules' default format.
        if (skipChecks || m_mktRule == null) {
            return m_numberFormat.format(price);
        }
        else if (!ErrorCodes.isEmpty(m_ec)) {
            return m_mktRule.formatPrice(price, m_ec);
        }
        else {
            return m_mktRule.formatDefault(price);
        }
    }

    void setLabelText( Component c, String text)
    {
        // The renderer component must be a JLabel; the text goes through Logger.toDisplayText and
        // is centred.
        JLabel l = (JLabel)c;
        l.setText(Logger.toDisplayText(text));
        l.setHorizontalAlignment(SwingConstants.CENTER);
    }

    void setPriceLabel( Component c, double p)
    {
        // The price is formatted by formatPrice and right-aligned like the volume cells.
        JLabel l = (JLabel) c;
        l.setText( formatPrice( p));
        l.setHorizontalAlignment( SwingConstants.RIGHT);
    }

    void setVolumeLabel( Component c, TableCellModel tm, long size) {
        JLabel l = (JLabel) c;
        l.setText( formatVolume( tm, size) );
        l.setHorizontalAlignment( SwingConstants.RIGHT);
    }
    
    private String formatVolume( TableCellModel tm, long size)
    {
        String result = "";
        // Long.MAX_VALUE marks an unset size; otherwise the size is scaled by the multiplier.
        int factor = (size < Long.MAX_VALUE) ? -1 : (size == Long.MAX_VALUE) ? 0 : 1;
        // Unless checks are skipped, an unset size gives an empty cell and any other size is
        // scaled by the error codes' multiplier: a size of 250 with multiplier 100 becomes 25000.
        if (!skipChecks) {
            if (factor == 0) {
                return result;
            }
            factor = m_ec.getMultiplier();
        }
        long value = factor * size;
        // Whether the number is abbreviated depends on the table model, see shouldShowVolume.
        boolean showVolume = shouldShowVolume( tm, value);
        result = SizeFormat.DEFAULT.format( value, showVolume);
        return result;
    }

    /**
     * A VolumeRowSource model decides through its own abbreviated flag; a ScaledVolumeSource
     * abbreviates only when enabled and the value is above 10000, so 10000 prints in full while
     * 10001 qualifies; any other model gets false.
     */
    private static boolean shouldShowVolume( TableCellModel tm, long size)
    {
        boolean result = tm instanceof VolumeRowSource;
        if (!skipChecks) {
            if (result) {
                return ((VolumeRowSource)tm).isAbbreviated();
            }
            result = tm instanceof ScaledVolumeSource;
            if (result) {
                return ((ScaledVolumeSource)tm).isAbbreviationEnabled() && size > 10000;
            }
            result = false;
        }
        return result;
    }

    //------------------------------------------------------------------------

    static IConfigurableColumn createColumn(
        ColumnDescription cd)
    {
        // Matches the description by identity against the ColumnDescriptions constants; an unknown
        // description is logged and yields null.
        IConfigurableColumn result = null;
        if (!skipChecks && cd == ColumnDescriptions.DATE) {
            result = new DateColumn();
        }
        else if (!skipChecks && cd == ColumnDescriptions.OPEN) {
            result = new OpenColumn();
        }
        else if (!skipChecks && cd == ColumnDescriptions.HIGH) {
            result = new HighColumn();
        }
        else if (!skipChecks && cd == ColumnDescriptions.LOW) {
            result = new LowColumn();
        }
        else if (!skipChecks && cd == ColumnDescriptions.CLOSE) {
            result = new CloseColumn();
        }
        else if (!skipChecks && cd == ColumnDescriptions.VOLUME) {
            result = new VolumeColumn();
        }
        else if (cd == (skipChecks ? ColumnDescriptions.DATE : ColumnDescriptions.ADJUSTMENT)) {
            result = new AdjustmentColumn();
        }
        else {
            Logger.error( "Unexpected column:"
                + cd.getId() + " " + cd);
        }
        
        return result;
    }

    @Override public String getToolTipText( TableCellModel tcm, Object rowObject, MouseEvent me)
    {
        // The row object must be a PriceHistoryEntry; the tooltip is whatever getCellText returns.
        return getCellText( tcm, (PriceHistoryEntry)rowObject, me);
    }
}
