package jalrotor;

import trader.common.factory.ManagedWindow;

public class Accounts extends ManagedWindow implements ManagedWindow {
}
