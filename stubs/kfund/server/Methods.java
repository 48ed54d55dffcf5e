/*
 * Stand-in for the app's web services (the real ASMX services can't be had): the table of
 * service methods it answers.
 */
package kfund.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Method name (the last path segment, case-insensitive) -> handler; plus a few routes matched by
 * a pattern on the last segment (the photo route "&lt;user&gt;.png").
 */
public final class Methods {

    /** One service method: answers a call. */
    @FunctionalInterface
    public interface Method {
        Answer answer(Call call) throws Exception;
    }

    /** A handler for segments matching a pattern; the matcher carries its groups. */
    @FunctionalInterface
    public interface PatternMethod {
        Answer answer(Call call, Matcher match) throws Exception;
    }

    private final Map<String, Method> byName = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    private final List<Map.Entry<Pattern, PatternMethod>> byPattern = new ArrayList<>();

    /** Adds a method; a second one of the same name is a mistake and fails at once. */
    public Methods add(String name, Method method) {
        if (byName.putIfAbsent(name, method) != null) {
            throw new IllegalStateException("method added twice: " + name);
        }
        return this;
    }

    /** Adds a route for last segments matching the pattern (whole segment). */
    public Methods addPattern(String regex, PatternMethod method) {
        byPattern.add(Map.entry(Pattern.compile(regex), method));
        return this;
    }

    /** The answer to the call, or null if no method or route takes it. */
    Answer dispatch(Call call) throws Exception {
        Method m = byName.get(call.method());
        if (m != null) return m.answer(call);
        for (Map.Entry<Pattern, PatternMethod> e : byPattern) {
            Matcher match = e.getKey().matcher(call.method());
            if (match.matches()) return e.getValue().answer(call, match);
        }
        return null;
    }

    /** The names added (for messages). */
    public Set<String> names() {
        return Collections.unmodifiableSet(byName.keySet());
    }
}
