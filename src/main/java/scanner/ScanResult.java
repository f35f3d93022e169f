package scanner;

import solleza.xml.QueryResponse;

/**
 * A scan's answer as the server writes it: the query's id, the contracts found in rank order and
 * a warning when there are none.
 */
public class ScanResult extends QueryResponse {
  private String m_id;
  private Contracts m_contracts;
  private String m_warningText;

  public String getWarningText() {
    return m_warningText;
  }

  public ScanResponse toResponse() {
    ScanResponse response = new ScanResponse();
    response.setId(m_id);
    if (m_contracts != null)
      response.setContracts(m_contracts);
    return response;
  }
}
