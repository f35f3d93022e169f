package trader.permticket;

import trader.common.factory.ManagedWindow;

public class PermTicket implements ManagedWindow {
}
