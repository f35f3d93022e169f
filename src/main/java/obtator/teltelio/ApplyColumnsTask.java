package obtator.teltelio;

/**
 * Context of a farm logon step: the columns of the auth parameters; no timer to pause.
 */
public class ApplyColumnsTask implements AuthContext {
    private final String[] columns;

    public ApplyColumnsTask(String[] columns) {
        this.columns = columns;
    }

    public void pause() {
    }

    public void resume() {
    }

    public String getConnectionName() {
        return "farm";
    }

    public String[] getColumns() {
        return columns;
    }
}
