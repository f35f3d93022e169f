package obtator.jclient;

public interface DetachableFrame {

	Object getOwnerView();
}
