package feature.tape.navigation;

import feature.tape.query.EventRelationship;

import solleza.xml.Event;

import jclient.ClientRecord;

import jtable.basic.ColumnTable;

import veldaren.plaf.buttons.NavigationDirection;

import obtator.trader.common.FocusAware;

/**
 * Handles stepping requests and event relationship lookups; FocusAware comes from the extended
 * interface.
 */
public interface NavigationQueryHandler extends FocusAware
{
   /**
    * The size, reference time, full span flag and event index arguments shape one navigation step
    * over the given columns.
    */
   void step(NavigationDirection direction, int size, long referenceTime, boolean fullSpan, int eventIndex, ColumnTable columns);

   EventRelationship queryRelationship(ClientRecord account, Event[] extraEvents);
}
