package feature.mdbuttons;

import java.util.Set;

import solleza.delayed.DelayedSource;

import belvalio.chart.TwsGraphSettings;

/**
 * What the market data buttons of a chart or tape ask of their window's data.
 */
public interface MdButtonsHandler {

    boolean isAvailable();

    boolean isActive();

    Set getEnabledTypes();

    Set getAvailableTypes();

    void reset();

    void setSource(DelayedSource source);

    void setTime(long time);

    void activate();

    void setText(String text);

    void onPermissionsChanged();

    void update();

    Set getTypes(TwsGraphSettings settings);

    void destroy();
}
