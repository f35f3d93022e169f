package jcolumn;

import feature.market.FactorComboDisplay;

import norrivio.Attributes;
import norrivio.attribs.DisplaySize;
import norrivio.attribs.Hidden;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.SwingConstants;
import javax.swing.table.TableCellEditor;

import jclient.ClientApplication;
import jclient.Order;
import jclient.OrderRow;

import ji18n.Language;

import jmarketrules.MarketRules;
import jmarketrules.QuantityValidator;

import jcolumn.model.AllocationEditorColumn;

import jtable.basic.TableCellModel;

import veldaren.ComboTextField;
import veldaren.JTSCellEditor;
import veldaren.table.EditorHandler;
import veldaren.text.lookup.ListLookup;
import veldaren.text.lookup.LookupInstaller;

import jutils.Logger;

import trader.common.PriceException;
import trader.common.document.DocumentFactory;
import trader.common.tag.DateTimeTags;
import trader.order.QuantityUtils;

import qmor.ap.AdditionalParameterType;

/**
 * Column for editing an order's reserved size through a combo box of candidate sizes bounded by
 * the order's display size.
 */
public class ReservedSizeColumn extends AttributeColumn
{
    private static final Comparator sizeComparator = new ReservedSizeComparator();

    transient private ComboTextField editor;
    transient private EditorHandler cellEditor;

    ReservedSizeColumn()
    {
        super( DisplaySize.INSTANCE, ColumnNode.SIZE);
        setAlignment( SwingConstants.RIGHT);
        setPreferredWidth( 70);
    }

    @Override
    public void setUp( ClientApplication client, Layout layout, int index)
    {
        super.setUp( client, layout, index);
        setToolTip( Language.get( "Column_Tip_37"));
        editor = new ComboTextField();
        cellEditor = new ReservedSizeEditorHandler( this, editor);
        editor.addEditorHandler( cellEditor);
        ListLookup lookup = new ListLookup( editor, editor.getChoiceList().getList());
        editor.setDocument( DocumentFactory.createAutoComplete( lookup, 4, false));
        LookupInstaller.installLookup( editor, lookup);
        setEditor( new JTSCellEditor( editor));
    }

    /**
     * Attaches a size validator bound to the order's display size.
     */
    @Override
    public TableCellEditor getEditor( TableCellModel tableModel, Object row)
    {
        TableCellEditor cellEditor = super.getEditor( tableModel, row);
        Order order = (( OrderRow) row).getOrder();
        if( order != null) setValidator( cellEditor, new QuantityValidator( order,
                1, DisplaySize.maxDisplaySize( order)));
        return cellEditor;
    }

    @Override
    public void prepareEditor( TableCellModel tableModel, Object row, Component editor, boolean isSelected)
    {
        OrderRow contract = (OrderRow) row;
        Order order = contract.getOrder();
        
        String userTxt = ( String) cellValue( contract);
        this.editor.setText( userTxt);
        
        int displaySize = DisplaySize.maxDisplaySize( order);
        int minQty = contract.getOrder().getContract().getMinSize();
        int minQtyAlt = alternateMinQty( displaySize, minQty);
        // Parsed user text is replaced by minQtyAlt when it is invalid, zero or above the display
        // size, and the result is then passed through QuantityUtils.roundDownToLot with minQty.
        int reservedSize = QuantityUtils.roundDownToLot( validReservedSize( MarketRules.parseSize( userTxt, order.getContract()), displaySize, minQtyAlt), minQty);
        Set set = new HashSet();
        // The step is at least 1, so the eleven candidates never collapse into a single value.
        int increment = Math.max( ( int) contract.getOrder().getMarketRules().getIncrement().sizeIncrement( reservedSize), 1);
        // candidate sizes from five increments above to five below the current reserved size
        for( int j = 11; j > 0; j--)
        {
            // With a reserved size of 100 and a step of 10 this yields 150 down to 50. Only values
            // from 1 to the display size are kept, and the set drops duplicates.
            int n = reservedSize + ( j - 6) * increment;
            if( n <= displaySize && n > 0) set.add( new Integer( n)); 
        }
        List list = new ArrayList( set);
        // The HashSet has no order, so the list is sorted before it becomes the combo's choices.
        Collections.sort( list, sizeComparator);
        if( order.getContract().getSizeDisplay().getSizeDisplayType().isCombo())
            this.editor.offerChoices( (( FactorComboDisplay) order.getContract().getSizeDisplay()).formatSizes( list), 
                order.getContract().getSizeDisplay().formatSize( reservedSize));
        else
            this.editor.offerChoices( list, new Integer( reservedSize));
        if( contract.kb() && ( !list.isEmpty() || Hidden.INSTANCE.appliesTo( order)))
            AllocationEditorColumn.applyAttributeValues( this.editor, order, DisplaySize.INSTANCE);
    }

    @Override
    public Object cellValue( OrderRow row)   
    {
       // When getAttributes().isDisplayAll() is set, the cell shows the DateTimeTags.Vq text. The setter below reads the
       // same text back as "display all".
       return row.getOrder().getAttributes().isDisplayAll() ? DateTimeTags.Vq.text() : super.cellValue( row);
    }

    @Override
    public void setValue( TableCellModel tableModel, Object row, Object value)
    {
        Order order = (( OrderRow) row).getOrder();
        // If Logger.isNotEmpty rejects the text, Integer.MAX_VALUE is the size that gets stored.
        int reservedSize = Integer.MAX_VALUE;
        boolean displayAll = false;
        try
        {
            String text = value.toString();
            if( Logger.isNotEmpty( text))
            {
                text = text.trim();
                if( text.equalsIgnoreCase( DateTimeTags.Vq.text()))
                {
                    displayAll = true;
                } else
                {
                    reservedSize = MarketRules.parse( text, order.getContract());                    
                }
            }           
            // The display-all flag is only touched for orders where Hidden.INSTANCE applies. It is
            // written only when it changes.
            if( Hidden.INSTANCE.appliesTo( order))
            {
                Attributes displayAttrs = order.getAttributes();
                if( displayAll)
                {
                    if( !displayAttrs.isDisplayAll()) displayAttrs.setDisplayAll( true);
                } else if( displayAttrs.isDisplayAll()) displayAttrs.setDisplayAll( false);
            }
            value = order.getContract().getSizeDisplay().formatSize( reservedSize);
            super.setValue( tableModel, row, value);
        } catch( PriceException ex)
        {
            ex.showMessage();
        }
    }

    @Override
    public AdditionalParameterType getAdditionalParameterType( OrderRow row)
    {
        if( getOrder( row).isExcludedFromParameters()) return AdditionalParameterType.EXCLUDE;
        return super.getAdditionalParameterType( row);
    }
    
    public static int alternateMinQty( int displaySize, int minQty)
    {
        // This takes half the display size through QuantityUtils.roundDownToLot. If that gives 0 for a positive
        // display size, the smaller of displaySize and minQty is used instead.
        int minQtyAlt = QuantityUtils.roundDownToLot( displaySize / 2, minQty);
        if( minQtyAlt == 0 && displaySize > 0) minQtyAlt = Math.min( displaySize, minQty);
        return minQtyAlt;
    }

    private static int validReservedSize( int reservedSize, int displaySize, int minQtyAlt)
    {
        // A value rejected by Logger.isValidInt falls back to minQtyAlt.
        if( !Logger.isValidInt( reservedSize))
            reservedSize = minQtyAlt;
        // it shouldn't be zero or greater than total display size
        if( reservedSize == 0 || reservedSize > displaySize) reservedSize = minQtyAlt;
        return reservedSize;
    }
}
