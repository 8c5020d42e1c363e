package edu.illinois.cs.cogcomp.lbj.coref.util.aux;

/** Two values held together. */
public class Pair<A, B> {
  private final A first;
  private final B second;

  public Pair(A first, B second) {
    this.first = first;
    this.second = second;
  }

  public A getFirst() { return first; }

  public B getSecond() { return second; }

  public String toString() { return "(" + first + ", " + second + ")"; }
}
