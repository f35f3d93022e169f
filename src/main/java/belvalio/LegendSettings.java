package belvalio;

/** How the charts' legends show: as a popup (the default) or fixed. */
public class LegendSettings {
	private boolean popupLegend = true;

	public boolean isPopupLegend() {
		return popupLegend;
	}

	public void setPopupLegend(boolean popupLegend) {
		this.popupLegend = popupLegend;
	}
}
