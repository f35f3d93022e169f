/*
 * Describes one navigation step and carries its result. The constructor fixes the direction, time,
 * depth, capacity, column, settings and item list, and the setters fill in the start and end
 * index, state, gap and completion afterwards. The request is itself an ArrayList, so result rows
 * can be added to it directly, and its capacity also serves as the list's initial capacity.
 */
package feature.tape.navigation;

import solleza.xml.Gap;

import java.util.ArrayList;
import java.util.List;

import jtable.basic.CorporateHotkeyEntry;

import veldaren.plaf.buttons.NavigationDirection;

/**
 * 一次导航请求及其收集到的结果。
 */
class NavigationRequest extends ArrayList {
   private final int index;
   private final NavigationDirection direction;
   private final long time;
   private final int depth;
   private final int capacity;
   private final CorporateHotkeyEntry column;
   private final TapeQueryFlags settings;
   /**
    * Kept as the reference passed in, separate from the rows held in this list itself.
    */
   private final List items;
   /**
    * Start and end index begin at -1 and keep that value until their setters are called.
    */
   private int startIndex;
   private int endIndex;
   private TapeListener2 state;
   private Gap gap;
   private boolean complete;

   public int getIndex() {
      return this.index;
   }

   public int getStartIndex() {
      return this.startIndex;
   }

   public int getEndIndex() {
      return this.endIndex;
   }

   public TapeListener2 getState() {
      return this.state;
   }

   public Gap getGap() {
      return this.gap;
   }

   public NavigationDirection getDirection() {
      return this.direction;
   }

   public final long getTime() {
      return this.time;
   }

   public final int getDepth() {
      return this.depth;
   }

   public final int getCapacity() {
      return this.capacity;
   }

   public final CorporateHotkeyEntry getColumn() {
      return this.column;
   }

   public TapeQueryFlags getSettings() {
      return this.settings;
   }

   public List getItems() {
      return this.items;
   }

   public boolean isComplete() {
      return this.complete;
   }

   public void setStartIndex(int startIndex) {
      this.startIndex = startIndex;
   }

   public void setEndIndex(int endIndex) {
      this.endIndex = endIndex;
   }

   public void setState(TapeListener2 state) {
      this.state = state;
   }

   public void setGap(Gap gap) {
      this.gap = gap;
   }

   public void setComplete(boolean complete) {
      this.complete = complete;
   }

   public NavigationRequest(int index, NavigationDirection direction, long time, int depth, int capacity, CorporateHotkeyEntry column, TapeQueryFlags settings, List items) {
      // This only presizes the backing array; the list still starts empty, so size() is 0 until
      // rows are added.
      super(capacity);
      this.startIndex = -1;
      this.endIndex = -1;
      this.index = index;
      this.direction = direction;
      this.time = time;
      this.depth = depth;
      this.capacity = capacity;
      this.column = column;
      this.settings = settings;
      this.items = items;
   }
}
