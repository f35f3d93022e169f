package belvalio.event;

/**
 * Told when settings have changed.
 */
public interface SettingsListener {

	void onSettingsChanged();
}
