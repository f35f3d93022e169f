package trader.common.hotkey;

public enum HotkeyHandler$TransmitStatus {
	FAILED_TO_TRANSMIT, NEEDS_ALERT_CONFIRMATION, TRANSMITTED, TRANSMIT_ALLOWED;
}
