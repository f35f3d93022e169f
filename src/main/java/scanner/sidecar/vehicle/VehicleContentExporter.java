/*
 * Writes one CSV-style block for each OrderFilter key of the mapping, in the order of the map's
 * key set.
 */
package scanner.sidecar.vehicle;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import jclient.OrderFilter;

import jtable.export.PageExporter;
import jutils.Logger;

/**
 * 继承JT的抽象exporter功能
 */
public class VehicleContentExporter extends PageExporter {
	
	public VehicleContentExporter(List lines) {
		this.headerLines = lines;
	}
	
	@Override
	protected void exportPageContent(PrintWriter fw, Map filterMappings2Fields, List headers) {
		List<OrderFilter> filters = new ArrayList<OrderFilter>(filterMappings2Fields.keySet());
		int filterIdx = 0;
		
		// Each block has an optional title, taken from the same index of headerLines with a
		// trailing comma, then the headers, then the records. There is no title when the list is
		// null or too short, or the title is empty. The exporting flag is held only while the
		// block is written.
		for (OrderFilter filter : filters) {
			//开始解析的时候打开控制位
			filter.setExporting(true);
			try {
				if (headerLines == null) {
				} else if (filterIdx < headerLines.size()) {
					String title = (String)headerLines.get(filterIdx);
					if (!Logger.isEmpty(title)) {
						fw.println(title+",");
					}
				}
				
				//输出列头
				printHeaders(fw, filter);
				processFilterColumns(filter, headers);
				//打印内容
				printRecord(headers, fw);
				//end一页
				headers.clear();
				filterIdx++;
			} catch (Exception e) {
				Logger.error("Sidecar scanner result page's content export failed", e);
			} finally {
				//结束解析的时候关闭控制位
				filter.setExporting(false);
			}
		}
	}
	
	private final List headerLines;
}
