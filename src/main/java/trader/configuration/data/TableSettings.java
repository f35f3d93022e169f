package trader.configuration.data;

/**
 * How a window's table looks: its row height, grid lines and whether the header shows.
 */
public class TableSettings {

	private int m_rowHeight = 16;
	private boolean m_showGrid = true;
	private boolean m_showHeader = true;

	public int getRowHeight() {
		return m_rowHeight;
	}

	public void setRowHeight(int rowHeight) {
		m_rowHeight = rowHeight;
	}

	public boolean isShowGrid() {
		return m_showGrid;
	}

	public void setShowGrid(boolean showGrid) {
		m_showGrid = showGrid;
	}

	public boolean isShowHeader() {
		return m_showHeader;
	}

	public void setShowHeader(boolean showHeader) {
		m_showHeader = showHeader;
	}

	/** Takes over every value of the other settings. */
	public void apply(TableSettings other) {
		m_rowHeight = other.m_rowHeight;
		m_showGrid = other.m_showGrid;
		m_showHeader = other.m_showHeader;
	}
}
