package scanner.sidecar.vehicle;

import java.awt.BorderLayout;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JTextArea;

import veldaren.sidecar.SidecarPositioner;
import veldaren.sidecar.SidecarTitlePanel;
import veldaren.sidecar.SidecarWindow;

import jutils.ColorUtils;

import scanner.Column;
import scanner.FilterData;

/**
 * The side window of a scanner page's template: a sidecar pinned beside the page's window that
 * shows the template applied to it (its instruments and locations, its fields and columns with
 * their filters and sorts), on the section asked for; it fades in and packs to its content.
 */
@SuppressWarnings("serial")
public class FilterSidecarWindow extends SidecarWindow {

	private final JTextArea details = new JTextArea();
	private final SidecarTitlePanel panel = new SidecarTitlePanel("Scanner");
	private SidecarScannerTemplate template;
	private SidecarScannerZippyType section;

	public FilterSidecarWindow(JFrame owner) {
		super(owner, new SidecarPositioner(owner));
		details.setEditable(false);
		details.setBackground(ColorUtils.SIDECAR_BACKGROUND);
		details.setForeground(ColorUtils.TEXT_COLOR);
		details.setBorder(BorderFactory.createEmptyBorder(6, 8, 6, 8));
		panel.setLayout(new BorderLayout());
		panel.add(details, BorderLayout.CENTER);
		getContentPanel().setCurrentPanel(panel);
	}

	public SidecarScannerTemplate getTemplate() {
		return template;
	}

	public SidecarScannerZippyType getSection() {
		return section;
	}

	/** The template shows, on the section, and the window opens beside its owner. */
	public void applyTemplate(SidecarScannerTemplate template, SidecarScannerZippyType section) {
		this.template = template;
		this.section = section;
		setTitle(template.getName() == null ? "Scanner" : template.getName());
		details.setText(describe(template, section));
		details.setCaretPosition(0);
		updatePosition();
		setVisible(true);
		pack();
	}

	public String getDetails() {
		return details.getText();
	}

	/** The template as text: the universe first, then the fields; the section asked for first. */
	static String describe(SidecarScannerTemplate template, SidecarScannerZippyType section) {
		String universe = universe(template);
		String fields = fields(template);
		return section == SidecarScannerZippyType.FIELDS ? fields + "\n" + universe : universe + "\n" + fields;
	}

	private static String universe(SidecarScannerTemplate template) {
		StringBuilder sb = new StringBuilder("Instrument: ").append(template.getProduct() == null ? "" : template.getProduct());
		sb.append("\nLocations: ").append(template.getRegions() == null ? "" : template.getRegions().toString());
		sb.append("\nExchanges: ").append(template.getExchanges() == null ? "" : template.getExchanges().toString()).append('\n');
		return sb.toString();
	}

	private static String fields(SidecarScannerTemplate template) {
		StringBuilder sb = new StringBuilder("Fields:\n");
		if (template.getColumns() != null) {
			for (Iterator it = template.getColumns().iterator(); it.hasNext();) {
				Column column = (Column) it.next();
				sb.append("  ").append(column.getName()).append(" (").append(column.getDisplayType()).append(")");
				if (column.getSortList() != null && !column.getSortList().isEmpty()) {
					sb.append(", sorted");
				}
				sb.append('\n');
			}
		}
		if (template.getFilter() != null) {
			for (Iterator it = template.getFilter().getFilterData().iterator(); it.hasNext();) {
				FilterData data = (FilterData) it.next();
				sb.append("  ").append(data.getName()).append(" = ").append(data.getValue()).append('\n');
			}
		}
		return sb.toString();
	}
}
