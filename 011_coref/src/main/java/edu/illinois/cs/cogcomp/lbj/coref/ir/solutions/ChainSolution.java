package edu.illinois.cs.cogcomp.lbj.coref.ir.solutions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** A partition of items into chains (union-find); chains keep the order in which items were recorded. */
public class ChainSolution<T> {
  /**
   * Maps each item to its parent; a root maps to itself. Insertion order gives getChains and
   * getAllMembers their recording order.
   */
  private final Map<T, T> parent = new LinkedHashMap<T, T>();
  private final Map<String, Integer> linkLabels = new HashMap<String, Integer>();

  public ChainSolution() {}

  /** Adds the item as a chain of its own unless it is there already. */
  public void recordExistence(T item) {
    // A new item is its own root, so it forms a one-item chain.
    if (!parent.containsKey(item)) parent.put(item, item);
  }

  /** Joins the chains of the two items; the label counts why they were joined. */
  public void recordEquivalence(T a, T b, String label) {
    recordExistence(a);
    recordExistence(b);
    T ra = find(a), rb = find(b);
    // b's root is hung under a's, so a's root stays the root of the joined chain.
    if (ra != rb) parent.put(rb, ra);
    // Counted on every call, even when the items were already in one chain; a null label is not
    // counted.
    if (label != null) linkLabels.merge(label, 1, Integer::sum);
  }

  private T find(T item) {
    T p = parent.get(item);
    // An item that was never recorded has no root.
    if (p == null) return null;
    while (p != parent.get(p)) p = parent.get(p);
    // Path compression: every item on the path is pointed straight at the root, so later finds are
    // short.
    T q = item;
    while (q != p) {
      T next = parent.get(q);
      // A put on an existing key is not a structural change, so find may run while getChains and
      // getChainOf iterate over keySet.
      parent.put(q, p);
      q = next;
    }
    return p;
  }

  public boolean areEquivalent(T a, T b) {
    T ra = find(a);
    // An unrecorded item is never equivalent to anything, not even to itself.
    return ra != null && ra == find(b);
  }

  /** The chains, each in recording order, in the order of their first items. */
  public List<Set<T>> getChains() {
    Map<T, Set<T>> byRoot = new LinkedHashMap<T, Set<T>>();
    for (T item : parent.keySet()) byRoot.computeIfAbsent(find(item), k -> new LinkedHashSet<T>()).add(item);
    return new ArrayList<Set<T>>(byRoot.values());
  }

  /** The chain that holds the item (the item alone when it was never recorded). */
  public Set<T> getChainOf(T item) {
    Set<T> result = new LinkedHashSet<T>();
    T root = find(item);
    if (root == null) {
      result.add(item);
      return result;
    }
    // Scans every recorded item, so each call takes time in proportion to the item count.
    for (T other : parent.keySet()) if (find(other) == root) result.add(other);
    return result;
  }

  public Set<T> getAllMembers() { return new LinkedHashSet<T>(parent.keySet()); }

  /**
   * The live map, not a copy.
   */
  public Map<String, Integer> getLinkLabelCounts() { return linkLabels; }

  public String toString() { return getChains().toString(); }
}
