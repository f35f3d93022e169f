package jfix;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import jalrotor.models.AccountSetListener;

/**
 * The models of one account as the server reported them: each model's name and stored value,
 * and the models whose creation was asked for and not yet answered. The models are loaded with
 * the first request; listeners that ask before the answer are told when it arrives.
 */
public class AccountData {
    private final String account;
    private final Map models = new LinkedHashMap(); // model => value
    private final Set pending = new LinkedHashSet();
    private final List waiting = new ArrayList();
    private boolean loaded;
    private boolean requested;
    private Sender sender;

    /** Sends a model request for the account. */
    public interface Sender {
        void send(DimensionRequest request);
    }

    public AccountData(String account, Sender sender) {
        this.account = account;
        this.sender = sender;
    }

    public String getAccount() {
        return account;
    }

    public synchronized Set getModels() {
        return Collections.unmodifiableSet(new TreeSet(models.keySet()));
    }

    public synchronized Set getPendingModels() {
        return Collections.unmodifiableSet(new TreeSet(pending));
    }

    public synchronized void addPending(String model) {
        if (model != null && !models.containsKey(model)) {
            pending.add(model);
        }
    }

    public synchronized String getModelValue(String model) {
        return (String) models.get(model);
    }

    public synchronized boolean hasModel(String model) {
        return models.containsKey(model);
    }

    /** Tells the listener the account's models: at once when loaded, else when the server answers. */
    public void requestModels(AccountSetListener listener) {
        Set now = null;
        boolean send = false;
        synchronized (this) {
            if (loaded) {
                now = getModels();
            } else {
                waiting.add(listener);
                send = !requested;
                requested = true;
            }
        }
        if (now != null) {
            listener.onAccountsLoaded(account, now);
        } else if (send) {
            sender.send(new DimensionRequest(FixDimensionRequest$RequestType.GET_MODELS, account, null, null));
        }
    }

    /** The server's list of the account's models. */
    public void onModels(HotkeyEntry answer) {
        List listeners;
        synchronized (this) {
            models.clear();
            putAll(answer);
            loaded = true;
            requested = false;
            listeners = new ArrayList(waiting);
            waiting.clear();
        }
        Set now = getModels();
        for (Iterator i = listeners.iterator(); i.hasNext();) {
            ((AccountSetListener) i.next()).onAccountsLoaded(account, now);
        }
    }

    /** Models the server created. */
    public synchronized void addModels(HotkeyEntry answer) {
        putAll(answer);
    }

    private void putAll(HotkeyEntry answer) {
        List names = answer.getModels();
        List values = answer.getValues();
        for (int i = 0; i < names.size(); i++) {
            String name = (String) names.get(i);
            models.put(name, i < values.size() && ((String) values.get(i)).length() > 0 ? values.get(i) : null);
            pending.remove(name);
        }
    }

    /** The model's value becomes this one. */
    public synchronized void setEntry(String model, String value) {
        models.put(model, value);
        pending.remove(model);
    }

    /** The value joins the model's values. */
    public synchronized void addEntry(String model, String value) {
        String old = (String) models.get(model);
        models.put(model, old == null || old.length() == 0 ? value : old + "/" + value);
        pending.remove(model);
    }

    public synchronized void removeModel(String model) {
        models.remove(model);
        pending.remove(model);
    }

    /** Forgets the loaded models; the next request reads them again. */
    public synchronized void invalidate() {
        loaded = false;
    }
}
