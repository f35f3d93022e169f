package portfolio;

public class ModelsUsedListener {
	public <R> R onModelsUsed() {
		return null;
	}
}
