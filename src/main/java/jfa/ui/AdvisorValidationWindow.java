/*
 * Tab window that pairs an AdvisorValidationFacade context with a ValidationStatusPanel view and
 * exposes both through typed getters. getView and getComponent both resolve to the status panel
 * that the constructor installs, and getContext resolves to the facade.
 */
package jfa.ui;

import java.awt.Component;

import veldaren.wintab.WinTabWindow;
import veldaren.wintab.WintabContext;
import veldaren.wintab.WintabDisplay;
import veldaren.wintab.WintabTab;
import veldaren.wintab.grid.WintabViewMode;

import trader.common.ActionContext;
import trader.tab.TabHost;

class AdvisorValidationWindow extends WintabTab implements WinTabWindow, TabHost {
    
    public AdvisorValidationWindow(final AdvisorValidationFacade context) {
        super(
                context, 
                new AdvisorValidationContent()
                );
        // The view is replaced with a status panel here; getModelPanel's cast relies on the view
        // staying a ValidationStatusPanel.
        setView( new ValidationStatusPanel(this));
    }

    public WintabDisplay getDisplay() {
        return WintabDisplay.NONE;
    }

    @Override
    public ActionContext getActionContext() {
        // No action context is provided, so callers receive null.
        return null;    
     }

    @Override
    public void setViewMode(WintabViewMode mode) { }

    @Override
    public Component getView() {
        return this.getModelPanel();
    }
    
    @Override
    public WintabContext getContext() {
        return this.getAdvisorContent();
    }

    public ValidationStatusPanel getModelPanel() {
        return (ValidationStatusPanel) super.getView();
    }

    public AdvisorValidationFacade getAdvisorContent() {
        return (AdvisorValidationFacade) super.getContext();
    }

    public Component getComponent() {
        return getView();
    }
}
