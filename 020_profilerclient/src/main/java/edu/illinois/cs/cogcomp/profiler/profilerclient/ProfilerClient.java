package edu.illinois.cs.cogcomp.profiler.profilerclient;

import com.mongodb.BasicDBObject;
import com.mongodb.DB;
import com.mongodb.DBCollection;
import com.mongodb.DBObject;
import com.mongodb.MongoClient;

import edu.illinois.cs.cogcomp.profiler.profilerclient.models.Profile;
import edu.illinois.cs.cogcomp.profiler.profilerclient.models.ProfilerResult;

import java.net.UnknownHostException;
import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Main entrance to Profiler system.
 */
public class ProfilerClient {
    private static final Logger LOG = LoggerFactory.getLogger(ProfilerClient.class);

    private static final String PROFILER_DATABASE_NAME = "profiler";
    private static final String PROFILES_COLLECTION_NAME = "profiles";

    private static final String MENTION_KEY_NAME = "mention";
    private static final String WIKI_URL_KEY_NAME = "url";

    private MongoClient mongoClient;
    private DB profilerDatabase;
    private DBCollection profilesCollection;

    /**
     * Basic constructor. Host address will be 'localhost' and port will be 27017
     *
     * @throws UnknownHostException
     */
    public ProfilerClient() throws UnknownHostException {
        // Delegates to the host/port constructor, so the default client connects to the standard
        // MongoDB port without authenticating.
        this("localhost", 27017);
    }

    /**
     * Basic constructor.
     *
     * @param hostAddress Host address
     * @param port        Port number like 27017
     * @throws UnknownHostException
     */
    public ProfilerClient(final String hostAddress, final int port) throws UnknownHostException {
        // setupConnection must run first because it assigns profilerDatabase, which the collection
        // lookup below reads.
        setupConnection(hostAddress, port);
        profilesCollection = profilerDatabase.getCollection(PROFILES_COLLECTION_NAME);
    }

    /**
     * Extended constructor that takes username and password.
     *
     * @param hostAddress Host address
     * @param port        Port number like 27017
     * @param username    Username like 'username'
     * @param password    Password like 'password!'
     * @throws UnknownHostException
     */
    public ProfilerClient(
            final String hostAddress,
            final int port,
            final String username,
            final String password) throws UnknownHostException {
        setupConnection(hostAddress, port);
        // Authentication runs against the profiler database chosen in setupConnection, so it must
        // follow that call. A null password throws NullPointerException here.
        boolean auth = profilerDatabase.authenticate(username, password.toCharArray());
        // A failed login ends the whole JVM with status 1 instead of throwing, so the collection
        // is only assigned after success.
        if (!auth) {
            LOG.error("Auth failed");
            System.exit(1);
        }
        else {
            LOG.info("Entered database");
            profilesCollection = profilerDatabase.getCollection(PROFILES_COLLECTION_NAME);
        }
    }

    /**
     * Query profiles using mention and/or Wikipedia Url. There is a possibility that more than
     * one profile with the same identity is found in the database. In this case, those profiles
     * will be consolidated - only one profile containing all the info from the multiple
     * profiles will be returned for them.
     *
     * @param mention  Mention value like "Sharapova"
     * @param wikiUrl  Wikipedia Url
     * @return
     */
    public final List<Profile> queryProfiles(final String mention, final String wikiUrl) {
        // A null mention or URL leaves that key out of the filter. With both null the filter is
        // empty and every stored profile is read.
        DBObject queryObject = constructQueryObject(mention, wikiUrl);
        Iterator<DBObject> resultIterator = profilesCollection.find(queryObject);
        // ProfilerResult reads the whole cursor and merges documents that compare equal, so the
        // list has one Profile per distinct entity, in no fixed order.
        ProfilerResult profilerResult = new ProfilerResult(resultIterator);

        return profilerResult.getProfileList();
    }

    /**
     * Sample run: queries by mention only and prints each profile's MOD words, most frequent
     * first, with their probabilities.
     */
    public static void main(String[] args) throws UnknownHostException {
        // Create a testing client instance.
        // Arguments: host port, connecting without a login; without them the defaults below are used.
        String host = args.length > 0 ? args[0] : "profiler-db.example";
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 21999;
        String user = "<username>";
        String pass = "<password>";
        ProfilerClient pmc = args.length > 0 ? new ProfilerClient(host, port) : new ProfilerClient(host, port, user, pass);

        // Query for mentions that matches "Apple"
        List<Profile> profiles = pmc.queryProfiles("Apple", null);

        // Testing for each profile.
        for (Profile profile : profiles) {
            System.out.println(profile);
            List<String> list = profile.getContextOrderedByCount(
                    Profile.ContextType.MOD);
            // Print out words in context "MOD" sorted by counts.
            for (String obj : list) {
                System.out.println(obj);
                System.out.println(profile.getProbabilityWithinContext(
                    Profile.ContextType.MOD, obj));
            }
        }
    }

    // A private method that sets up database connection.
    private void setupConnection(final String hostAddress, final int port)
            throws UnknownHostException {
        // Only host and port vary; the database and collection names are fixed by the constants
        // above.
        mongoClient = new MongoClient(hostAddress, port);
        profilerDatabase = mongoClient.getDB(PROFILER_DATABASE_NAME);
    }

    // A private method that constructs a MongoDB query object using mention and Wikipedia Url.
    private DBObject constructQueryObject(final String mention, final String wikiUrl) {
        BasicDBObject queryObj = new BasicDBObject();

        // Both keys are exact matches. Giving both makes a document match only when mention and
        // URL agree together.
        if (mention != null) {
            queryObj.append(MENTION_KEY_NAME, mention);
        }

        if (wikiUrl != null) {
            queryObj.append(WIKI_URL_KEY_NAME, wikiUrl);
        }

        return queryObj;
    }
}
