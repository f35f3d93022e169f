package obtator.jconnection;

import java.util.List;

import obtator.jutils.ErrorLog;

public class ConnectionLog {
  public static void log(final String s) {
    ErrorLog.log(s);
  }

  public static String describe(final List list) {
    return String.valueOf(list);
  }
}
