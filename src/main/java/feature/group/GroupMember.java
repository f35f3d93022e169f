package feature.group;

public interface GroupMember {
}
