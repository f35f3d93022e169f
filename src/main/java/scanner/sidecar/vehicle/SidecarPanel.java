/*
 * A two-step scanner editor: a name row, a summary, and a collapsible group holding a universe
 * section and a fields section. All of these work on one proxy of the template. A card panel
 * exposed as the footer shows a next-step toolbar or a done toolbar, depending on which section is
 * expanded. Showing the panel registers listeners and creates a presenter whose timer runs only
 * while the proxy is unmodified. Hiding it undoes both and, when Flags reports ready, saves a copy
 * and shows its results. Static accessors let package helpers reach the private state.
 */
package scanner.sidecar.vehicle;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JPanel;

import veldaren.zippy.Zippy;
import veldaren.zippy.ZippyGroup;
import veldaren.zippy.ZippySection;

import jutils.ColorUtils;
import jutils.Logger;

import trader.common.PriceException;
import trader.common.tag.DateTimeTags;

import scanner.sidecar.Flags;
import scanner.sidecar.ResponseListener;
import scanner.sidecar.SidecarScannerContent;
import scanner.sidecar.SidecarTemplateManager;
import scanner.sidecar.TemplateChangeListener;
import scanner.sidecar.TemplateUpdateEvent;

public class SidecarPanel extends ScannerSidebarPanel implements ResponseListener, TemplateChangeListener {
	
	/**
	 * These names must match those used in buildCardPanel and showActiveCard. CardLayout shows
	 * NEXT_CARD, the first card added, until showActiveCard picks one.
	 */
	private static final String NEXT_CARD = "next";
	private static final String DONE_CARD = "done";

	private final FilterValueRow focusController;
	private final ZippySection universeZippy, fieldsZippy;
	private final ZippyGroup zippyGroup;
	/**
	 * Both sections edit this proxy, not the settings passed in. Saving reads the name from the
	 * value row at that moment.
	 */
	private final SidecarScannerTemplateProxy templateProxy;

	/**
	 * Created on each onShow and destroyed and nulled on onHide. refreshView requires it to be
	 * non-null.
	 */
	private SidecarScannerPresenter sidecarController;

	private final JPanel contentPanel;
	private final JComponent headerComponent;
	private final ColumnSlideTransition templateSummary;

	private final CardLayout cardLayout = new CardLayout();

	/**
	 * The card panel is never added to this panel's own layout. It is reached only through this
	 * method.
	 */
	@Override public Component getFooterComponent() {
		return contentPanel;
	}

	@Override public Component getHeaderComponent() {
		return headerComponent;
	}

	public SidecarPanel(FilterSidecarWindow parentWindow, SidecarScannerTemplate settings, SidecarScannerZippyType selected) {
		super("", parentWindow);
		
		this.focusController = new FilterValueRow();
		this.zippyGroup = new ZippyGroup();

		setLayout(new BorderLayout(0, 10));
		
		ScannerSidebarPanel mainPanel = new ScannerSidebarPanel("", parentWindow);

		this.headerComponent = createLabel(DateTimeTags.SIDECAR_HEADER.text());
		this.headerComponent.setOpaque(true);
		this.headerComponent.setBackground(ColorUtils.PANEL_BACKGROUND);

		this.templateProxy = new SidecarScannerTemplateProxy(settings);
		// The layout is applied to the proxy before the sections are built, and again on every
		// response.
		getScannerService().getState().applyLayout(templateProxy);
		getScannerService().addListener(this);

		this.templateSummary = new ColumnSlideTransition(settings);

		// Both sections share templateProxy, and the universe panel is also given templateSummary.
		zippyGroup.addSection(this.universeZippy = new ZippySection(
			zippyGroup,
			DateTimeTags.UNIVERSE_STEP.prefixed("1. "),
			new InstrumentSelectorPanel(templateProxy, templateSummary),
			zippyStateFor(SidecarScannerZippyType.UNIVERSE, selected)));
		zippyGroup.addSection(this.fieldsZippy = new ZippySection(
			zippyGroup,
			DateTimeTags.FIELDS_STEP.prefixed("2. "),
			new SidecarVehiclePanel(templateProxy),
			zippyStateFor(SidecarScannerZippyType.FIELDS, selected)));

		zippyGroup.addZippyListener(new LayoutChangeListener(this));

		mainPanel.add(focusController);
		mainPanel.add(templateSummary);
		mainPanel.add(Box.createVerticalStrut(1));
		
		mainPanel.add(zippyGroup);
		
		add(mainPanel, BorderLayout.NORTH);

		this.contentPanel = buildCardPanel();
		this.contentPanel.setOpaque(true);
		this.contentPanel.setBackground(ColorUtils.PANEL_BACKGROUND);

		// The row starts with the proxy's name. openTemplate and showTemplate copy the row's value
		// back into the settings they save.
		focusController.setValue(templateProxy.getName());
		focusController.getValueField().addFocusListener(new FocusCommitListener(this));
	}

