/*
 * Seeds an in-memory MongoDB server with three profile documents and queries them through
 * ProfilerClient. The test checks that queryProfiles matches on mention and an optional url, and
 * that it merges documents sharing both into one Profile whose context counts add up.
 */
package edu.illinois.cs.cogcomp.profiler.profilerclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.mongodb.DBObject;
import com.mongodb.MongoClient;
import com.mongodb.util.JSON;

import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;

import edu.illinois.cs.cogcomp.profiler.profilerclient.models.Entity;
import edu.illinois.cs.cogcomp.profiler.profilerclient.models.Profile;

import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class ProfilerClientTest {
    /**
     * All these context lists are empty, so the seeded documents differ only in url, MOD and EB.
     */
    private static final String EMPTY = "\"NER\":[],\"NPB\":[],\"NPIB\":[],\"NPC\":[],\"NPIA\":[],\"NPA\":[],"
            + "\"NNB\":[],\"NNA\":[],\"NVB\":[],\"NVA\":[],\"NVPB\":[],\"NVPA\":[],\"EA\":[],"
            + "\"PTN\":{\"AKA\":[],\"HON\":[],\"PAR\":[],\"APP\":[]}";
    private static final String INC = "en.wikipedia.org/wiki/Apple_Inc.";

    /**
     * Builds one profiles document for the mention Apple; mod and eb are pasted in as raw JSON
     * array bodies, so an empty string gives an empty array.
     */
    private static DBObject doc(String url, String mod, String eb) {
        return (DBObject) JSON.parse("{\"mention\":\"Apple\",\"url\":\"" + url + "\"," + EMPTY
                + ",\"MOD\":[" + mod + "],\"EB\":[" + eb + "]}");
    }

    @Test
    public void queryMergesEqualProfilesAndOrdersModByCount() throws Exception {
        MongoServer server = new MongoServer(new MemoryBackend());
        server.bind("127.0.0.1", 0);
        InetSocketAddress address = server.getLocalAddress();
        MongoClient seed = new MongoClient("127.0.0.1", address.getPort());
        try {
            // Steve Jobs appears with count 2 in the EB of both Apple_Inc. documents.
            String jobs = "{\"entity\":{\"mention\":\"Steve Jobs\",\"url\":\"en.wikipedia.org/wiki/Steve_Jobs\"},\"count\":2}";
            seed.getDB("profiler").getCollection("profiles").insert(Arrays.asList(
                    doc(INC, "{\"text\":\"big\",\"count\":3},{\"text\":\"red\",\"count\":1}", jobs),
                    doc(INC, "{\"text\":\"big\",\"count\":2},{\"text\":\"new\",\"count\":2}", jobs),
                    doc("en.wikipedia.org/wiki/Apple", "{\"text\":\"red\",\"count\":9}", "")));

            ProfilerClient client = new ProfilerClient("127.0.0.1", address.getPort());
            List<Profile> profiles = client.queryProfiles("Apple", INC);
            assertEquals(1, profiles.size());
            Profile apple = profiles.get(0);
            // The merged MOD counts are big 3+2=5, new 2 and red 1, a total of 8, so the order is
            // big, new, red and big's probability is 5/8. The plain Apple page's red count of 9 is
            // not included.
            assertEquals(Arrays.asList("big", "new", "red"),
                    apple.getContextOrderedByCount(Profile.ContextType.MOD));
            assertEquals(5.0 / 8, apple.getProbabilityWithinContext(Profile.ContextType.MOD, "big"), 1e-9);
            // EB counts add in the same way: 2 + 2 = 4.
            assertEquals(Integer.valueOf(4), apple.getCount(Profile.ContextType.EB,
                    new Entity("Steve Jobs", "en.wikipedia.org/wiki/Steve_Jobs")));

            // With a null url only the mention is matched, and the three Apple documents give two
            // profiles.
            assertEquals(2, client.queryProfiles("Apple", null).size());
            // An unknown mention gives an empty list.
            assertTrue(client.queryProfiles("Banana", null).isEmpty());
        } finally {
            // These run in finally so the client and the bound port are released even when an
            // assertion fails.
            seed.close();
            server.shutdownNow();
        }
    }
}
