/*
 * Status tab content made of a vertical stack: a waiting label, a no-warning label, two warning
 * labels and a details hyperlink. At the start only the waiting label and the link are visible.
 * refreshVisibility hides the waiting label and shows each warning whose check reports an error,
 * or the no-warning label when neither does. Clicking the link runs DetailsClickAction. Every
 * TabContent getter returns null except getTabHost.
 */
package jfa.ui;

import java.awt.Color;
import java.util.List;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTextPane;
import javax.swing.UIManager;

import ji18n.Language;

import trader.action.ActionProvider;
import trader.action.ToolbarActions;
import trader.common.hotkey.HotkeyHandler;
import trader.common.tag.TagLabel;
import trader.tab.TabContent;
import trader.tab.TabHost;

class ValidationStatusPanel extends JPanel implements TabContent {
	private final AdvisorValidationWindow facade;
	private final JComponent modelsWarning = createStatusLabel("Some_Models_are_unbalanced", false);
	private final JComponent groupsWarning = createStatusLabel("Some_Groups_or_Profiles_contain_invalid_accounts", false);
	private final JComponent noWarning = createStatusLabel("No_advisor_validation_warning", false);
	private final JComponent waitingLabel = createStatusLabel("Waiting", true);
	/**
	 * The link's action is given this panel and reaches the facade from it through getFacade.
	 */
	private final JComponent detailsLink = createHyperlink("Click_here_for_details", new DetailsClickAction( this));

	@Override
	public ActionProvider getActionProvider() {
		return null;
	}

	@Override
	public HotkeyHandler getHotkeyHandler() {
		return null;
	}

	@Override
	public ToolbarActions getToolbarActions() {
		return null;
	}

	@Override
	public TabHost getTabHost() {
		return facade;
	}

	@Override
	public List getToolbarItems() {
		return null;
	}

	public ValidationStatusPanel(AdvisorValidationWindow facade) {
		this.facade = facade;
		setLayout( new BoxLayout(this, BoxLayout.PAGE_AXIS));
		add(waitingLabel);
		add(noWarning);
		add(modelsWarning);
		add(groupsWarning);
		add(detailsLink);
		add(Box.createVerticalGlue());
	}

	/**
	 * Each warning follows the facade's error query, which is false for a disabled check. The
	 * no-warning label is shown exactly when neither warning is.
	 */
	void refreshVisibility() {
		modelsWarning.setVisible( this.facade.getAdvisorContent().hasModelError());
		groupsWarning.setVisible( this.facade.getAdvisorContent().hasGroupError());

		boolean showComponent = false;
		if (modelsWarning.isVisible()) {
			showComponent = true;
		} else if (groupsWarning.isVisible()) {
			showComponent = true;
		}
		// From the first refresh on, the waiting label stays hidden and the link stays shown.
		waitingLabel.setVisible( false);
		detailsLink.setVisible( true);
		noWarning.setVisible( !showComponent );
	}

	private JComponent createHyperlink(String key, Runnable action) {
		JTextPane textPane = new JTextPane();
		textPane.setEditable( false);
		textPane.setContentType("text/html");
		textPane.setVisible( true);

		// The foreground color under this UIManager key becomes hex digits without alpha, which
		// are passed to the localized text as its one argument. Example: an opaque 0xFFFF0000
		// masks to "ff0000". Leading zeros are not padded, so 0x0000FF gives "ff".
		Color foreColor = UIManager.getColor( "NewsHTMLContentPanel.foreground");
		String htmlColor = Integer.toHexString( foreColor.getRGB() & 0xFFFFFF);

		textPane.setText(Language.get( key, new String[] {htmlColor}));
		// Only ACTIVATED events run the action, and hovering does not.
		textPane.addHyperlinkListener( new HyperlinkActivationListener( this, action));
		textPane.setAlignmentX(0.0f);
		return textPane;
	}

	/**
	 * Static so that the field initializers above can call it while the object is still being
	 * built.
	 */
	private static JComponent createStatusLabel(String key, boolean visible) {
		TagLabel label = new TagLabel( key);
		label.setVisible( visible);
		return label;
	}

	static AdvisorValidationWindow getFacade(ValidationStatusPanel panel) {
		return panel.facade;
	}
}