	// focus
	public FilterValueRow getFocusController() {
		return focusController;
	}

	@Override public Component getFocusTarget() {
		return getFocusController();
	}

	/**
	 * The presenter must exist before refreshView starts or stops its timer, so the order of these
	 * steps matters.
	 */
	@Override public void onShow() {
		this.focusController.getValueField().requestFocusInWindow();

		getScannerService().addListener(this);
		getScannerService().getTemplateStore().addTemplateListener(this);

		this.sidecarController = new SidecarScannerPresenter(getHost(), templateProxy, templateSummary);
		refreshView();
		zippyGroup.invalidate();
		showActiveCard();
	}

	/**
	 * Listeners come off and the presenter is released first. showTemplate then returns early for
	 * a predefined template.
	 */
	@Override public void onHide() {
		getScannerService().removeListener(this);
		getScannerService().getTemplateStore().removeTemplateListener(this);

		if (sidecarController != null) {
			this.sidecarController.destroy();
			this.sidecarController = null;
		}

		if (Flags.isReady()) {
			showTemplate(this.templateProxy.copy());
		}
	}

	/**
	 * The timer runs only when the proxy is unmodified and Flags is ready. For example, a modified
	 * proxy stops the timer even when Flags is ready.
	 */
	private void refreshView() {
		if (!templateProxy.isModified() && Flags.isReady()) {
			this.sidecarController.startTimer();
		} else {
			this.sidecarController.stopTimer();
		}
	}

	/**
	 * For example, self UNIVERSE with selected FIELDS gives COLLAPSED, so exactly one section
	 * starts expanded when selected names one of them.
	 */
	private Zippy.ZippyState zippyStateFor(SidecarScannerZippyType self, SidecarScannerZippyType selected) {
		return self == selected ? Zippy.ZippyState.EXPANDED : Zippy.ZippyState.COLLAPSED;
	}

	private JPanel buildCardPanel() {
		SettingsActionListener al = new SettingsActionListener(this);
		JPanel panel = new JPanel();
		panel.setLayout(this.cardLayout);
		// buildToolbar fills the next card and the inherited createToolbar fills the done card.
		panel.add(buildToolbar(), NEXT_CARD);
		panel.add(createToolbar(al), DONE_CARD);
		
		panel.setBorder(BorderFactory.createEmptyBorder(2, 5, 5, 5));
		return panel;
	}

	private JPanel buildToolbar() {
		JPanel panel = new JPanel(new FlowLayout(FlowLayout.CENTER, 0, 0));
		panel.setOpaque(true);
		panel.setBackground(ColorUtils.PANEL_BACKGROUND);

		PrimaryActionButton button = new PrimaryActionButton(DateTimeTags.NEXT_STEP.text());
		button.addActionListener(new RefreshActionListener(this));
		button.enlarge();
		panel.add(button);
		
		return panel;
	}

	/**
	 * The universe section is checked first, so if both sections are expanded, NEXT wins. If
	 * neither is, the current card stays and only a log line is written.
	 */
	private void showActiveCard() {
		if (universeZippy.isExpanded()) {
			cardLayout.show(contentPanel, NEXT_CARD);
		} else if (fieldsZippy.isExpanded()) {
			cardLayout.show(contentPanel, DONE_CARD);
		} else {
			Logger.log("no active view in scanner sidecar");
		}
	}

