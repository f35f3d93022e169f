package talrenex;

public class Clearing {
	public boolean isSettled() {
		return false;
	}
}
