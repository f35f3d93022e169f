package jcolumn;

import java.io.Serializable;

/**
 * The column that stored layouts' old "non guaranteed" columns are read back as.
 */
public class NonGuaranteedColumn implements Serializable {

    private static final long serialVersionUID = 1L;
}
