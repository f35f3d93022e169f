package jfa.ui;

import jclient.ClientApplication;

import pelbetec.HotkeyMgr;

import trader.configuration.data.ConfigType;
import trader.configuration.data.TraderConfig;
import trader.configuration.data.button.ButtonsMgr;

/**
 * Stores which advisor validation checks run at startup. Both checks are on by default, and the
 * facade reads these flags each time it reports an error.
 */
public class AdvisorValidationConfig extends TraderConfig {
	private boolean m_checkModelAtStartup = true;
	private boolean m_checkProfileAndGroupAtStartup = true;
		
	public AdvisorValidationConfig() {
		super( ConfigType.N );
	}

	@Override
	public void bindClient( ClientApplication client ) {
		super.bindClient( client );
		
		// the model check is started once the client reports it is ready
		if (m_checkModelAtStartup && ! getClient().We()) {
			getClient().getReadyListeners().add( new ValidationReadyListener( this ) );
		}
	}
	
	@Override
	public boolean canBeSaved() {
		return false;
	}

	public String getStatusText() {
		return null;
	}

	@Override
	protected ButtonsMgr newButtonsMgr() {
		return null;
	}

	@Override
	protected HotkeyMgr newHotkeyMgr() {
		return null;
	}

	public void setCheckModelAtStartup( boolean checkModelAtStartup ) {
		m_checkModelAtStartup = checkModelAtStartup;
	}

	public void setCheckProfileAndGroupAtStartup( boolean checkProfileAndGroupAtStartup ) {
		m_checkProfileAndGroupAtStartup = checkProfileAndGroupAtStartup;
	}

	/** The repair dialog's box: true turns the group and profile check at the start off. */
	public void setDontRunProfileAndGroupValidation( boolean dontValidate, boolean notify ) {
		m_checkProfileAndGroupAtStartup = !dontValidate;
	}

	/** Some check runs at the start. */
	public boolean isValidationEnabled() {
		return m_checkModelAtStartup || m_checkProfileAndGroupAtStartup;
	}

	/** The model balance check is on. */
	public boolean isEnabled() {
		return m_checkModelAtStartup;
	}

	public boolean isCheckModelAtStartup() {
		return m_checkModelAtStartup;
	}

	public boolean isCheckProfileAndGroupAtStartup() {
		return m_checkProfileAndGroupAtStartup;
	}
}
