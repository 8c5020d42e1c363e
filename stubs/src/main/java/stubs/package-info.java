/** Stand-ins for outside code that no registry serves; see the README. */
package stubs;
