package talrenex;

public class PositionOrder {
}
