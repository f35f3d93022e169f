/*
 * Configures how a newswire page picks its contracts, in one of three modes. Single mode uses one
 * contract in a combo box, multi mode uses a contract list, and filtered mode uses checkable news
 * source items. The constructor builds the rows from the page content and its supplier type, then
 * runs refreshControls, loadInitialContract and populateSources in that order. The mode field
 * follows the radio buttons through onModeAction, and refreshControls enables only the widgets of
 * the selected mode. Before saving, confirmSelection can abort when the selected mode has no
 * contracts or sources. save then writes the state back to the page content, and loadFromContent
 * reads it again.
 */
package feature.configure.panels.custom;

import feature.configure.ConfigurationAbortedException;
import feature.configure.plugins.generic.TreeManager;
import feature.rss.ContractSetFactory;
import feature.rss.newswire.NewsContractsSupplier;
import feature.rss.newswire.NewsSource;
import feature.rss.newswire.NewswirePanel;
import feature.rss.newswire.SourceCapability;
import feature.ui.popup.PopupWindow;

import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Point;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;
import javax.swing.event.HyperlinkListener;

import jclient.ClientApplication;
import jclient.ErrorCodes;
import jclient.prodchooser.ProductChooser;
import jclient.prodchooser.ProductDetailsService;

import jfix.ArConidExchangePair;

import belvalio.NewswirePageContent;
import belvalio.WindowGroup;

import veldaren.ActionButton;
import veldaren.contract.ContractComboBox;

import jutils.Countdown;
import jutils.HintTextField;

import trader.action.ActionCallback;
import trader.common.Colors;
import trader.common.ContractDetailsLoader;
import trader.common.WindowGroupSelector;
import trader.common.tag.DateTimeTags;
import trader.configuration.data.QuoteElement;

public class NewswireConfigPanel extends JPanel {
	
	/**
	 * This is the fixed width of the contract combo box.
	 */
	private static final int FIELD_WIDTH = 150;

	private final NewswirePanel supplier;
	private final NewswirePageContent pageContent;
	private final ActionCallback action = new ContractAction(this, DateTimeTags.BROWSE_ACTION.text());
	private final JButton browseButton = new ActionButton(action, DateTimeTags.BROWSE_BUTTON.text());
	private final JRadioButton singleButton;
	private final JRadioButton multiButton;
	private final JRadioButton filteredButton;
	private final HintTextField searchField = new HintTextField(25);
	private final WindowGroupSelector groupSelector;
	/**
	 * refreshControls compares mode with lastMode to detect a mode change since its previous run.
	 */
	private NewsContractsSupplier.Mode mode;
	private NewsContractsSupplier.Mode lastMode;
	private ProductChooser productChooser;
	/**
	 * While this is true, refreshControls returns at once; loadFromContent sets it so that several
	 * fields can load before a single refresh.
	 */
	private boolean updating = false;
	/**
	 * Maps a source id to its SourceItemPanel. Only listed sources are added, and only when
	 * contracts are supported.
	 */
	private final Map itemPanels = new HashMap();
	private final JPanel footerPanel;
	/**
	 * Set under the panel's lock in applyModeChange and cleared in onSourceDetails, so a new
	 * details request waits for the previous reply.
	 */
	private volatile boolean pending;
	private final ContractComboBox contractBox;
	private ErrorCodes selectedContract;
	private final ActionListener selectListener;
	private final ActionListener contractListener;
	private final SourceActionListener menuListener = new SourceActionListener(this);
	
	private ClientApplication app() {
		return ClientApplication.getInstance();
	}

	private JDialog getDialog() {
		final JDialog dialog = app().configureManager().getConfigureDialog();
		// Falls back to the window holding this panel, cast to JDialog, when the configure manager
		// has no dialog open.
		return dialog != null ? dialog : (JDialog) SwingUtilities.getWindowAncestor(this);
	}
	
