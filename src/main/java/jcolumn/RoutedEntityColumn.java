/*
 * Shows where an order was routed, as a read-only text cell with a tooltip. Both cellValue and
 * cellToolTip read the order's routed entity and its type code, turn the code into a
 * DestinationType, and map its ordinal through DestinationTypeCases.byOrdinal to pick a case.
 * Resolved entries come from the application's destination manager: the cell shows names or ids,
 * and the tooltip shows descriptions. A null order gives null for both.
 */
package jcolumn;

import feature.destination.DestinationInfo;
import feature.destination.DestinationType;

import norrivio.attribs.blotter.OrderRoutedEntityType;

import java.awt.event.MouseEvent;

import jclient.ClientApplication;
import jclient.Order;
import jclient.OrderRow;

import ji18n.Language;

import jtable.basic.TableCellModel;

import jutils.Logger;

import trader.common.tag.DateTimeTags;

public class RoutedEntityColumn extends NonEditableOrderColumn
{
    RoutedEntityColumn()
    {
        super(3691, ColumnNode.ENTITY);
    }

    @Override
    public void setUp(ClientApplication client, Layout layout, int index)
    {
        super.setUp(client, layout, 3691);
        setHeader(DateTimeTags.hi.text());
        setToolTip(Language.get("Routed_To_Tip"));
    }

    @Override
    public final Object cellValue(OrderRow row)
    {
        return routedName(row);
    }

    /**
     * Cases 1 and 2 show the destination's name, or the raw value when the lookup finds nothing.
     * Case 3 builds id plus name, and any other case shows the raw value.
     */
    private String routedName(OrderRow row)
    {
        String res = null;
        Order order = getOrder(row);
        if (order == null)
        {
            return res;
        }
        String value = order.getAttributes().getRoutedEntity();
        DestinationType destinationType = OrderRoutedEntityType.fromCode(order
                .getAttributes().getRoutedEntityType());
        switch (DestinationTypeCases.byOrdinal[destinationType.ordinal()])
        {
        case 1:
            DestinationInfo routingDestination = getApplication().getDestinationManager().getDestinations().find(value,
                    destinationType);
            res = (routingDestination == null) ? value : routingDestination.getName();
            break;
        case 2:
            routingDestination = getApplication().getDestinationManager().getDestinations().find(value,
                    destinationType);
            res = routingDestination == null ? value : routingDestination.getName();
            break;
        case 3:
            routingDestination = getApplication().getDestinationManager().getDestinations().find(value,
                    destinationType);
            StringBuilder builder = new StringBuilder();
            if (routingDestination != null)
            {
                // Id and name are appended with nothing between them, so an id "7" and a name "NY"
                // give "7NY".
                builder.append(routingDestination.getId());
                builder.append(routingDestination.getName());
            }
            else
            {
                // For an unresolved type-3 entity, an empty string is shown when getApplication().getFeatures().ob()
                // holds or Logger.isNotEmpty rejects the value.
                if (getApplication().getFeatures().ob()
                        || !Logger.isNotEmpty(value))
                {
                    // The builder is still empty here, so this returns an empty string rather than
                    // null.
                    return builder.toString();
                }
                builder.append(value);
            }
            res = builder.toString();
            break;
        default:
            res = value;
        }
        return res;
    }

    /**
     * Ordinals with no case here leave res null, so no tooltip text is returned for them.
     */
    @Override
    public String cellToolTip(TableCellModel tableModel, Object row, MouseEvent event)
    {
        String res = null;
        Order order = getOrder((OrderRow) row);
        if (order == null)
        {
            return res;
        }
        String value = order.getAttributes().getRoutedEntity();
        DestinationType destinationType = OrderRoutedEntityType.fromCode(order
                .getAttributes().getRoutedEntityType());
        switch (DestinationTypeCases.byOrdinal[destinationType.ordinal()])
        {
        case 4:
            // For type 4, the raw value is returned unless getApplication().getFeatures().ob() holds. In that case the
            // value is looked up as a USER destination.
            if (!getApplication().getFeatures().ob())
            {
                return value;
            }
            destinationType = DestinationType.USER;
            DestinationInfo userDestination = getApplication().getDestinationManager().getDestinations().find(value,
                    destinationType);
            // A missing USER destination leaves the tooltip null.
            res = userDestination == null ? null : userDestination.getDescription();
            break;
        case 1:
        case 2:
        case 3:
            DestinationInfo destination = getApplication().getDestinationManager().getDestinations().find(value,
                    destinationType);
            // An unresolved lookup yields null when getApplication().getFeatures().ob() holds or
            // Logger.isNotEmpty rejects the value. Otherwise it gives the DateTimeTags.QY text
            // built with ": ", followed by the raw value.
            if (destination == null)
            {
                if (getApplication().getFeatures().ob() || !Logger.isNotEmpty(value))
                {
                    return res;
                }
                return DateTimeTags.QY.text(": ")
                        .concat(value);
            }
            res = destination.getDescription();
            break;
        }
        return res;
    }
}
