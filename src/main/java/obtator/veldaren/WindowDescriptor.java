package obtator.veldaren;

public class WindowDescriptor {
	public <R> R getName() {
		return null;
	}
}
