/*
 * Runnable that processes one slice of test paths. For each path it asks the shared linker for
 * titles with K and writes them one per line to a file in outputdir named after the path's last
 * segment. It then prints how many titles it wrote. An exception on one path is printed and the
 * loop goes on with the next, so one failing article does not stop the slice.
 */
package edu.illinois.cs.cogcomp.wiki.parsing.indexing.citation.eventlinking.evaluation;

import edu.illinois.cs.cogcomp.wiki.parsing.indexing.citation.eventlinking.linkers.EventLinker;
import edu.illinois.cs.cogcomp.wiki.parsing.indexing.citation.utils.DataLoadingUtils;

import java.io.PrintWriter;
import java.util.List;

public class LinkingWorker implements Runnable{
    private EventLinker linker;
    private List<String> md5hashes;
    private String outputdir;
    private int K;

    public LinkingWorker(List<String> md5hashes, String outputdir, EventLinker linker, int K) {
        this.md5hashes = md5hashes;
        this.linker = linker;
        this.outputdir = outputdir;
        this.K = K;
    }

    public void run() {
        for (String filepath : this.md5hashes) {
            try {
                DataLoadingUtils.getFileContent(filepath);
                List<String> titles = linker.predictTitlesForArticle(filepath, K);
                // PrintWriter creates or truncates the file, so rerunning prediction overwrites
                // older output for the same article.
                PrintWriter w = new PrintWriter(outputdir + "/" + filepath.substring(filepath.lastIndexOf("/") + 1));
                for (String tmp : titles) {
                    w.println(tmp);
                }

                w.close();
                System.out.println(titles.size());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
