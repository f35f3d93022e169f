package torlerel;

public class TorleRelRequest {
}
