package scanner.sidecar.vehicle;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

import veldaren.sidecar.SidecarWindow;

import jutils.ColorUtils;

/**
 * The summary line over the builder's steps: the template's instrument, locations and number of
 * fields, as the last template checked had them.
 */
class ColumnSlideTransition extends JPanel implements TemplateListener {

	private final JLabel text = new JLabel();

	ColumnSlideTransition(SidecarScannerTemplate template) {
		super(new BorderLayout());
		setOpaque(false);
		text.setFont(SidecarWindow.FONT);
		text.setForeground(ColorUtils.LABEL_FOREGROUND);
		text.setBorder(BorderFactory.createEmptyBorder(2, 5, 2, 5));
		add(text, BorderLayout.CENTER);
		onTemplateSelected(template);
	}

	public String getText() {
		return text.getText();
	}

	public void onTemplateSelected(SidecarScannerTemplate template) {
		text.setText(describe(template));
	}

	static String describe(SidecarScannerTemplate template) {
		if (template == null) return "";
		StringBuilder sb = new StringBuilder();
		sb.append(template.getProduct() == null ? "STK" : template.getProduct());
		if (template.getRegions() != null && !template.getRegions().isEmpty()) {
			sb.append(" in ").append(template.getRegions().join());
		}
		int fields = template.getColumns() == null ? 0 : template.getColumns().size();
		sb.append(", ").append(fields).append(fields == 1 ? " field" : " fields");
		return sb.toString();
	}
}
