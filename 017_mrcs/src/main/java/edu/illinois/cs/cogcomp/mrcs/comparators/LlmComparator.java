package edu.illinois.cs.cogcomp.mrcs.comparators;

import edu.illinois.cs.cogcomp.mrcs.utilities.ResourceLoader;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.Set;

/**
 * Lexical Level Metric: how much of the target sentence's wording the source sentence holds. Each
 * target word that is not a stopword counts 1 when the source has it and 0 otherwise; the score is
 * the mean over the target words, so it lies in [0, 1].
 *
 * Settings (a properties file, read from the working directory or else from the classpath):
 * {@code stopwords} (comma separated, ignored on both sides) and {@code ignoreCase} (true/false).
 */
public class LlmComparator {

	private final Set<String> m_stopwords = new HashSet<String>();

	private final boolean m_ignoreCase;

	public LlmComparator( String configFile_ ) throws IOException {
		Properties props = new Properties();
		// A file on disk is used first; otherwise the name is looked up on the classpath.
		try ( InputStream in = new File( configFile_ ).isFile() ? new FileInputStream( configFile_ )
				: ResourceLoader.getResourceStream( configFile_ ) ) {
			props.load( in );
		}
		catch ( IllegalArgumentException e ) {
			throw new IOException( "no LLM config file or resource " + configFile_, e );
		}
		// Defaults to true; any value other than "true", in any case, means false.
		m_ignoreCase = Boolean.parseBoolean( props.getProperty( "ignoreCase", "true" ).trim() );
		// Stopwords are normalized with the same case rule as words, so they match the same way;
		// blank entries are skipped.
		for ( String w : props.getProperty( "stopwords", "" ).split( "," ) ) {
			if ( !w.trim().isEmpty() )
				m_stopwords.add( normalize( w.trim() ) );
		}
	}

	public double compareStrings( String source_, String target_ ) {
		// The source is a set, so repeats in it do not matter. Each repeat in the target counts:
		// target "b b c" against source "b" gives 2/3.
		Set<String> source = new HashSet<String>( tokenize( source_ ) );
		List<String> target = tokenize( target_ );
		// A target made only of stopwords or punctuation scores 0 instead of dividing by zero.
		if ( target.isEmpty() )
			return 0.0;
		int matched = 0;
		for ( String t : target ) {
			if ( source.contains( t ) )
				matched++;
		}
		return ( double ) matched / target.size();
	}

	/** Words are runs of letters and digits; stopwords are dropped. */
	private List<String> tokenize( String text_ ) {
		List<String> tokens = new ArrayList<String>();
		// A leading separator yields an empty first piece, which the isEmpty check drops.
		for ( String w : Arrays.asList( text_.split( "[^\\p{L}\\p{N}]+" ) ) ) {
			String n = normalize( w );
			if ( !n.isEmpty() && !m_stopwords.contains( n ) )
				tokens.add( n );
		}
		return tokens;
	}

	private String normalize( String word_ ) {
		// Locale.ROOT keeps case folding the same on every default locale.
		return m_ignoreCase ? word_.toLowerCase( Locale.ROOT ) : word_;
	}
}
