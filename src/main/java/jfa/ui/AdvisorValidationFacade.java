/*
 * Holds the results of two startup checks, the model check and the group and profile check, and
 * passes them on to the window panels. setValidation and setSelection record each result as VALID
 * or INVALID and refresh the model panel's visibility. When a result is an error, they also raise
 * the startup check's issue flag and update the details window if it exists. hasModelError,
 * hasGroupError and isAllValid read the config on each call, so a check that is turned off never
 * counts as an error. Most WinTabFacade methods return null or fixed values, and getWindow returns
 * the window panel built in the constructor.
 */
package jfa.ui;

import java.util.List;

import javax.swing.TransferHandler;

import jclient.ApplicationMode;
import jclient.ClientApplication;

import pelbetec.HotkeyMgr;
import pelbetec.selection.Context;
import pelbetec.selection.Selection;
import pelbetec.selection.SelectionProvider;

import belvalio.AbstractContent;

import veldaren.wintab.TabInfo;
import veldaren.wintab.WinTabFacade;
import veldaren.wintab.WinTabListener;
import veldaren.wintab.WinTabWindow;

import trader.action.ActionException;
import trader.common.hotkey.HotkeyHandler;
import trader.configuration.data.TraderConfig;

class AdvisorValidationFacade implements WinTabFacade {
	/** What is known of one check: nothing yet, valid or not. */
	enum State { NO_RECEIVED, VALID, INVALID }

	/**
	 * Both states start as NO_RECEIVED. hasModelError and hasGroupError treat that as no error,
	 * but isAllValid treats it as not valid.
	 */
	private State modelState = State.NO_RECEIVED;
	private State groupState = State.NO_RECEIVED;
	/**
	 * Null after setSelection means the group check found no issues. CloseWindowListener calls
	 * repair on this object.
	 */
	private GroupValidationIssues selectionCallback;
	private ValidationDetailsWindow tabPanel;
	private AdvisorValidationWindow windowPanel;

	@Override
	public TabInfo getTabInfo() {
		return null;
	}

	@Override
	public TraderConfig getTraderConfig() {
		return getConfig();
	}
	
	public AdvisorValidationConfig getConfig() {
		return getApplication().f().getTraderSettings().getAdvisorValidationConfig();
	}
 	
	@Override
	public TransferHandler transferHandler() {
		return null;
	}

	@Override
	public AbstractContent content() {
		return null;
	}

	@Override
	public String getTitleText() {
		return null;
	}

	@Override
	public WinTabWindow getWindow() {
		return getWindowPanel();
	}

	@Override
	public ApplicationMode appMode() {
		return ApplicationMode.TRADING;
	}

	@Override
	public HotkeyMgr getHotkeys() {
		return getApplication().Zd().getHotkeyManager();
	}

	@Override
	public Context selectionContext() {
		return Context.UNKNOWN;
	}

	@Override
	public SelectionProvider getSelectionProvider() {
		return null;
	}

	@Override
	public HotkeyHandler hotkeyHandler() {
		return null;
	}

	@Override
	public WinTabListener createListener() {
		return new EmptyWinTabListener();
	}

	@Override
	public void a( Selection selection) {}

	@Override
	public void onClose() throws ActionException {}

	private static ClientApplication getApplication() {
		return ClientApplication.getInstance();
	}

	public AdvisorValidationFacade() {
		windowPanel = new AdvisorValidationWindow(this);
		// The details window is created up front only when isAdvisor() holds. Otherwise getTabPanel
		// creates it lazily.
		if (getApplication().getAdvisorStartupCheck().R().isAdvisor()) {
			tabPanel = new ValidationDetailsWindow( this);
		}
	}

	/**
	 * Only checks enabled in the config are counted, and each enabled check must be VALID, so
	 * NO_RECEIVED still gives false. Example: with the model check off and the group check on with
	 * groupState INVALID, the result is false.
	 */
	public boolean isAllValid() {
		boolean flagged = getConfig().isCheckModelAtStartup();
		if (flagged && modelState != State.VALID) {
			return false;
		}
		flagged = getConfig().isCheckProfileAndGroupAtStartup();
		if (flagged) {
			return groupState == State.VALID;
		}
		return true;
	}

	public AdvisorValidationWindow getWindowPanel() {
		return windowPanel;
	}

	public ValidationDetailsWindow getTabPanel() {
		if (tabPanel == null) {
			tabPanel = new ValidationDetailsWindow(this);
		}
		return tabPanel;
	}

	public void setSelection(GroupValidationIssues selectionCallback) {
		this.selectionCallback = selectionCallback;
		// Any non-null callback marks the group state INVALID, and null marks it VALID.
		groupState = selectionCallback == null ? State.VALID : State.INVALID;
		windowPanel.getModelPanel().refreshVisibility();
		if (hasGroupError()) {
			ClientApplication.getInstance().getAdvisorStartupCheck().O().setIssues(true);
			// If the details window was never built, only the flag is raised. refreshTabs can show
			// the warning later, because it creates the window.
			if (tabPanel == null) {
				return;
			}
			tabPanel.showWarning();
		}
	}

	public void setValidation(List list) {
		// A null list and an empty list both count as VALID. Only a non-empty list makes the model
		// state INVALID.
		State validationState = list == null ? State.VALID : (list.isEmpty() ? State.VALID : State.INVALID);
		modelState = validationState;
		windowPanel.getModelPanel().refreshVisibility();
		if (hasModelError()) {
			if (tabPanel != null) {
				tabPanel.showModelBalance();
			}
			ClientApplication.getInstance().getAdvisorStartupCheck().O().setIssues(true);
		}
	}
	
	/**
	 * True only when the model check is enabled and its state is INVALID. NO_RECEIVED is never an
	 * error.
	 */
	public boolean hasModelError() {
		boolean flagged = getConfig().isCheckModelAtStartup();
		if (!flagged) {
			return false;
		}
		if (modelState == State.INVALID) {
			return true;
		}
		return false;
	}

	public boolean hasGroupError() {
		boolean flagged = getConfig().isCheckProfileAndGroupAtStartup();
		if (flagged) {
			return groupState == State.INVALID;
		}
		return false;
	}
	
	/**
	 * Goes through getTabPanel, so this creates the details window if needed before both sections
	 * are refreshed.
	 */
	public void refreshTabs() {
		ValidationDetailsWindow tabPanel = getTabPanel();
		tabPanel.showModelBalance();
		tabPanel.showWarning();
	}

	/**
	 * These static accessors let other classes in the package reach the private fields.
	 * getSelection and getSelectionCallback return the same field.
	 */
	static ValidationDetailsWindow setTabPanel(AdvisorValidationFacade facade, ValidationDetailsWindow tabPanel) {
		facade.tabPanel = tabPanel;
		return tabPanel;
	}

	static GroupValidationIssues getSelection(AdvisorValidationFacade facade) {
		return facade.selectionCallback;
	}

	static GroupValidationIssues getSelectionCallback(AdvisorValidationFacade facade) {
		return facade.selectionCallback;
	}
}
