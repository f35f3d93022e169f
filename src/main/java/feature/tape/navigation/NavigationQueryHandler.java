/*
 * Focus-aware handler for tape navigation queries. Step moves by a size in a direction from a
 * reference time, and queryRelationship returns an EventRelationship for an account plus extra
 * events.
 */
package feature.tape.navigation;

import feature.tape.query.EventRelationship;

import solleza.xml.Event;

import jclient.ErrorCodes;

import jtable.basic.CorporateHotkeyEntry;

import veldaren.plaf.buttons.NavigationDirection;

import obtator.trader.common.FocusAware;

public interface NavigationQueryHandler extends FocusAware
{
   void step(NavigationDirection direction, int size, long referenceTime, boolean fullSpan, int eventIndex, CorporateHotkeyEntry columns);

   EventRelationship queryRelationship(ErrorCodes account, Event[] extraEvents);
}
