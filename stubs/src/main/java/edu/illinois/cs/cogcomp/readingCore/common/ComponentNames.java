// Stand-in for the reading framework's readingCore.common.ComponentNames (the maker's library; no public
// registry serves it); written from this project's callers: the names components are registered under
// and that their variables carry as task name.
package edu.illinois.cs.cogcomp.readingCore.common;

public enum ComponentNames {
    MentionIdentifier, MentionTyper, MentionCanonizer, MentionRoleClassifier, EventSpanIdentifier, TriggerIdentifier,
    TempexIdentifier
}
