package jalrotor;

import trader.common.factory.ManagedWindow;

public class Accounts implements ManagedWindow {
}
