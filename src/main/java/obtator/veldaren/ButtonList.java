package obtator.veldaren;

import javax.swing.AbstractButton;

public interface ButtonList {
    AbstractButton getButton(int id);

    int size();
}
