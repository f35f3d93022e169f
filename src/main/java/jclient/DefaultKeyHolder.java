package jclient;

import belvalio.NamedDefaultKey;

public interface DefaultKeyHolder {
    void refresh();
}
