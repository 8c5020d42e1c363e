/*
 * Reads document ids from the first tab-separated column of each line of an id file. It looks each
 * id up in an index through one DocumentAccess, which the constructor opens once and every lookup
 * reuses. It then writes each document's PLAIN_TEXT field to a file named after the id in an
 * output directory.
 */
package edu.illinois.cs.cogcomp.deft.ir.app;

import edu.illinois.cs.cogcomp.core.io.LineIO;
import edu.illinois.cs.cogcomp.deft.ir.DocumentAccess;
import edu.illinois.cs.cogcomp.deft.ir.indexing.FieldExtractor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

public class GetDocumentTextFromIds {
    private static final String NAME = GetDocumentTextFromIds.class.getCanonicalName();
    DocumentAccess access;

    public GetDocumentTextFromIds(String indexRoot) throws IOException {
        this.access = new DocumentAccess(indexRoot);

    }

    /**
     * The result keeps the input order, so the i-th text belongs to the i-th id, and a repeated id
     * is looked up again.
     */
    public List<String> getTextFromIds(List<String> docIds) {
        List<String> docTexts = new ArrayList<>(docIds.size());
        for (String id : docIds) {
            docTexts.add(getDocText(id));
        }
        return docTexts;
    }

    /**
     * What comes back for an id the index lacks is decided by DocumentAccess.searchById.
     */
    public String getDocText(String id) {
        return access.searchById(id, FieldExtractor.PLAIN_TEXT);
    }

    public List<String> parseDocIds(String idFile) throws FileNotFoundException {
        List<String> lines = LineIO.read(idFile);
        List<String> ids = new ArrayList<>(lines.size());
        for (String line : lines) {
            String[] bits = line.split("\\t");

            // String.split drops trailing empty strings, so only a line made up entirely of tabs
            // yields zero pieces here; an empty line yields one empty piece and adds "" as an id.
            if (0 == bits.length) {
                String msg = "zero length line in id file '" + idFile + "'.";
                throw new IllegalArgumentException(msg);
            }
            ids.add(bits[0]);
        }

        return ids;
    }

    public static void main(String[] args) {
        if (args.length != 3) {
            System.err.println("Usage: " + NAME + " indexRoot inFile outDir");
            System.exit(-1);
        }

        String indexRoot = args[0];
        String inFile = args[1];
        String outDir = args[2];

        GetDocumentTextFromIds getter = null;
        try {
            getter = new GetDocumentTextFromIds(indexRoot);
        } catch (IOException e) {
            e.printStackTrace();
            System.exit(-1);
        }
        List<String> ids = null;
        try {
            ids = getter.parseDocIds(inFile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            System.exit(-1);
        }

        for (String id : ids) {
            String text = getter.getDocText(id);
            // For outDir "out" and id "X1", the file is out/X1.txt; a repeated id overwrites its
            // earlier file, and the first failed write exits with -1, keeping the files already
            // written.
            String fileName = outDir + "/" + id + ".txt";
            try {
                PrintWriter writer = new PrintWriter(new File(fileName));
                writer.print(text);
                writer.flush();
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
                System.exit(-1);
            }
        }
    }
}
