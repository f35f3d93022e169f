/*
 * Scanner content of the bulk related type whose id list is read from the handler each time it is
 * built.
 */
package feature.rss.newswire;

import belvalio.ScannerContent;

import scanner.ScannerType;

/** Scanner content listing the related contract ids */
public final class BulkRelatedContractsHandler$BulkScannerContent extends ScannerContent {
	final BulkRelatedContractsHandler handler;

	public BulkRelatedContractsHandler$BulkScannerContent(BulkRelatedContractsHandler handler) {
		this.handler = handler;
	}

	@Override
	public ScannerType getScannerType() {
		return ScannerType.BULK_RELATED;
	}

	/**
	 * Joins ids with commas and no spaces, e.g. 5, 12, 7 give "5,12,7"; no ids give an empty
	 * string.
	 */
	public String buildIdList() {
		StringBuilder sb = new StringBuilder();
		for (Integer conId : BulkRelatedContractsHandler.getIds(handler)) {
			if (sb.length() > 0) {
				sb.append(",");
			}

			sb.append(conId);
		}
		return sb.toString();
	}
}
