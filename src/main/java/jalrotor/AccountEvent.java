package jalrotor;

public class AccountEvent {
}
