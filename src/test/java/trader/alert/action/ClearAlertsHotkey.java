package trader.alert.action;

/** Test stand-in: the class that the renamed name trader.alert.action.TrashAlertHotkey now maps to. */
public class ClearAlertsHotkey {
}
