/*
 * Walks a directory tree of TAC 2015 English source files and hands the full markup text of each
 * document to processDoc, which subclasses provide through DataSet. The root comes from the
 * deft.tac2015.dir system property, or a fixed path when the property is unset. An .xml file is
 * passed on whole, a .gz file is split into its documents, and any other file is skipped.
 */
package edu.illinois.cs.cogcomp.deft.ir.dataset;

import edu.illinois.cs.cogcomp.deft.ir.Common;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.Scanner;
import java.util.zip.GZIPInputStream;

import org.apache.commons.io.FileUtils;

public abstract class TAC2015SourceDocs implements DataSet
{
    // the base path to the English raw texts.
    private final String englishDocPath;
    public TAC2015SourceDocs()
    {
        this(System.getProperty("deft.tac2015.dir", "/shared/corpora/corporaWeb/tac/SFV/LDC2015E77_TAC_KBP_2015_English_Cold_Start_Evaluation_Source_Corpus_V2.0/data"));
    }

    public TAC2015SourceDocs(String englishDocPath)
    {
        this.englishDocPath = englishDocPath;
    }

    @Override
    public void processAll() throws Exception
    {
        walk(englishDocPath);
    }

    private void walk(String path) throws Exception {

        File root = new File(path);
        File[] list = root.listFiles();

        // listFiles returns null when the path is not a readable directory, so a missing root
        // processes nothing and raises no error.
        if( null == list) return;

        for ( File f : list )
        {
            if ( f.isDirectory() )
            {
                System.out.println("Dir:" + f.getAbsoluteFile());
                walk(f.getAbsolutePath());
            }
            else
            {
                System.out.println("File:" + f.getAbsoluteFile());
                if (f.getName().endsWith(".gz"))
                    processCompressedDocStream(f);
                else if (f.getName().endsWith(".xml")) {
                    String text = FileUtils.readFileToString(f);
                    processDoc(text);
                }
            }
        }
    }

    private void processCompressedDocStream(File gzFile) throws Exception
    {
        InputStreamReader ir = new InputStreamReader(new GZIPInputStream(new FileInputStream(gzFile)));
        Scanner scanner = new Scanner(new BufferedReader(ir));
        scanner.useDelimiter(Common.SCANNER_PATTERN);
        while (scanner.hasNext())
        {
            String text = scanner.next();
            // The case-insensitive delimiter consumes each closing "</DOC>\n", so it is added back
            // to match the opening tag, e.g. a chunk starting "<doc id=" gets "</doc>\n". Any
            // non-empty text after the last closing tag is also passed on as a document.
            text = text + (text.startsWith("<DOC") ? "</DOC>\n" : "</doc>\n");
            processDoc(text);
        }

        scanner.close();
    }


}
