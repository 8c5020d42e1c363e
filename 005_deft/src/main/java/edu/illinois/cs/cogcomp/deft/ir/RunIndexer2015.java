/*
 * Command-line entry point that takes one target directory and passes it to
 * DocumentIndexer.index2015files, which writes the index there; any other argument count prints
 * usage and exits with status -1.
 */
package edu.illinois.cs.cogcomp.deft.ir;

import edu.illinois.cs.cogcomp.deft.ir.indexing.DocumentIndexer;

public class RunIndexer2015
{
    public static final String NAME = RunIndexer2015.class.getCanonicalName();

    public static void main(String[] args)
    {
        if (args.length != 1) { System.err.println("USAGE: " + NAME + " <target directory>"); System.exit(-1); }

        String targetDir = args[0];
        System.err.println(NAME + ": indexing 2014 TAC KBP corpus, writing index to '" + targetDir + "'.");
        try
        {
            DocumentIndexer.index2015files(targetDir);
        }
        catch (Exception e)
        {
            // Indexing failures are only printed, and main then returns normally, so the process
            // exit status does not report them.
            System.err.println(NAME + ": ERROR: ");
            e.printStackTrace();
        }

    }
}
