/*
 * Checks that Identifier.getId gives the same id for the same text and flag, and a different id
 * when either the whitespace flag or one word changes.
 */
package edu.illinois.cs.cogcomp.archive;

import org.junit.Test;

import static org.junit.Assert.*;

public class IdentifierTest {

    @Test
    public void idDependsOnTextAndFlag() {
        String id = Identifier.getId("John Smith visited Paris.", false);
        assertEquals(id, Identifier.getId("John Smith visited Paris.", false));
        assertNotEquals(id, Identifier.getId("John Smith visited Paris.", true));
        assertNotEquals(id, Identifier.getId("John Smith visited Rome.", false));
    }
}
