package edu.illinois.cs.cogcomp.illinoistime.main;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Denotes the description of a runnable command.
 */
@Retention(value = RetentionPolicy.RUNTIME)
public @interface CommandDescription {
    /**
     * The description of a command.
     */
    String description();
}
