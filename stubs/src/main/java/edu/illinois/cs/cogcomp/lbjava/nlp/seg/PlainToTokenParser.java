// Stand-in for the maker's classifier library (lbjava.nlp.seg.PlainToTokenParser; no public registry serves
// it), written from this project's callers: hands out the words of a text one Token at a time.
package edu.illinois.cs.cogcomp.lbjava.nlp.seg;

import edu.illinois.cs.cogcomp.core.datastructures.IntPair;
import edu.illinois.cs.cogcomp.lbjava.nlp.SentenceSplitter;
import edu.illinois.cs.cogcomp.lbjava.nlp.WordSplitter;
import edu.illinois.cs.cogcomp.lbjava.parse.Parser;

import java.util.List;

public class PlainToTokenParser implements Parser {

    private final SentenceSplitter source;
    private int index = 0;
    private int sentence = 0;
    private Token previous = null;

    public PlainToTokenParser(WordSplitter words) {
        source = words.getSentenceSplitter();
    }

    /** The next Token (linked to its neighbours in the sentence), or null after the last one. */
    public Object next() {
        List<IntPair> spans = source.getTokenSpans();
        if (index >= spans.size())
            return null;
        IntPair s = spans.get(index);
        Token t = new Token(source.getText().substring(s.getFirst(), s.getSecond()), s.getFirst(),
                s.getSecond() - 1);
        if (index == 0 || source.getSentenceEnds().get(sentence) == index) {
            if (index > 0)
                sentence++;
            previous = null;
        }
        t.previous = previous;
        if (previous != null)
            previous.next = t;
        previous = t;
        index++;
        return t;
    }

    public void reset() {
        index = 0;
        sentence = 0;
        previous = null;
    }

    public void close() {
    }
}
