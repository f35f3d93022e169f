package talrenex;

public class OrderTicket extends jclient.OrderTicket {
}
