/*
 * Contract for a tape navigation controller. It holds the account, column model and tick data,
 * moves through time by direction, seek or page step, and reports current, start, end and elapsed
 * times along with playing and live state. It also manages NavigationCallback listeners through
 * addListener and removeListener.
 */
package feature.tape.navigation;

import feature.tape.TapeDirection;

import feature.tape.data.TapeTickData;

import java.util.List;
import java.util.Map;

import jclient.ClientRecord;

import jhmds.data.MarketDataSource;

import jtable.basic.ColumnTable;

import veldaren.plaf.buttons.NavigationDirection;

public interface TapeNavigationControl
{
   void setAccount(ClientRecord account);
   void setEnabled(boolean enabled);
   void setModel(ColumnTable model);
   void navigate(NavigationDirection steps);
   void seekTo(long time);
   /**
    * Takes the same direction type as navigate and step, so callers can check and label a
    * direction before moving.
    */
   boolean canNavigate(NavigationDirection steps);
   String getDirectionLabel(NavigationDirection steps);
   long getCurrentTime();
   boolean isPlaying();
   long getStartTime();
   /**
    * Returns the ticks for a given account as a raw list.
    */
   List getTicksFor(ClientRecord account);
   void setData(TapeTickData data);
   TapeDirection getDirection();
   void setDirection(TapeDirection direction);
   void setSpeed(int speed);
   Map getSettings();
   MarketDataSource getDataSource();
   void setTimeout(long time);
   long getElapsed();
   boolean hasDataAt(long time);
   /**
    * Each registered callback receives navigation events through onNavigation, and it is removed
    * again with removeListener.
    */
   void addListener(NavigationCallback callback);
   void removeListener(NavigationCallback callback);

   long getEndTime();

   /** The tape follows the newest ticks. */
   boolean isLive();

   /** Turns the tape's order over. */
   void onReverse();

   /** One page in the direction. */
   void step(NavigationDirection direction);
}
