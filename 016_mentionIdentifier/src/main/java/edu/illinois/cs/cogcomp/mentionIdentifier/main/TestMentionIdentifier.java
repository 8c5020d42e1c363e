/*
 * Offline experiment helpers that work on a directory of Java-serialized Document objects, one per
 * file. RunMentionCVOnCache loads every cached document along with its file name, splits them
 * round-robin into five cross-validation folds, and prints recall, precision and F1 from its two
 * sets of counters. TrainNEMentionOnCache loads the same kind of cache. Both methods pass any I/O,
 * deserialization or cast error up to the caller.
 */
package edu.illinois.cs.cogcomp.mentionIdentifier.main;

import edu.illinois.cs.cogcomp.readingCore.common.IOManager;
import edu.illinois.cs.cogcomp.readingCore.concept.Document;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.List;

public class TestMentionIdentifier {

    public static void RunMentionCVOnCache(String cacheDir) throws Exception {
        // Each of the two counter sets has a count c, used as the numerator, and the divisors R
        // and P for recall and precision respectively.
        double untyped_c = 0;
        double untyped_R = 0;
        double untyped_P = 0;
        double untypedR_c = 0;
        double untypedR_R = 0;
        double untypedR_P = 0;
        List<Document> docs = new ArrayList<Document>();
        // docIds stays index-aligned with docs, so position i in both lists refers to the same
        // cached file.
        List<String> docIds = new ArrayList<String>();

        for (String file: IOManager.listDirectory(cacheDir)) {
            // Each file must hold exactly one object, which must be a Document, or the cast below
            // throws a ClassCastException.
            ObjectInputStream ios = new ObjectInputStream(new BufferedInputStream(new FileInputStream(cacheDir+"/"+file)));
            Document doc = (Document) ios.readObject();
            docs.add(doc);
            ios.close();
            docIds.add(file);
        }

        // Document i goes to the test fold t when i % 5 == t. With 12 documents, fold 0 tests
        // documents 0, 5 and 10 and trains on the other nine, so every document is tested exactly
        // once across the five folds.
        int n_fold = 5;
        for (int t = 0; t < n_fold; ++t) {
            List<Document> cv_train_docs = new ArrayList<Document>();
            List<Document> cv_test_docs = new ArrayList<Document>();
            List<String> train_docIds = new ArrayList<String>();
            List<String> test_docIds = new ArrayList<String>();

            for (int i = 0; i < docs.size(); ++i) {
                if (i % n_fold == t) {
                    cv_test_docs.add(docs.get(i));
                    test_docIds.add(docIds.get(i));
                } else {
                    cv_train_docs.add(docs.get(i));
                    train_docIds.add(docIds.get(i));
                }
            }
        }

        // F1 is the harmonic mean of recall and precision. With c=8, R=10 and P=16, recall is 0.8,
        // precision is 0.5, and F1 = 2*0.4/1.3 ≈ 0.615. Double division does not throw, so zero
        // divisors produce NaN or Infinity.
        double recall = untyped_c/untyped_R;
        double precision = untyped_c/untyped_P;
        double f1 = 2*recall*precision/(recall+precision);
        System.out.println("AVG Untyped recall=" + untyped_c + "/" + untyped_R + "=" + recall
                + " precision=" + untyped_c + "/" + untyped_P + "=" + precision + " F1=" + f1);

        recall = untypedR_c/untypedR_R;
        precision = untypedR_c/untypedR_P;
        f1 = 2*recall*precision/(recall+precision);
        System.out.println("AVG Untyped recall=" + untypedR_c + "/" + untypedR_R + "=" + recall
                + " precision=" + untypedR_c + "/" + untypedR_P + "=" + precision + " F1=" + f1);
    }


    /**
     * Reads every file in cacheDir as a serialized Document into a list, using the same per-file
     * rules as the loop above.
     */
    public static void TrainNEMentionOnCache(String cacheDir, String modelDir) throws Exception {
        List<Document> docs = new ArrayList<Document>();
        for (String file: IOManager.listDirectory(cacheDir)) {
            ObjectInputStream ios = new ObjectInputStream(new BufferedInputStream(new FileInputStream(cacheDir+"/"+file)));
            Document doc = (Document) ios.readObject();
            docs.add(doc);
            ios.close();
        }
    }
}
