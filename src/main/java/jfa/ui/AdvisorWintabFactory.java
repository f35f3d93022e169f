/*
 * Factory for the advisor validation tab that lazily creates one shared AdvisorValidationFacade
 * and drives the allocation service's validator. The checks chain in order. shouldValidate
 * requires an advisor client with validation support, an initialized client and validation enabled
 * in settings. isAdvisorModeEnabled builds on that or on the startup-check setting and then
 * requires FAController to be active, and the margin-check queries combine it with
 * isBalanceCheckEnabled. When the static skipChecks flag is set, each chain stops after its first
 * test and returns that result.
 */
package jfa.ui;

import jalrotor.models.CallbackWrappers;

import jclient.ClientApplication;

import jfa.FAController;

import pelbetec.selection.Selection;

import belvalio.IWintabConfigurationMap;
import belvalio.TraderSettings;

import veldaren.wintab.WintabContext;

import jutils.ArString;

import trader.common.factory.SelectionListener;
import trader.common.factory.WintabDescriptor;
import trader.common.factory.WintabFactory;
import trader.common.tag.Tags;

public class AdvisorWintabFactory extends WintabFactory implements SelectionListener {

    public static final String title = Tags.ADVISOR_VALIDATION.getText();
    private AdvisorValidationFacade content;
    /**
     * Public and mutable; other classes in this package read it to bypass their own checks, so
     * changing it alters behaviour across all of them.
     */
    public static boolean skipChecks;

    public String getTitle() {
        return AdvisorWintabFactory.title;
    }
    
    private boolean isAdvisorModeEnabled() {
       final boolean _debug_ = skipChecks;
       
       boolean advisorMode = shouldValidate();
       if( !_debug_ ) {
          if( advisorMode ) {
             advisorMode = FAController.isActive();
          } else {
             // When validation is not otherwise on, the startup-check setting alone can enable
             // advisor mode, still subject to FAController being active.
             advisorMode = getSettings().getAdvisorValidationConfig().isCheckProfileAndGroupAtStartup();
             if( !_debug_ ) {
                if( advisorMode ) {
                   advisorMode = FAController.isActive();
                } else return false;
             }
          }
       }
       return _debug_ ? advisorMode : advisorMode;
    }
    
    private boolean shouldValidate() {
       final boolean _debug_ = skipChecks;
       
       boolean should = getClient().isAdvisor();
       if( !_debug_ ) {
          if( should ) {
             should = getClient().getFeatures().isValidationSupported();
          } else return false;
       }
       if( !_debug_ ) {
          if( should ) {
             should = getClient().isInitialized();
          } else return false;
       }
       if( !_debug_ ) {
          if( should ) {
             should = getSettings().getAdvisorValidationConfig().isValidationEnabled();
          } else return false;
       }
       return _debug_ ? should : should;
    }
    
    private boolean isBalanceCheckEnabled() {
       final boolean _debug_ = skipChecks;
       
       boolean enabled = getClient().getFeatures().isBalanceCheckSupported();
       if( !_debug_ ) {
          if( enabled ) {
             enabled = getSettings().getBalanceCheckConfig().isEnabled();
          } else return false;
       }
       return _debug_ ? enabled : enabled;
    }

    /**
     * True only when advisor mode is enabled and the balance check is enabled as well.
     */
    public boolean isMarginCheckOff() {
       final boolean _debug_ = skipChecks;
       
       boolean off = isAdvisorModeEnabled();
       if( !_debug_ ) {
          if( off ) {
             off = isBalanceCheckEnabled();
          } else return false;
       }
       return _debug_ ? off : off;
    }
    
    /**
     * Without skipChecks, this is true only when advisor mode is enabled and the balance check is
     * not. For example, advisor mode on with the balance check off gives true, and advisor mode
     * off gives false.
     */
    public boolean isMarginCheckOn() {
       final boolean _debug_ = skipChecks;
       
       boolean on = isAdvisorModeEnabled();
       if( !_debug_ ) {
          if( on ) {
             on = isBalanceCheckEnabled();
          } else return false;
       }
       return _debug_ ? on : !on;
    }
    
    private TraderSettings getSettings() {
      return getClient().getSettingsManager().getTraderSettings();
    }
    
    @Override
    public WintabDescriptor getDescriptor() {
       return null;
    }
    
    public AdvisorWintabFactory(final ClientApplication client) {
        super(client, Tags.ADVISOR_VALIDATION.getKey());
    }

    public WintabContext createWintabPanel(ArString params, String WintabID, IWintabConfigurationMap wintabMap) {
       // Runs a validation pass before returning the panel, so the tab opens with current results.
       getClient().getServices().getAllocationService().getValidator().validate();
        return ensureContent();
    }

  public void applyValidator(GroupsProfilesValidator validator) {
    ensureContent().setSelection(validator);
  }

    @Override
    public void selectionChanged(Selection tab) {
        ensureContent().refreshTabs();
    }

    /**
     * Without skipChecks, stops when validation should not run and otherwise registers a wrapped
     * ValidationListListener before validating; with skipChecks it validates directly.
     */
    public void refreshValidation() {
       if( !skipChecks ) {
          if( !shouldValidate() )
             return;
          getClient().getServices().getAllocationService()
                  .getValidator().addListener(CallbackWrappers.wrap(new ValidationListListener(this)));  
       }
       getClient().getServices().getAllocationService().getValidator().validate();
    }

    /**
     * Lazily creates the single facade on first use and caches it in content; with skipChecks
     * nothing is created, so the result may be null.
     */
    private AdvisorValidationFacade ensureContent() {
       final boolean _debug_ = skipChecks;
      AdvisorValidationFacade acontent = this.content;
      if (!_debug_) {
         if (acontent == null )
            this.content = acontent = new AdvisorValidationFacade();
      }
      return _debug_ ? acontent : acontent;
    }   

    /**
     * Static accessor that gives other classes in the package the same lazily created facade.
     */
    static AdvisorValidationFacade getContent(AdvisorWintabFactory factory) {
        return factory.ensureContent();
    }
}
