package standin;

import java.util.LinkedHashMap;
import java.util.Map;

/** The back-end stand-in's state, in memory: what the requests have changed. */
public final class State {
    /** The version the server offers; the app asks for an update only when it is newer than its own. */
    public String serverVersion = "1.0.0";
    public String updateContent = "";
    /** Values kept by the routes, by name. */
    public final Map<String, Object> values = new LinkedHashMap<String, Object>();
}
