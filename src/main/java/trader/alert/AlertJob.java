package trader.alert;

public class AlertJob {
}
