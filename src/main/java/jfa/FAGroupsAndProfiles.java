package jfa;

import java.util.Vector;

import jfa.groups.Group;
import jfa.profiles.AllocationProfile;

import jxmlable.DontObfuscate;
import jxmlable.ListOfXmlables;

/**
 * The advisor's groups and profiles as one XML document: what export writes and import reads.
 */
public class FAGroupsAndProfiles implements DontObfuscate {

    /** The groups, read back as Group entries. */
    public static class Groups extends Vector implements ListOfXmlables {
        public Class getElementClass() {
            return Group.class;
        }

        public String getElementName() {
            return "Group";
        }
    }

    /** The profiles, read back as AllocationProfile entries. */
    public static class Profiles extends Vector implements ListOfXmlables {
        public Class getElementClass() {
            return AllocationProfile.class;
        }

        public String getElementName() {
            return "AllocationProfile";
        }
    }

    private Groups m_groups = new Groups();
    private Profiles m_profiles = new Profiles();

    public FAGroupsAndProfiles() {
    }

    public FAGroupsAndProfiles(Vector profiles, Vector groups) {
        if (profiles != null) {
            m_profiles.addAll(profiles);
        }
        if (groups != null) {
            m_groups.addAll(groups);
        }
    }

    public Vector groups() {
        return m_groups;
    }

    public Vector profiles() {
        return m_profiles;
    }
}
