/*
 * Stores each cached value as a Java-serialized file in one directory, named from a SHA-256 hash
 * of its key, so store, retrieve and removeValue all find the same file through fileFor. A miss
 * returns null or throws, depending on the flag fixed at construction, and I/O or deserialization
 * failures are wrapped in AnnotationCacheException.
 */
package edu.illinois.cs.cogcomp.nlp.util;

import edu.illinois.cs.cogcomp.nlp.common.AnnotationCacheException;
import edu.illinois.cs.cogcomp.nlp.iface.AnnotationCache;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SimpleFileCache implements AnnotationCache {

    private final String pathToSaveCachedFiles;
    private final boolean throwExceptionIfNotCached;

    public SimpleFileCache(String cacheDir, boolean throwExceptionIfNotCached) {
        this.pathToSaveCachedFiles = cacheDir;
        this.throwExceptionIfNotCached = throwExceptionIfNotCached;
    }

    @Override
    public <T> void store(String key, T value) throws AnnotationCacheException {
        try {
            // Serialized in memory first, so a value that cannot be serialized leaves no file.
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // Closing the object stream before toByteArray flushes its buffered data, so the array
            // holds the whole serialized value.
            try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
                out.writeObject(value);
            }
            // The directory is created on the first store; retrieve and removeValue never create
            // it.
            Files.createDirectories(Paths.get(pathToSaveCachedFiles));
            Files.write(fileFor(key), bytes.toByteArray());
        } catch (IOException e) {
            throw new AnnotationCacheException("could not store key " + key, e);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T retrieve(String key) throws AnnotationCacheException {
        Path file = fileFor(key);
        // With the flag false, a miss and a stored null value both come back as null.
        if (!Files.exists(file)) {
            if (throwExceptionIfNotCached)
                throw new AnnotationCacheException("key not cached: " + key);
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(Files.newInputStream(file))) {
            // The cast is unchecked, so a wrong T fails only later, with ClassCastException where
            // the caller uses the result.
            return (T) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new AnnotationCacheException("could not read key " + key, e);
        }
    }

    @Override
    public boolean removeValue(String key) throws AnnotationCacheException {
        try {
            // False when no file existed for the key, true when one was deleted.
            return Files.deleteIfExists(fileFor(key));
        } catch (IOException e) {
            throw new AnnotationCacheException("could not remove key " + key, e);
        }
    }

    /**
     * One file per key in the cache directory, named by the hex SHA-256 of the key.
     */
    private Path fileFor(String key) throws AnnotationCacheException {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
            // Signum 1 makes the digest non-negative, and %064x zero-pads it, so a hash starting
            // with a zero byte still yields 64 hex characters.
            return Paths.get(pathToSaveCachedFiles, String.format("%064x", new BigInteger(1, hash)));
        } catch (NoSuchAlgorithmException e) {
            throw new AnnotationCacheException("no SHA-256", e);
        }
    }
}
