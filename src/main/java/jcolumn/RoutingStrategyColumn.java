/*
 * Offers the routing strategies valid for an order in a choice editor. Before each edit,
 * prepareEditor clears the box so items from an earlier row don't linger. It then fills the box
 * from RoutingStrategy.choicesFor the order's current strategy and selects the order's value.
 */
package jcolumn;

import norrivio.attribs.RoutingStrategyAttribute;

import java.awt.Component;

import jclient.Order;
import jclient.OrderRow;

import jfix.TwsEnum;

import ji18n.Language;

import belvalio.RoutingStrategy;

import jtable.basic.TableCellModel;

public class RoutingStrategyColumn extends EnumColumn 
{
	public RoutingStrategyColumn()
	{
		super( RoutingStrategyAttribute.INSTANCE, ColumnNode.CHOICE);
		m_toolTipText = Language.get( "Routing_Strategy");
	}
	
    @Override
    public void prepareEditor( TableCellModel tableModel, Object row, Component editor, boolean isSelected)
    {
    	getChoiceBox().removeAllItems();
    	Order order = ((OrderRow) row).getOrder();
        TwsEnum.addItems( RoutingStrategy.choicesFor( order.getRoutingStrategy()), getChoiceBox());
        getChoiceBox().selectOrderValue( order);
    }
}
