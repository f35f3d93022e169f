package belvalio;

import java.io.Serializable;
import java.util.StringTokenizer;

import cynetra.ArSmartMod;
import cynetra.SmartMod;

import jfix.SecurityType;

/**
 * The user's smart routing preferences: the routing modifiers (symbol, type, exchange), which
 * quotes to exclude and how far from the NBBO a route may be, and the routes shown. Kept in the
 * settings under "smartRouting.*".
 */
public class SmartRoutingSettings implements Serializable {
	private static final long serialVersionUID = 1L;
	static final String PREFIX = "smartRouting.";

	private ArSmartMod mods = new ArSmartMod();
	private boolean firmOption;
	private boolean electronicOption;
	private boolean distanceOption;
	private String primaryDefault;
	private RouteList primaryDisplayed = new RouteList();
	private String secondaryDefault;
	private RouteList secondaryDisplayed = new RouteList();
	private boolean excludeNonFirm;
	private boolean excludeNonElectronic;
	/** Double.MAX_VALUE: no limit */
	private double maxDistance = Double.MAX_VALUE;

	public ArSmartMod getMods() { return mods; }
	public void setMods(ArSmartMod mods) { this.mods = mods; }
	public boolean getFirmOption() { return firmOption; }
	public void setFirmOption(boolean value) { firmOption = value; }
	public boolean getElectronicOption() { return electronicOption; }
	public void setElectronicOption(boolean value) { electronicOption = value; }
	public boolean getDistanceOption() { return distanceOption; }
	public void setDistanceOption(boolean value) { distanceOption = value; }
	public String getPrimaryDefault() { return primaryDefault; }
	public void setPrimaryDefault(String name) { primaryDefault = name; }
	public RouteList getPrimaryDisplayed() { return primaryDisplayed; }
	public void setPrimaryDisplayed(RouteList list) { primaryDisplayed = list; }
	public String getSecondaryDefault() { return secondaryDefault; }
	public void setSecondaryDefault(String name) { secondaryDefault = name; }
	public RouteList getSecondaryDisplayed() { return secondaryDisplayed; }
	public void setSecondaryDisplayed(RouteList list) { secondaryDisplayed = list; }
	public boolean isExcludeNonFirm() { return excludeNonFirm; }
	public void setExcludeNonFirm(boolean value) { excludeNonFirm = value; }
	public boolean isExcludeNonElectronic() { return excludeNonElectronic; }
	public void setExcludeNonElectronic(boolean value) { excludeNonElectronic = value; }
	public double getMaxDistance() { return maxDistance; }
	public void setMaxDistance(double value) { maxDistance = value; }

	public SmartRoutingSettings copy() {
		return (SmartRoutingSettings) WindowsSettings.copyObject(this);
	}

	/** Takes every value of the other settings. */
	public void copyFrom(SmartRoutingSettings other) {
		SmartRoutingSettings c = other.copy();
		mods = c.mods;
		firmOption = c.firmOption;
		electronicOption = c.electronicOption;
		distanceOption = c.distanceOption;
		primaryDefault = c.primaryDefault;
		primaryDisplayed = c.primaryDisplayed;
		secondaryDefault = c.secondaryDefault;
		secondaryDisplayed = c.secondaryDisplayed;
		excludeNonFirm = c.excludeNonFirm;
		excludeNonElectronic = c.excludeNonElectronic;
		maxDistance = c.maxDistance;
	}

	/** The settings' stored values; what is not stored keeps its default. */
	static SmartRoutingSettings read(Settings settings) {
		SmartRoutingSettings s = new SmartRoutingSettings();
		String mods = settings.getValue(PREFIX + "mods");
		if (mods != null) {
			for (StringTokenizer t = new StringTokenizer(mods, ";"); t.hasMoreTokens();) {
				String[] f = t.nextToken().split("/", -1);
				if (f.length == 3) {
					SmartMod mod = new SmartMod();
					mod.setSymbol(f[0]);
					try {
						mod.setSecType(SecurityType.fromString(f[1]));
					} catch (IllegalArgumentException e) {
						continue;
					}
					mod.setExchange(f[2]);
					s.mods.add(mod);
				}
			}
		}
		s.firmOption = "true".equals(settings.getValue(PREFIX + "firm"));
		s.electronicOption = "true".equals(settings.getValue(PREFIX + "electronic"));
		s.distanceOption = "true".equals(settings.getValue(PREFIX + "distance"));
		s.primaryDefault = settings.getValue(PREFIX + "primaryDefault");
		s.primaryDisplayed = RouteList.decode(settings.getValue(PREFIX + "primaryDisplayed"));
		s.secondaryDefault = settings.getValue(PREFIX + "secondaryDefault");
		s.secondaryDisplayed = RouteList.decode(settings.getValue(PREFIX + "secondaryDisplayed"));
		s.excludeNonFirm = "true".equals(settings.getValue(PREFIX + "excludeNonFirm"));
		s.excludeNonElectronic = "true".equals(settings.getValue(PREFIX + "excludeNonElectronic"));
		String distance = settings.getValue(PREFIX + "maxDistance");
		try {
			s.maxDistance = distance != null ? Double.parseDouble(distance) : Double.MAX_VALUE;
		} catch (NumberFormatException e) {
			s.maxDistance = Double.MAX_VALUE;
		}
		return s;
	}

	void write(Settings settings) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < mods.size(); i++) {
			SmartMod mod = mods.getSmartMod(i);
			sb.append(i > 0 ? ";" : "").append(mod.getSymbol()).append('/').append(mod.getSecType()).append('/').append(mod.getExchange());
		}
		settings.put(PREFIX + "mods", sb.toString());
		settings.put(PREFIX + "firm", String.valueOf(firmOption));
		settings.put(PREFIX + "electronic", String.valueOf(electronicOption));
		settings.put(PREFIX + "distance", String.valueOf(distanceOption));
		settings.put(PREFIX + "primaryDefault", primaryDefault);
		settings.put(PREFIX + "primaryDisplayed", primaryDisplayed.encode());
		settings.put(PREFIX + "secondaryDefault", secondaryDefault);
		settings.put(PREFIX + "secondaryDisplayed", secondaryDisplayed.encode());
		settings.put(PREFIX + "excludeNonFirm", String.valueOf(excludeNonFirm));
		settings.put(PREFIX + "excludeNonElectronic", String.valueOf(excludeNonElectronic));
		settings.put(PREFIX + "maxDistance", maxDistance == Double.MAX_VALUE ? null : String.valueOf(maxDistance));
	}
}