	/**
	 * @return true if the template was validated and saved
	 */
	private boolean openTemplate(SidecarScannerTemplate settings) {
		// Settings are renamed, and may get default-sort columns, before validation. These changes
		// stay on the object even when false is returned. Columns are replaced only when no column
		// has a sort item. A PriceException from validation or from saving yields false.
		settings.setName(focusController.getValue());
		try {
			boolean columnsHaveChanged = settings.getColumns().noneHaveSortItems();
			if (columnsHaveChanged) {
				settings.setColumns(getScannerService().getState().getColumnsWithDefaultSort(settings));
			}
			new TemplateValidator(settings).validateForSave();
			getScannerService().getTemplateStore().saveTemplate(settings, this);
			return true;
		} catch (PriceException ex) {
			return false;
		}
	}

	private void showTemplate(SidecarScannerTemplate settings) {
		// Predefined templates are neither saved nor shown.
		if (settings.isPredefined()) {
			return;
		}
		settings.setName(focusController.getValue());
		try {
			if (settings.getColumns().noneHaveSortItems()) {
				settings.setColumns(getScannerService().getState().getColumnsWithDefaultSort(settings));
			}
			new TemplateValidator(settings).validateForSave();
			getScannerService().getTemplateStore().saveTemplate(settings, this);

			// Content is built from the template read back from the store by id, not from the
			// object just saved.
			SidecarScannerContent content = getScannerService().createContent(
				getScannerService().getTemplateStore().findTemplate(settings.getId()));
			content.setCompleted(true);
			getHost().setContent(content);
		} catch (PriceException ex) {
			// a template that fails validation is not shown
		}
	}

	private void updateTemplate(SidecarScannerTemplate settings) {
		// Nothing is saved here. Null content means nothing is shown, and content that is shown
		// goes through showContent, not setContent.
		SidecarScannerContent content = getScannerService().createContent(settings);
		if (content == null) return;
		content.setCompleted(true);
		getHost().showContent(content);
	}

	// refresh the view to get updated response
	@Override
	public void onResponse() {
		// The casts rely on the contents set in the constructor: InstrumentSelectorPanel for the
		// universe section and SidecarVehiclePanel for the fields section. refreshView runs after
		// both sections refresh.
		getScannerService().getState().applyLayout(templateProxy);
		((InstrumentSelectorPanel) universeZippy.getContent()).refresh();
		((SidecarVehiclePanel) fieldsZippy.getContent()).refresh();
		refreshView();
		getHost().pack();
	}

	@Override
	public void onChange(TemplateUpdateEvent evt) {
		// Events whose source is the presenter, the host or this panel are ignored. So are events
		// that do not affect the host. Only UPDATE events with a non-predefined template whose id
		// matches an already saved proxy are copied in and refreshed.
		if (evt.isSourceIn(new Object[]{sidecarController, getHost(), this})) return;
		if (!evt.affectsPanel(getHost())) return;
		if (SidecarTemplateManager.ChangeStateType.UPDATE == evt.getChangeType()) {
			if (evt.getTemplate() != null) {
				if (templateProxy.isSaved() && !evt.getTemplate().isPredefined()) {
					if (this.templateProxy.getId() == evt.getTemplate().getId()) {
						evt.getTemplate().copyTo(this.templateProxy);
						onResponse();
					}
				}
			}
		}
	}

	/**
	 * These static accessors give package helpers access to private state. saveTemplate and
	 * showTemplateContent route to openTemplate and updateTemplate.
	 */
	static void refreshCard(SidecarPanel panel) {
		panel.showActiveCard();
	}

	static FilterValueRow getValueRow(SidecarPanel panel) {
		return panel.focusController;
	}

	static SidecarScannerTemplateProxy getTemplateProxy(SidecarPanel panel) {
		return panel.templateProxy;
	}

	static boolean saveTemplate(SidecarPanel panel, SidecarScannerTemplate settings) {
		return panel.openTemplate(settings);
	}

	static SidecarScannerPresenter getPresenter(SidecarPanel panel) {
		return panel.sidecarController;
	}

	static void showTemplateContent(SidecarPanel panel, SidecarScannerTemplate settings) {
		panel.updateTemplate(settings);
	}

	static ZippySection getUniverseZippy(SidecarPanel panel) {
		return panel.universeZippy;
	}

	static ZippySection getFieldsZippy(SidecarPanel panel) {
		return panel.fieldsZippy;
	}

	static ZippyGroup getZippyGroup(SidecarPanel panel) {
		return panel.zippyGroup;
	}
}
