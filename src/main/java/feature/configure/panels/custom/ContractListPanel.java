package feature.configure.panels.custom;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import belvalio.NewswirePageContent;

import feature.rss.configure.SymbolListEditorPanel;
import feature.rss.newswire.NewsContractsSupplier;

import jfix.ArConidExchangePair;


/**
 * The contract list of a newswire page in multi mode: their description, and Edit, which opens
 * the list editor. The list is read from the page's content and written back by saveContracts.
 */
class ContractListPanel extends JPanel {
	private final NewswirePageContent content;
	private final ContractsModel model = new ContractsModel();
	private final ContractDescriptionPanel description;
	private final JButton edit = new JButton("Edit...");
	private final List<ActionListener> modeListeners = new ArrayList<ActionListener>();
	private boolean listEnabled = true;

	/** The conid and exchange pairs of the list being edited. */
	static class ContractsModel {
		private final ArConidExchangePair pairs = new ArConidExchangePair();

		ArConidExchangePair getPairs() {
			return pairs;
		}
	}

	ContractListPanel(NewswirePageContent content) {
		super(new BorderLayout(5, 0));
		this.content = content;
		this.description = new ContractDescriptionPanel(this);
		edit.addActionListener(e -> editList());
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
		buttons.add(edit);
		add(description, BorderLayout.CENTER);
		add(buttons, BorderLayout.EAST);
		loadContracts();
	}

	ContractsModel getContractsModel() {
		return model;
	}

	void addModeListener(ActionListener listener) {
		modeListeners.add(listener);
	}

	void fireModeAction() {
		for (ActionListener l : modeListeners) {
			l.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "multi"));
		}
	}

	boolean isListEnabled() {
		return listEnabled;
	}

	void setListEnabled(boolean enabled) {
		listEnabled = enabled;
		description.setEnabled(enabled);
		edit.setEnabled(enabled);
	}

	boolean hasContracts() {
		return !model.getPairs().isEmpty();
	}

	/** The search field's hint for the mode and kind of page. */
	String searchHint(NewsContractsSupplier.Mode mode, int supplierType) {
		if (mode == NewsContractsSupplier.Mode.SINGLE) {
			return "Words in the headlines of the contract";
		}
		if (mode == NewsContractsSupplier.Mode.MULTI) {
			return "Words in the headlines of the listed contracts";
		}
		return "Words in the headlines of the checked sources";
	}

	void loadContracts() {
		model.getPairs().clear();
		model.getPairs().addAll(content.getContractPairs());
		ContractDescriptionPanel.refreshOf(description);
	}

	void saveContracts() {
		content.getContractPairs().clear();
		content.getContractPairs().addAll(model.getPairs());
	}

	/** Opens the list editor on the list; Save there writes the list here. */
	void editList() {
		final JDialog dialog = new JDialog(SwingUtilities.getWindowAncestor(this), "Contracts");
		final SymbolListEditorPanel editor = new SymbolListEditorPanel(dialog, model.getPairs(),
				() -> ContractDescriptionPanel.refreshOf(description));
		JButton save = new JButton("Save");
		save.addActionListener(e -> SymbolListEditorPanel.saveEdits(editor));
		JButton cancel = new JButton("Cancel");
		cancel.addActionListener(e -> dialog.dispose());
		JPanel south = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		south.add(save);
		south.add(cancel);
		dialog.getContentPane().add(editor, BorderLayout.CENTER);
		dialog.getContentPane().add(south, BorderLayout.SOUTH);
		dialog.pack();
		dialog.setLocationRelativeTo(this);
		dialog.setVisible(true);
		fireModeAction();
	}
}
