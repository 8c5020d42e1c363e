package edu.illinois.cs.cogcomp.md.util;

import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

/**
 * Plain UTF-8 file helpers. Reading a missing file gives an empty list or text, so optional
 * inputs (Remove.txt, one system's mention file) can be absent.
 */
public class IOManager {

	/** Opens the file for writing, creating its parent folders. */
	public static BufferedWriter openWriter(String file) {
		try {
			File f = new File(file);
			if (f.getAbsoluteFile().getParentFile() != null)
				f.getAbsoluteFile().getParentFile().mkdirs();
			return Files.newBufferedWriter(f.toPath(), StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public static void writeString(String s, BufferedWriter bw) {
		try {
			bw.write(s);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public static void closeWriter(BufferedWriter bw) {
		try {
			bw.close();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** The lines of the file without line ends, or an empty list when it does not exist. */
	public static ArrayList<String> readLines(String file) {
		File f = new File(file);
		if (!f.exists())
			return new ArrayList<String>();
		try {
			return new ArrayList<String>(Files.readAllLines(f.toPath(), StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** The whole file, unchanged, or "" when it does not exist. */
	public static String readContentNoTrim(String file) {
		File f = new File(file);
		if (!f.exists())
			return "";
		try {
			return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** Writes the text unchanged, so character offsets into it stay valid in the file. */
	public static void writeContent(String text, String file) {
		BufferedWriter bw = openWriter(file);
		writeString(text, bw);
		closeWriter(bw);
	}
}
