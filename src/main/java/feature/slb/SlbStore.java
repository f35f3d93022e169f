package feature.slb;

public class SlbStore {
}
