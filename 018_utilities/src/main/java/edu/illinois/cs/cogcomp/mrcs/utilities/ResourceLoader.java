/*
 * Opens classpath resources as input streams and throws IllegalArgumentException for a null name
 * or a missing resource. The one-argument overload picks the current thread's context classloader
 * and delegates to the two-argument overload, which strips a leading slash and falls back to the
 * system classloader.
 */
package edu.illinois.cs.cogcomp.mrcs.utilities;

import java.io.InputStream;

/**
 * Load resources through a classloader.
 */
public abstract class ResourceLoader {
    
    /**
     * While this is true, the one-argument overload rethrows load failures instead of returning
     * null.
     */
    private static final boolean THROW_ON_LOAD_FAILURE = true;
    
    /**
     * A location of "/data/x.txt" is looked up as "data/x.txt", because classloader resource names
     * carry no leading slash.
     */
    public static InputStream getResourceStream(String location, ClassLoader classloader) {
        
        InputStream is = null;
        
        // can't load null resource
        if (location == null)
            throw new IllegalArgumentException("null input: name");
            
        // normalize resource location
        if (location.startsWith("/"))
            location = location.substring(1);
            
        // fall back to the system classloader
        if (classloader == null)
            classloader = ClassLoader.getSystemClassLoader();
            
        is = classloader.getResourceAsStream(location);
        
        // oops, not found
        if (is == null)
            throw new IllegalArgumentException("could not load [" + location + "]" + " as a classloader resource");
            
        // return input stream
        return is;
    }
    
    public static InputStream getResourceStream(String location) {
        
        InputStream is = null;
        try {
            // A null context classloader is allowed here; the two-argument overload then uses the
            // system classloader.
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            
            is = getResourceStream(location, classLoader);
        } catch (IllegalArgumentException iae) {
            
            if (THROW_ON_LOAD_FAILURE) {
                throw iae;
            }
        }
        
        return is;
    }
    
}
