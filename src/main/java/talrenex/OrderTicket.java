package talrenex;

import jclient.OrderTicket;

public class OrderTicket extends OrderTicket {
}
