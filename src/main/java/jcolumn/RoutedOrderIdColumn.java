/*
 * Sets up the routed order id text column entirely in its constructor. The header and tooltip text
 * come from Language lookups, and the editor is a MiscCellEditor constant.
 */
package jcolumn;

import norrivio.attribs.RoutedOrderId;

import ji18n.Language;

import jtable.basic.MiscCellEditor;

import jxmlable.DontObfuscate;

/**
 * Column for the RoutedOrderId.INSTANCE attribute, edited with the shared MiscCellEditor.ROUTED_ORDER_ID editor.
 */
public class RoutedOrderIdColumn extends AttributeColumn implements DontObfuscate
{
    RoutedOrderIdColumn()
    {
        super( RoutedOrderId.INSTANCE, ColumnNode.TEXT);
        m_headerText = Language.get( "Routed_Order_ID");
        m_toolTipText = Language.get( "ClientOrderRef_Tip");
        m_cellEditor = MiscCellEditor.ROUTED_ORDER_ID;
    }
}
