package talrenex;

public class PositionUpdate {
}
