package ixnorel;

import jutils.Logger;

/**
 * The log of one API connection: entries are written at or below its level; a discarded entry
 * is written as a warning.
 */
class ConnectionLog {
   private final String name;
   private volatile int level;

   ConnectionLog(String name, int level) {
      this.name = name;
      this.level = level;
   }

   int getLevel() {
      return level;
   }

   void setLevel(int level) {
      this.level = level;
   }

   void record(LogEntry entry) {
      log(entry.toString(), 4);
   }

   void discard(LogEntry entry) {
      Logger.warn(name + " " + entry);
   }

   void log(String msg, int msgLevel) {
      if (msgLevel <= level) {
         Logger.log(name + " " + msg);
      }
   }
}
