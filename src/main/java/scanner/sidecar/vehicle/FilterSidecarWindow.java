package scanner.sidecar.vehicle;

import java.awt.BorderLayout;
import java.awt.Rectangle;
import java.awt.Window;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import jutils.ColorUtils;

import scanner.Column;
import scanner.FilterData;

/**
 * The side window of a scanner page's template: it opens beside the page and shows the template
 * applied to it (its instruments and locations, its fields and columns with their filters and
 * sorts), on the section asked for.
 */
@SuppressWarnings("serial")
public class FilterSidecarWindow extends JDialog {

	private final Window owner;
	private final JTextArea details = new JTextArea();
	private SidecarScannerTemplate template;
	private SidecarScannerZippyType section;

	public FilterSidecarWindow(Window owner) {
		super(owner);
		this.owner = owner;
		setTitle("Scanner");
		details.setEditable(false);
		details.setBackground(ColorUtils.SIDECAR_BACKGROUND);
		details.setForeground(ColorUtils.TEXT_COLOR);
		details.setBorder(BorderFactory.createEmptyBorder(6, 8, 6, 8));
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(new JScrollPane(details), BorderLayout.CENTER);
		setSize(320, 420);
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
		if (owner != null && owner.isShowing()) {
			Rectangle b = owner.getBounds();
			setLocation(b.x - getWidth(), b.y);
		}
		setVisible(true);
		toFront();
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
