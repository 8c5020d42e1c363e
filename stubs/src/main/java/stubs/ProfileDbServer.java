// Stands in for the MongoDB server that holds the profiler's "profiler.profiles" collection
// (020_profilerclient): an in-memory de.bwaldvogel mongo-java-server on loopback, loaded from a file.
package stubs;

import com.mongodb.MongoClient;

import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.bson.Document;

/**
 * Usage: ProfileDbServer profiles.json [port]. The file holds a JSON array of profile documents;
 * they are stored in profiler.profiles and the server listens on 127.0.0.1 (port 27017 by default)
 * until the process ends.
 */
public class ProfileDbServer {
    public static void main(String[] args) throws Exception {
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 27017;
        String json = new String(Files.readAllBytes(Paths.get(args[0])), StandardCharsets.UTF_8);
        List<Document> profiles = Document.parse("{\"profiles\":" + json + "}").getList("profiles", Document.class);

        // Kept only in memory and lost at exit, unlike MongoDB, which persists to disk.
        MongoServer server = new MongoServer(new MemoryBackend());
        server.bind("127.0.0.1", port);
        try (MongoClient client = new MongoClient("127.0.0.1", port)) {
            client.getDatabase("profiler").getCollection("profiles").insertMany(profiles);
        }
        System.out.println("Profile server on 127.0.0.1:" + port + " with " + profiles.size() + " profiles");
        Thread.currentThread().join();
    }
}