	private ProductDetailsService productService() {
		return app().services().productService();
	}
	
	private final ContractListPanel contractList;
	
	// contracts can be chosen for every supplier type except 1
	private boolean supportsContracts() {
		return pageContent.getSupplierType() != 1;
	}
	
	private final boolean readOnly;
	
	public NewswireConfigPanel(NewswirePanel s, boolean b) {
		readOnly = b;
		supplier = s;
		pageContent = supplier.getPageContent();
		// Both fields start equal, so the first refreshControls does not treat the initial mode as
		// a change.
		mode = lastMode = pageContent.getMode(); 
		
		setLayout(new BoxLayout(this, BoxLayout.PAGE_AXIS));
		
		// Supplier type 2 uses the SECONDARY labels for all three mode buttons.
		singleButton = pageContent.getSupplierType() == 2 ? DateTimeTags.SINGLE_MODE_SECONDARY.createRadioButton() : DateTimeTags.SINGLE_MODE.createRadioButton();
		singleButton.setSelected(mode == NewsContractsSupplier.Mode.SINGLE);
		
		multiButton = pageContent.getSupplierType() == 2 ? DateTimeTags.MULTI_MODE_SECONDARY.createRadioButton() : DateTimeTags.MULTI_MODE.createRadioButton();
		multiButton.setSelected(mode == NewsContractsSupplier.Mode.MULTI); 
		
		filteredButton = pageContent.getSupplierType() == 2 ? DateTimeTags.FILTERED_MODE_SECONDARY.createRadioButton() : DateTimeTags.FILTERED_MODE.createRadioButton();
		filteredButton.setSelected(mode == NewsContractsSupplier.Mode.FILTERED); 
		
		// The group keeps at most one of the three buttons selected; if the stored mode matches
		// none of them, none starts selected.
		ButtonGroup newswireType = new ButtonGroup();
		newswireType.add(singleButton);
		newswireType.add(multiButton);
		newswireType.add(filteredButton);
		
		RadioActionListener radioListener = new RadioActionListener(this);
		singleButton.addActionListener(radioListener);
		multiButton.addActionListener(radioListener);
		filteredButton.addActionListener(radioListener);
		
		searchField.setText(pageContent.getSearchText());
		
		JPanel j1 = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
		j1.add(DateTimeTags.SEARCH_LABEL.createLabel());
		j1.add(Colors.gap());
		j1.add(searchField);
		j1.add(Colors.gap());
		j1.add(browseButton);
		this.add(j1);		
		
		this.add(Colors.gap());
		
		contractBox = new ContractComboBox(pageContent, false);
		Colors.setFixedWidth(contractBox, FIELD_WIDTH);
		selectListener = new ContractSelectListener(this, contractBox);
		contractListener = new ContractChangeListener(this, contractBox);
		
		contractBox.addActionListener(selectListener);
		contractBox.addEditListener(contractListener);
		
		JPanel j4 = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
		j4.add(DateTimeTags.GROUP_LABEL.createLabel());
		groupSelector = createGroupSelector();
		j4.add(Colors.indent());
		j4.add(groupSelector);		
		this.add(j4);		
		this.add(Colors.gap());

		// When contracts are not supported, only the search row, the group row and the footer are
		// shown.
		if (supportsContracts()) {
			JPanel j2 = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
			this.add(Colors.wrap((Component) singleButton));
			j2.add(Colors.indent());
			j2.add(contractBox);
			j2.add(Colors.indent());
			this.add(j2);
			this.add(Colors.gap());
			JPanel j3 = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
			j3.add(Colors.indent());
			j3.add(DateTimeTags.SINGLE_MODE_NOTE.createLabel());
			this.add(j3);
			this.add(Colors.gap());
		}
		// The list is created even when it is not added, because refreshControls, save and
		// loadFromContent use it in every case.
		contractList = new ContractListPanel(pageContent);
		// The contract list also reports to the radio listener, and onModeAction treats a report
		// from the list as a choice of multi mode.
		contractList.addModeListener(radioListener);

		if (supportsContracts()) {
			add(Colors.wrap((Component) multiButton));
			add(contractList);	
		}
		
		if (supportsContracts()) {
			this.add(Colors.wrap((Component) filteredButton));
			// The filtered button starts disabled; applyModeChange enables it once a subscribed
			// source exists.
			filteredButton.setEnabled(false);
			// one item per listed news source
			for (NewsSource source : (List<NewsSource>) app().services().newsSources()
					.getSources(SourceCapability.getCapabilityForMode(pageContent.getSupplierType()))) {
				// Unlisted sources get no item, so their ids are absent from itemPanels.
				if (!source.isListed()) {
					continue;
				}
				SourceItemPanel p = new SourceItemPanel(this, source);
				this.add(p);
				itemPanels.put(source.getId(), p);
			}				
			this.add(Colors.gap());
		}

		// A read-only panel has no footer and no more-info button.
		if (!readOnly) {
			footerPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));
			footerPanel.add(new FooterButton(DateTimeTags.MORE_INFO, new MoreInfoAction(this)));
			footerPanel.add(Colors.indent());
			add(footerPanel);
		} else {
			footerPanel = null;
		}

		refreshControls();
		loadInitialContract();
		populateSources();
	}
	
	/**
	 * Loads contracts for every source of the capability, listed or not. A single callback is
	 * shared by all the loads, together with a Countdown that starts at the source count. When
	 * there are no sources, the countdown starts at 0 and no load is started.
	 */
	private void populateSources() {
		
		List sources = app().services().newsSources()
				.getSources(SourceCapability.getCapabilityForMode(pageContent.getSupplierType()));
		Countdown remaining = new Countdown(sources.size());
		SourceLoadCallback callback = new SourceLoadCallback(this, remaining);
		for (NewsSource source : (List<NewsSource>) sources) {
			ContractSetFactory.loadSourceContracts(pageContent.getSupplierType(), source, callback);
		}
	}
	
	private void setSelectedContract(final ErrorCodes v) {
		selectedContract = v;
		contractBox.setContract(v);		
	}
	
	/**
	 * In single mode the supplier's first contract is used directly and no lookup runs. Otherwise
	 * a stored conid and exchange is wrapped in a one-element pair and resolved through
	 * PairLoadCallback.
	 */
	private void loadInitialContract() {

		if (pageContent.getMode() == NewsContractsSupplier.Mode.SINGLE) {
			if (!supplier.getContractsSupplier().getContracts().isEmpty()) {
				setSelectedContract((ErrorCodes) supplier.getContractsSupplier().getContracts().iterator().next());
				return;
			}
		} 
		
		if (pageContent.getContractConidExchange() != null) {
			ArConidExchangePair pairs = new ArConidExchangePair(1);
			pairs.add(pageContent.getContractConidExchange());
			ContractDetailsLoader.request(pairs, false, new PairLoadCallback(this));
		}
	}

	private void applyModeChange() {
		// filtered mode is not available without a matching source: fall back to multi mode
		if (!app().services().newsSources().hasSubscribedSource(
				SourceCapability.getCapabilityForMode(pageContent.getSupplierType()))) { 
			// Example: with no subscribed source and filtered selected, the panel switches to
			// multi, refreshes, and shows a popup. A managed user sees the manager's name and no
			// link, while other users get a link listener. In every case the filtered button ends
			// disabled.
			if (filteredButton.isSelected()) {
				multiButton.setSelected(true);
				mode = NewsContractsSupplier.Mode.MULTI;
				refreshControls();
				if (app().isManagedUser()) {
					showPopupHtml(multiButton, DateTimeTags.FILTER_UNAVAILABLE_USER.format(new String[] { app().getManagerName() }), null);
				} else {
					showPopupHtml(multiButton, DateTimeTags.FILTER_UNAVAILABLE.text(), new FilterHintLinkListener(this));
				}
			}
			filteredButton.setEnabled(false);
			return;
		}
		filteredButton.setEnabled(true);

		final String allowFilter = pageContent.getSelectedSourceId();
		// Without a selected source id, no details are loaded.
		if (allowFilter == null) {
			return;
		}
		// This is null when the selected id belongs to an unlisted source.
		SourceItemPanel current = (SourceItemPanel) itemPanels.get(allowFilter);
		boolean load = false;
		// the details of the selected source are requested only once
		synchronized (this) {
			if (current != null && !pending) {
				load = true;
				pending = true;
			}
		}
		// Only the check and the setting of pending happen under the lock; the request itself runs
		// outside it.
		if (load) {
			loadSourceDetails(SourceItemPanel.sourceOf(current));
		}
	}

	private void refreshControls() {
		// The mode-change block runs once per change. On entering filtered mode, the items are
		// enabled according to their availability, and the enabled ones are checked.
		if (updating) {
			return;
		}
		// mode changed, the source items become available in filtered mode
		if (lastMode != mode) {
			lastMode = mode;
			if (filteredButton.isSelected()) { 
				this.setItemsEnabled(true);
				checkEnabledItems();
			}
		}
		
		// Outside filtered mode, the items that are still enabled are checked before
		// setItemsEnabled below disables all of them.
		if (!filteredButton.isSelected()) {
			checkEnabledItems();
		}
		// The combo box is editable and enabled only in single mode, and the list is enabled only
		// in multi mode.
		contractBox.setEditable(singleButton.isSelected());
		contractBox.setEnabled(singleButton.isSelected());
		this.setItemsEnabled(filteredButton.isSelected());
		contractList.setListEnabled(multiButton.isSelected());
		// The hint text depends on both the mode and the supplier type.
		searchField.setHint(contractList
				.searchHint(mode, pageContent.getSupplierType()));
	}

	private void setItemsEnabled(boolean b) {
		// Only the direct children of this panel are scanned, and passing false disables every
		// item.
		Component[] cList = this.getComponents();
		for (int i = 0; i < cList.length; i++) {
			if (cList[i] instanceof SourceItemPanel) {
				SourceItemPanel c = (SourceItemPanel) cList[i];
				// unavailable sources stay disabled
				c.setEnabled(b ? c.getSource().isAvailable() : false);
			}
		}
	}
		
	/**
	 * Items are only ever checked here, never unchecked.
	 */
	private void checkEnabledItems() {
		Component[] cList = this.getComponents();
		for (int i = 0; i < cList.length; i++) {
			Component c = cList[i];
			if (c instanceof SourceItemPanel) {
				if (c.isEnabled()) {
					((SourceItemPanel) c).setChecked(true);
				}
			}
		}
	}
                
	public void dispose() {
		// Both resources are freed when the panel is no longer used.
		groupSelector.release();		
		contractBox.destroy();		
	}

	private void clearSearch() {
		searchField.setText("");
	}

	private WindowGroupSelector createGroupSelector() {
		return new WindowGroupSelector(
				this, WindowGroup.GROUP_NONE, 
				DateTimeTags.GROUP_SELECTOR, false);
	}

	private void loadSourceDetails(final NewsSource source) {
		// the details arrive asynchronously
		productService().requestDetails(new SourceDetailsCallback(this, source), source.getProductId());
	}

	/**
	 * Keeps at least one source checked. Example: if A is the only checked item and the user
	 * unchecks A, the scan finds nothing checked, so A is checked again.
	 */
	private void ensureOneChecked(SourceItemPanel panel) {
		if (panel.isChecked()) {
			return;
		}
		boolean found = false;
		Component[] cList = this.getComponents();
		for (int i = 0; i < cList.length; i++) {
			Component c = cList[i];
			if (c instanceof SourceItemPanel) {
				found |= ((SourceItemPanel) c).isChecked();
				if (found) break;
			}
		}
		if (!found) {
			panel.setChecked(true);
		}
	}

	public void confirmSelection() throws ConfigurationAbortedException {
		// Single mode always passes. Multi mode needs a non-empty contract list, and filtered mode
		// needs at least one checked item.
		if (!supportsContracts()) {
			return;
		}
		boolean allCovered = true;
		if (multiButton.isSelected()) {
			allCovered = contractList.hasContracts();
		} else if (filteredButton.isSelected()) {
			boolean sourceCovered = false;
			Component[] cList = this.getComponents();
			for (int i = 0; i < cList.length; i++) {
				Component c = cList[i];
				if (c instanceof SourceItemPanel) {
					sourceCovered |= ((SourceItemPanel) c)
							.isChecked();
					if (sourceCovered) {
						break;
					}
				}
			}
			allCovered = sourceCovered;
		}
		if (allCovered) {
			return;
		}
		String[] options = new String[2];
		options[0] = DateTimeTags.RETURN_OPTION.text();
		options[1] = DateTimeTags.PROCEED_OPTION.text();

		int choice = JOptionPane.showOptionDialog(this, DateTimeTags.NO_CONTRACTS_WARNING.text(), 
				DateTimeTags.WARNING_TITLE.text(), JOptionPane.OK_CANCEL_OPTION,
				JOptionPane.WARNING_MESSAGE, null, options, options[0]);
		// Choosing Return (index 0) aborts the configuration. Choosing Proceed, or closing the
		// dialog, which returns CLOSED_OPTION (-1), lets it continue.
		if (choice == 0) {
			throw new ConfigurationAbortedException(null, this, null, false);
		}
	}

	public void save() {
		pageContent.setSearchText(searchField.getText(), supplier);

		// In single mode with nothing chosen yet, the combo box's selected QuoteElement supplies
		// the contract. If none is found, the stored contract is left unchanged.
		if (NewsContractsSupplier.Mode.SINGLE == mode && selectedContract == null) {
			QuoteElement q = (QuoteElement) contractBox.getSelectedItem();
			if (q != null) {
				selectedContract = q.getContract();
			}
		}		
		if (selectedContract != null) {
			pageContent.setContractConidExchange(selectedContract.toConidExchange());
		}
		
		pageContent.setWindowGroup(groupSelector.getGroup());
		pageContent.setMode(mode);	
		contractList.saveContracts();
		// The source id list is rebuilt from scratch using only the checked items.
		pageContent.getSourceIds().clear();

		for (Component c : getComponents()) {
			if (!(c instanceof SourceItemPanel)) {
				continue;
			}
			SourceItemPanel panel = (SourceItemPanel) c;
			
			if (panel.isChecked()) {
				NewsSource src = panel.getSource();
				pageContent.getSourceIds().add(src.getId());
				
				// store the product settings of the selected source
				productService().saveSourceSettings(src, pageContent.getSourceSettings(), pageContent.getSupplierType());
			}
		}

		// delete the settings of sources that are not selected
		for (Iterator props = pageContent.getSourceSettings().keySet()
				.iterator(); props.hasNext();) {
			// Settings keys are source ids. Removing through the iterator lets entries be deleted
			// while the key set is being traversed.
			String key = (String) props.next();
			if (!pageContent.getSourceIds().contains(key)) {
				props.remove();
			}
		}
	}
							
	public void loadFromContent() {
		updating  = true;
		contractList.loadContracts();
		
		// An unknown window group is loaded as GROUP_NONE.
		WindowGroup window = pageContent.getWindowGroup() == WindowGroup.GROUP_UNKNOWN ? 
				WindowGroup.GROUP_NONE : pageContent.getWindowGroup();
		groupSelector.setGroup(window);
		
		ErrorCodes contract = pageContent.getContractConidExchange() == null ? null
				: app().contracts().find(pageContent.getContractConidExchange());
		// The combo box and the selected contract change only when the stored conid resolves to a
		// defined contract.
		if (!ErrorCodes.isUndefined(contract)) {
			contractBox.setSelectedItem(QuoteElement.forContract(contract));
			selectedContract = contract;
		}
		// This is cleared before the single refresh, because refreshControls returns at once while
		// it is set.
		updating = false;
		refreshControls();
	}
	
	private void openSettings() {
		// Opens the configure page at the news node, given as a path of tree node names.
		app().configureManager().openPage(app().mainFrame(), new String[] { 
				"Information_Tools", "News_Configuration", TreeManager.NEWS_PAGE_NODE });	
	}

	private void showHelp(Component owner) {
		javax.swing.JTextPane textPane = new javax.swing.JTextPane();
		textPane.setEditable(false);
		textPane.setContentType("text/html");
		textPane.setText(DateTimeTags.FILTER_HELP.text());
		// The popup is anchored to the owner at an offset of 10 by 5.
		PopupWindow popup = new PopupWindow(
				getDialog(), 
				owner,
				textPane, new Point(10, 5), false, 5);
		
		popup.showPopup();
	}

	private void showPopupHtml(Component owner, String content, HyperlinkListener listener) {
		javax.swing.JTextPane textPane = new javax.swing.JTextPane();
		textPane.setEditable(false);
		textPane.setContentType("text/html");
		textPane.setText(content);
		// A hyperlink listener is attached only when one is given.
		if(listener != null) textPane.addHyperlinkListener(listener);
			PopupWindow popup = new PopupWindow(
					getDialog(), 
					owner,
					textPane, new Point(10, 5), false, 5);
			popup.showPopup();
	}

	/**
	 * Package accessors used by the panel's listeners and callbacks.
	 */
	static void selectContract(NewswireConfigPanel panel, ErrorCodes contract) {
		panel.setSelectedContract(contract);
	}

	/** A mode button (or the contract list, which stands for multi mode) was clicked. */
	static void onModeAction(NewswireConfigPanel panel, Object source) {
		// If no mode button is selected, mode falls through to FILTERED. Only filtered mode runs
		// applyModeChange.
		if (source == panel.contractList && panel.supportsContracts()) {
			panel.multiButton.setSelected(true);
		}
		panel.mode = panel.singleButton.isSelected() ? NewsContractsSupplier.Mode.SINGLE
				: panel.multiButton.isSelected() ? NewsContractsSupplier.Mode.MULTI : NewsContractsSupplier.Mode.FILTERED;
		panel.refreshControls();
		if (panel.mode == NewsContractsSupplier.Mode.FILTERED) {
			panel.applyModeChange();
		}
	}

	static void onSourcesLoaded(NewswireConfigPanel panel) {
		panel.applyModeChange();
	}

	static void onSourceDetails(NewswireConfigPanel panel, NewsSource source, String details) {
		// Pending is cleared even when the source has no item panel.
		panel.pending = false;
		SourceItemPanel item = (SourceItemPanel) panel.itemPanels.get(source.getId());
		if (item != null) {
			item.setDetails(details);
		}
	}

	static void onSourceToggled(NewswireConfigPanel panel, SourceItemPanel item) {
		panel.ensureOneChecked(item);
	}

	static ActionListener sourceListenerOf(NewswireConfigPanel panel) {
		return panel.menuListener;
	}

	static void showHelpAt(NewswireConfigPanel panel, Component owner) {
		panel.showHelp(owner);
	}

	static void openSettingsOf(NewswireConfigPanel panel) {
		panel.openSettings();
	}

	static String searchTextOf(NewswireConfigPanel panel) {
		// The search text is trimmed, so surrounding spaces never reach the caller.
		return panel.searchField.getText().trim();
	}

	static ErrorCodes selectedContractOf(NewswireConfigPanel panel) {
		return panel.selectedContract;
	}
}
