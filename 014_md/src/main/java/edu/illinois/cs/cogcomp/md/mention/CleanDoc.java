/*
 * Holds one document's text, tokens, POS tags and mentions, and converts between character offsets
 * and token offsets. For detection, testProcess tokenizes content through a temporary file and
 * attaches POS labels from either a Curator POS view or a caller's view. For annotated data,
 * process runs adjust to undo escaped ampersands and shift offsets, then indexes mentions by
 * character span. It next tags tokens and maps mention offsets to token positions in setPOS, then
 * builds head and extent Chunks. The output methods write mentions, heads, raw text or
 * inline-marked text to files.
 */
package edu.illinois.cs.cogcomp.md.mention;

import edu.illinois.cs.cogcomp.core.datastructures.Pair;
import edu.illinois.cs.cogcomp.edison.data.curator.CuratorClient;
import edu.illinois.cs.cogcomp.edison.sentences.TextAnnotation;
import edu.illinois.cs.cogcomp.edison.sentences.View;
import edu.illinois.cs.cogcomp.lbj.pos.POSTagger;
import edu.illinois.cs.cogcomp.lbjava.nlp.SentenceSplitter;
import edu.illinois.cs.cogcomp.lbjava.nlp.WordSplitter;
import edu.illinois.cs.cogcomp.lbjava.nlp.seg.PlainToTokenParser;
import edu.illinois.cs.cogcomp.lbjava.nlp.seg.Token;
import edu.illinois.cs.cogcomp.md.twolayerclassifier.Minfo;
import edu.illinois.cs.cogcomp.md.util.IOManager;
import edu.illinois.cs.cogcomp.md.util.MyFunc;
import edu.illinois.cs.cogcomp.thrift.base.AnnotationFailedException;
import edu.illinois.cs.cogcomp.thrift.base.ServiceUnavailableException;

import java.io.BufferedWriter;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import org.apache.thrift.TException;

public class CleanDoc {

	private String id;
	private String corpusId;
	public ArrayList<Mention> mentionList = new ArrayList<Mention>();
	/**
	 * Keyed by (start, end) character offsets. process fills it after adjust, so the keys use the
	 * shifted offsets. Of two mentions with the same span, only the later one is kept.
	 */
	public HashMap<Pair<Integer, Integer>, Mention> mentions;
	public String content = new String("");
	public ArrayList<Token> tokens = new ArrayList<Token>();
	public ArrayList<String> poslist = new ArrayList<String>();
	public Minfo mInfo = null;
	/**
	 * Per-token layer-one labels; the single-index getter needs setLayerOneLabel to have been
	 * called first.
	 */
	public char[] m_bilouH;
	public int argNum;

	public CleanDoc() {
		mentions = new HashMap<Pair<Integer, Integer>, Mention>();
	}

	public void setLayerOneLabel(char[] bilouH) {
		m_bilouH = bilouH;
	}

	public char[] getLayerOneLabel() {
		return m_bilouH;
	}

	public char getLayerOneLabel(int posNum) {
		return m_bilouH[posNum];
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}

	public void setCorpusId(String id) {
		corpusId = id;
	}

	public String getCorpusId() {
		return corpusId;
	}

	public void setInfo(Minfo m) {
		mInfo = m;
	}

	public Minfo getInfo() {
		return mInfo;
	}

	public void setMentions(HashMap<Pair<Integer, Integer>, Mention> mentions) {
		this.mentions = mentions;
	}

	public HashMap<Pair<Integer, Integer>, Mention> getMentions() {
		return this.mentions;
	}

