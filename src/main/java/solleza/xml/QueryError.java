/*
 * Carries an error reply to a query: an error text, a delayed-availability value and an access
 * field. parseDelayedAvail turns the delayed-availability text into errorLevel and the inherited
 * id into errorCode; getDelayMillis and isDelayed read errorLevel, so they give results only after
 * that call.
 */
package solleza.xml;

import jutils.Logger;

public class QueryError extends QueryResponse {

  private String m_error;
  private String m_delayedAvail;
  private String m_access;
  private int m_code;
  private transient QueryKey errorCode;
  private transient int errorLevel;

  public String getError() {
    return m_error;
  }

  public String getErrorMessage() {
    // With Event.flowFlag zero, the inherited message is preferred; without one, the error field
    // is used.
    return Event.flowFlag == 0 && getMessage() != null ? getMessage() : m_error;
  }

  public int getCode() {
    return m_code;
  }

  public String getText() {
    return getErrorMessage();
  }

  /**
   * The service marks a refusal for want of market data permission by its access field.
   */
  public boolean isPermissionError() {
    return "denied".equalsIgnoreCase(m_access);
  }

  public String getAccess() {
    return m_access;
  }

  public QueryKey getErrorCode() {
    return this.errorCode;
  }

  public int getErrorLevel() {
    return this.errorLevel;
  }

  public int getDelayMillis() {
    // errorLevel is counted in seconds here; for example, 5 gives 5000 ms.
    return errorLevel * 1000;
  }

  public boolean isDelayed() {
    // With Event.flowFlag zero, any positive level means delayed data is available.
    return ((Event.flowFlag == 0 ? (errorLevel > 0 ? 1 : 0) : errorLevel) & 0x1) != 0;
  }

  public void parseDelayedAvail() {
    if (Event.flowFlag == 0 ? Logger.isNotEmpty(m_delayedAvail) : false) {
      try {
        // Text that cannot be parsed is logged and resets the level to 0, so the error reads as
        // not delayed.
        this.errorLevel = Integer.parseInt(m_delayedAvail);
      } catch (NumberFormatException e) {
        Logger.error("Cannot parse integer value 'delayedAvail':" + m_delayedAvail + " reason:" + e.getMessage());
        this.errorLevel = 0;
      }
    }
    this.errorCode = QueryKey.parse(getId());
  }

  public QueryError() {
  }

  public QueryError(String a_type, String a_error, String a_delayedAvail) {
    super(a_type, a_error);
    m_delayedAvail = a_delayedAvail;
  }

  @Override
  public String toString() {
    return "QueryError [" + m_error + "," + m_delayedAvail + "," + m_access + "]";
  }

}
