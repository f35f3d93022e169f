package jclient;

import jfix.VolType;

/**
 * The user's analytics settings: which volatility is shown, implied unless chosen otherwise.
 */
public class AnalyticsSettings {
    private VolType volType = VolType.VOL_TYPE_IMPLIED;

    public VolType getVolType() {
        return volType;
    }

    public void setVolType(VolType volType) {
        this.volType = volType;
    }
}
