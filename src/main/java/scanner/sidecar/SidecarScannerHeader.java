/*
 * Table header for the sidecar scanner table that installs the quote matrix header UI whenever
 * updateUI runs, so look-and-feel updates keep it.
 */
package scanner.sidecar;

import jclient.ClientTableHeader;

import trader.qx.QuoteMatrixTableHeaderUI;

@SuppressWarnings("serial")
class SidecarScannerHeader extends ClientTableHeader
{
	final SidecarScannerTable table;

  SidecarScannerHeader(SidecarScannerTable table)
  {
    super(table);
    this.table = table;
  }
  
  @Override
  public void updateUI()
  {
    setUI(new QuoteMatrixTableHeaderUI());
  }
}
