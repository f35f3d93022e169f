package scanner;

import solleza.xml.Query;

import rallero.HmdsRequestType;

/**
 * Outgoing query for the server's scanner parameters: its instruments, locations and scan types.
 */
public class ScanParametersQuery extends Query {
  private String m_scannerParameters = "1";

  @Override
  public HmdsRequestType getRequestType() {
    return HmdsRequestType.SCANNER_SUBSCRIPTION;
  }

  @Override
  public String toString() {
    return "q(" + getKey() + "scannerParameters" + m_scannerParameters + ")";
  }
}
