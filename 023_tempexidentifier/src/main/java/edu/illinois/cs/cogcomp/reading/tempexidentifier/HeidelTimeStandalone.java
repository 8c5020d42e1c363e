package edu.illinois.cs.cogcomp.reading.tempexidentifier;

import de.unihd.dbs.heideltime.standalone.Config;
import de.unihd.dbs.heideltime.standalone.DocumentType;
import de.unihd.dbs.heideltime.standalone.OutputType;
import de.unihd.dbs.heideltime.standalone.POSTagger;
import de.unihd.dbs.heideltime.standalone.components.ResultFormatter;
import de.unihd.dbs.heideltime.standalone.exceptions.DocumentCreationTimeMissingException;
import de.unihd.dbs.uima.annotator.heideltime.resources.Language;

import edu.illinois.cs.cogcomp.edison.sentences.TextAnnotation;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Date;
import java.util.Properties;

/**
 * HeidelTime on a TextAnnotation's text, set up from the settings resource
 * reading/tempexidentifier/heideltime.props and with HeidelTime's own tokenizer (no POS tagger).
 */
public class HeidelTimeStandalone {

	public static final String CONFIG = "reading/tempexidentifier/heideltime.props";

	private final de.unihd.dbs.heideltime.standalone.HeidelTimeStandalone heidelTime;

	public HeidelTimeStandalone(Language language, DocumentType type, OutputType outputType) {
		// HeidelTime's settings are one per JVM; they are read from the resource unless already set
		synchronized (Config.class) {
			// The check and the load share one lock, so two constructors running together cannot
			// both set the settings.
			if (!Config.isInitialized()) {
				Properties props = new Properties();
				try (InputStream in = HeidelTimeStandalone.class.getClassLoader().getResourceAsStream(CONFIG)) {
					// A missing resource fails here rather than giving empty settings.
					if (in == null)
						throw new IllegalStateException("Missing resource " + CONFIG);
					props.load(in);
				} catch (IOException e) {
					// Wrapped so the constructor needs no throws clause.
					throw new UncheckedIOException(e);
				}
				Config.setProps(props);
			}
		}
		// Runs after the settings are set, with POS tagging turned off.
		heidelTime = new de.unihd.dbs.heideltime.standalone.HeidelTimeStandalone(language, type, outputType, CONFIG,
				POSTagger.NO);
	}

	/**
	 * The text annotated by HeidelTime in the formatter's form; relative expressions are resolved
	 * against the document creation time. HeidelTime tokenizes the text itself, so the
	 * TextAnnotation only names the document the text comes from.
	 */
	public String process(String text, Date documentCreationTime, TextAnnotation ta, ResultFormatter formatter)
			throws DocumentCreationTimeMissingException {
		return heidelTime.process(text, documentCreationTime, formatter);
	}
}
