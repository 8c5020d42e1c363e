// Stand-in for the text-annotation library's core.utilities.commands.InteractiveShell (no public registry
// serves it); written from this project's callers: runs a public static method of a class by name.
package edu.illinois.cs.cogcomp.core.utilities.commands;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class InteractiveShell<T> {

    private final Class<T> type;

    public InteractiveShell(Class<T> type) {
        this.type = type;
    }

    /** The public static methods other than main whose parameters are all Strings, by name. */
    private List<Method> commands() {
        List<Method> out = new ArrayList<>();
        for (Method m : type.getMethods()) {
            if (!Modifier.isStatic(m.getModifiers()) || m.getName().equals("main"))
                continue;
            if (Arrays.stream(m.getParameterTypes()).allMatch(p -> p == String.class))
                out.add(m);
        }
        out.sort(Comparator.comparing(Method::getName));
        return out;
    }

    /** The description() of an annotation named CommandDescription on the method, or "". */
    private static String description(Method m) {
        for (Annotation a : m.getAnnotations()) {
            if (!a.annotationType().getSimpleName().equals("CommandDescription"))
                continue;
            try {
                return String.valueOf(a.annotationType().getMethod("description").invoke(a));
            } catch (ReflectiveOperationException e) {
                return "";
            }
        }
        return "";
    }

    public void showDocumentation() {
        System.out.println("Usage: " + type.getName() + " <command> <arguments>");
        for (Method m : commands())
            System.out.println("  " + m.getName() + " (" + m.getParameterCount() + " arguments) " + description(m));
    }

    /** args[0] names the command, the rest are its arguments; an unknown command shows the documentation. */
    public void runCommand(String[] args) throws Exception {
        String[] params = Arrays.copyOfRange(args, 1, args.length);
        for (Method m : commands()) {
            if (!m.getName().equals(args[0]) || m.getParameterCount() != params.length)
                continue;
            try {
                m.invoke(null, (Object[]) params);
            } catch (InvocationTargetException e) {
                if (e.getCause() instanceof Exception)
                    throw (Exception) e.getCause();
                throw e;
            }
            return;
        }
        System.out.println("Unknown command or wrong number of arguments: " + String.join(" ", args));
        showDocumentation();
    }
}
