/*
 * Shows a read-only HTML pane describing the contracts held in the owner's contracts model.
 * refresh reads the owner's contract pairs and clears the pane when there are none. Otherwise it
 * passes them to ContractDetailsLoader with a ContractSelectionCallback bound to this panel.
 * showContracts builds a single HTML body with one rendered description per contract. Listeners
 * and the owner reach the private members through the static accessors at the end.
 */
package feature.configure.panels.custom;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.text.html.HTMLEditorKit;

import jclient.ErrorCodes;

import jcolumn.style.StyleDecoratedRenderer;

import jfix.ArConidExchangePair;

import veldaren.plaf.ThemeColors;

import jutils.ColorUtils;

import trader.common.ContractDetailsLoader;

class ContractDescriptionPanel extends JPanel {
	private final JTextPane textPane = new JTextPane();
	
	private final StyleDecoratedRenderer renderer = new StyleDecoratedRenderer();
	
	final ContractListPanel owner;
	ContractDescriptionPanel(ContractListPanel owner) {
		super();
		this.owner = owner;
		setLayout(new BorderLayout());
		
		JScrollPane pane = new JScrollPane(textPane);
		// The scroll pane's preferred and maximum size are both fixed at 280 by 100, so the layout
		// does not stretch it past that.
		pane.setPreferredSize(new Dimension(280, 100));
		pane.setMaximumSize(new Dimension(280, 100));
		add(pane, BorderLayout.CENTER);

		renderer.setForeground(ColorUtils.TEXT_COLOR);
		renderer.setInsets(new Insets(0, 0, 0, 0));
		// The width is left unbounded, matching the Integer.MAX_VALUE width passed to
		// getStringValue in getContractText.
		renderer.columnWidth(Integer.MAX_VALUE);
		renderer.columnMarging(0);
		
		textPane.setForeground(ColorUtils.TEXT_COLOR);
		textPane.setEditable(false);
		// With the HTML kit installed, the markup that showContracts builds is rendered as HTML
		// rather than shown as plain text.
		textPane.setEditorKit(new HTMLEditorKit());
		textPane.addMouseListener(new TextPaneClickListener(this, owner));
	}
	
	@Override
	public void setEnabled(boolean enabled) {
		textPane.setEnabled(enabled);
		textPane.setBackground(enabled ? ColorUtils.BACKGROUND_COLOR : ThemeColors.getInstance().getDisabledBackground());
	}

	private void refresh() {
		showPairs(owner.getContractsModel().getPairs());
	}
	
	private void showPairs(ArConidExchangePair pairs) {
	
		// Null pairs and empty pairs are handled the same way: the text is cleared and no details
		// are requested.
		if (pairs == null) {
			textPane.setText("");
			return;
		} else if (pairs.size() == 0) {
			textPane.setText("");
			return;
		}
		
		ContractDetailsLoader.request(pairs, false, new ContractSelectionCallback(this));
	}
	
	
	private String getContractText(ErrorCodes c) {
		String displayLines = StyleDecoratedRenderer.getContractDesc(c);
		// The rendered string may begin with "<html>"; for example "<html>X" becomes "X", so each
		// fragment can be placed inside the single body that showContracts builds.
		String s = renderer.getStringValue(Integer.MAX_VALUE, displayLines);
		// strip the leading <html> tag
		return s.startsWith("<html>") ? s.substring("<html>".length()) : s;
	}


	/**
	 * Package accessors used by the panel's listeners and its owner.
	 */
	static void refreshOf(ContractDescriptionPanel panel) {
		panel.refresh();
	}

	/** One line per contract. */
	static void showContracts(ContractDescriptionPanel panel, java.util.List<ErrorCodes> contracts) {
		// An empty list still produces a valid document, "<html><body></body></html>", which
		// leaves the pane blank.
		StringBuilder sb = new StringBuilder("<html><body>");
		for (ErrorCodes c : contracts) {
			sb.append(panel.getContractText(c)).append("<br>");
		}
		panel.textPane.setText(sb.append("</body></html>").toString());
	}
}
