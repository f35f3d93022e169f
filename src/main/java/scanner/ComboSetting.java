/*
 * A setting whose choices come from a value list. When the setting has the volatility label and
 * exactly two values, the selected entry and the applied value are both tied to the vol type in
 * the user's analytics settings.
 */
package scanner;

import jclient.ClientApplication;

import jfix.VolType;

import jutils.Logger;

import jxmlable.DontObfuscate;

public class ComboSetting extends Setting
	implements Cloneable, DontObfuscate
{
	private static final String LABEL = "Display volatility as";
	private ValueList m_valueList;

	ValueList getValueList()
	{
		return m_valueList;
	}
	
	private static final ClientApplication getClientInstance()
	{
		return ClientApplication.getInstance();
	}
	
	/**
	 * Adds the value's setting entry first. For the volatility case it then maps the value "false"
	 * (any case) to implied and anything else to historical, and skips the setter if that type is
	 * already set.
	 */
	void applyValue(SettingValueList svl, Value value)
	{
		if  (null == value) return;

		svl.add(value.toSettingValue(getId()));

		boolean isHistorical = isBinaryVolatility();
		if(!isHistorical) return;
		isHistorical = "false".equalsIgnoreCase(value.getValue());
		VolType rhsType = isHistorical ? VolType.VOL_TYPE_IMPLIED : VolType.VOL_TYPE_HISTORICAL;
		if  (getClientInstance().getUserSettings().getAnalyticsSettings().getVolType() == rhsType) {
		    return;
		}
		getClientInstance().getUserSettings().getAnalyticsSettings().setVolType(rhsType);
	}

	/**
	 * Picks index 1 when the user vol type is historical and 0 otherwise; every other setting
	 * always gets the first entry.
	 */
	Value getSelectedValue()
	{
		if  (null == m_valueList) return null;
		if  (m_valueList.isEmpty()) return null;
		
		int rhsIndex = 0;
		if (this.isBinaryVolatility())
		{
		    boolean isHistorical = Logger.isEqual(ClientApplication.getInstance().getUserSettings().getAnalyticsSettings().getVolType(), VolType.VOL_TYPE_HISTORICAL);
			rhsIndex = isHistorical ? 1 : 0;
		}
		return (Value)m_valueList.get(rhsIndex);
	}
	
	private boolean isBinaryVolatility()
	{
		// Needs both the exact label and exactly two values, and the label is checked first.
		return Logger.isEqual(LABEL, getLabel()) ? m_valueList.size() == 2 : false;
	}

	@Override
	public Object clone()
	{
		ComboSetting res = (ComboSetting)super.clone();
		res.m_valueList = (ValueList)m_valueList.clone(); 
		return res;
	}
}