	/**
	 * Lbjava tokenization reads from a file, so content is written to tmp.txt in the working
	 * directory. The file is removed only after the loop has read every token.
	 */
	public void testProcess() {
		IOManager.writeContent(content, "tmp.txt");
		PlainToTokenParser parser = new PlainToTokenParser(new WordSplitter(
				new SentenceSplitter("tmp.txt")));

		// POS tags come from a Curator service. Service, annotation and Thrift exceptions are
		// printed, while IllegalArgumentException is dropped silently; either way ta stays null
		// when the call fails.
		CuratorClient client = new CuratorClient("curator-host.example",
				9010);
		TextAnnotation ta = null;
		try {
			ta = client.getTextAnnotation("", "", content, false);
			client.addPOSView(ta, false);

		} catch (ServiceUnavailableException e) {
			e.printStackTrace();
		} catch (AnnotationFailedException e) {
			e.printStackTrace();
		} catch (TException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {

		}
		View pos = ta.getView("POS");

		Token w = null;

		// Tags pair with tokens by position, not by offset: token i takes constituent i's label,
		// and tokens past the end of the view get "#". If the two tokenizers split words
		// differently, the labels shift.
		int index = 0;
		while ((w = (Token) parser.next()) != null) {
			tokens.add(w);

			if (index < pos.getConstituents().size()) {
				poslist.add(pos.getConstituents().get(index)
						.getLabel());
			} else {
				poslist.add("#");
			}

			index++;
		}

		File f = new File("tmp.txt");
		f.delete();
	}
	
	/**
	 * Uses the same tokenization as testProcess, with labels from the given view instead of a
	 * Curator call.
	 */
	public void testProcess(View pos){
		
		IOManager.writeContent(content, "tmp.txt");
		PlainToTokenParser parser = new PlainToTokenParser(new WordSplitter(
				new SentenceSplitter("tmp.txt")));
		
		Token w = null;

		int index = 0;
		while ((w = (Token) parser.next()) != null) {
			tokens.add(w);

			if (index < pos.getConstituents().size()) {
				poslist.add(pos.getConstituents().get(index)
						.getLabel());
			} else {
				poslist.add("#");
			}

			index++;
		}

		File f = new File("tmp.txt");
		f.delete();
		
	}

	/**
	 * Sorts mentions, unescapes "&amp;" in their strings and in content, shifts offsets to match,
	 * then prints any mention whose text no longer matches its span.
	 */
	public void adjust() {
		MyFunc mf = new MyFunc();
		// Sorting first means the rewrites, the shifts and the consistency report below all follow
		// document order.
		mentionList = mf.sortMentions(mentionList);
		for (Mention m : mentionList) {
			String extent = m.getSurfaceString();
			// Two exact extents are replaced by forms whose whitespace is widened by one space.
			if (extent
					.equals("400 Seventh St. S.W.  Washington, DC")) {
				m.setSurfaceString("400 Seventh St. S.W.   Washington, DC");
			}
			if (extent
					.equals("the residence of President Ange-Felix Patasse, who is out of the country")) {
				m.setSurfaceString("the residence of  President Ange-Felix Patasse, who is out of the country");
			}
			// Only strings holding the lowercase escape are rewritten here; an extent containing
			// just the uppercase form keeps it.
			if (extent.contains("&amp;")) {
				extent = extent.replace("&amp;", "&");
				extent = extent.replace("&AMP;", "&");
				m.setSurfaceString(extent);
			}

			String head = m.getHeadSurfaceString();
			if (head.contains("&amp;")) {
				head = head.replace("&amp;", "&");
				head = head.replace("&AMP;", "&");
				m.setHeadSurfaceString(head);
			}
		}

		// each collapsed entity shortens the content by 4 chars; shift later offsets
		while (content.contains("&amp;")) {
			// Example: "&amp;" at p=10 becomes "&" at 10; an offset of 20 becomes 16, while
			// offsets at or before 10 stay.
			int p = content.indexOf("&amp;");
			content = content.replaceFirst("&amp;", "&");
			for (Mention m : mentionList) {
				if (m.getStartCharOffset() > p) {
					m.setStartCharOffset(m.getStartCharOffset() - 4);
				}
				if (m.getEndCharOffset() > p) {
					m.setEndCharOffset(m.getEndCharOffset() - 4);

				}
				if (m.getHeadStartCharOffset() > p) {
					m.setHeadStartCharOffset(m.getHeadStartCharOffset() - 4);
				}
				if (m.getHeadEndCharOffset() > p) {
					m.setHeadEndCharOffset(m.getHeadEndCharOffset() - 4);
				}
			}
		}
		// Uppercase escapes are collapsed the same way, after all lowercase ones, each again
		// removing 4 characters and shifting later offsets.
		while (content.contains("&AMP;")) {
			int p = content.indexOf("&AMP;");
			content = content.replaceFirst("&AMP;", "&");
			for (Mention m : mentionList) {
				if (m.getStartCharOffset() > p) {
					m.setStartCharOffset(m.getStartCharOffset() - 4);
				}
				if (m.getEndCharOffset() > p) {
					m.setEndCharOffset(m.getEndCharOffset() - 4);
				}
				if (m.getHeadStartCharOffset() > p) {
					m.setHeadStartCharOffset(m.getHeadStartCharOffset() - 4);
				}
				if (m.getHeadEndCharOffset() > p) {
					m.setHeadEndCharOffset(m.getHeadEndCharOffset() - 4);
				}
			}
		}

		// End offsets are inclusive, hence end + 1. A mismatch is only printed; nothing is
		// corrected.
		for (int i = 0; i < mentionList.size(); i++) {
			Mention m = mentionList.get(i);
			if (!(m.getSurfaceString().equals(content.substring(
					m.getStartCharOffset(), m.getEndCharOffset() + 1)))) {
				System.out.println("Consistency Check Failed!");
				System.out.println(m.getSurfaceString()
						+ "	"
						+ content.substring(m.getStartCharOffset(),
								m.getEndCharOffset() + 1));
			}
			if (!(m.getHeadSurfaceString().equals(content.substring(
					m.getHeadStartCharOffset(), m.getHeadEndCharOffset() + 1)))) {
				System.out.println("Consistency Check Failed!");
				System.out.println(m.getHeadSurfaceString()
						+ "	"
						+ content.substring(m.getHeadStartCharOffset(),
								m.getHeadEndCharOffset() + 1));
			}
		}

	}

	public void process() {

		// adjust must come before indexing, because it moves the offsets that become map keys.
		adjust();
		
		for (int i = 0; i < mentionList.size(); i++) {
			Mention m = mentionList.get(i);
			mentions.put(new Pair<Integer, Integer>(m.getStartCharOffset(), m
					.getEndCharOffset()), m);
		}

		setMentions(mentions);
		// setPOS must run before setChunks, since it fills tokens and the token offsets that
		// makeChunk reads.
		setPOS();
		setChunks();
	}

	public void setChunks() {
		for (Mention m : this.mentionList) {
			Chunk head = makeChunk(m.getHeadStartTokenOffset(),
					m.getHeadEndTokenOffset());
			Chunk extent = makeChunk(m.getStartTokenOffset(),
					m.getEndTokenOffset());
			m.setHead(head);
			m.setExtent(extent);
		}
	}

	public void setPOS() {
		// id must be set. Its last slash-separated segment names the raw text file, read from the
		// md.rawtext.dir directory. Tokens and tags are appended to any already present.
		String[] tmp = id.split("/");
		String file = tmp[tmp.length - 1];
		POSTagger tagger = new POSTagger();

		PlainToTokenParser parser = new PlainToTokenParser(new WordSplitter(
				new SentenceSplitter(
						System.getProperty("md.rawtext.dir", "/shared/experiments/user1/results/ACE2004/Golden/Rawtext/")
								+ file + ".txt")));
		Token w = null;
		while ((w = (Token) parser.next()) != null) {

			tokens.add(w);

			poslist.add(tagger.discreteValue(w));
		}

		for (int i = 0; i < mentionList.size(); i++) {
			Mention m = this.mentionList.get(i);

			// For both the extent and the head, starts map to a token start and ends to a token
			// end.
			m.setStartTokenOffset(matchOffset(m.getStartCharOffset(), 0));
			m.setEndTokenOffset(matchOffset(m.getEndCharOffset(), 1));
			m.setHeadStartTokenOffset(matchOffset(m.getHeadStartCharOffset(), 0));
			m.setHeadEndTokenOffset(matchOffset(m.getHeadEndCharOffset(), 1));
		}

	}
	
	// dir 0 matches a token start, dir 1 a token end
	private int matchOffset(int index, int dir){
		// For dir 0, the result is the token starting at index, or else the token before the first
		// one starting past it; an index before every token gives -1. For dir 1, it is the first
		// token whose end is at or past index. With no match, the last token is returned. Example
		// with token starts 0, 5 and 9: index 7 with dir 0 stops at 9 and steps back to token 1.
		int num = 0;
		for (; num < tokens.size(); num++) {
			if (dir == 0 && tokens.get(num).start == index) {
				break;
			}
			if (dir == 0 && tokens.get(num).start > index) {
				num--;
				break;
			}
			if (dir == 1 && tokens.get(num).end == index) {
				break;
			}
			if (dir == 1 && tokens.get(num).end >= index) {
				break;
			}
		}
		
		if(num == tokens.size()){
			num = tokens.size()-1;
		}
		return num;
	}

	public void outputRawText(String file, String path) {
		// path and file are joined directly, so path needs its trailing separator; ".txt" is
		// appended.
		BufferedWriter bw = IOManager.openWriter(path + file + ".txt");
		IOManager.writeString(content + "\n", bw);
		IOManager.closeWriter(bw);
	}

	public void outputHeads(String file, String path) {

		BufferedWriter bw = IOManager.openWriter(path + file + ".txt");
		for (int i = 0; i < mentionList.size(); i++) {
			Mention m = mentionList.get(i);
			IOManager.writeString(m.getHeadSurfaceString() + "	"
					+ m.getHeadStartCharOffset() + " "
					+ m.getHeadEndCharOffset() + "	" + m.getMentionLevel()
					+ "	" + m.getSC() + " " + m.getFineSC() + "\n", bw);
		}

		IOManager.closeWriter(bw);

	}

	public void outputMentions(String file, String path) {
		BufferedWriter bw = IOManager.openWriter(path + file + ".txt");
		for (int i = 0; i < mentionList.size(); i++) {
			Mention m = mentionList.get(i);
			IOManager.writeString(m.getSurfaceString() + "	"
					+ m.getStartCharOffset() + " " + m.getEndCharOffset()
					+ "	" + m.getMentionLevel() + "	" + m.getSC() + " "
					+ m.getFineSC() + "\n", bw);
		}

		IOManager.closeWriter(bw);
	}

	public void outputAnnotations(String file, String path, String flag) {
		BufferedWriter bw = IOManager.openWriter(path + file + ".txt");

		// Wraps each mention in a copy of content, with <_1[ before its start and ]>_1 after its
		// inclusive end. Both markers are 4 characters long, so a position moves right by 4 for
		// each earlier recorded position at or before it. Example: for a span of 5 to 8, the start
		// marker goes at 5. The end then counts the start at 5 and lands at 8 + 4 + 1 = 13.
		int index = 0;
		Vector<Integer> positions = new Vector<Integer>();
		positions.clear();
		String cur = content;
		for (Mention m : mentionList) {
			if (flag.equals("mention")) {
				index = m.getStartCharOffset();
			}
			if (flag.equals("head")) {
				index = m.getHeadStartCharOffset();
			}
			int p = 0;
			positions.addElement(index);
			for (int i = 0; i < positions.size() - 1; i++) {
				if (index >= positions.elementAt(i).intValue()) {
					p = p + 4;
				}
			}

			index = (index + p);
			cur = cur.substring(0, index) + "<_1[" + cur.substring(index, cur.length());

			if (flag.equals("mention")) {
				index = m.getEndCharOffset();
			}
			if (flag.equals("head")) {
				index = m.getHeadEndCharOffset();
			}
			p = 0;
			positions.addElement(index);
			for (int i = 0; i < positions.size() - 1; i++) {
				if (index >= positions.elementAt(i).intValue()) {
					p = p + 4;
				}
			}
			index = (index + p);
			// Steps past the end character, since end offsets are inclusive.
			index++;
			cur = cur.substring(0, index) + "]>_1" + cur.substring(index, cur.length());

		}
		IOManager.writeString(cur, bw);

		IOManager.closeWriter(bw);
	}

	/**
	 * Prints a BILOU label per space-separated word for the heads; the leading space shifts
	 * character positions by one, and each split count is one more than the word number.
	 */
	public void parse() {
		// Example: for content "John met Mary" with head "Mary" at 9 to 12, the prefix up to 9
		// splits into 3 pieces, giving word 2. b walks back from 12 to the space at 9, also word
		// 2, so word 2 gets u.
		String m_content = content.replace('\n', ' ');
		int n = m_content.split(" ").length;
		char[] c = new char[n];
		for (int i = 0; i < n; i++) {
			c[i] = 'o';
		}
		m_content = " " + m_content;
		for (Mention m : mentionList) {
			int a = m.getHeadStartCharOffset();
			int b = m.getHeadEndCharOffset();
			a = m_content.substring(0, a).split(" ", -1).length - 1;
			// Walks b back to the space before the head's last word, so the count below gives that
			// word's number.
			while (m_content.charAt(b) != ' ')
				b--;
			b = m_content.substring(0, b).split(" ", -1).length - 1;
			System.out.println(a + " " + b);
			if (a == b) {
				c[a] = 'u';
			} else {
				c[a] = 'b';
				c[b] = 'l';
				for (int i = a + 1; i < b; i++) {
					c[i] = 'i';
				}
			}

		}

		for (int i = 0; i < n; i++) {
			System.out.print(c[i]);
		}
		System.out.println();
	}

	public String getWord(int index) {
		// index is a token position, not a character offset.
		return tokens.get(index).form;
	}

	public ArrayList<String> getWords() {
		// A new list is built on every call, so getInfo and Chunk.getWords rebuild it each time
		// they use it.
		ArrayList<String> res = new ArrayList<String>();
		for (int i = 0; i < tokens.size(); i++) {
			res.add(tokens.get(i).form);
		}
		return res;
	}

	public List<String> getPOS() {
		return poslist;
	}

	public String getPOS(int index) {
		return poslist.get(index);
	}

	public boolean isCaseSensitive() {
		return true;
	}

	public List<Mention> getTrueMentions() {
		return this.mentionList;
	}

	public int getTextFirstWordNum() {
		return 0;
	}

	/**
	 * startWord and endWord are inclusive token positions, and the chunk ends on the last
	 * character of endWord's form. Bad offsets are only reported, and substring still runs; it
	 * throws when an offset is negative.
	 */
	public Chunk makeChunk(int startWord, int endWord) {
		int startCharNum = getStartCharNum(startWord);
		int startOfLastWord = getStartCharNum(endWord);
		if (startOfLastWord < 0) {
			System.err.println("Last word not found making chunk");
		}
		// Example: an end word starting at 20 with the form "Mary" gives 20 + 4 - 1 = 23.
		int endCharNum = startOfLastWord + getWord(endWord).length() - 1;
		if (startCharNum < 0 || endCharNum < 0) {
			System.err.println("Invalid charNum: startCharNum=" + startCharNum
					+ "; end=" + endCharNum);
			System.err.println("sWord=" + startWord + ";eW=" + endWord);
			System.err.println("start and end words:" + getWord(startWord)
					+ " & " + getWord(endWord));

		}
		String text = this.content.substring(startCharNum, endCharNum + 1);
		Chunk c = new Chunk(this, startCharNum, endCharNum, text);
		c.m_token_start = startWord;
		c.m_token_end = endWord;
		return c;
	}
	
	private int getStartCharNum(int startWord){
		return tokens.get(startWord).start;
	}
	
	/**
	 * x and y are token positions. mInfo starts null, so setInfo must have been called first.
	 */
	public double getInfo(int x, int y){
		String a = this.getWords().get(x);
		String b = this.getWords().get(y);
		return mInfo.getValue(a, b);
	}

}
